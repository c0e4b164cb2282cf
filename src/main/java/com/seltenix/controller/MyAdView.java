/*
 * Holds at most one video URL, chosen by loadAd from a list, and plays it in a full-screen dialog
 * when showVideo is called. The URL is cleared as playback starts, so isVideoCanShow turns false
 * and the same video is not shown twice unless loadAd runs again.
 */
package com.seltenix.controller;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.VideoView;

import java.util.List;

/**
 * The in-house video ad: a loaded video URL plays full screen when shown, once.
 */
public class MyAdView {

    private final Activity activity;
    private String videoUrl;

    public MyAdView(Activity activity) {
        this.activity = activity;
    }

    /** The first non-empty URL of the list becomes the video to show. */
    public void loadAd(List<String> urls) {
        // Cleared first, so a null list or one with only empty entries leaves nothing to show; for
        // example ["", "a.mp4"] picks "a.mp4".
        videoUrl = null;
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    videoUrl = url;
                    break;
                }
            }
        }
    }

    public boolean isVideoCanShow() {
        return videoUrl != null;
    }

    public void showVideo() {
        if (videoUrl == null || activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        VideoView videoView = new VideoView(activity);
        dialog.setContentView(videoView);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                dialog.dismiss();
            }
        });
        videoUrl = null;
        dialog.show();
        videoView.start();
    }
}

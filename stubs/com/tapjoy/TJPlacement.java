/*
 * Stand-in for the Tapjoy SDK (ad services are not rebuilt here): no network and no UI.
 * Connecting with a non-empty SDK key succeeds at once. Requesting content for a placement with a
 * non-empty name, once connected, reports success and content ready on the main looper (otherwise
 * the request fails); showing ready content reports show, video start/complete and the reward
 * request for a placement with a video listener, then dismiss, after which it is no longer ready.
 * Currency comes from the network's server after an offer is completed: none arrives here, so
 * the balance stays 0 and no earned-currency callback fires.
 */
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TJPlacement {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!Tapjoy.isConnected() || TextUtils.isEmpty(name)) {
                    listener.onRequestFailure(TJPlacement.this, new TJError(0, "No content available for placement " + name));
                    return;
                }
                listener.onRequestSuccess(TJPlacement.this);
                contentReady = true;
                listener.onContentReady(TJPlacement.this);
            }
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentShow(TJPlacement.this);
                if (videoListener != null) {
                    videoListener.onVideoStart(TJPlacement.this);
                    videoListener.onVideoComplete(TJPlacement.this);
                    // Item id and quantity are fixed here; Tapjoy passes those set up for the
                    // placement's content.
                    listener.onRewardRequest(TJPlacement.this, new TJActionRequest() {
                        @Override
                        public void completed() {
                        }
                    }, "reward", 1);
                }
                listener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}

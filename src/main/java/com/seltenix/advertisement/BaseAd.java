/*
 * Defines the contract for an ad network wrapper: init, load, query and show methods for banner,
 * fullscreen and video, plus activity lifecycle hooks. Retry counters and load intervals are
 * static, so every subclass shares one copy instead of keeping values per network.
 */
package com.seltenix.advertisement;

import android.app.Activity;

public abstract class BaseAd {
    /**
     * Retry cap and failure counters are public and mutable, so any class can change them for all
     * networks at once.
     */
    public static int AD_LOADING_TRYCOUNT = 3;
    public static int BANNER_LOADINGFAIL_NUM = 0;
    public static int FULLSCREEN_LOADINGFAIL_NUM = 0;
    static long FULLSCREEN_LOAD_INTERVAL_TIME = 45000; // 全插屏广告请求间隔
    static long INIT_FAIL_INTERVAL_TIME = 1000; // 初始化失败尝试的间隔时间
    static long LOAD_INTERVAL = 50000; // 广告请求间隔

    static long FULLSCREEN_CLOSE_LOAD_INTERVAL_TIME = 0; // 全插屏关闭 立即加载一次
    static long VIDEO_FIRST_LOAD_INTERVAL = 5000; // 第一次加载间隔

    static long JUDGE_ALLOW_LOAD_INTERVAL_TIME = 15000; // 判断广告间隔

    public static boolean isWeightHas;
    static Activity myActivity;

    public static void setEnbleSound(boolean isEnable) {
    }

    /**
     * Returns Object, so callers must cast it to whatever view type the concrete network provides.
     */
    public abstract Object getBannerView();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onStop();

    // banner
    public abstract void initBanner(Activity sActivity);

    public abstract void loadBanner();

    public abstract boolean isBannerShow();

    // fullscreen
    public abstract void initFullscreen(Activity sActivity);

    public abstract void loadFullscreen();

    public abstract boolean isFullscreenCanShow();

    public abstract void showFullscreen();

    // video
    public abstract void initVideo(Activity sActivity);

    public abstract void loadVideo();

    public abstract void showVideo();

    public abstract boolean isVideoCanShow();
}

/*
 * Wraps the Vungle SDK so a Cocos2d-x game can show a rewarded video placement and a fullscreen
 * placement, each named by an ApplicationInfo key. Every SDK callback is matched to one of the two
 * placements and reported twice: as a UMMobclickController analytics event and as a custom event
 * to C++ through Cocos2dxHelper. All state is static and shared across calls. init must succeed
 * before loads; a load that finds the SDK uninitialized calls init instead. Each close, play error
 * or load error schedules a delayed reload, and only fullscreen load failures are capped, by
 * LOADINGFAIL_NUM against loadingCount.
 */
package com.seltenix.advertisement;

import android.app.Activity;
import android.text.TextUtils;

import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxHelper;

public class VungleAd
{
    private static String TAG = VungleAd.class.getName();

    /**
     * Source name passed with most events sent to C++, for both the video and the fullscreen
     * placement.
     */
    private static String videoName = "Vungle";

    /**
     * Saved by init and reused by delayed loads and error callbacks to re-run init; it is null
     * until init has been called once.
     */
    private static Activity myActivity;

    /**
     * Read and written only through its accessors; no load or show path in this class checks it.
     */
    private static boolean isWeightHas;

    private static boolean isVungleVideoStart = false;

    private static boolean isVungleFullscreenStart = false;

    /**
     * Fullscreen load-failure cap, compared with LOADINGFAIL_NUM using a strict greater-than.
     */
    private static int loadingCount = 3;

    /**
     * Incremented only in the load callback's fullscreen error branch; nothing here resets it
     * except setLoadingfailNum.
     */
    private static int LOADINGFAIL_NUM = 0;

    /**
     * Delay before the runnable in loadVungleFullscreen checks and loads.
     */
    private static long FULLSCREEN_LOAD_INTERVAL_TIME = 45000;

    /**
     * Delay before init is retried after the SDK reports an init error.
     */
    private static long INIT_FAIL_INTERVAL_TIME = 1000;

    /**
     * Delay before the runnable in loadVungleVideo runs, also used by DelayLoadVideo.
     */
    private static long LOAD_INTERVAL = 50000;
    /** 全屏关闭后的加载间隔时间 */
    private static long FULLSCREEN_CLOSE_LOAD_INTERVAL_TIME = 0;
    /** 视频初始化 首次加载间隔 */
    private static long VIDEO_FIRST_LOAD_INTERVAL = 5000;

    /**
     * Recheck period in DelayLoadFullscreen while ads are disallowed or the app is not in the
     * foreground.
     */
    private static long JUDGE_ALLOW_LOAD_INTERVAL_TIME = 15000;

    /**
     * Resource id of the Vungle_app_id string; getIdentifier returns 0 when no such resource
     * exists, which leaves sVungleId empty.
     */
    private static int resId;

    /**
     * Guards against overlapping Vungle.init calls; set just before the call and cleared in both
     * onSuccess and onError.
     */
    private static boolean isIniting = false;

    public VungleAd()
    {

    }

    /** 设置全屏加载失败的最大重试次数 */
    public static void setAdLodingTryCount(int num) {
        // No validation. With a negative value such as -1, the first fullscreen load failure
        // already satisfies 0 > -1 and stops retries.
        loadingCount = num;
    }

    public static int getAdLodingTryCount() {
        return loadingCount;
    }

    /** 获取全屏加载失败次数 */
    public static int getLoadingfailNum() {
        return LOADINGFAIL_NUM;
    }

    /** 设置loadingFailNum */
    public static void setLoadingfailNum(int loadingfailNum) {
        LOADINGFAIL_NUM = loadingfailNum;
    }

    /** 判断是否有比重限制 */
    public static boolean isIsWeightHas() {
        // Logs on every read.
        Log.e("得到比重", "vungle是否有比重:" + isWeightHas);
        return isWeightHas;
    }

    /** 设置是否有比重限制 */
    public static void setIsWeightHas(boolean isWeightHas) {
        VungleAd.isWeightHas = isWeightHas;
    }

    /**
     * App id used for Vungle.init; filled by init from remote config or the string resource.
     */
    public static String sVungleId = "";

    /**
     * Starts the SDK only when an app id is found, Protocol.isOpen allows it, the SDK is not yet
     * initialized and no init is in flight; otherwise it returns quietly, so callers can call it
     * repeatedly.
     */
    public static void init(Activity sActivity)
    {
        myActivity = sActivity;
        sVungleId = UMMobclickController.getConfigParams("Vungle_app_id");
        // Remote config wins; the packaged string resource is only a fallback when the config
        // value is empty.
        if (true == TextUtils.isEmpty(sVungleId))
        {
            resId = Protocol.resources.getIdentifier("Vungle_app_id",
                                                          "string",
                                                          Protocol.packagename);
            if (resId > 0)
            {
                sVungleId = Protocol.resources.getString(resId);
            }
        }

        // With no id from either source nothing happens and no retry is scheduled.
        if (!TextUtils.isEmpty(sVungleId))
        {
            Log.e(TAG,
                  "初始化++" + sActivity + "++ sVungleId:"
                + sVungleId);
            boolean enableVungle = Protocol.isOpen("Vungle_app_id", "Vungle_app_id");
            Log.i(TAG, "enableVungle : " + enableVungle);
            if (enableVungle && !Vungle.isInitialized() && !isIniting)
            {
                UMMobclickController.event("A_Vungle_SdkInit_Start", null);
                // Set before Vungle.init so that a call to init arriving from a load or play
                // callback meanwhile returns early.
                isIniting = true;
                try
                {
                    Vungle.init(sVungleId,
                                sActivity.getApplicationContext(),
                                new InitCallback()
                                {
                                    @Override
                                    public void onSuccess()
                                    {
                                        Log.e(TAG, "初始化成功");
                                        UMMobclickController.event("A_Vugnle_SdkInit_Success",
                                                                   null);

                                        Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart",
                                                                            "Vungle");
                                        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart",
                                                                            videoName);
                                        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart",
                                                                            videoName);

                                        // Cleared before the follow-up load check so that a later
                                        // init call from that path is not blocked.
                                        isIniting = false;

                                        if (isVungleVideoCanShow())
                                        {
                                            loadVungleVideo();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable)
                                    {
                                        // Cleared first so the scheduled retry is not stopped by
                                        // its own guard; failures keep rescheduling init every
                                        // INIT_FAIL_INTERVAL_TIME until it succeeds or a guard in
                                        // init stops it.
                                        isIniting = false;
                                        VungleException ex = (VungleException) throwable;
                                        Log.e(TAG, "初始化失败 " + throwable.getMessage() + " code "
                                                   + ex.getExceptionCode());
                                        UMMobclickController.event("A_Vungle_SdkInit_Fail",
                                                                   " code " + ex.getExceptionCode());
                                        Protocol.runOnUIThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                init(sActivity);
                                            }
                                        }, INIT_FAIL_INTERVAL_TIME);
                                    }

                                    // Reports the same events as onAdLoad in vungleLoadAdCallback;
                                    // an id matching neither placement key is ignored.
                                    @Override
                                    public void onAutoCacheAdAvailable(String placementId)
                                    {
                                        Log.e(TAG, "自动缓存成功 ***");
                                        if (placementId.equals(ApplicationInfo.getInfoByKey("Vungle_placementID_id")))
                                        {
                                            UMMobclickController.event("A_Vungle_VideoAd_onAdLoaded",
                                                                       null);
                                            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive",
                                                                                videoName);
                                        }

                                        if (placementId.equals(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id")))
                                        {
                                            UMMobclickController.event("A_Vungle_FullScreenAd_OnAdReceived",
                                                                       null);
                                            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive",
                                                                                videoName);
                                            // Shared flag that other code in the package can read
                                            // to see that a fullscreen ad is cached.
                                            Protocol.isFullscreenHasReady = true;
                                        }
                                    }
                                });
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One load callback serves both placements. The two checks are independent ifs, so if both
     * keys held the same id, both branches would run.
     */
    private static final LoadAdCallback vungleLoadAdCallback = new LoadAdCallback()
    {
        @Override
        public void onAdLoad(String placementReferenceId)
        {
            Log.i(TAG, "placementReferenceId onLoad " + placementReferenceId);

            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_placementID_id")))
            {
                UMMobclickController.event("A_Vungle_VideoAd_onAdLoaded", null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", videoName);
            }

            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id")))
            {
                UMMobclickController.event("A_Vungle_FullScreenAd_OnAdReceived", null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", videoName);
                Protocol.isFullscreenHasReady = true;
            }

        }

        @Override
        public void onError(String placementReferenceId, Throwable throwable)
        {
            Log.i(TAG, "placementReferenceId onError " + placementReferenceId);
            Log.i(TAG, "placementReferenceId onError " + throwable.getMessage());
            // Video load failures report code 0 to C++ and schedule another load through
            // loadVungleVideo, with no retry limit.
            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_placementID_id")))
            {
                UMMobclickController.event("A_Vungle_VideoAd_onAdLoadFail", throwable.getMessage());
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", videoName, 0);
                loadVungleVideo();
            }

            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id")))
            {

                        // With loadingCount 3, failures with the counter at 0, 1, 2 and 3 each
                        // reload, bringing it to 4; the fifth failure finds 4 > 3 and returns
                        // before reporting or reloading.
                        if (LOADINGFAIL_NUM > loadingCount) {

                            Log.e("测试","fullscreen vungle 超过最大失败次数了");

                            return;

                        }

                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", videoName, 0);
                // The reload is only scheduled here, so incrementing afterwards still happens
                // before that load can fail again.
                loadVungleFullscreen();

                        LOADINGFAIL_NUM ++;

                UMMobclickController.event("A_Vungle_FullScreenAd_onAdLoadError",
                                           throwable.getMessage());

            }
            // Runs for either placement. Exception code 9 re-runs init, which does nothing if the
            // SDK is initialized or an init is in flight. A ClassCastException from a non-Vungle
            // throwable is only logged.
            try
            {
                VungleException ex = (VungleException) throwable;
                if (ex.getExceptionCode() == 9)
                {
                    init(myActivity);
                }
            }
            catch (ClassCastException cex)
            {
                Log.d(TAG, cex.getMessage());
            }
        }
    };

    /** 加载视频 */
    public static void loadVungleVideo()
    {
        // Every call schedules a separate runnable, so repeated calls can queue several loads.
        Log.i(TAG, "loadVungel wait");

        Protocol.runOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Checked when the runnable runs, not when it is scheduled. If the SDK is
                // initialized and the video is already playable, nothing is loaded.
                if (Vungle.isInitialized())
                {
                    if (!isVungleVideoCanShow())
                    {
                        Log.i(TAG, "loadVungle start");
                        Log.i(TAG,
                              "ApplicationInfo.getInfoByKey(\"Vungle_placementID_id\") "
                                           + ApplicationInfo.getInfoByKey("Vungle_placementID_id"));

                        Vungle.loadAd(ApplicationInfo.getInfoByKey("Vungle_placementID_id"),
                                      vungleLoadAdCallback);
                    }
                }
                else
                {
                    // Uninitialized SDK triggers init instead of a load.
                    init(myActivity);
                }
            }
        }, LOAD_INTERVAL);
    }

    /**
     * Schedules a fullscreen load after FULLSCREEN_LOAD_INTERVAL_TIME. At run time it skips
     * everything when the placement is already playable, loads when the SDK is initialized, and
     * calls init otherwise.
     */
    public static void loadVungleFullscreen()
    {
        Log.i(TAG, "loadVungleFullscreen wait");

        Protocol.runOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                Log.i(TAG, "loadVungleFullscreen start");
                if (!isVungleFullscreenCanShow())
                {
                    if (Vungle.isInitialized())
                    {
                        Log.i(TAG,
                              "ApplicationInfo.getInfoByKey(\"Vungle_fullscreen_placementID_id\") "
                                           + ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id"));
                        Vungle.loadAd(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id"),
                                      vungleLoadAdCallback);
                    }
                    else
                    {
                        init(myActivity);
                    }
                }

            }
        }, FULLSCREEN_LOAD_INTERVAL_TIME);

    }

    /**
     * One play callback serves both placements, matching the reported id against the two
     * ApplicationInfo keys.
     */
    private static final PlayAdCallback vunglePlayAdCallback = new PlayAdCallback()
    {

        @Override
        public void onAdStart(String placementReferenceId)
        {

            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_placementID_id")))
            {
                Log.e(TAG, "onAdStart");
                UMMobclickController.event("A_Vungle_VideoAd_onAdOpened", null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", videoName);
            }

            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id")))
            {
                Log.e(TAG, "onFullscreenAdStart");

                UMMobclickController.event("A_Vungle_FullScreenAd_adDisplayed", null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", videoName);
            }

        }

        // Video: always logs the close, then completion or the unknown-play event, then the click
        // if any, then sends onVideoAdHidden and schedules a reload. Fullscreen: reports a click
        // if any, then the close, then schedules a reload.
        @Override
        public void onAdEnd(String placementReferenceId,
                            final boolean completed,
                            final boolean isCTAClicked)
        {

            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_placementID_id")))
            {
                UMMobclickController.event("A_Vungle_VideoAd_onAdClosed", null);
                if (completed)
                {
                    Log.e(TAG, "completed");

                    UMMobclickController.event("A_Vungle_VideoAd_onVideoCompleted", null);
                    // Sent without the source name, unlike the other video events.
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");

                }
                else
                {
                    UMMobclickController.event("Vungle_VideoAd_onVideoPlayUnknown", null);
                }

                if (isCTAClicked)
                {
                    Log.e(TAG, "isCTAClicked");
                    UMMobclickController.event("A_Vungle_VideoAd_onVideoClicked", null);
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", videoName);
                }

                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", videoName);
                loadVungleVideo();
            }

            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id")))
            {

                if (isCTAClicked)
                {

                    Log.e(TAG, "isFullscreenCTAClicked");

                    UMMobclickController.event("A_Vungle_FullScreenAd_onAdClicked", null);
                    Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClicked");
                }

                UMMobclickController.event("A_Vungle_FullScreenAd_onClosed", null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", videoName);
                loadVungleFullscreen();
            }

        }

        // Play errors report -1 to C++ where load errors report 0, and reload without touching
        // LOADINGFAIL_NUM, so they never count toward the fullscreen cap.
        @Override
        public void onError(String placementReferenceId, Throwable throwable)
        {

            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_placementID_id")))
            {
                Log.e(TAG, "onError");
                UMMobclickController.event("A_Vungle_VideoAd_onAdUnavailable",
                                           throwable.getMessage());
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", videoName, -1);
                loadVungleVideo();
            }

            if (placementReferenceId.equals(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id")))
            {
                Log.e(TAG, "onFullscreenError");
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", videoName, -1);
                UMMobclickController.event("A_Vungle_FullScreenAd_onAdUnavailable",
                                           throwable.getMessage());
                loadVungleFullscreen();
            }
            try
            {
                VungleException ex = (VungleException) throwable;
                // Same code-9 handling as the load callback.
                if (ex.getExceptionCode() == 9)
                {
                    init(myActivity);
                }
            }
            catch (ClassCastException cex)
            {
                Log.d(TAG, cex.getMessage());
            }
        }
    };

    /**
     * Plays only when the SDK reports the video placement playable. Otherwise it only logs, and
     * neither C++ nor analytics is told.
     */
    public static void showVungleVideo()
    {
        if (Vungle.canPlayAd(ApplicationInfo.getInfoByKey("Vungle_placementID_id")))
        {

            // No ad config is passed; playback events arrive through vunglePlayAdCallback.
            Vungle.playAd(ApplicationInfo.getInfoByKey("Vungle_placementID_id"),
                          null,
                          vunglePlayAdCallback);
        }
        else
        {
            Log.e(videoName, "视频不可播放");
        }

    }

    /**
     * Same as showVungleVideo for the fullscreen placement; when it is not playable, only a log
     * line is written.
     */
    public static void showVungleFullscreen()
    {
        if (Vungle.canPlayAd(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id")))
        {

            Vungle.playAd(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id"),
                          null,
                          vunglePlayAdCallback);
        }
        else
        {
            Log.e(videoName, "插屏不可播放");
        }
    }

    /**
     * Thin wrapper over Vungle.canPlayAd that also logs the outcome.
     */
    public static boolean isVungleVideoCanShow()
    {
        boolean ret;
        if (Vungle.canPlayAd(ApplicationInfo.getInfoByKey("Vungle_placementID_id")))
        {
            Log.i(TAG, "Vungle video");
            ret = true;
        }
        else
        {
            Log.i(TAG, "no Vungle video");
            ret = false;
        }
        return ret;
    }

    /**
     * Thin wrapper over Vungle.canPlayAd for the fullscreen placement that also logs the outcome.
     */
    public static boolean isVungleFullscreenCanShow()
    {
        boolean ret;
        if (Vungle.canPlayAd(ApplicationInfo.getInfoByKey("Vungle_fullscreen_placementID_id")))
        {
            Log.i(TAG, "Vugle fullscreen");
            ret = true;
        }
        else
        {
            Log.i(TAG, "no Vugle fullscreen");
            ret = false;
        }
        return ret;
    }

    public static void setEnbleSound(boolean isEnable)
    {

    }

    /**
     * Polls every JUDGE_ALLOW_LOAD_INTERVAL_TIME until Protocol.isAllowAd and
     * Protocol.isOnForeground both hold, then runs loadVungleVideo after delayTime. Because
     * loadVungleVideo waits LOAD_INTERVAL again, a delayTime of 45000 means at least 45000 + 50000
     * = 95000 before the load check once both conditions hold.
     */
    private static void DelayLoadFullscreen(final long delayTime)
    {
        // 是否允许展示广告
        if (!Protocol.isAllowAd())
        {
            Protocol.runOnUIThread(new Runnable()
            {
                @Override
                public void run()
                {

                    DelayLoadFullscreen(delayTime);

                }
            }, JUDGE_ALLOW_LOAD_INTERVAL_TIME);

        }
        else if (!Protocol.isOnForeground())
        {

            Log.i(TAG, "Load return, isOnForeground");

            Protocol.runOnUIThread(new Runnable()
            {

                @Override
                public void run()
                {

                    DelayLoadFullscreen(delayTime);

                }
            }, JUDGE_ALLOW_LOAD_INTERVAL_TIME);

        }
        else
        {

            // Reached only when ads are allowed and the app is in the foreground at check time;
            // the state is not rechecked when delayTime elapses.
            Protocol.runOnUIThread(new Runnable()
            {

                @Override
                public void run()
                {

                    Log.i(TAG, "Vungle Fullscreen 失败回调");

                    loadVungleVideo();

                }
            }, delayTime);

        }
    }

    /**
     * Waits LOAD_INTERVAL, then calls loadVungleVideo, which waits LOAD_INTERVAL again, so the
     * load check runs after 50000 + 50000 = 100000.
     */
    private static void DelayLoadVideo()
    {

        Protocol.runOnUIThread(new Runnable()
        {

            @Override
            public void run()
            {

                Log.i(TAG, "Vungle Video 失败回调");

                loadVungleVideo();

            }
        }, LOAD_INTERVAL);
    }

}

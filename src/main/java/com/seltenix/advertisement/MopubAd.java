/*
 * Wraps the MoPub ads SDK as a singleton that serves banner, interstitial and rewarded-video ads
 * to a Cocos2d-x game. initVideo starts the MoPub SDK, and its completion callback sets the shared
 * isHasMopubInit gate, installs the rewarded listener and loads all three formats. Banner and
 * fullscreen loads therefore do nothing until it has run, while initFullscreen and initBanner only
 * build the interstitial and the hidden banner view. Load requests are posted through
 * Protocol.runOnUIThread, and the listeners report SDK events to the C++ side through
 * Cocos2dxHelper and to Umeng analytics, reloading after failures and closes. All state is static,
 * shared by the one instance, and the lifecycle methods forward the host activity's pause, resume,
 * stop and destroy to MoPub.
 */
package com.seltenix.advertisement;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;

import java.util.Set;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Inherits myActivity, the load intervals, the failure counters and the retry cap from BaseAd,
 * since none of them are declared here.
 */
public class MopubAd extends BaseAd{
    private static String TAG = MopubAd.class.getName();
    /**
     * The one banner view, created by initBanner and returned by getBannerView; while it is null,
     * loadBanner does nothing and isBannerShow is false.
     */
    private static MoPubView sMoPubView ;
    static String videoName = "Mopub";
    private static int resId;
    //一些标志
    private static boolean isHasMopubInit = false;  //mopub初始化的标志
    /**
     * Set only inside the SDK init callback, not when initVideo starts, so a second initVideo
     * before that callback fires starts initialization again; onDestroy clears it.
     */
    private static boolean isHasMopubVideoInit = false;
    /**
     * Set only once the interstitial has been built; if the feature flag or key is missing it
     * stays false, so a later initFullscreen tries again.
     */
    private static boolean isHasMopubFullscreenInit = false;
    private static boolean isHasMopubBannerInit = false;
    /**
     * True from onBannerLoaded until the next loadBanner run, which clears it before requesting a
     * new ad.
     */
    private static boolean isMopubBannerHasReady = false;

    /**
     * The holder class is initialized on the first call, so the instance is created lazily and
     * once, with thread safety given by JVM class initialization.
     */
    public static MopubAd getInstance() {
        return SingletonHolder.instance;
    }

    private MopubAd(){
    }

    private static class SingletonHolder {
        private static final MopubAd instance = new MopubAd();
    }

    /**
     * 初始化
     */
    @Override
    public void initFullscreen(Activity sActivity) {
        if(isHasMopubFullscreenInit){
            Log.i(TAG, "fullscreen has inited");
        }
        else{
            // myActivity is stored before the enable check, so it is kept even when fullscreen ads
            // are switched off.
            myActivity = sActivity;
            boolean enableMopube = Protocol.isOpen("enable_mopub_fullscreen_ad", "enable_mopub_fullscreen_ad");
            if(enableMopube){
                if(!TextUtils.isEmpty(Protocol.sMopubFullscreenKey)) {
                    // Built with Protocol.sActivity rather than the sActivity argument; nothing
                    // loads here, since the first load comes from loadFullscreen after the SDK
                    // callback sets isHasMopubInit.
                    mInterstitial = new MoPubInterstitial(Protocol.sActivity, Protocol.sMopubFullscreenKey);
                    mInterstitial.setInterstitialAdListener(interstitialAdListener);
                    Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", videoName);
                    Log.i(TAG, "initFullscreen");
                    isHasMopubFullscreenInit = true;
                }
            }
        }
    }

    /**
     * 初始化
     */
    @Override
    public void initVideo(Activity sActivity) {
        if(isHasMopubVideoInit){
            Log.i(TAG, "initVideo has inited");
        }
        else{
            myActivity = sActivity;
            boolean enableMopube = Protocol.isOpen("enable_mopub_video_ad", "enable_mopub_video_ad");
            if(enableMopube){
                if(!TextUtils.isEmpty(Protocol.sMopubVideoKey)) {
                    Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", videoName);
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", videoName);
                    Log.i(TAG, "initVideo");
                    // MoPub.initializeSdk is called only here, with the video ad unit key. With
                    // video disabled or its key empty, isHasMopubInit never becomes true and no
                    // format loads.
                    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(Protocol.sMopubVideoKey).build();
                    MoPub.initializeSdk(Protocol.sActivity, sdkConfiguration, initVideoSdkListener());
                }
            }
        }
    }

    /**
     * 初始化banner
     */
    @Override
    public void initBanner(Activity sActivity) {
        if(isHasMopubBannerInit){
            Log.i(TAG, "banner has inited");
        }
        else{
            boolean enableMopube = Protocol.isOpen("enable_mopub_banner_ad", "enable_mopub_banner_ad");
            if(enableMopube) {
                // The null check stops a second view from being built; no ad is requested here, as
                // loading waits for the SDK init callback.
                if (!TextUtils.isEmpty(Protocol.sMopubBannerKey) && sMoPubView == null) {
                    sMoPubView =
                            new MoPubView(Protocol.sActivity);
                    int height = Protocol.dp2px(Protocol.sActivity,50);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,  height);
                    sMoPubView.setLayoutParams(layoutParams);
                    sMoPubView.setAdUnitId(Protocol.sMopubBannerKey);
                    sMoPubView.setBannerAdListener(mobPubBannerListener);
                    sMoPubView.setVisibility(View.INVISIBLE); //先隐藏
                    Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", "Mopub");
                    Log.i(TAG, "startMopubBanner");
                    isHasMopubBannerInit = true;
                    BannerAd.setMobPubView();
                }
            }
        }
    }

    @Override
    public boolean isBannerShow() {
        // Reports that a loaded banner is available, not that it is visible; it turns false as
        // soon as loadBanner starts a new request.
        return sMoPubView != null && isMopubBannerHasReady;
    }

    /**
     * banner mopub sdk初始化监听
     */
    private SdkInitializationListener initBannerSdkListener() {

        // When the SDK reports ready, this requests a banner through loadBanner, which still does
        // nothing unless isHasMopubInit is set.
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /* MoPub SDK initialized. */
                Log.i(TAG,"Mopub init success");
                loadBanner();
            }
        };
    }

    /**
     * 全屏mopub sdk初始化监听
     */
    private SdkInitializationListener initFullscreenSdkListener() {

        // When the SDK reports ready, this calls loadFullscreen, which is gated on isHasMopubInit
        // and needs an interstitial built by initFullscreen.
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /* MoPub SDK initialized. */
                Log.i(TAG,"MopubFullscreen init success");
                loadFullscreen();
            }
        };
    }

    /**
     * 视频mopub sdk初始化监听
     */
    private SdkInitializationListener initVideoSdkListener() {

        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /* MoPub SDK initialized. */
                Log.i(TAG,"Mopub Video init success");
                MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoListener); //视频初始化成功，添加监听器
                // Both flags are set before the loads are posted, and each load checks
                // isHasMopubInit inside its runnable, so all three requests pass the gate.
                isHasMopubVideoInit =  true;
                isHasMopubInit = true;
                //加载所有广告
                loadBanner();
                loadFullscreen();
                loadVideo();
            }
        };
    }


    /**
     * 加载视频
     */
    public void loadVideo() {
        // The checks live inside the runnable, so they read the flags and cache state when it
        // runs, not at call time; LOAD_INTERVAL is passed along to Protocol.runOnUIThread.
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Skips the request while a video is already cached for the key, so repeated calls
                // from the listeners do not stack loads.
                if(isHasMopubInit && !isVideoCanShow()) {
                    Log.i(TAG, videoName + "load video start");
                    Log.i(TAG, videoName + "load sMopubVideoKey " + Protocol.sMopubVideoKey);
                    MoPubRewardedVideos.loadRewardedVideo(Protocol.sMopubVideoKey);
                }
            }
        }, LOAD_INTERVAL);
    }

    /**
     * 加载插屏
     */
    public void loadFullscreen() {
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if(isHasMopubInit) {
                    Log.i(TAG, videoName + " Fullscreen load start");
                    // Does not load when the interstitial is already ready or was never built
                    // because fullscreen is disabled or its key is empty.
                    if (!isFullscreenCanShow()) {
                        if (mInterstitial != null)
                            mInterstitial.load();
                    }
                }
            }
        },FULLSCREEN_LOAD_INTERVAL_TIME);
    }

    /**
     * 展示视频
     */
    public void showVideo() {
        // Shows only a cached video; otherwise it just logs, sending no event to the C++ side, so
        // isVideoCanShow is the way to learn beforehand whether a show will happen.
        if(isHasMopubInit && MoPubRewardedVideos.hasRewardedVideo(Protocol.sMopubVideoKey)){
            MoPubRewardedVideos.showRewardedVideo(Protocol.sMopubVideoKey);
        }
        else{
            Log.e(videoName, "视频不可播放");
        }
    }

    @Override
    public void loadBanner() {
        // Unlike the video and fullscreen loads, this is posted without an interval argument.
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Any exception from the view or SDK is caught and logged, so a failed banner
                // request does not propagate out of the posted runnable.
                try {
                    if (isHasMopubInit) {
                        // Cleared before loadAd, so isBannerShow stays false until onBannerLoaded
                        // fires for this request.
                        isMopubBannerHasReady = false;
                        if (sMoPubView != null) {
                            sMoPubView.loadAd();
                            Log.i(TAG, videoName + " load");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    com.seltenix.frame.utils.Log.e("测试", e.getMessage());
                }
            }
        });
    }

    @Override
    public Object getBannerView() {
        // Typed as Object for the BaseAd interface; null until initBanner has created the view.
        return  sMoPubView;
    }

    //生命周期于接口
    public void onPause() {
        try {
            // Each lifecycle call passes Protocol.sActivity to MoPub and logs any exception
            // instead of throwing it into the activity callback.
            MoPub.onPause(Protocol.sActivity);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    public void onStop() {
        try {
            MoPub.onStop(Protocol.sActivity);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    public void onResume() {
        try {
            MoPub.onResume(Protocol.sActivity);
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Only the SDK gate and the video flag are reset; the fullscreen and banner init flags stay
     * set, so later initFullscreen and initBanner calls keep the existing interstitial and banner
     * view.
     */
    public void onDestroy() {
        try {
            MoPub.onDestroy(Protocol.sActivity);
            // After destroy, every load and show path stays off until the video init callback runs
            // again; initVideo for the next activity starts it.
            isHasMopubInit = false;
            isHasMopubVideoInit = false;
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 展示插屏
     */
    public void showFullscreen() {
        // Unlike showVideo, this skips the isHasMopubInit check; the interstitial's own isReady
        // alone decides.
        if(mInterstitial != null && mInterstitial.isReady()) {
            mInterstitial.show();
        }
            else{
            Log.e(videoName, "插屏不可播放");
        }
    }

    /**
     * 视频是否可以播放
     */
    @Override
    public boolean isVideoCanShow() {
        // Starts true and is cleared unless the SDK gate is set and MoPub holds a rewarded video
        // for the video key.
        boolean iscanshow = true;
        if(isHasMopubInit && MoPubRewardedVideos.hasRewardedVideo( Protocol.sMopubVideoKey)){
            Log.i(TAG,  videoName + " video");
        }
        else{
            Log.i(TAG,  videoName + "no  video");
            iscanshow = false;
        }
        return iscanshow;
    }

    /**
     * 全屏广告是否可以播放
     */
    @Override
    public boolean isFullscreenCanShow() {
        boolean iscanshow;
        // Does not consult isHasMopubInit; a null interstitial, meaning fullscreen was never
        // initialized, counts as not ready.
        if(mInterstitial != null && mInterstitial.isReady()) {
            Log.i(TAG, videoName + "show fullscreen");
            iscanshow = true;
        }
        else{
            Log.i(TAG, videoName + " no show fullscreen");
            iscanshow = false;
        }
        return iscanshow;
    }


    //mopub全屏监听
    private MoPubInterstitial mInterstitial;
    /**
     * Attached in initFullscreen; every callback sends videoName as the network name to the C++
     * side except the click event.
     */
    private MoPubInterstitial.InterstitialAdListener interstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
        /**
         * 插屏ad收到后执行~！！！
         */
        @Override
        public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
            UMMobclickController.event("A_Mopub_FullScreenAd_OnAdReceived", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", videoName);
            // Protocol.isFullscreenHasReady is set here but is not cleared anywhere in this
            // listener.
            Protocol.isFullscreenHasReady =true;
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            Log.e(TAG,"onFullscreenError");
            Log.e(TAG, "mopub监听  插屏广告加载失败！  错误码为：" + errorCode.getIntCode());
            Log.e(TAG, "mopub监听  插屏广告加载失败！  错误信息为：" + errorCode);
            // Sends -1 as the code to the C++ side, while the analytics event carries the MoPub
            // error name.
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", videoName, -1);
            UMMobclickController.event("A_Mopub_FullScreenAd_onAdUnavailable", errorCode.name());
            // Retries on every failure; FULLSCREEN_LOADINGFAIL_NUM is only counted here, not
            // compared with any limit in this class.
            loadFullscreen();
            FULLSCREEN_LOADINGFAIL_NUM ++;
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            Log.e(TAG,"onFullscreenAdStart");
            UMMobclickController.event("A_Mopub_FullScreenAd_adDisplayed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", videoName);

        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            Log.e(TAG,"onInterstitialClicked");
            UMMobclickController.event("A_Mopub_FullScreenAd_onAdClicked", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClicked");
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            UMMobclickController.event("A_Mopub_FullScreenAd_onClosed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", videoName);
            // Requests the next interstitial once this one closes, so one can be ready for the
            // next show.
            loadFullscreen();
        }
    };


    //mopub视频监听
    private MoPubRewardedVideoListener rewardedVideoListener = new MoPubRewardedVideoListener() {
        // Registered with MoPubRewardedVideos only in the SDK init callback, so no video events
        // arrive before initialization finishes.
        @Override
        public void onRewardedVideoLoadSuccess(String adUnitId) {
            Log.e(TAG,"onLoad");
            UMMobclickController.event("A_Mopub_VideoAd_onAdLoaded", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", videoName);
        }

        @Override
        public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
            Log.e(TAG,"onError");
            UMMobclickController.event("A_Mopub_VideoAd_onAdUnavailable", errorCode.name());
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", videoName,errorCode.getIntCode());
            // Each load failure posts another loadVideo with no retry limit, and loadVideo's own
            // check still skips the request if a video is already cached.
            loadVideo();
        }

        @Override
        public void onRewardedVideoStarted(String adUnitId) {
            Log.e(TAG,"onAdStart");
            UMMobclickController.event("A_Mopub_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", videoName);
        }

        @Override
        public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
            Log.e(TAG,"onAdPlayEroor");
            UMMobclickController.event("A_Mopub_VideoAd_onAdShowToFail", errorCode.getIntCode() + "");
            // The C++ side gets the same event for every playback error code; only the analytics
            // event carries the code.
            Cocos2dxHelper.sendCustomEventToCpp("OnShowVideoFailByLowMemorry");
            Log.e(TAG,  videoName + " show Video fail");
            loadVideo();

        }

        @Override
        public void onRewardedVideoClicked(@NonNull String adUnitId) {
            Log.e(TAG,"onRewardedVideoClicked");
            UMMobclickController.event("A_Mopub_VideoAd_onVideoClicked", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", videoName);
        }
        @Override
        public void onRewardedVideoClosed(String adUnitId) {
            UMMobclickController.event("A_Mopub_VideoAd_onAdClosed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden",  videoName);
            // Reloads after close so the next video gets cached; loadVideo skips the request if
            // one already is.
            loadVideo();
        }

        @Override
        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
            Log.e(TAG,"onRewardedVideoCompleted");
            UMMobclickController.event("A_Mopub_VideoAd_onVideoCompleted", null);
            // Sent without the network name, unlike the other video events, and the MoPubReward
            // argument is not read.
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }
    };

    //mopub banner广告监听
    private MoPubView.BannerAdListener mobPubBannerListener = new MoPubView.BannerAdListener() {
        @Override
        public void onBannerLoaded(MoPubView banner) {
            Log.i(TAG,  videoName + " onBannerLoaded  ");

            UMMobclickController.event("A_MoPub_BannerAd_OnAdReceived", null);
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "Mopub");

            //当加载好广告  才设置改标志为true
            isMopubBannerHasReady = true;
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            Log.i(TAG,  videoName + " onBannerFailed  ");
            // Retries until the counter passes the cap. If AD_LOADING_TRYCOUNT were 3, failures at
            // counts 0 to 3 would each retry and raise the count, and the fifth failure, at count
            // 4, would only log.
            if(BANNER_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT){
                com.seltenix.frame.utils.Log.e("测试", "banenr facebook 超过最大失败次数了");
            }
            else
            {
                Log.e(TAG, "mopub监听  横幅广告加载失败！  错误码为：" + errorCode.getIntCode());
                Log.e(TAG, "mopub监听  横幅广告加载失败！  错误信息为：" + errorCode);

                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "Mopub", errorCode.getIntCode());

                UMMobclickController.event("A_Moupub_BannerAd_OnAdFailedToLoad", String.valueOf(errorCode.getIntCode()));
                // loadBanner clears the ready flag and posts a new request; nothing in this class
                // resets the counter, so once the cap is passed later failures only log.
                loadBanner();
                BANNER_LOADINGFAIL_NUM ++;
            }
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            Log.i(TAG, "MoPub onBannerClicked  ");
            // Clicks are only logged and sent to analytics; no event goes to the C++ side.
            UMMobclickController.event("A_Moupub_BannerAd_OnAdClicked", null);
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
            Log.i(TAG, "MoPub onBannerExpanded  ");
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {
            Log.i(TAG, "MoPub onBannerCollapsed  Sent when an expanded banner has collapsed back to its original size");
        }

    };
}

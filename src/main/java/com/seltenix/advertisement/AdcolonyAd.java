/*
 * Wraps the AdColony SDK for a Cocos2d-x game with two zones, a rewarded video and a fullscreen
 * interstitial, whose zone IDs come from ApplicationInfo keys. init reads the app ID, configures
 * the SDK once and registers the reward listener. Load calls must come after it, because both
 * loaders do nothing while isInit is false. Each loader schedules a delayed request through
 * Protocol.runOnUIThread, and one shared listener routes callbacks by zone ID: it stores filled
 * ads, updates the ready flags, reports analytics and forwards named events to the C++ side. Close
 * and expiry callbacks clear readiness and start the next delayed load, so the cycle repeats after
 * each show.
 */
package com.seltenix.advertisement;

import android.app.Activity;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxHelper;

public class AdcolonyAd {

    private static boolean isWeightHas;
    /**
     * Set only from outside through setIsWeightHas, and the getter logs the value on each read.
     */
    public static boolean isIsWeightHas() {

        Log.e("得到比重","Adcolony是否有比重:" + isWeightHas );
        return isWeightHas;
    }

    public static void setIsWeightHas(boolean isWeightHas) {

        AdcolonyAd.isWeightHas = isWeightHas;
    }






    private static Activity myActivity ;
    private static String TAG = AdcolonyAd.class.getName();
    private static String videoName = "AdColony";
    private static boolean isAdcolonyFullscreenHasReady = false; // 播放完成后才设置为false
    private static boolean isAdcolonyVideoHasReady = false;
    private static boolean isAdcolonyVideoStart = false;
    private static boolean isAdcolonyFullscreenStart = false;

    private static long FULLSCREEN_LOAD_INTERVAL_TIME =      45000;
    private static long INIT_FAIL_INTERVAL_TIME = 10000;
    private static long LOAD_INTERVAL = 50000;  //视频加载时间
    private static long FULLSCREEN_CLOSE_LOAD_INTERVAL_TIME = 0;
    private static long VIDEO_FIRST_LOAD_INTERVAL = 5000;
    private static long JUDGE_ALLOW_LOAD_INTERVAL_TIME = 15000;
    private static boolean isInit = false;
    private static boolean isRequesting = false;
    private static boolean isVideoRequesting=false;
    /**
     * AD_LOADING_TRYCOUNT caps the fullscreen no-fill retries in the listener. Video no-fills
     * ignore it.
     */
    public static void setAdLodingTryCount(int num) {

        AD_LOADING_TRYCOUNT   =num   ;
    }

    public static int getAdLodingTryCount() {

        return AD_LOADING_TRYCOUNT  ;
    }

    public static int getLoadingfailNum() {

        return LOADINGFAIL_NUM;
    }

    /**
     * LOADINGFAIL_NUM only grows on fullscreen no-fill in this class. This setter is the only way
     * to lower it, so a later run of retries needs it set back to zero.
     */
    public static void setLoadingfailNum(int loadingfailNum) {

        LOADINGFAIL_NUM = loadingfailNum;
    }

    private static  int AD_LOADING_TRYCOUNT   = 3;
    private static  int LOADINGFAIL_NUM =0 ;


    public static boolean isAdcolonyVideoHasReady() {
        return isAdcolonyVideoHasReady;
    }

    public static void setAdcolonyVideoHasReady(boolean sUnityVideoHasReady) {
        AdcolonyAd.isAdcolonyVideoHasReady = sUnityVideoHasReady;
    }

    public static boolean isFullscreenhasReady() {
        return isAdcolonyFullscreenHasReady;
    }

    /**
     * Setting this true without a filled ad still shows nothing, because showAdcolonyFullscreen
     * also requires myAd to be non-null.
     */
    public static void setIsFullscreenhasReady(boolean sIsFullscreenhasShow) {
        AdcolonyAd.isAdcolonyFullscreenHasReady = sIsFullscreenhasShow;
    }



    private static int resId;
    /**
     * Filled by init. It stays empty when neither the remote config nor the string resource gives
     * an ID, and then init does nothing else.
     */
    public static String sAdcolonyId = "";
    public static void init(Activity sActivity) {
        myActivity = sActivity;
        sAdcolonyId = UMMobclickController.getConfigParams("adcolony_app_id");
        // The remote config value wins. The bundled string resource named adcolony_app_id is only
        // a fallback, looked up by name, so a missing resource gives 0 and leaves the ID empty.
        if(true == TextUtils.isEmpty(sAdcolonyId)){
        resId = Protocol.resources.getIdentifier("adcolony_app_id", "string", Protocol.packagename);
        if(resId>0){
            sAdcolonyId = Protocol.resources.getString(resId);
        }
        }
        if(!TextUtils.isEmpty(sAdcolonyId)){
            Log.e(TAG, "初始化++"+sActivity+"++ sAdcolonyId:"+sAdcolonyId);
            
            // configure runs only when this returns true, yet onAdSdkInitStart is still sent.
            // Because isInit then stays false, a later init call can try again.
            boolean enableAdcolony = Protocol.isOpen("adcolony_app_id", "adcolony_app_id");
            Log.i(TAG, "enableAdcolony : "+enableAdcolony);
            if (!isInit) {
                Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "AdColony");
                if(enableAdcolony){
                    // Both zones are registered at configure time. The same ApplicationInfo keys
                    // are used later to request ads and to match callbacks to a zone.
                    AdColony.configure(sActivity, sAdcolonyId, ApplicationInfo.getInfoByKey("adcolony_video_id"), ApplicationInfo.getInfoByKey("adcolony_fullscreen_id"));
                    AdColony.setRewardListener(rewardListener);
                    isInit = true;
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", videoName);
                    Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", videoName);
                }
            }
        }
    }

    public static void setEnbleSound(final boolean isEnable) {
    }

    /**
     * Last filled fullscreen ad. It is replaced on each fill and played by showAdcolonyFullscreen.
     */
    private static AdColonyInterstitial myAd;

    /**
     * Last filled rewarded-video ad, played by showAdcolonyVideo.
     */
    private static AdColonyInterstitial myRewardAd;

    /**
     * Shared by both zones, so each callback compares the zone ID with both configured keys. If
     * the two keys held the same ID, both branches would run.
     */
    private static AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {

            if(zone.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_fullscreen_id"))){
                // With the default cap of 3 the count goes 0, 1, 2, 3 through four reloads. The
                // fifth no-fill sees 4 > 3 and returns without an engine event, analytics or
                // reload.
                if( LOADINGFAIL_NUM>AD_LOADING_TRYCOUNT  ){
                    Log.e("测试","fullscreen adcolonyAd 超过最大失败次数了");
                    return ;
                }
                Log.e(TAG, "fullscreen error no fill" + zone.getZoneType());
                Log.e(TAG, "fullscreen zone.getZoneID() " + zone.getZoneID());

                UMMobclickController.event("A_AdcolonyAd_FullScreenAd_onError", "no fill");

                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", videoName, 0 );
                loadAdcolonyFullscreen();
                LOADINGFAIL_NUM++;
            }
            // Video no-fills have no cap, so a reload is scheduled after every no-fill for as long
            // as the zone stays unfilled.
            if(zone.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_video_id"))) {
                Log.e(TAG, "error no fill" + zone.getZoneType());
                Log.e(TAG, "zone.getZoneID() " + zone.getZoneID());
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", videoName, 0);
                UMMobclickController.event("A_AdcolonyAd_VideoAd_onAdFailedToLoad", "no fill");

                loadAdcolonyVideo();
            }
        }

        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            if(ad.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_fullscreen_id"))){
                Log.e(TAG, " recivie fullscreen ad  ");
                UMMobclickController.event("A_AdcolonyAd_FullScreenAd_OnAdReceived",null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", videoName);
                isAdcolonyFullscreenHasReady = true;
                myAd = ad;
                // Also raises the shared Protocol flag, which nothing in this class clears.
                Protocol.isFullscreenHasReady = true;
            }
            if(ad.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_video_id"))) {
                Log.e(TAG, "recivie ad");
                UMMobclickController.event("A_AdcolonyAd_VideoAd_onAdLoad",null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", videoName);
                // This flag and myRewardAd together gate showAdcolonyVideo.
                isAdcolonyVideoHasReady = true;
                myRewardAd = ad;
                // Interstitial ad is now ready to be shown!
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            Log.e(TAG, "onOpened ad ");
            if(ad.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_video_id"))) {
                Log.e(TAG, "onAdStart");
                UMMobclickController.event("A_AdcolonyAd_VideoAd_onAdOpened", null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", videoName);
            }
            if( ad.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_fullscreen_id")) ) {
                Log.e(TAG, "onFullscreenAdStart");
                UMMobclickController.event("A_AdcolonyAde_FullScreenAd_adDisplayed",null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", videoName);
            }
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            // An expiring ad must not be shown, so readiness is dropped before reloading;
            // otherwise the delayed request would skip while the flag stays true.
            if(ad.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_fullscreen_id"))) {
                isAdcolonyFullscreenHasReady = false;
                loadAdcolonyFullscreen();
            }
            if(ad.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_video_id"))) {
                isAdcolonyVideoHasReady=false;
                loadAdcolonyVideo();
            }
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            Log.e(TAG, "onClosed");
            if(ad.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_video_id"))) {
                UMMobclickController.event("A_AdcolonyAd_VideoAd_onVideoClosed", null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", videoName);

                // The engine hears of completion only from onReward, so a skipped video grants
                // nothing and a watched one grants once.
                UMMobclickController.event("A_AdcolonyAd_VideoAd_onVideoCompleted", null);
                // If a video load is already pending, loadAdcolonyVideo returns without touching
                // the flag. Clearing it here is what keeps the closed ad from being shown again.
                isAdcolonyVideoHasReady = false;
                loadAdcolonyVideo();
            }
            if( ad.getZoneID().equals(ApplicationInfo.getInfoByKey("adcolony_fullscreen_id")) ) {

                UMMobclickController.event("A_AdcolonyAd_FullScreenAd_onClosed", null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", videoName);

                // loadAdcolonyFullscreen never clears readiness itself, and its delayed request
                // runs only while this flag is false.
                isAdcolonyFullscreenHasReady = false;
                loadAdcolonyFullscreen();
            }
        }



        @Override
        public void onIAPEvent(AdColonyInterstitial ad,String product_id,int engagement_type){

        }

        @Override
        public void onLeftApplication(AdColonyInterstitial ad) {

        }

        @Override
        public void onClicked(AdColonyInterstitial ad) {
            Log.e(TAG, "isCTAClicked");
            // Clicks are matched against separate placement keys, not the zone keys used by the
            // other callbacks.
            if(ad.getZoneID().equals(ApplicationInfo.getInfoByKey( "Adcolony_placementID_id" ))) {
                UMMobclickController.event("A_AdcolonyAd_VideoAd_onAdLeftApplication", null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", videoName);
            }
            if(ad.getZoneID().equals(ApplicationInfo.getInfoByKey("Adcolony_fullscreen_placementID_id"))) {
                UMMobclickController.event("A_AdcolonyAd_FullScreenAd_onAdClicked", null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClicked");
            }
        }

        @Override
        public void onAudioStopped(AdColonyInterstitial ad) {
        }

        @Override
        public void onAudioStarted(AdColonyInterstitial ad) {
        }

    };

    private static AdColonyRewardListener rewardListener = new AdColonyRewardListener() {
        @Override
        public void onReward(AdColonyReward reward) {
            Log.e(TAG, "completed");
            // Unlike the other events, this one is sent with no network name. Clearing readiness
            // here blocks a second show of the same ad before onClosed runs.
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
            isAdcolonyVideoHasReady = false;
        }
    };

    // 延迟加载视频广告
    public static void loadAdcolonyVideo() {
        // A call made while a request is pending is dropped. Readiness is cleared up front so the
        // delayed run makes its request.
        if( isInit == true && isVideoRequesting == false ) {
            isAdcolonyVideoHasReady=false;
            isVideoRequesting=true;
            Protocol.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // The pending flag drops before the request is made, so the callbacks of this
                    // request can schedule the next load.
                    isVideoRequesting=false;
                    if (isAdcolonyVideoHasReady == false) {
                        Log.i(TAG, "loadAdcolony start");
                        Log.i(TAG, "loadAdcolony zonid " + ApplicationInfo.getInfoByKey("adcolony_video_id"));
                        // The video request passes null ad options, while the fullscreen request
                        // uses the two-argument form.
                        AdColony.requestInterstitial(ApplicationInfo.getInfoByKey("adcolony_video_id"), listener, null);

                    }
                }
            }, LOAD_INTERVAL);
        }
    }

    // 全屏加载广告
    public static void loadAdcolonyFullscreen() {
        // Unlike the video loader, this does not clear readiness. Callers must clear
        // isAdcolonyFullscreenHasReady first, or the delayed run skips the request.
        if( isInit == true && isRequesting == false ) {
            isRequesting = true;

            Log.i(TAG, "loadAdcolonyFullscreen wait");
            Protocol.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // Reset before the check, so a later close or expiry can schedule again even
                    // when this run makes no request.
                    isRequesting = false;
                    if (isAdcolonyFullscreenHasReady == false) {
                        Log.i(TAG,"loadAdcolonyFullscreen start");
                        Log.i(TAG, "loadAdcolony fullscreen  zonid " + ApplicationInfo.getInfoByKey("adcolony_fullscreen_id"));
                        AdColony.requestInterstitial(ApplicationInfo.getInfoByKey("adcolony_fullscreen_id"), listener);
                    }
                }
            }, FULLSCREEN_LOAD_INTERVAL_TIME);
        }
    }

    public static void showAdcolonyVideo() {
        Log.i(TAG, "showAdcolonyVideo ");
        // Both readiness and a stored ad are needed. Showing does not clear the flag; onReward or
        // onClosed does that after playback.
        if (isAdcolonyVideoHasReady == true && myRewardAd != null) {
            {
                myRewardAd.show();
            }
        }
    }

    public static void showAdcolonyFullscreen() {
        Log.i(TAG, "showAdcolonyFullscreen ");
        // Showing leaves the flag set until onClosed clears it, so repeated calls before then
        // reach show on the same ad object.
        if (isAdcolonyFullscreenHasReady == true && myAd != null) {
            myAd.show();
        }
    }
}

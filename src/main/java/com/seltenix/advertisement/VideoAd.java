/*
 * Manages rewarded video ads from several networks behind one static facade for a Cocos2d-x game.
 * Init creates the SDK objects on the UI thread according to Protocol switches, Load schedules the
 * per-network loads, and ShowVideo picks the first ready network and shows it. Load and show state
 * lives in static flags shared between the queued runnables and the SDK listener objects. Those
 * listeners set ready flags, report events to Umeng analytics and to native code through
 * Cocos2dxHelper.sendCustomEventToCpp, and often queue the next load after a close or failure.
 * Init must run before Load, because the AdMob, AppLovin and Facebook load methods skip their
 * network while its object is null.
 */
package com.seltenix.advertisement;

import android.os.Build;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.seltenix.controller.MyAdView;
import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class VideoAd
{
    /**
     * Log tag for most log calls in this class; a few calls use a literal tag instead.
     */
    private static String TAG = VideoAd.class.getName()+ "LKCTAG";
    private static final String TEST = "TAG_VIDEO";
    /**
     * AppLovin incentivized interstitial for the first zone. It stays null until Init creates it,
     * which needs the AppLovin switch on and both the app key and the zone id non-empty. While it
     * is null, loadApplovin, isVideoReady and both ShowVideo branches skip this zone.
     */
    private static AppLovinIncentivizedInterstitial sApplovinVideoAd;
    //Applovin 视频广告二
    private static AppLovinIncentivizedInterstitial sApplovinVideo2Ad;
    /**
     * One AdMob rewarded instance serves both unit ids. loadAdmob picks which unit to request from
     * isFirstAdmob, so only one AdMob unit is loading or loaded at a time.
     */
    private static RewardedVideoAd admobVideoAd;
    /**
     * Facebook rewarded ad. Init creates it only when the Facebook switch is on and
     * sFacebookVieoId is non-empty, and Destroy sets it back to null. Readiness is always read
     * from the object itself through isAdLoaded and isAdInvalidated, never from a flag.
     */
    private static com.facebook.ads.RewardedVideoAd faceBookRewardedVideoAd;
    /**
     * Custom ad view that backs ShowMyCustomAdVideoAd and isMyCustomAdVideoReady. Each Init call
     * replaces it with a new instance.
     */
    private static MyAdView myAdView;
    /**
     * Delay passed to runOnUIThread by the load methods that queue a runnable: 50 * 1000 = 50 000
     * ms. A reload started by a close or failure callback therefore makes its actual request about
     * 50 s later.
     */
    private static int LOAD_INTERVAL = 50 * 1000;
    /**
     * Polling period for Load's deferred path: 2 * 1000 = 2 000 ms between checks for a ready
     * full-screen ad.
     */
    private static int LOAD_DELAY = 2 * 1000;
    /**
     * When true, ShowVideo falls back to FullscreenAd.ForcedShow if no video network could be
     * shown. It also lets ShowVideo pass its early no-init check when a full-screen ad is ready.
     */
    private static boolean sEnableFullscreenShow = true;
    private static long sInterval = 0;
    private static long sLastTimeMillis = System.currentTimeMillis();
    /**
     * Ready flags for the AppLovin zones and the two AdMob units. The load listeners or the
     * delayed load runnables set them; loads and shows clear them. ShowVideo and isVideoReady
     * combine them with each SDK's own checks.
     */
    private static boolean sAppLovinHasReady = false;
    private static boolean sAppLovin2HasReady = false;
    private static boolean sAdmobHasReady = false;
    //谷歌双广告id
    private static boolean sAdmobHasReady2 = false;

    /**
     * IronSource ready flag. Only onRewardedVideoAvailabilityChanged(true) sets it; an unavailable
     * report, a close or a show failure clears it.
     */
    private static boolean sIronSoucrecHasReady = false;
    private static boolean sVungleHasReady = false;
    //用于轮换谷歌双视频广告
    private static boolean isFirstAdmob = true;
    //用于检测视频是否播放过
    public static boolean isVideohasShow = false;
    //用于检测是否初始化
    public static boolean isAlreadyInit = false;
    //用于检测是否加载过
    public static boolean isAlreadyLoad = false;

    //unity广告堆放ID
    private static String unityPlacementId = "rewardedVideo"; // 选择 placement ID
    /**
     * Load listener for the first AppLovin zone. On success it marks the zone ready so ShowVideo
     * and isVideoReady can pick it, and tells native code under the name "Applovin". On failure it
     * reports the error code and queues another preload.
     */
    private static AppLovinAdLoadListener pApplovinAdLoadListener = new AppLovinAdLoadListener()
    {
        @Override
        public void adReceived(AppLovinAd appLovinAd)
        {
            Log.i(TAG,"AppLovin Video received " );
            UMMobclickController.event("Applovin_VideoAd_onAdLoaded", "");
            // The flag is set from the load callback, and ShowVideo clears it just before showing,
            // so one loaded ad is shown at most once through this flag.
            sAppLovinHasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", "Applovin");
        }
        @Override
        public void failedToReceiveAd(int errorId)
        {
            Log.e(TAG,"AppLovin Video not received " +  String.valueOf(errorId));
            UMMobclickController.event("Applovin_VideoAd_onAdFailedToLoad", String.valueOf(errorId));
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", "Applovin", errorId);
            // Retry loop: loadApplovin clears the flag and preloads again after LOAD_INTERVAL. A
            // failure that keeps repeating therefore retries about every 50 s, with one native
            // onVideoAdLoadFail event each time.
            loadApplovin();
        }
    };

    /**
     * applovin 视频广告二
     */
    private static AppLovinAdLoadListener pApplovin2AdLoadListener = new AppLovinAdLoadListener()
    {
        // Same flow as the first zone, but tracked by sAppLovin2HasReady and retried through
        // loadApplovin2. It is reported to native code under the name "Applovin_High".
        @Override
        public void adReceived(AppLovinAd appLovinAd)
        {
            Log.i(TAG,"AppLovin2 Video received " );
            UMMobclickController.event("Applovin_VideoAd_onAdLoaded", "");
            sAppLovin2HasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", "Applovin_High");
        }
        @Override
        public void failedToReceiveAd(int errorId)
        {
            Log.e(TAG,"AppLovin2 Video not received " +  String.valueOf(errorId));
            UMMobclickController.event("Applovin_VideoAd_onAdFailedToLoad", String.valueOf(errorId));
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", "Applovin_High", errorId);
            // Retries the second zone only; the first zone's load cycle is independent.
            loadApplovin2();
        }
    };

    /**
     * 用来广告云播处理 谷歌双广告id 控制
     */
    private static RewardedVideoAdListener pAdmobAdLoadListener = new RewardedVideoAdListener()
    {
        // One listener serves both AdMob units. Events are tagged "Admob" while isFirstAdmob is
        // true and "Admob_Low" otherwise. The flag flips only on close or load failure, so during
        // a load or display the tag names the unit that was requested.
        @Override
        public void onRewarded(RewardItem rewardItem) {
            Log.i(TAG,"Admob onVideoCompleted ");
            // Setting isVideohasShow lets onCreate show another video right away when one is ready
            // after the activity is recreated.
            isVideohasShow = true;
            UMMobclickController.event("Admob_VideoAd_onVideoCompleted", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            UMMobclickController.event("Admob_VideoAd_onAdLeftApplication", null);
            // Click reports follow the same unit-tag rule as the other callbacks of this listener.
            if (isFirstAdmob) {
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", "Admob");
            } else {
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", "Admob_Low");
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            UMMobclickController.event("Admob_VideoAd_onVideoClosed", null);
            if (isFirstAdmob) {
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", "Admob");
            } else {
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", "Admob_Low");
            }
            // Alternation: with a second unit id configured, each close flips isFirstAdmob, so the
            // reload queued below asks for the other unit. Example: closing an ad while the flag
            // is true sets it to false, and loadAdmob then requests sAdmobVideoUnitId2. With no
            // second id the flag stays true and unit one is requested again.
            if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId2)) {
                //没key也会加载 所以这里 有key才更改
                isFirstAdmob = !isFirstAdmob;
            }
            // The new request is made after LOAD_INTERVAL, but loadAdmob clears both AdMob ready
            // flags at once, so AdMob counts as not ready until then.
            VideoAd.loadAdmob();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {
            Log.i(TAG,"admob onVideoFail code:" + String.valueOf(i));
            UMMobclickController.event("Admob_VideoAd_onAdFailedToLoad", String.valueOf(i) + "");
            Log.e(TAG,"onFailedReceiveadmobVideo");
            // The failure goes to native code only when the failing unit has a non-empty id. The
            // flip and the retry below happen either way.
            if (isFirstAdmob) {
                if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId)) {
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", "Admob", i);
                }
            } else {
                if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId2)) {
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", "Admob_Low", i);
                }
            }
            // Flipping on failure too makes two configured units take turns. For example: unit one
            // fails, then unit two is tried about 50 s later, and if that fails unit one is tried
            // again.
            if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId2)) {
                //没key也会加载 所以这里 有key才更改
                isFirstAdmob = !isFirstAdmob;
            }
            // Each failure queues exactly one new delayed load, so the failure-and-retry cycle
            // continues until a load succeeds.
            VideoAd.loadAdmob();
        }

        @Override
        public void onRewardedVideoCompleted() {
            Log.e(TAG,"onRewardedVideoCompleted");
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            UMMobclickController.event("Admob_VideoAd_onAdLoad" , "");
            // Only the flag for the unit currently selected by isFirstAdmob is set. This lets
            // isVideoReady and ShowVideo's "Admob_Low" case tell the two units apart.
            if (isFirstAdmob) {
                sAdmobHasReady = true;
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", "Admob");
            } else {
                sAdmobHasReady2 = true;
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", "Admob_Low");
            }

        }

        @Override
        public void onRewardedVideoAdOpened() {
            UMMobclickController.event("Admob_VideoAd_onAdOpened","Admob_VideoAd_onAdOpened");
        }

        @Override
        public void onRewardedVideoStarted() {
            UMMobclickController.event("Admob_VideoAd__onAdStarted","com_admob_lib_onStarted");
            // For AdMob, native onVideoAdDisplayed is sent when playback starts, not when the ad
            // opens; the open event only goes to analytics.
            if (isFirstAdmob) {
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", "Admob");
            } else {
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", "Admob_Low");
            }
        }
    };

    /**
     * facebook视频广告回到处理
     */
    private static com.facebook.ads.RewardedVideoAdListener facebookAdLoadListener = new com.facebook.ads.RewardedVideoAdListener()
    {

        // Load failure: the error code goes to analytics and to native code under the name
        // "Facebook", then loadFacebook queues a fresh request. No flag needs clearing, because
        // Facebook readiness is read from the ad object.
        @Override
        public void onError(Ad ad, AdError adError) {
            Log.i(TAG,"facebook onVideoFail code:" + adError.getErrorCode());
            UMMobclickController.event("A_Facebook_VideoAd_onAdFailedToLoad", adError.getErrorCode() + "");
            Log.e(TAG, "onFailedReceiveFacebookVideo");
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", "Facebook", adError.getErrorCode());
            loadFacebook();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // No flag is kept on load. isVideoReady and ShowVideo query the ad object directly, so
            // a loaded ad that later becomes invalidated is treated as not ready.
            Log.i(TAG,"facebook video recevive code");
            UMMobclickController.event("A_Facebook_VideoAd_onAdLoad", "");
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", "Facebook");
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.i(TAG,"facebook video onClick");
            UMMobclickController.event("A_Facebook_VideoAd_onAdLeftApplication", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", "Facebook");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.d(TAG, "Rewarded video ad impression logged!");
            //以展示回调作为播放开始的标志
            UMMobclickController.event("A_Facebook_VideoAd_onAdStarted", "");
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", "Facebook");
        }

        @Override
        public void onRewardedVideoCompleted() {
            Log.e(TAG,"onRewardedVideoCompleted");
            Log.i(TAG,"facebook onVideoCompleted ");
            // Facebook completion marks isVideohasShow and signals onVideoCompleted to native
            // code. The Facebook name is not passed with this event.
            isVideohasShow = true;
            UMMobclickController.event("A_Facebook_VideoAd_onVideoCompleted", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }

        @Override
        public void onRewardedVideoClosed() {
            UMMobclickController.event("A_Facebook_VideoAd_onVideoClosed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", "Facebook");
            // After a close, the next Facebook ad is requested after LOAD_INTERVAL.
            loadFacebook();
        }
    };

    /**
     * ironsource视频广告回到处理
     */
    private static RewardedVideoListener pIronSourceAdLoadListener = new RewardedVideoListener()
    {

        // IronSource reports native onVideoAdDisplayed on open. Its start callback below only goes
        // to analytics.
        @Override
        public void onRewardedVideoAdOpened() {
            UMMobclickController.event("A_ironSource_VideoAd_onAdOpened","A_ironSource_VideoAd_onAdOpened");
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", "IronSource");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            Log.i(TAG,"onRewardedVideoAdClosed :" );
            // Clearing the flag makes ShowVideo and isVideoReady skip IronSource until
            // availability is reported again, even if the SDK already says a video is available.
            sIronSoucrecHasReady = false;
            UMMobclickController.event("A_ironSource_VideoAd_onVideoClosed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", "IronSource");
            // The queued loadIronSource runnable itself makes no request. The flag comes back only
            // through the availability callback.
            VideoAd.loadIronSource();
        }

        @Override
        public void onRewardedVideoAvailabilityChanged(boolean availabilityChanged) {
            // Only a true availability report marks IronSource ready and notifies native code; a
            // false report clears the flag silently.
            if(availabilityChanged) {
                Log.i(TAG,"onRewardedVideoAvailabilityChanged :" + availabilityChanged);
                sIronSoucrecHasReady = true;
                UMMobclickController.event("A_ironSource_VideoAd_onAdLoad", "");
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", "IronSource");
            }else{
                sIronSoucrecHasReady = false;
                Log.i(TAG,"onRewardedVideoAvailabilityChanged :" + availabilityChanged);
            }
        }

        @Override
        public void onRewardedVideoAdStarted() {
            UMMobclickController.event("A_ironSource_VideoAd_onAdStarted","com_ironSource_lib_VideoAd_onAdStarted");
        }

        @Override
        public void onRewardedVideoAdEnded() {
            Log.i(TAG,"ironSource onRewardedVideoAdEnded ");
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            Log.i(TAG,"ironSource onVideoCompleted ");
            // The placement can be null, and its reward details are logged only when present.
            // Completion is reported the same way in both cases.
            if(placement != null){
                Log.i(TAG,placement.getRewardName());
                Log.i(TAG,placement.getPlacementName());
                Log.i(TAG,placement.getRewardAmount() + "");
            }
            isVideohasShow = true;
            UMMobclickController.event("A_ironSource_VideoAd_onVideoCompleted", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
            // A show failure is sent to native code as OnShowVideoFailByLowMemorry, the same event
            // ShowVideo sends when it skipped ready networks for low memory. Native code cannot
            // tell the two causes apart.
            sIronSoucrecHasReady = false;
            Log.i(TAG,"IronSource onVideoFail code:" + ironSourceError.getErrorCode());
            UMMobclickController.event("A_ironSource_VideoAd_onAdShowToFail", ironSourceError.getErrorCode() + "");
            Cocos2dxHelper.sendCustomEventToCpp("OnShowVideoFailByLowMemorry");
            Log.e(TAG, "onIronSource show Video fail");
            VideoAd.loadIronSource();
        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {
            UMMobclickController.event("A_ironSource_VideoAd_onAdLeftApplication", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", "IronSource");
        }
    };

    /**
     * Display listener for the first AppLovin zone. isVideohasShow is set when the ad appears, not
     * when a reward is verified. The reward listener handles onVideoCompleted separately.
     */
    private static AppLovinAdDisplayListener pAppLovinAdDisplayListener = new AppLovinAdDisplayListener()
    {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            isVideohasShow = true;
            Log.i(TAG,"AppLovin onVideoAdDisplayed ");
            UMMobclickController.event("Applovin_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", "Applovin");
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            // Clearing isVideohasShow on hide stops onCreate from re-showing a video because of
            // this AppLovin display.
            isVideohasShow = false;
            Log.i(TAG,"AppLovin onVideoAdHidden ");
            UMMobclickController.event("Applovin_VideoAd_onAdClosed", null);
            // The next preload is queued before native code hears onVideoAdHidden. loadApplovin
            // clears the ready flag at once, so a show request made in response to the hidden
            // event does not pick this zone.
            loadApplovin();
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", "Applovin");
        }
    };

    /**
     * Mirrors the first zone's display listener for the second zone: it reports "Applovin_High"
     * and reloads through loadApplovin2.
     */
    private static AppLovinAdDisplayListener pAppLovin2AdDisplayListener = new AppLovinAdDisplayListener()
    {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            isVideohasShow = true;
            Log.i(TAG,"AppLovin2 onVideoAdDisplayed ");
            UMMobclickController.event("Applovin_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", "Applovin_High");
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            isVideohasShow = false;
            Log.i(TAG,"AppLovin onVideoAdHidden ");
            UMMobclickController.event("Applovin_VideoAd_onAdClosed", null);
            loadApplovin2();
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", "Applovin_High");
        }
    };

    /**
     * Click listeners only log, record analytics and tell native code which zone was clicked.
     */
    private static AppLovinAdClickListener pAppLovinAdClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            Log.i(TAG,"AppLovin onVideoAdClicked ");
            UMMobclickController.event("Applovin_VideoAd_onAdLeftApplication", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", "Applovin");
        }
    };

    private static AppLovinAdClickListener pAppLovin2AdClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            Log.i(TAG,"AppLovin2 onVideoAdClicked ");
            UMMobclickController.event("Applovin_VideoAd_onAdLeftApplication", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", "Applovin_High");
        }
    };

    /**
     * Of the AppLovin reward callbacks, only a verified reward reaches native code, as
     * onVideoCompleted. Over-quota, rejected, failed-validation and declined cases are only
     * logged, so native code gets no completion for them.
     */
    private static AppLovinAdRewardListener pAppLovinAdRewardListener = new AppLovinAdRewardListener() {
        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
            Log.i(TAG,"AppLovin onVideoCompleted ");
            UMMobclickController.event("Applovin_VideoAd_onVideoCompleted", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }
        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map map) {
            Log.i(TAG,"AppLovin userOverQuota ");
        }
        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
            Log.i(TAG,"AppLovin userRewardRejected ");
        }
        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
            Log.i(TAG,"AppLovin validationRequestFailed " + String.valueOf(i));
        }
        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            Log.i(TAG,"AppLovin userDeclinedToViewAd ");
        }
    };

    /**
     * Second-zone copy of the reward listener, with the same rule: only a verified reward reaches
     * native code.
     */
    private static AppLovinAdRewardListener pAppLovin2AdRewardListener = new AppLovinAdRewardListener() {
        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
            Log.i(TAG,"AppLovin2 onVideoCompleted ");
            UMMobclickController.event("Applovin_VideoAd_onVideoCompleted", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }
        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map map) {
            Log.i(TAG,"AppLovin2 userOverQuota ");
        }
        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
            Log.i(TAG,"AppLovin2 userRewardRejected ");
        }
        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
            Log.i(TAG,"AppLovin2 validationRequestFailed " + String.valueOf(i));
        }
        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            Log.i(TAG,"AppLovin2 userDeclinedToViewAd ");
        }
    };

    /**
     * The playback listeners only log. Display and hide reporting comes from the display
     * listeners.
     */
    private static AppLovinAdVideoPlaybackListener pAppLovinAdVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            Log.i(TAG,"AppLovin videoPlaybackBegan ");
        }
        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
            Log.i(TAG,"AppLovin videoPlaybackEnded ");
        }
    };

    private static AppLovinAdVideoPlaybackListener pAppLovin2AdVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            Log.i(TAG,"AppLovin2 videoPlaybackBegan ");
        }
        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
            Log.i(TAG,"AppLovin2 videoPlaybackEnded ");
        }
    };

    /**
     * Sets isAlreadyInit right away, so onCreate repeats Init later. It then queues SDK creation
     * through Protocol.runOnUIThread without a delay argument, and itself creates MyAdView and
     * registers the common-control listener directly.
     */
    public static void Init()
    {
        Log.d(TAG, "init VideoAd");
        isAlreadyInit = true;
        Protocol.runOnUIThread(new Runnable() {
            public void run()
            {
                boolean isVideoLowMerroy = false;
                // Memory check: reads the second element of ApplicationInfo.getTotalMemory as
                // text, and only values containing "MB" are parsed. Example: "120MB" becomes
                // 120.0, which is at most 150, so the device counts as low on memory. A value such
                // as "900MB", or one without "MB", leaves the flag false. A parse exception is
                // printed and also leaves it false.
                try {
                    String availMerrory = ApplicationInfo.getTotalMemory(Protocol.sActivity)[1];
                    if(availMerrory.indexOf("MB") != -1)
                    {
                        float availInt = Float.valueOf(availMerrory.replace("MB",""));
                        if(availInt <= 150)
                        {
                            isVideoLowMerroy = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //低于6.0系统且可用内存不超过150MB时只初始化admob
                if(Build.VERSION.SDK_INT < 23 && isVideoLowMerroy)
                {
                    // Reduced path for API levels below 23 with low memory. Unlike the normal
                    // path, the second AdMob unit here is also gated by the enable_Admob_video_ad
                    // switch.
                    Protocol.sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
                    boolean enableadmob = Protocol.isOpen("enable_Admob_video_ad","enable_Admob_video_ad");
                    Log.i(TAG,"enable_Admob_video_ad : "+ enableadmob);
                    if(enableadmob)
                    {
                        Log.d(TAG, "admob_video_start");
                        if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId))
                        {
                            Log.d(TAG, "admob_video是不是null false");
                            try
                            {
                                // App-level AdMob initialization runs once per process.
                                // Protocol.isAdmobInit is set before the call, so later Init calls
                                // skip it even if the call throws.
                                if(!TextUtils.isEmpty(Protocol.sAdmobAppId) && false == Protocol.isAdmobInit )
                                {
                                    Protocol.isAdmobInit = true;
                                    MobileAds.initialize(Protocol.sActivity,Protocol.sAdmobAppId);
                                    Log.i(TAG,"初始化admob app 成功");
                                }

                                // After the app id, MobileAds.initialize is also called with the
                                // video unit id. Then the rewarded instance is fetched, and
                                // loadAdmob uses it for both units.
                                MobileAds.initialize(Protocol.sActivity, Protocol.sAdmobVideoUnitId);
                                admobVideoAd = MobileAds.getRewardedVideoAdInstance(Protocol.sActivity);
                                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "Admob");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        // The second unit has its own once-only app-id guard (isAdmobInit2) and
                        // reports its init to native code as "Admob_Low".
                        if(!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId2))
                        {
                            Log.d(TAG, "admob_video2是不是null false");
                            try
                            {
                                if(!TextUtils.isEmpty(Protocol.sAdmobAppId2) && false == Protocol.isAdmobInit2 )
                                {
                                    Protocol.isAdmobInit2 = true;
                                    MobileAds.initialize(Protocol.sActivity,Protocol.sAdmobAppId2);
                                    Log.i(TAG,"初始化admob2 app 成功");
                                }
                                MobileAds.initialize(Protocol.sActivity, Protocol.sAdmobVideoUnitId2);
                                admobVideoAd = MobileAds.getRewardedVideoAdInstance(Protocol.sActivity);
                                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "Admob_Low");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.e(TAG, "not start ApplovinVideo");
                    }
                }
                else
                {
                    // Normal path: each network is set up on its own, with its own Protocol.isOpen
                    // switch and, where needed, a non-empty id check. Exceptions in the AdMob,
                    // IronSource and Facebook blocks are caught and printed, so the networks after
                    // them are still set up.
                    Protocol.sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
                    boolean enableadmob = Protocol.isOpen("enable_Admob_video_ad","enable_Admob_video_ad");
                    Log.i(TAG,"enable_Admob_video_ad : "+ enableadmob);
                    if(enableadmob)
                    {
                        Log.d(TAG, "admob_video_start");
                        if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId))
                        {
                            Log.d(TAG, "admob_video是不是null false");
                            try
                            {
                                if(!TextUtils.isEmpty(Protocol.sAdmobAppId) && false == Protocol.isAdmobInit )
                                {
                                    Protocol.isAdmobInit = true;
                                    MobileAds.initialize(Protocol.sActivity,Protocol.sAdmobAppId);
                                    Log.i(TAG,"初始化admob app 成功");
                                }

                                MobileAds.initialize(Protocol.sActivity, Protocol.sAdmobVideoUnitId);
                                admobVideoAd = MobileAds.getRewardedVideoAdInstance(Protocol.sActivity);
                                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "Admob");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.e(TAG, "not start admobVideo");
                    }

                    //第二个admob视频广告id不受开关控制
                    if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId2)) {
                        Log.d(TAG, "admob_video2是不是null false");
                        try {
                            if(!TextUtils.isEmpty(Protocol.sAdmobAppId2) && false == Protocol.isAdmobInit2 )
                            {
                                Protocol.isAdmobInit2 = true;
                                MobileAds.initialize(Protocol.sActivity,Protocol.sAdmobAppId2);
                                Log.i(TAG,"初始化admob2 app 成功");
                            }

                            MobileAds.initialize(Protocol.sActivity, Protocol.sAdmobVideoUnitId2);
                            admobVideoAd = MobileAds.getRewardedVideoAdInstance(Protocol.sActivity);
                            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "Admob_Low");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // IronSource starts only with its switch on and a non-empty app key. Its
                    // readiness later arrives only through pIronSourceAdLoadListener.
                    boolean enableIronSource = Protocol.isOpen("enable_IronSource_video_ad","enable_IronSource_video_ad");
                    Log.i(TAG,"enable_IronSourceb_video_ad : "+ enableIronSource);
                    if(enableIronSource)
                    {
                        Log.d(TAG, "IronSource_video_start");
                        if (!TextUtils.isEmpty(Protocol.sIronSourceAppKey))
                        {
                            Log.d(TAG, "IronSource_video是 Protocol.sIronSourceAppKey:" + Protocol.sIronSourceAppKey);
                            try
                            {
                                // The user id is the advertiser id when one is returned; otherwise
                                // it is the OpenUDID from ApplicationInfo. It is set before
                                // IronSource.init.
                                String id = IronSource.getAdvertiserId(Protocol.sActivity);
                                if(!TextUtils.isEmpty(id))
                                {
                                    Log.e(TAG,"userId VideoAd " + id);
                                    IronSource.setUserId(id);
                                }
                                else
                                {
                                    String tempid = ApplicationInfo.getOpenUDID(Protocol.sActivity);
                                    Log.e(TAG,"userId VideoAd" + tempid);
                                    IronSource.setUserId(tempid);
                                }

                                // Only the rewarded-video unit is initialized. The listener is
                                // registered right after, and availability changes then drive
                                // sIronSoucrecHasReady.
                                IronSource.init(Protocol.sActivity, Protocol.sIronSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
                                IronSource.shouldTrackNetworkState(Protocol.sActivity, true);
                                IronSource.setRewardedVideoListener(pIronSourceAdLoadListener);
                                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "IronSource");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.e(TAG, "not start IronSourceVideo");
                    }

                    boolean enableUnityAd = Protocol.isOpen("enable_UnityAd_video_ad","enable_UnityAd_video_ad");
                    Log.i(TAG,"enable_unit3d_video_ad : " + enableUnityAd);
                    if(enableUnityAd)
                    {
                        // The start flag set here is what loadUnity checks before loading. Turning
                        // the switch off clears it, so later Unity loads are skipped.
                        Unity3dAd.init(Protocol.sActivity);
                        Unity3dAd.setIsUnityVideoStart(true);
                        Log.i(TAG,"startUnityVideo");
                    } else {
                        Unity3dAd.setIsUnityVideoStart(false);
                        Log.e(TAG, "not start UnityVideo");
                    }

                    boolean enableapplovin = Protocol.isOpen("enable_Applovin_video_ad","enable_Applovin_video_ad");
                    Log.i(TAG,"enable_Applovin_video_ad : "+ enableapplovin);
                    if(enableapplovin)
                    {
                        Log.d(TAG, "Applovin_video_start");
                        // Each AppLovin zone needs the app key plus its own zone id. Each zone
                        // gets its own incentivized interstitial from the application-context SDK
                        // instance, so either zone can exist without the other.
                        if (!TextUtils.isEmpty(Protocol.sApplovinAppKey)) {
                            Log.d(TAG, "Applovin video zoneid "+ Protocol.sAppLovin_video_zoneid);
                            //视频广告二
                            Log.d(TAG, "Applovin video2 zoneid "+ Protocol.sAppLovin_video2_zoneid);
                            if (!TextUtils.isEmpty(Protocol.sAppLovin_video_zoneid))
                            {
                                sApplovinVideoAd = AppLovinIncentivizedInterstitial.create(Protocol.sAppLovin_video_zoneid, AppLovinSdk.getInstance(Protocol.sActivity.getApplicationContext()));
                                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "Applovin");
                            }

                            //视频广告二
                            if (!TextUtils.isEmpty(Protocol.sAppLovin_video2_zoneid))
                            {
                                sApplovinVideo2Ad = AppLovinIncentivizedInterstitial.create(Protocol.sAppLovin_video2_zoneid, AppLovinSdk.getInstance(Protocol.sActivity.getApplicationContext()));
                                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "Applovin_High");
                            }
                        }
                    }
                    else
                    {
                        Log.e(TAG, "not start ApplovinVideo");
                    }

                    boolean enablechartboost = Protocol.isOpen("enable_chartboost_video_ad","enable_chartboost_video_ad");
                    Log.i(TAG,"enablechartboost : " + enablechartboost);
                    Log.i(TAG,"TextUtils.isEmpty(Protocol.sChartboostId) : " + TextUtils.isEmpty(Protocol.sChartboostId));
                    Log.i(TAG,"TextUtils.isEmpty(Protocol.sChartboostSignature) : " + TextUtils.isEmpty(Protocol.sChartboostSignature));
                    // Chartboost is started only with the switch on and both the id and the
                    // signature non-empty. Otherwise its start flag is cleared. loadChartboost
                    // checks that flag, and ShowVideo's early exit does too.
                    if(enablechartboost && !TextUtils.isEmpty(Protocol.sChartboostId) && !TextUtils.isEmpty(Protocol.sChartboostSignature))
                    {
                        ChartBoostAd.setIsChartboostVideoStart(true);
                        Log.i(TAG,"startChartboostVideo");
                        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "Chartboost");
                    }
                    else
                    {
                        ChartBoostAd.setIsChartboostVideoStart(false);
                        Log.e(TAG, "not start ChartboostVideo");
                    }

                    // Vungle, AdColony and Tapjoy are switched on with keys named after their app
                    // ids. Their setup is left to their own classes.
                    boolean enableVungle = Protocol.isOpen("Vungle_app_id","Vungle_app_id");
                    Log.i(TAG,"enableVungle : " + enableVungle);
                    if(enableVungle)
                    {
                        VungleAd.init(Protocol.sActivity);
                        Log.i(TAG,"startVungleVideo");
                    }
                    else
                    {
                        Log.e(TAG, "not start VungleVideo");
                    }

                    //adcolony
                    boolean Adcolony = Protocol.isOpen("adcolony_app_id","adcolony_app_id");
                    Log.i(TAG,"Adcolony : " + Adcolony);
                    if(Adcolony)
                    {
                        AdcolonyAd.init(Protocol.sActivity);
                        Log.i(TAG,"startAdcolonyVideo");
                    }
                    else
                    {
                        Log.e(TAG, "not start AdcolonyVideo");
                    }

                    //Tapjoy
                    boolean enableTapjoy = Protocol.isOpen("Tapjoy_app_id","Tapjoy_app_id");
                    Log.i(TAG,"enableTapjoy : " + enableTapjoy);
                    if(enableTapjoy)
                    {
                        TapjoyAd.init(Protocol.sActivity);
                        Log.i(TAG,"startTapjoyVideo");
                    }
                    else
                    {
                        Log.e(TAG, "not start VungleVideo");
                    }

                    boolean enableFacebook = Protocol.isOpen("enable_Facebook_video_ad","enable_Facebook_video_ad");
                    Log.i(TAG,"enable_Facebook_video_ad : " + enableFacebook);
                    if(enableFacebook)
                    {
                        Log.d(TAG, "Facebook_video_start");
                        if (!TextUtils.isEmpty(Protocol.sFacebookVieoId)) {
                            Log.d(TAG, "Facebook_video是 Protocol.sFacebookVieoId:" + Protocol.sFacebookVieoId);
                            try {
                                // The Facebook ad object is created with its listener attached,
                                // but no request is made here. The first load comes from
                                // loadFacebook after Load runs.
                                faceBookRewardedVideoAd = new com.facebook.ads.RewardedVideoAd(Protocol.sActivity, Protocol.sFacebookVieoId);
                                faceBookRewardedVideoAd.setAdListener(facebookAdLoadListener);
                                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "Facebook");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.e(TAG, "not start Facebook");
                    }
                }
            }
        });

        Log.e("测试","myAdView 111111111111111111");
        // A new MyAdView is built on each Init call, replacing the previous one.
        myAdView = new MyAdView(Protocol.sActivity);

        CommmonControlLister commmonControlLister = new CommmonControlLister();
        // Registers a listener with ApplicationInfo whose command callback only logs the command.
        ApplicationInfo.setOnCommonControlLister(commmonControlLister);
    }

    /**
     * The flag goes straight to MobileAds.setAppMuted: true mutes AdMob ads and false unmutes
     * them.
     */
    public static void setSoundEnble(boolean isEnable){
        MobileAds.setAppMuted(isEnable);
    }

    /**
     * Replays setup after the activity is recreated: Init again if it ran before, Load again if it
     * ran before, then an immediate ShowVideo when a video is ready and one was shown earlier
     * (isVideohasShow or Chartboost's own flag). On Load's immediate path, the AdMob and AppLovin
     * ready flags are cleared synchronously, so at this check those networks cannot make
     * isVideoReady true.
     */
    public static void onCreate()
    {
        android.util.Log.e("测试","protocol oncreate 222222222222222222222");
        if(isAlreadyInit)
        {
            Init();
        }

        android.util.Log.e("测试","11111111.....");
        if(isAlreadyLoad)
        {
            Load();
        }

        //已有视频播放过且有可显示的视频时重新显示
        if(isVideoReady() && (isVideohasShow || ChartBoostAd.isVideohasShow()))
        {
            ShowVideo();
        }
    }

    /**
     * Drops both AppLovin objects and destroys the AdMob and Facebook objects. It then clears the
     * AppLovin first-zone and AdMob ready flags, and the Chartboost and Unity start, ready and
     * init flags. Later loads skip AppLovin and Facebook until Init creates them again.
     */
    public static void Destroy()
    {
        if (null != sApplovinVideoAd)
        {
            sApplovinVideoAd = null;
        }

        if (null != sApplovinVideo2Ad)
        {
            sApplovinVideo2Ad = null;
        }

        if (null != admobVideoAd)
        {
            admobVideoAd.destroy();
        }

        if (null != faceBookRewardedVideoAd)
        {
            faceBookRewardedVideoAd.destroy();
            faceBookRewardedVideoAd = null;
        }

        sAppLovinHasReady = false;
        sAdmobHasReady = false;
        sAdmobHasReady2 = false;
        ChartBoostAd.setIsChartboostVideoStart(false);
        ChartBoostAd.setChartboostVideoHasReady(false);
        ChartBoostAd.setIsChartboostHasInit(false);
        Unity3dAd.setIsUnityVideoStart(false);
        Unity3dAd.setUnityVideoHasReady(false);
        Unity3dAd.setIsUnityHasInit(false);
    }

    /**
     * 条件判断delay加载广告
     */
    public static void Load()
    {
        //需要延迟时 等插页广告加载好后再加载视频广告
        if(!Protocol.isDelayVideoLoad)
        {
            // Immediate path: marks isAlreadyLoad and requests every network in a fixed order.
            // Several load methods clear their ready flag right now; the actual requests run after
            // LOAD_INTERVAL.
            android.util.Log.e("测试", "正常加载视频.....");
            isAlreadyLoad = true;
            loadAdmob();
            loadApplovin();
            loadApplovin2();
            loadStartApp();
            loadChartboost();
            loadUnity();
            loadIronSource();
            loadVungle();
            loadAdcolony();
            loadTapjoy();
            loadFacebook();
            loadMopub();
        }
        else
        {
            // Deferred path: every LOAD_DELAY (2 000 ms) the runnable calls Load again, which
            // queues another check. This repeats until Protocol.isFullscreenHasReady or
            // FullscreenAd.IsReady() is true. isAlreadyLoad is set only then, so onCreate does not
            // replay Load before the first real load. Each pass re-reads isDelayVideoLoad, so if
            // it turns false the immediate path runs.
            Protocol.runOnUIThread(new Runnable()
            {
                @Override
                public void run()
                {
                    android.util.Log.e("测试","开启定时任务啦.....");
                    if(!Protocol.isFullscreenHasReady && !FullscreenAd.IsReady())
                    {
                        android.util.Log.e("测试","继续检测11111111111111111.....");
                        Load();
                    }
                    else
                    {
                        android.util.Log.e("测试","延迟加载视频了.....");
                        isAlreadyLoad = true;
                        loadAdmob();
                        loadApplovin();
                        loadApplovin2();
                        loadStartApp();
                        loadChartboost();
                        loadUnity();
                        loadIronSource();
                        loadVungle();
                        loadAdcolony();
                        loadTapjoy();
                        loadFacebook();
                        loadMopub();
                    }
                }
            },LOAD_DELAY);
        }
    }

    // Load Video AD
    private static void loadAdmob()
    {
        // Both AdMob ready flags are cleared before the delayed request. Even when an ad is
        // already loaded, isVideoReady sees AdMob as not ready for the next 50 s, until the
        // runnable sets the flag again.
        Log.i(TAG, "loadAdmob wait");
        sAdmobHasReady2 = false;
        sAdmobHasReady = false;
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run()
            {
                Log.i(TAG, "loadAdmob start");
                // With no AdMob instance (Init not run or AdMob off), nothing is requested and no
                // retry is queued, so the AdMob cycle stops here.
                if (null != admobVideoAd)
                {
                    // An already-loaded ad only sets sAdmobHasReady, whichever unit isFirstAdmob
                    // selects, and no new request or listener assignment is made.
                    if (true == admobVideoAd.isLoaded())
                    {
                        sAdmobHasReady = true;
                    }
                    else
                    {
                        // Protocol.sVideoAdRequest is reused when set; otherwise a default
                        // AdRequest is built for each call.
                        if(Protocol.sVideoAdRequest != null)
                        {
                            if (isFirstAdmob) {
                                if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId)) {
                                    Log.i(TAG, "loadAdmob 加载的key为: " + Protocol.sAdmobVideoUnitId);
                                    admobVideoAd.loadAd(Protocol.sAdmobVideoUnitId, Protocol.sVideoAdRequest);
                                }
                            } else {
                                // If the selected unit's id is empty, no request is made. No load
                                // callback then arrives, so no further AdMob retry is queued from
                                // this pass.
                                if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId2)) {
                                    Log.i(TAG, "loadAdmob2 加载的key为: " + Protocol.sAdmobVideoUnitId2);
                                    admobVideoAd.loadAd(Protocol.sAdmobVideoUnitId2, Protocol.sVideoAdRequest);
                                }
                            }
                        }
                        else
                        {
                            if (isFirstAdmob) {
                                if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId)) {
                                    Log.i(TAG, "loadAdmob 加载的key为: " + Protocol.sAdmobVideoUnitId);
                                    admobVideoAd.loadAd(Protocol.sAdmobVideoUnitId, new AdRequest.Builder().build());
                                }
                            } else {
                                if (!TextUtils.isEmpty(Protocol.sAdmobVideoUnitId2)) {
                                    Log.i(TAG, "loadAdmob2 加载的key为: " + Protocol.sAdmobVideoUnitId2);
                                    admobVideoAd.loadAd(Protocol.sAdmobVideoUnitId2, new AdRequest.Builder().build());
                                }
                            }
                        }
                        // The listener is attached after loadAd in the same runnable, so callbacks
                        // for this request go to pAdmobAdLoadListener.
                        admobVideoAd.setRewardedVideoAdListener(pAdmobAdLoadListener);
                    }
                }
            }
        }, LOAD_INTERVAL);
    }

    private static void loadIronSource()
    {
        Log.i(TAG, "loadIronSource wait");
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run()
            {
                Log.i(TAG, "loadIronSource start");
                if(true == IronSource.isRewardedVideoAvailable() && true == sIronSoucrecHasReady)
                {
                    return;
                }
            }
        }, LOAD_INTERVAL);
    }

    /**
     * 加载facebook视频广告
     */
    private static void loadFacebook()
    {
        // After LOAD_INTERVAL, a new Facebook ad is requested unless a loaded, still-valid one is
        // present. An invalidated ad is replaced. While the object is null nothing happens, and no
        // retry is queued.
        Log.i(TAG, "loadFacebook wait");
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "loadFacebook start");
                if (faceBookRewardedVideoAd != null && faceBookRewardedVideoAd.isAdLoaded() && !faceBookRewardedVideoAd.isAdInvalidated()) {
                    return;
                } else {
                    if (faceBookRewardedVideoAd != null) {
                        faceBookRewardedVideoAd.loadAd();
                    }
                }
            }
        }, LOAD_INTERVAL);
    }

    private static void loadMyAd(final List<String> urls)
    {
        Log.i(TAG, "loadMyad wait");
        IronSource.setLogListener(new LogListener() {
            @Override
            public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String s, int i) {
                Log.e(TAG,"ironSourceTag" + ironSourceTag.toString());
                Log.e(TAG,"s" + s);
                Log.e(TAG,"i" + i);
            }
        });

        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run()
            {
                Log.i(TAG, "loadMyad start");
                if(null != myAdView && !myAdView.isVideoCanShow())
                {
                    Log.i("测试","loadMyad 2222222222");
                    myAdView.loadAd(urls);
                }
            }
        }, LOAD_INTERVAL);
    }

    private static void loadUnity()
    {
        // Unity's ready flag is cleared at once. The load happens 50 s later, and only if Init
        // left Unity started.
        Log.i(TAG, "loadUnity wait");
        Unity3dAd.setUnityVideoHasReady(false);
        Protocol.runOnUIThread(new Runnable() {
            public void run()
            {
                Log.i(TAG, "loadUnity start");
                if (true == Unity3dAd.isUnityVideoStart())
                {
                    Unity3dAd.loadUnityVideo();
                }
            }
        }, LOAD_INTERVAL);
    }

    private static void loadVungle()
    {
        // Vungle's load is requested after LOAD_INTERVAL with no switch check here. VungleAd
        // decides what to do when it is not set up.
        Log.i(TAG,"loadVungle wait");
        Protocol.runOnUIThread(new Runnable() {
            public void run()
            {
                Log.i(TAG, "loadVungle start");
                VungleAd.loadVungleVideo();
            }
        }, LOAD_INTERVAL);
    }

    private static void loadMopub()
    {
        // The Mopub video load is requested after LOAD_INTERVAL with no switch check here.
        // Readiness is later read through MopubAd.getInstance().isVideoCanShow().
        Log.i(TAG, "loadMopub wait");
        Protocol.runOnUIThread(new Runnable() {
            public void run()
            {
                Log.i(TAG, "loadMopub start");
                MopubAd.getInstance().loadVideo();
            }
        }, LOAD_INTERVAL);
    }

    private static void loadTapjoy()
    {
        // Tapjoy's ready flag is cleared at once. The load is requested after LOAD_INTERVAL
        // without a switch check.
        Log.i(TAG,"loadTapjoy wait");
        TapjoyAd.setTapjoyVideoHasReady(false);
        Protocol.runOnUIThread(new Runnable() {
            public void run()
            {
                Log.i(TAG, "loadTapjoy start");
                TapjoyAd.loadTapjoyVideo();
            }
        }, LOAD_INTERVAL);
    }

    private static void loadAdcolony()
    {
        // AdColony's ready flag is cleared at once. The load is requested after LOAD_INTERVAL
        // without a switch check.
        Log.i(TAG,"loadAdcolony wait");
        AdcolonyAd.setAdcolonyVideoHasReady(false);
        Protocol.runOnUIThread(new Runnable() {
            public void run()
            {
                Log.i(TAG, "loadAdcolony start");
                AdcolonyAd.loadAdcolonyVideo();
            }
        }, LOAD_INTERVAL);
    }


    private static void loadAdmobMediation()
    {

    }


    private static void loadApplovin()
    {
        // The ready flag is cleared at once. After 50 s, an ad already held by the SDK is marked
        // ready without a new request; otherwise a preload starts, and its failure callback calls
        // this method again. A null object means no request and no retry.
        Log.i(TAG, "loadApplovin wait");
        sAppLovinHasReady = false;
        Protocol.runOnUIThread(new Runnable() {
            public void run() {

                Log.i(TAG, "loadApplovin start");
                Log.i(TAG,"sApplovinVideoAd :" + String.valueOf(sApplovinVideoAd));
                if (null != sApplovinVideoAd) {
                    if (true == sApplovinVideoAd.isAdReadyToDisplay()) {
                        sAppLovinHasReady = true;
                    } else {
                        sApplovinVideoAd.preload(pApplovinAdLoadListener);
                    }
                }
            }
        }, LOAD_INTERVAL);
    }

    /**
     * applovin广告二加载
     */
    private static void loadApplovin2()
    {
        // Second-zone counterpart of loadApplovin, using sApplovinVideo2Ad, sAppLovin2HasReady and
        // the second load listener.
        Log.i(TAG, "loadApplovin2 wait");
        sAppLovin2HasReady = false;
        Protocol.runOnUIThread(new Runnable() {
            public void run() {

                Log.i(TAG, "loadApplovin2 start");
                Log.i(TAG,"sApplovinVideo2Ad :" + String.valueOf(sApplovinVideo2Ad));
                if (null != sApplovinVideo2Ad) {
                    if (true == sApplovinVideo2Ad.isAdReadyToDisplay()) {
                        sAppLovin2HasReady = true;
                    } else {
                        sApplovinVideo2Ad.preload(pApplovin2AdLoadListener);
                    }
                }
            }
        }, LOAD_INTERVAL);
    }


    public static void loadStartApp()
    {
        Log.i(TAG,"loadStartApp wait");
    }

    public static void loadChartboost()
    {
        // Chartboost's ready flag is cleared at once. The load runs 50 s later only if Init
        // started Chartboost with a valid id and signature.
        Log.i(TAG,"loadChartboost wait");
        ChartBoostAd.setChartboostVideoHasReady(false);
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run()
            {
                Log.i(TAG, "ChartBoostAd.isChartboostVideoStart() :" + ChartBoostAd.isChartboostVideoStart());
                if(ChartBoostAd.isChartboostVideoStart())
                {
                    ChartBoostAd.loadChartboostVideo();
                }
            }
        }, LOAD_INTERVAL);
    }

    /**
     * Shows the custom MyAdView video on the UI thread only when the view reports it can show. It
     * has no fallback to the network ads.
     */
    public static void ShowMyCustomAdVideoAd()
    {
        Protocol.runOnUIThread(new Runnable() {
            public void run()
            {
                if(null != myAdView && myAdView.isVideoCanShow())
                {
                    Log.i(TAG, "显示自定义广告");
                    myAdView.showVideo();
                }
            }
        });
    }

    /**
     * Picks and shows one rewarded video on the UI thread. Either Protocol's weighted ordering or
     * a fixed priority list decides the order, with memory gates for some networks. The
     * full-screen ad is the last resort.
     */
    public static void ShowVideo()
    {
        Log.i(TAG, "显示视频广告");
        // Early exit only when both AppLovin objects are null, Chartboost was not started and no
        // full-screen fallback is possible. Example: AppLovin off, Chartboost off and FullscreenAd
        // not ready returns here before any other network is checked.
        if (null == sApplovinVideoAd && null == sApplovinVideo2Ad
                && false == ChartBoostAd.isChartboostVideoStart()
                && (false == sEnableFullscreenShow || false == FullscreenAd.IsReady()))
        {
            Log.i(TAG, "ShowVideo error, no init");
            return;
        }
        Log.i(TAG, "ShowVideo wait");
        Protocol.runOnUIThread(new Runnable() {
            public void run()
            {
                Log.i(TAG, "ShowVideo start");

                boolean isShowVungleVideo = true;
                boolean isShowAppLovinVideo = true;
                boolean isShowCharbootsVideo = true;
                boolean isShowUnit3DViewo = true;
                boolean isIronSource = true;

                // Memory gates: at most 150 MB available turns off Vungle and Chartboost, and at
                // most 100 MB also turns off AppLovin and Unity. "120MB" blocks two networks and
                // "80MB" blocks four. Other networks are not gated, and a parse failure leaves
                // every gate open.
                try {
                    //检测内存进行判断 内存不足时不显示部分平台的视频广告
                    String availMerrory = ApplicationInfo.getTotalMemory(Protocol.sActivity)[1];
                    if(availMerrory.indexOf("MB") != -1)
                    {
                        float availInt = Float.valueOf(availMerrory.replace("MB", ""));
                        if (availInt <= 150) {
                            isShowVungleVideo = false;
                            isShowCharbootsVideo = false;
                        }

                        if(availInt <= 100)
                        {
                            isShowAppLovinVideo = false;
                            isShowUnit3DViewo = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Weighted mode walks Protocol.getSortVedioAdList in order. It shows the first
                // network whose ad is ready and passes its memory gate, adds one to that entry's
                // show count, and returns.
                if (Protocol.isUseWeightArithmetic())
                {
                    ArrayList<AdInfo> lAdList = Protocol.getSortVedioAdList();
                    // Records that a ready network was skipped only because of memory. Once set,
                    // it stays true for the rest of the loop, because the AdMob cases reset it
                    // only just before they return.
                    boolean isLowMerroy = false;
                    for(int iIndex = 0 ; iIndex < lAdList.size(); iIndex++) {
                        AdInfo pAdInfo = lAdList.get(iIndex);
                        Log.e(TAG,"当前匹配的广告:" + pAdInfo.getName());
                        switch (pAdInfo.getName()) {
                            //按排序后的平台列表顺序依次尝试显示
                            case "Admob":
                                Log.d(TAG,"(sAdmobVideoAd != null && true == admobVideoAd.isLoaded()) :" + (admobVideoAd != null && true == admobVideoAd.isLoaded()));
                                // The "Admob" entry checks only isLoaded, not sAdmobHasReady, so
                                // it shows whichever AdMob unit is currently loaded.
                                if (admobVideoAd != null && true == admobVideoAd.isLoaded()) {
                                    try {
                                        Log.d(TAG, "显示admob 视频广告");
                                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                                        isLowMerroy = false;
                                        // If show throws, the exception is logged, no show is
                                        // counted, and the loop moves on to the next network.
                                        admobVideoAd.show();
                                        pAdInfo.addShowCount();
                                        return ;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.e("测试", e.getMessage());
                                    }
                                }
                                break ;

                            case "Admob_Low":
                                Log.d(TAG,"(sAdmobVideoAd != null && true == admobVideoAd.isLoaded()) :" + (admobVideoAd != null && true == admobVideoAd.isLoaded()));
                                // "Admob_Low" also needs sAdmobHasReady2, which is set only by a
                                // load that finished while isFirstAdmob was false.
                                if (admobVideoAd != null && sAdmobHasReady2 && true == admobVideoAd.isLoaded()) {
                                    try {
                                        Log.d(TAG, "显示admob2 视频广告");
                                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                                        isLowMerroy = false;
                                        admobVideoAd.show();
                                        pAdInfo.addShowCount();
                                        return ;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.e("测试", e.getMessage());
                                    }
                                }
                                break ;

                            case "Unity3d":
                                if (Unity3dAd.isUnityVideoCanShow())
                                {
                                    if(isShowUnit3DViewo) {
                                        Log.d(TAG, "显示Unity3d视频广告");
                                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                                        // Unity's ready flag is cleared before show, so a second
                                        // ShowVideo call does not pick the same Unity ad again.
                                        Unity3dAd.setUnityVideoHasReady(false);
                                        Unity3dAd.showUnityVideo();
                                        pAdInfo.addShowCount();
                                        return ;
                                    }
                                    else {
                                        isLowMerroy = true;
                                    }
                                }
                                break ;

                            case "Vungle":
                                if (VungleAd.isVungleVideoCanShow())
                                {
                                    if (isShowVungleVideo) {
                                        Log.d(TAG, "显示Vungle视频广告");
                                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                                        VungleAd.showVungleVideo();
                                        pAdInfo.addShowCount();
                                        return ;
                                    }
                                    else {
                                        isLowMerroy = true;
                                    }
                                }
                                break ;

                            case "Applovin":
                                // The listener-set flag is cleared before show, so this zone is
                                // skipped until the reload after hide marks a new ad ready. All
                                // four AppLovin listeners are passed in with the show call.
                                if (sApplovinVideoAd != null && true == sAppLovinHasReady) {
                                    Log.d(TAG, "显示applovoin视频广告");
                                    if (isShowAppLovinVideo) {
                                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                                        sAppLovinHasReady = false;
                                        sApplovinVideoAd.show(Protocol.sActivity, pAppLovinAdRewardListener, pAppLovinAdVideoPlaybackListener, pAppLovinAdDisplayListener, pAppLovinAdClickListener);
                                        pAdInfo.addShowCount();
                                        return ;
                                    } else {
                                        isLowMerroy = true;
                                    }
                                }
                                break ;

                            case "Applovin_High":
                                if (sApplovinVideo2Ad != null && true == sAppLovin2HasReady) {
                                    Log.d(TAG, "显示applovoin2视频广告");
                                    if (isShowAppLovinVideo) {
                                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                                        sAppLovin2HasReady = false;
                                        sApplovinVideo2Ad.show(Protocol.sActivity, pAppLovin2AdRewardListener, pAppLovin2AdVideoPlaybackListener, pAppLovin2AdDisplayListener, pAppLovin2AdClickListener);
                                        pAdInfo.addShowCount();
                                        return ;
                                    } else {
                                        isLowMerroy = true;
                                    }
                                }
                                break ;

                            case "Chartboost":
                                Log.d(TAG, "ChartBoostAd.isChartboostVideoCanShow() :" + ChartBoostAd.isChartboostVideoCanShow());
                                // Chartboost's ready flag is cleared before showing, the same rule
                                // as Unity.
                                if (ChartBoostAd.isChartboostVideoCanShow()) {
                                    if (isShowCharbootsVideo) {
                                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                                        Log.d(TAG, "显示Chartboost视频广告");
                                        ChartBoostAd.setChartboostVideoHasReady(false);
                                        ChartBoostAd.showChartboostVideo();
                                        pAdInfo.addShowCount();
                                        return ;
                                    } else {
                                        isLowMerroy = true;
                                    }
                                }
                                break ;

                            case "IronSource":
                                Log.d(TAG, "IronSource.isRewardedVideoAvailable() :" + IronSource.isRewardedVideoAvailable());
                                // IronSource needs both the SDK's availability and the listener
                                // flag. isIronSource stays true in this method, so this branch
                                // always shows when both hold.
                                if (IronSource.isRewardedVideoAvailable() && sIronSoucrecHasReady)
                                {
                                    if(isIronSource) {
                                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                                        Log.d(TAG, "显示IronSource视频广告");
                                        IronSource.showRewardedVideo();
                                        pAdInfo.addShowCount();
                                        return ;
                                    } else {
                                        isLowMerroy = true;
                                    }
                                }
                                break ;

                            case "AdColony":
                                Log.d(TAG, "AdColony :" + AdcolonyAd.isAdcolonyVideoHasReady());
                                // AdColony and Tapjoy have no memory gate. Tapjoy's ready flag is
                                // cleared after its show call.
                                if (AdcolonyAd.isAdcolonyVideoHasReady())
                                {
                                    UMMobclickController.event("Ad_Video_onVideoShow", null);
                                    Log.d(TAG, "显示AdColony视频广告");
                                    AdcolonyAd.showAdcolonyVideo();
                                    pAdInfo.addShowCount();
                                    return ;
                                }
                                break ;

                            case "Tapjoy":
                                Log.d(TAG, "Tapjoy :" + TapjoyAd.isTapjoyVideoHasReady());
                                if (TapjoyAd.isTapjoyVideoHasReady())
                                {
                                    UMMobclickController.event("Ad_Video_onVideoShow", null);
                                    TapjoyAd.showTapjoyVideo();
                                    pAdInfo.addShowCount();
                                    TapjoyAd.setTapjoyVideoHasReady(false);
                                    return ;
                                }
                                break ;

                            case "Facebook":
                                // A loaded but invalidated Facebook ad starts a reload and ends
                                // ShowVideo. Networks later in the list and the full-screen
                                // fallback are not tried on this call.
                                if (faceBookRewardedVideoAd != null && faceBookRewardedVideoAd.isAdLoaded()) {
                                    if (faceBookRewardedVideoAd.isAdInvalidated()) {
                                        Log.d(TAG, "facebook视频广告超时无效 重新load");
                                        loadFacebook();
                                        return;
                                    } else {
                                        Log.d(TAG, "显示facebook视频广告");
                                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                                        faceBookRewardedVideoAd.show();
                                        pAdInfo.addShowCount();
                                        return ;
                                    }
                                }
                                break ;

                            case "Mopub":
                                // Mopub is shown when MopubAd reports it can show, with no memory
                                // gate.
                                if (MopubAd.getInstance().isVideoCanShow())
                                {
                                    Log.d(TAG, "显示MopubAd视频广告");
                                    UMMobclickController.event("Ad_Video_onVideoShow", null);
                                    MopubAd.getInstance().showVideo();
                                    pAdInfo.addShowCount();
                                    return ;
                                }
                                break ;

                            default: Log.d(TAG,"什么都没有");
                                break ;
                        }
                    }

                    //如果由上面只有带过滤条件的匹配 才没走进去flag才能为true
                    if(isLowMerroy)
                    {
                        // After the loop, a memory skip takes priority. Native code gets
                        // OnShowVideoFailByLowMemorry and no full-screen ad is forced, even if one
                        // is ready.
                        UMMobclickController.event("Ad_Video_onVideoFailByLowMemorry",null);
                        Cocos2dxHelper.sendCustomEventToCpp("OnShowVideoFailByLowMemorry");
                    }
                    else if (sEnableFullscreenShow && FullscreenAd.IsReady())
                    {
                        // Full-screen fallback; when it closes, onFullscrrenShowClosed reports it
                        // as a completed video.
                        FullscreenAd.ForcedShow();
                    }
                    else
                    {
                        Log.e(TAG, "ShowVideo error, no ready");
                    }
                }
                else
                {
                    // Fixed-priority mode: first AppLovin zone, Unity, Chartboost, IronSource,
                    // Vungle, AdColony, Mopub, Tapjoy, then full-screen. AdMob, the second
                    // AppLovin zone and Facebook are not tried here, no show counts are kept, and
                    // no low-memory event is sent.
                    if (null != sApplovinVideoAd && true == sAppLovinHasReady && true == isShowAppLovinVideo) {
                        sAppLovinHasReady = false;
                        sApplovinVideoAd.show(Protocol.sActivity, pAppLovinAdRewardListener, pAppLovinAdVideoPlaybackListener, pAppLovinAdDisplayListener, pAppLovinAdClickListener);
                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                    } else if (Unity3dAd.isUnityVideoCanShow()  && true == isShowUnit3DViewo) {
                        Log.i(TAG, "show unity!");
                        Unity3dAd.setUnityVideoHasReady(false);
                        Unity3dAd.showUnityVideo();
                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                    } else if (true == isShowCharbootsVideo && true == ChartBoostAd.isChartboostVideoCanShow()) {
                        ChartBoostAd.setChartboostVideoHasReady(false);
                        ChartBoostAd.showChartboostVideo();
                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                    }else if (true == isIronSource &&  true == IronSource.isRewardedVideoAvailable() && true == sIronSoucrecHasReady) {
                        IronSource.showRewardedVideo();
                        UMMobclickController.event("Ad_Video_onVideoShow", null);
                    }   else if (true == isShowVungleVideo && true == VungleAd.isVungleVideoCanShow()) {
                        VungleAd.showVungleVideo();
                        UMMobclickController.event("Ad_Video_onVideoShow" , null);
                    }   else if (true == AdcolonyAd.isAdcolonyVideoHasReady()) {
                        AdcolonyAd.showAdcolonyVideo();
                        UMMobclickController.event("Ad_Video_onVideoShow" , null);
                    } else if (MopubAd.isWeightHas) {
                        MopubAd.getInstance().showVideo();
                        UMMobclickController.event("Ad_Video_onVideoShow" , null);
                    } else if (true == TapjoyAd.isTapjoyVideoHasReady()) {
                        TapjoyAd.showTapjoyVideo();
                        UMMobclickController.event("Ad_Video_onVideoShow" , null);
                    } else if (sEnableFullscreenShow && FullscreenAd.IsReady()) {
                        FullscreenAd.ForcedShow();
                    } else {
                        Log.e(TAG, "ShowVideo error, no ready");
                    }
                }
            }
        });
    }

    /**
     * Treats closing a forced full-screen ad as a finished video. It marks isVideohasShow and
     * sends onVideoCompleted, then onForceFullscreen with the given type.
     */
    public static void onFullscrrenShowClosed(String type)
    {
        isVideohasShow = true;
        Log.i(TAG,"FullscreenAd.ForcedShow onVideoCompleted ");
        UMMobclickController.event("FullscreenAd_ForcedShow_onVideoCompleted", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        Cocos2dxHelper.sendCustomEventToCpp("onForceFullscreen", type);
    }


    /**
     * Returns true when any network has a ready ad and its weight switch on. Networks are checked
     * in a fixed order, and the first match only logs. Example: AdMob unit one loaded but
     * isAdmobWeightHas false falls through to the next check. The result is false only when every
     * check fails.
     */
    public static boolean isVideoReady()
    {
        boolean ready = true;
        if ((null != admobVideoAd && true == sAdmobHasReady) && Protocol.isAdmobWeightHas()) {
            Log.d(TAG, "admob视频广告加载完成,可以显示");
        } else if ((null != admobVideoAd && true == sAdmobHasReady2) && Protocol.isAdmobWeightHas2()) {
            Log.d(TAG, "admob2视频广告加载完成,可以显示");
        } else if (Unity3dAd.isUnityVideoCanShow() && Unity3dAd.isIsWeightHas()) {
            Log.d(TAG, "unity视频广告加载完成,可以显示");
        } else if (VungleAd.isVungleVideoCanShow() && VungleAd.isIsWeightHas()) {
            Log.d(TAG, "VungleAd视频广告加载完成,可以显示");
        } else {
            Log.e(TAG, "sApplovinVideoAd :" + (null != sApplovinVideoAd) + "+sAppLovinHasReady :" + sAppLovinHasReady);
            // AppLovin readiness here uses the listener-set flag plus the object check, so a zone
            // that was just shown (flag cleared) does not count until its next preload succeeds.
            if (null != sApplovinVideoAd && true == sAppLovinHasReady && Protocol.isAppLovinWeightHas()) {
                Log.d(TAG, "Applovin视频广告加载完成,可以显示");
            } else {
                Log.e(TAG, "sApplovinVideo2Ad :" + (null != sApplovinVideo2Ad) + "+sAppLovinHasReady :" + sAppLovin2HasReady);
                if (null != sApplovinVideo2Ad && true == sAppLovin2HasReady && Protocol.isAppLovin2WeightHas()) {
                    Log.d(TAG, "Applovin2视频广告加载完成,可以显示");
                } else if (ChartBoostAd.isChartboostVideoCanShow() && ChartBoostAd.isIsWeightHas()) {
                    Log.d(TAG, "ChartBoostAd视频广告加载完成,可以显示");
                } else if (IronSource.isRewardedVideoAvailable() && true == sIronSoucrecHasReady && Protocol.isIsIronsourceWeightHas()) {
                    Log.d(TAG, "IronSource视频广告加载完成,可以显示");
                } else if (AdcolonyAd.isAdcolonyVideoHasReady() && AdcolonyAd.isIsWeightHas()) {
                    Log.d(TAG, "Adcolony视频广告加载完成,可以显示");
                } else if (TapjoyAd.isTapjoyVideoHasReady() && TapjoyAd.isIsWeightHas()) {
                    Log.d(TAG, "Tapjoy视频广告加载完成,可以显示");
                } else if (null != faceBookRewardedVideoAd && faceBookRewardedVideoAd.isAdLoaded() && !faceBookRewardedVideoAd.isAdInvalidated() && Protocol.isFacebookWeightHas()) {
                    Log.d(TAG, "facebook视频广告加载完成,可以显示");
                } else if (MopubAd.getInstance().isVideoCanShow() && MopubAd.isWeightHas) {
                    Log.d(TAG, "Mopub视频广告加载完成,可以显示");
                } else {
                    ready = false;
                }
            }
        }
        return ready;
    }

    /**
     * True only when the custom MyAdView exists and reports it can show. Network ads are not
     * considered.
     */
    public static boolean isMyCustomAdVideoReady()
    {
        boolean ready = false;

        if(null != myAdView && myAdView.isVideoCanShow())
        {
            Log.i(TAG, "自定义广告能显示");
            ready = true;
        }
        return ready;
    }


    public static void Resume()
    {
    }

    public static void Pause()
    {
    }

    /**
     * Listener registered with ApplicationInfo in Init; each command it receives is only logged.
     */
    private static class CommmonControlLister implements ApplicationInfo.CommonControlLister {

        @Override
        public void onCommonComand(String comand) {
            Log.e("测试","可以调用到么:" + comand);
        }
    }

}

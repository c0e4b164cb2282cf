/*
 * Manages fullscreen interstitial ads from many ad networks behind one static API that the
 * Cocos2d-x game calls. Init reads remote config and, on the UI thread, builds the ad object or
 * helper for each enabled network. Load and DelayLoad request ads. The listeners at the bottom set
 * per-network ready flags, report receive, open, close and failure events to native code through
 * Cocos2dxHelper, and schedule reloads through DelayLoad. Show and ForcedShow pick the first ready
 * network, either in the weight-sorted order from Protocol or in a fixed order, and fall back to
 * AdpushAgent when none is ready. Init must run before Load, because Load only requests from
 * networks whose objects Init created.
 */
package com.seltenix.advertisement;

import android.text.TextUtils;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.seltenix.adpush.AdpushAgent;
import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;

import java.util.ArrayList;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Every member is static, so the ad objects, ready flags, failure counters and last-show time are
 * shared by all callers for the life of the process, and they keep their values unless Destroy
 * clears them.
 */
public class FullscreenAd
{
    /**
     * Selectors passed as the number argument of DelayLoad to reload one network. For example,
     * LOAD_FACEBOOK (4) makes DelayLoad call only loadFacebook.
     */
    private static final int LOAD_ADMOB = 1;
    private static final int LOAD_VUNGLE = 2;
    private static final int LOAD_APPLOVIN = 3;
    private static final int LOAD_FACEBOOK = 4;
    private static final int LOAD_UNITY = 5;
    private static final int LOAD_IRONSOURCE = 6;
    private static final int LOAD_ADCOLONY = 7;
    private static final int LOAD_TAPJOY = 8;
    private static final int LOAD_MOPUB = 9;
    private static final int LOAD_ADMOB2 = 10;
    private static final int LOAD_ADMOBMEDIATION = 99;
    /**
     * Log tag built from the fully qualified class name.
     */
    private static String TAG = FullscreenAd.class.getName();

    /**
     * Delay in milliseconds before a failed load is retried through DelayLoad, which is 45
     * seconds.
     */
    private static long LOAD_INTERVAL_TIME= 45000;
    /**
     * 广告尝试加载次数最大数
     */
    private static int AD_LOADING_TRYCOUNT = 3;
    /**
     * 广告加载失败次数
     */
    private static int ADMOB_LOADINGFAIL_NUM = 0;
    /**
     * Failure counters for the second AdMob unit, AppLovin, Facebook and IronSource. Each counter
     * rises by one per reported load failure and is reset only in showForceFullscreen once it
     * passes AD_LOADING_TRYCOUNT.
     */
    private static int ADMOB_LOADINGFAIL_NUM2 = 0;
    private static int APPLOVIN_LOADINGFAIL_NUM = 0;
    private static  int FACEBOOK_LOADINGFAIL_NUM = 0;
    private static int IRONSOURCE_LOADINGFAIL_NUM = 0;
    /**
     * 广告关闭多久后重新加载
     */
    private static long CLOSE_LOAD_INTERVAL_TIME = 0;
    /**
     * 第一次加载间隔
     */
    private static long First_LOAD_INTERVAL_TIME = 1000;
    /**
     * 判断合适能加载的变量
     */
    private static  long JUDGE_ALLOW_LOAD_INTERVAL_TIME=15000;
    /**
     * 各广告商的广告对象
     */
    private static InterstitialAd sAdView;
    /**
     * Second AdMob interstitial, reported to native code as "Admob_Low". It has its own listener,
     * ready flag and failure counter.
     */
    private static InterstitialAd sAdView2;
    /**
     * One AppLovin dialog shared by both zones. Only its presence is checked before loading; the
     * ad it shows is the one held in applovinAd.
     */
    private static AppLovinInterstitialAdDialog sAppLovinAd;
    /**
     * Last ad received from either AppLovin zone. Both the Applovin and Applovin_High show
     * branches render this same object.
     */
    private static AppLovinAd applovinAd;

    /**
     * Facebook interstitial, created only when a placement id is configured. Destroy calls destroy
     * on it before dropping the reference.
     */
    private static com.facebook.ads.InterstitialAd sFacebookAd;

    /**
     * Ready flags, set true by the matching listener when an ad has loaded. They are cleared at
     * the start of each load call and just before the ad is shown, so a shown ad is never offered
     * twice.
     */
    private static boolean sAdmobHasReady = false;
    private static boolean sAdmobHasReady2 = false;
    private static boolean sUnityHasReady = false;
    private static boolean sStartAppHasReady = false;
    private static boolean sAppLovinHasReady = false;
    private static boolean sAppLovin2HasReady = false;
    private static boolean sFacebookHasReady = false;
    private static boolean sIronSourceHasReady = false;
    /**
     * Chooses which AppLovin zone the next loadAppLovin requests: true means the first zone. It
     * flips after each close or counted failure, but only when a second zone id is configured.
     */
    private static boolean isFirstAppLovin=true;
    /**
     * True while an interstitial is on screen, or after the Adpush fallback was shown. onCreate
     * uses it to decide whether to show again.
     */
    public static boolean isFullScreenhasShow = false;
    /**
     * Set by Init and Load so that onCreate can repeat those calls later.
     */
    public static boolean isAlreadyInit = false;
    public static boolean isAlreadyLoad = false;

    /**
     * Minimum gap in milliseconds between non-forced shows. It is zero until remote config or
     * SetInterval sets it.
     */
    private static long sInterval = 0;
    /**
     * Wall-clock time of the last successful show, written by __saveLastShowTick and read by the
     * interval check in showForceFullscreen.
     */
    private static long sLastTimeMillis = 0;
    /**
     * Only checked for being non-empty in the LOAD_UNITY case of DelayLoad.
     */
    private static  String unityPlacementId="video";
    /**
     * Sets up each enabled network on the UI thread. A network is set up only when its
     * Protocol.isOpen switch is on and its ids are present. For most networks it sends
     * "onAdSdkInitStart" and "onFullscreenAdInitStart" events with the network name to native
     * code. Load must follow to request ads.
     */
    public static void Init()
    {
        // Set before the runnable is posted, so onCreate repeats Init even if the posted setup has
        // not run yet.
        isAlreadyInit = true;
        Protocol.runOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                try{
                    // Stored on the shared Protocol class because the network SDKs below and the
                    // helper classes read Protocol.sActivity.
                    Protocol.sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

                    // Remote value in seconds. For example, "30" becomes 30000 ms. An empty value
                    // leaves sInterval unchanged.
                    String intervalestr = UMMobclickController.getConfigParams("ad_fullscreen_interval");
                    // A non-numeric value makes Long.valueOf throw. The inner catch keeps that
                    // from skipping the network setup that follows.
                    try {
                        if (!TextUtils.isEmpty(intervalestr)) {
                            long ad_full_interval = Long.valueOf(intervalestr);

                            sInterval = ad_full_interval * 1000;

                            Log.e("测试", "sInterval：" + sInterval);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Unity is started or stopped through the Unity3dAd helper, whatever the game
                    // id is. The game id only decides whether the start event is sent.
                    boolean enableUnityAd = Protocol.isOpen("enable_UnityAd_interstitial_ad", "enable_UnityAd_interstitial_ad");
                    Log.i(TAG, "enable_UnityAd_interstitial_ad : " + enableUnityAd);
                    if(enableUnityAd) {
                        if (!TextUtils.isEmpty(Protocol.sUnityGameId)) {
                            Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Unity3d");
                        }
                        // Gives the helper the same retry limit that this class applies to its own
                        // networks.
                        Unity3dAd.init(Protocol.sActivity);
                        Unity3dAd.setIsUnityVideoStart(true);
                        Unity3dAd.setAdLodingTryCount(AD_LOADING_TRYCOUNT);
                        Log.i(TAG, "startUnityFullscreen");
                    } else {
                        Unity3dAd.setIsUnityVideoStart(false);
                        Log.e(TAG, "not start UnityFullscreen");
                    }


                    boolean enableadmob = Protocol.isOpen("enable_admob_interstitial_ad", "enable_admob_interstitial_ad");
                    Log.i(TAG, "enable_admob_interstitial_ad : " + enableadmob);
                    // The null check keeps a repeated Init from onCreate from replacing an
                    // existing AdMob object. Both AdMob units are built only when a shared ad
                    // request exists, because loadAdmob and loadAdmob2 send Protocol.sAdRequest.
                    if (enableadmob && Protocol.sAdRequest != null && sAdView == null) {
                        if (!TextUtils.isEmpty(Protocol.sAdmobAppKey)) {
                            try {
                                Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Admob");
                                Log.i(TAG, " sAdmobAppKey:" + Protocol.sAdmobAppKey);
                                Log.i(TAG, "startAdmob");
                                if (!TextUtils.isEmpty(Protocol.sAdmobAppId)) {
                                    // Protocol.isAdmobInit is shared, so MobileAds.initialize runs
                                    // at most once even if other code also initializes AdMob.
                                    if (!Protocol.isAdmobInit) {
                                        Protocol.isAdmobInit = true;
                                        MobileAds.initialize(Protocol.sActivity, Protocol.sAdmobAppId);
                                        Log.i(TAG, "初始化admob app 成功");
                                    }
                                }
                                // Create an ad.
                                sAdView = new InterstitialAd(Protocol.sActivity.getApplicationContext());
                                // The AdMob unit id is held in sAdmobAppKey, while sAdmobAppId is
                                // the app id used by initialize.
                                sAdView.setAdUnitId(Protocol.sAdmobAppKey);
                                Log.e("platform", Protocol.sAdmobAppKey);

                                // Set an AdListener for the InterstitialAd.
                                sAdView.setAdListener(sAdListener);
                                // The start event is sent only after the listener is attached, so
                                // receive and fail events can follow it.
                                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", "Admob");
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("测试", e.getMessage());
                            }
                        }
                        // The second unit is set up inside the same guard. If sAdView already
                        // exists, sAdView2 is not rebuilt either.
                        if (!TextUtils.isEmpty(Protocol.sAdmobAppKey2)) {
                            // Create an ad.
                            sAdView2 = new InterstitialAd(Protocol.sActivity.getApplicationContext());
                            sAdView2.setAdUnitId(Protocol.sAdmobAppKey2);
                            Log.e("platform", Protocol.sAdmobAppKey2);
                            // Set an AdListener for the InterstitialAd.
                            sAdView2.setAdListener(sAdListener2);
                            Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Admob_Low");
                            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", "Admob_Low");
                        }
                    }

                    boolean enableIronSource = Protocol.isOpen("enable_ironSource_interstitial_ad", "enable_ironSource_interstitial_ad");
                    Log.i(TAG, "enable_ironSource_interstitial_ad : " + enableIronSource);
                    if (enableIronSource) {
                        if (!TextUtils.isEmpty(Protocol.sIronSourceAppKey)){
                            Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "IronSource");
                            Log.i(TAG, "sIronSourceAppKey:" + Protocol.sIronSourceAppKey);
                            Log.i(TAG, "startIronSource");
                            // The advertiser id is used as the IronSource user id when the SDK
                            // returns one; otherwise the OpenUDID from ApplicationInfo is used.
                            String id=IronSource.getAdvertiserId(Protocol.sActivity);
                            if(!TextUtils.isEmpty(id)){
                                Log.e(TAG,"userId Fullscreen "+id);
                                IronSource.setUserId(id);
                            }else{
                                String tempid= ApplicationInfo.getOpenUDID(Protocol.sActivity);
                                Log.e(TAG,"userId Fullscreen "+tempid);
                                IronSource.setUserId(tempid);
                            }
                            // Initialized for the interstitial unit only. The listener attached
                            // right after receives ready, fail, open and close callbacks that
                            // drive sIronSourceHasReady and reloads.
                            IronSource.init(Protocol.sActivity, Protocol.sIronSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
                            IntegrationHelper.validateIntegration(Protocol.sActivity);
                            IronSource.setAdaptersDebug(true);
                            IronSource.setInterstitialListener(sIronSourceListener);
                            IronSource.shouldTrackNetworkState(Protocol.sActivity, true);
                            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", "IronSource");
                        }
                    }

                    boolean enableapplovin = Protocol.isOpen("enable_applovin_fullscreen_ad", "enable_applovin_fullscreen_ad");
                    Log.i(TAG, "enable_applovin_fullscreen_ad : " + enableapplovin);
                    // sAppLovinAd == null keeps a repeated Init from replacing the dialog. The SDK
                    // key must be present, but zone ids are checked separately for events and
                    // loads.
                    if(enableapplovin && !TextUtils.isEmpty(Protocol.sApplovinAppKey)&& sAppLovinAd==null) {
                        Log.i(TAG, "startAppLovin");
                        AppLovinSdk mAppLovinSdk = AppLovinSdk.getInstance(Protocol.sActivity.getApplicationContext());
                        // The high-zone events are sent only when a second zone id exists. The
                        // same condition enables zone alternation in the listeners.
                        if (!TextUtils.isEmpty(Protocol.sAppLovin_fullscreen2_zoneid)) {
                            Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Applovin_High");
                            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", "Applovin_High");
                        }
                        // The display listener is attached here. The click listener is attached at
                        // each show instead.
                        sAppLovinAd = AppLovinInterstitialAd.create(mAppLovinSdk, Protocol.sActivity);
                        sAppLovinAd.setAdDisplayListener(appLovinDisplayListener);
                        if(!TextUtils.isEmpty(Protocol.sAppLovin_fullscreen_zoneid)) {
                            Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Applovin");
                            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", "Applovin");
                        }
                    }

                    boolean enablechartboost = Protocol.isOpen("enable_chartboost_fullscreen_ad", "enable_chartboost_fullscreen_ad");
                    Log.i(TAG, "enable_chartboost_fullscreen_ad : " + enablechartboost);
                    // Chartboost needs both an app id and a signature. Otherwise the helper is
                    // marked not started, so Load and IsReady skip it.
                    if(enablechartboost && !TextUtils.isEmpty(Protocol.sChartboostId)
                            && !TextUtils.isEmpty(Protocol.sChartboostSignature)) {
                        Log.i(TAG, "startChartboost");
                        Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Chartboost");
                        ChartBoostAd.init(Protocol.sActivity);
                        ChartBoostAd.setIsChartboostFullscreenStart(true);
                        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", "Chartboost");
                    } else {
                        ChartBoostAd.setIsChartboostFullscreenStart(false);
                        Log.e(TAG, " not start ChartboostFullscreen");
                    }

                    boolean enablefacebook = Protocol.isOpen("enable_facebook_fullscreen_ad", "enable_facebook_fullscreen_ad");
                    Log.i(TAG, "enable_facebook_fullscreen_ad:" + enablefacebook);
                    // Without a placement id sFacebookAd stays null, and Load, DelayLoad and Show
                    // all skip Facebook.
                    if(enablefacebook && !TextUtils.isEmpty(Protocol.sFacebookInterstitialId)) {
                        Log.i(TAG, "startFacebook");
                        Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Facebook");
                        sFacebookAd = new com.facebook.ads.InterstitialAd(Protocol.sActivity.getApplicationContext(), Protocol.sFacebookInterstitialId);
                        sFacebookAd.setAdListener(sFacebookListener);
                        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", "Facebook");
                    }

                    boolean enableVungleAd = Protocol.isOpen("enable_VungleAd_interstitial_ad", "enable_VungleAd_interstitial_ad");
                    Log.i(TAG, "enable_VungleAd_interstitial_ad : " + enableVungleAd);
                    // Vungle, AdColony and Tapjoy are driven by their helper classes. Their ids
                    // are read there, and here only the retry limit is passed on.
                    if(enableVungleAd){
                        VungleAd.init(Protocol.sActivity);
                        VungleAd.setAdLodingTryCount(AD_LOADING_TRYCOUNT);
                        Log.i(TAG, "startVungleFullscreen");
                    }else {
                        Log.e(TAG,"not start VungleFullscreen");
                    }

                    // AdColony is switched on by the config key "adcolony_app_id" rather than an
                    // enable_ switch.
                    boolean enableAdcolonyAd = Protocol.isOpen("adcolony_app_id", "adcolony_app_id");
                    Log.i(TAG, "enableAdcolonyAd : " + enableAdcolonyAd);
                    if(enableAdcolonyAd){
                        AdcolonyAd.init(Protocol.sActivity);
                        AdcolonyAd.setAdLodingTryCount(AD_LOADING_TRYCOUNT);
                        Log.i(TAG, "startAdColonyFullscreen");
                    }else{
                        Log.e(TAG,"not start AdColonyFullscreen");
                    }

                    boolean enableTapjoy = Protocol.isOpen("enable_Tapjoy_interstitial_ad", "enable_Tapjoy_interstitial_ad");
                    Log.i(TAG, "enable_Tapjoy_interstitial_ad : " + enableTapjoy);
                    if(enableTapjoy){
                        TapjoyAd.init(Protocol.sActivity);
                        TapjoyAd.setAdLodingTryCount(AD_LOADING_TRYCOUNT);
                        Log.i(TAG, "startTapjoyFullscreen");
                    }else{
                        Log.e(TAG,"not start TapjoyFullscreen");
                    }

                } catch (Exception e) {
                    // One outer try covers every network. An exception while setting up one
                    // network skips the setup of all networks after it in this method.
                    e.printStackTrace();
                    Log.e("fullscreen init", e.getMessage());
                }
            }
        });
    }

    /**
     * Repeats Init and Load if they were called before, for example when the activity is created
     * again. If an ad is then ready and a fullscreen ad was marked as shown (this class's flag or
     * Chartboost's), it shows again through the interval-checked Show.
     */
    public static void onCreate()
    {
        Log.i(TAG, "onCreate");
        if(isAlreadyInit)
            Init();
        if(isAlreadyLoad)
            Load();
        // IsReady only reads flags that earlier loads set. The loads just started by Load run at
        // least First_LOAD_INTERVAL_TIME later, so they cannot affect this check.
        if(IsReady()) {
            if(isFullScreenhasShow || ChartBoostAd.isFullscreenhasShow()) {
                Show();
            }
        }
    }

    /**
     * Drops the ad objects and clears ready state, so IsReady and Show skip these networks until
     * Init and Load run again. Chartboost and Unity are reset through their helpers, including
     * their init flags.
     */
    public static void Destroy()
    {
        Log.i(TAG, "Destroy");
        if (sAdView != null) {
            sAdView = null;
        }
        if (sAdView2 != null) {
            sAdView2 = null;
        }
        if (sAppLovinAd != null){
            sAppLovinAd = null;
        }
        if (sFacebookAd != null) {
            // Facebook is the only object released through its own destroy call before the
            // reference is dropped.
            sFacebookAd.destroy();
            sFacebookAd = null;
        }
        sAdmobHasReady = false;
        sStartAppHasReady = false;
        sAppLovinHasReady = false;
        sAppLovin2HasReady = false;
        sFacebookHasReady = false;
        sUnityHasReady = false;
        ChartBoostAd.setIsChartboostFullscreenStart(false);
        ChartBoostAd.setChartboostFullscreenHasReady(false);
        ChartBoostAd.setIsChartboostHasInit(false);
        Unity3dAd.setIsUnityVideoStart(false);
        Unity3dAd.setUnityVideoHasReady(false);
        Unity3dAd.setIsUnityHasInit(false);
    }

    public static void Resume()
    {
        Log.i(TAG, "Resume");
    }

    public static void Pause()
    {
        Log.i(TAG, "Pause");
    }

    /**
     * Requests ads from every set-up network. It waits while ads are not allowed or the app is in
     * the background, rechecking every JUDGE_ALLOW_LOAD_INTERVAL_TIME (15 s) by posting itself
     * again. Once both checks pass, it posts the loads with a First_LOAD_INTERVAL_TIME (1 s)
     * delay.
     */
    public static void Load() {
        Log.i(TAG, "Load check");
        // No retry limit applies here: the recheck repeats every 15 s for as long as ads are
        // disallowed.
        if(!Protocol.isAllowAd()){
            Log.i(TAG, "Load, but is not AllowAd");
            Protocol.runOnUIThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Load();
                        }
                    },
                    JUDGE_ALLOW_LOAD_INTERVAL_TIME);
            return;
        }
        if(!Protocol.isOnForeground()){
            Log.i(TAG, "Load return, isOnForeground");
            Protocol.runOnUIThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Load();
                        }
                    },
                    JUDGE_ALLOW_LOAD_INTERVAL_TIME);
            return;
        }
        // Set only after both checks pass, so onCreate repeats Load only when a real load was
        // started.
        isAlreadyLoad = true;

        // Networks with an object are loaded only if Init created it. IronSource, Vungle,
        // AdColony, Tapjoy and MoPub are called in every case, and their own methods check
        // readiness.
        Protocol.runOnUIThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "Load start");
                        if(Unity3dAd.isUnityFullscreenStart()) {
                            loadUnity();
                        }
                        if(null != sAdView) {
                            loadAdmob();
                        }
                        if(null != sAdView2) {
                            loadAdmob2();
                        }
                        if (null != sFacebookAd) {
                            loadFacebook();
                        }
                        if (null != sAppLovinAd) {
                            loadAppLovin();
                        }
                        if (ChartBoostAd.isChartboostFullscreenStart()){
                            loadChartboost();
                        }
                        loadIronSource();
                        loadVungle();
                        loadAdcolony();
                        loadTapjoy();
                        loadMopub();
                    }},
                First_LOAD_INTERVAL_TIME);

    }

    /**
     * Reloads a single network, chosen by one of the LOAD_ constants, after delayTime ms.
     * Listeners call it with CLOSE_LOAD_INTERVAL_TIME (0) after a close and with
     * LOAD_INTERVAL_TIME (45 s) after a counted failure. It uses the same allow and foreground
     * rechecks as Load, and those rechecks call DelayLoad again with the same arguments, so the
     * delay starts only after the checks pass.
     */
    public static void DelayLoad(long delayTime, final int number){
        Log.i(TAG, String.format("DelayLoad check [%s, %d]", delayTime, number));
        if(!Protocol.isAllowAd()){
            Log.i(TAG, "DelayLoad, but is not AllowAd");
            Protocol.runOnUIThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            DelayLoad(delayTime, number);
                        }
                    },
                    JUDGE_ALLOW_LOAD_INTERVAL_TIME);
            return;
        }

        if(!Protocol.isOnForeground()){
            Log.i(TAG, "DelayLoad return, isOnForeground");
            Protocol.runOnUIThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            DelayLoad(delayTime, number);
                        }
                    },
                    JUDGE_ALLOW_LOAD_INTERVAL_TIME);
            return;
        }

        // Marks loading as started for onCreate, the same way Load does.
        isAlreadyLoad = true;

        Protocol.runOnUIThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "DelayLoad start");
                        // An unknown number reaches the default branch and loads nothing.
                        switch (number) {
                            case LOAD_ADMOB:
                                if(null != sAdView) {
                                    loadAdmob();
                                }
                                break;
                            case LOAD_APPLOVIN:
                                if (null != sAppLovinAd) {
                                    loadAppLovin();
                                }
                                break;
                            case LOAD_FACEBOOK:
                                if (null != sFacebookAd) {
                                    loadFacebook();
                                }
                                break;
                            case LOAD_UNITY:
                                // unityPlacementId is set at declaration, so this case reaches
                                // loadUnity, which then checks that Unity was started.
                                if (!TextUtils.isEmpty(unityPlacementId)) {
                                    loadUnity();
                                }
                                break;
                            case LOAD_IRONSOURCE:
                                loadIronSource();
                                break;
                            case LOAD_VUNGLE:
                                loadVungle();
                                break;
                            case LOAD_ADCOLONY:
                                loadAdcolony();
                                break;
                            case LOAD_MOPUB:
                                loadMopub();
                                break;
                            case LOAD_TAPJOY:
                                loadTapjoy();
                                break;
                            case LOAD_ADMOB2:
                                if(null != sAdView2) {
                                    loadAdmob2();
                                }
                                break;
                            default: {
                            }
                            break;
                        }
                    }
                },
                delayTime);
    }

    /**
     * Clears the ready flag, then either marks an already loaded ad ready at once or starts a
     * request with the shared Protocol.sAdRequest. A request sets the flag later, through
     * sAdListener.onAdLoaded.
     */
    private static void loadAdmob() {
        Log.i(TAG, "loadAdmob check");
        // Cleared first, so the flag stays false until this call or a later callback confirms a
        // loaded ad.
        sAdmobHasReady = false;

        if(null != sAdView) {
            if(sAdView.isLoaded()) {
                sAdmobHasReady = true;
            } else {
                Log.i(TAG, "loadAdmob: ");
                try {
                    // A synchronous exception from loadAd is only logged. A request that fails
                    // later comes back through onAdFailedToLoad, which schedules the retry.
                    sAdView.loadAd(Protocol.sAdRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Same steps as loadAdmob for the second unit, using sAdmobHasReady2 and sAdListener2.
     */
    private static void loadAdmob2() {
        Log.i(TAG, "loadAdmob2 check");
        sAdmobHasReady2 = false;

        if(null != sAdView2) {
            if(sAdView2.isLoaded()) {
                sAdmobHasReady2 = true;
            } else {
                Log.i(TAG, "loadAdmob2: ");
                try {
                    sAdView2.loadAd(Protocol.sAdRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Unity readiness is kept in Unity3dAd. It is cleared before the load so that IsReady and Show
     * wait for the helper to report a new ad.
     */
    private static void loadUnity() {
        Log.i(TAG, "loadUnity check");
        Unity3dAd.setUnityFullscreenHasReady(false);
        if(Unity3dAd.isUnityFullscreenStart()) {
            Log.i(TAG, "loadUnity:");
            Unity3dAd.loadUnityFullscreen();
        }

    }

    /**
     * If the SDK already holds an interstitial, it is marked ready without a new request.
     * Otherwise onInterstitialAdReady sets the flag later.
     */
    private static void loadIronSource() {
        Log.i(TAG, "loadIronSource check");
        sIronSourceHasReady = false;

        if(IronSource.isInterstitialReady()) {
            sIronSourceHasReady = true;
        } else {
            Log.i(TAG, "loadIronSource: ");
            IronSource.loadInterstitial();
        }
    }

    /**
     * Requests only when Vungle cannot show yet, so an ad that is already loaded is not replaced.
     */
    private static void loadVungle() {
        Log.i(TAG, "loadVungle check");
        if(false == VungleAd.isVungleFullscreenCanShow()) {
            VungleAd.loadVungleFullscreen();
        }
    }

    /**
     * Same rule as loadVungle, applied to the MoPub singleton.
     */
    private static void loadMopub() {
        Log.i(TAG, "loadMopub fullscreen check");
       if(!MopubAd.getInstance().isFullscreenCanShow()){
           MopubAd.getInstance().loadFullscreen();
       }
    }

    /**
     * Uses the helper's has-show flag as a ready marker: it is cleared, then set true if an ad can
     * show already; otherwise a load is requested.
     */
    private static void loadTapjoy(){
        Log.i(TAG, "loadTapjoy check");
        TapjoyAd.setIsFullscreenhasShow(false);
        if(TapjoyAd.isTapjoyFullscreenCanShow()) {
            TapjoyAd.setIsFullscreenhasShow(true);
        } else {
            TapjoyAd.loadTapjoyFullscreen();
        }
    }

    /**
     * Requests only when AdColony has no fullscreen ad ready.
     */
    private static void loadAdcolony() {
        Log.i(TAG, "loadAdcolonyFullscreen check");
        if(!AdcolonyAd.isFullscreenhasReady()) {
            AdcolonyAd.loadAdcolonyFullscreen();
        }
    }

    private static void loadAdmobMediation() {

    }

    /**
     * Only clears the StartApp ready flag; no request is made.
     */
    private static void loadStartApp() {
        Log.i(TAG, "loadStartApp check");
        sStartAppHasReady = false;
    }

    /**
     * Clears both zone flags, then requests from one zone: the first zone while isFirstAppLovin is
     * true, otherwise the second. The zone is skipped if its id is empty. adReceived sets the
     * matching flag.
     */
    private static void loadAppLovin() {
        Log.i(TAG, "loadAppLovin check");
        try {
            sAppLovinHasReady=false;
            sAppLovin2HasReady=false;
            if(null != sAppLovinAd) {
                // Example: with both zone ids set and isFirstAppLovin true, the first zone is
                // loaded. After that ad closes, the flag flips and the next load uses the second
                // zone.
                if(isFirstAppLovin){
                    if(!TextUtils.isEmpty(Protocol.sAppLovin_fullscreen_zoneid) ){
                        AppLovinSdk.getInstance(Protocol.sActivity).getAdService().loadNextAdForZoneId(Protocol.sAppLovin_fullscreen_zoneid,sAppLovinLoadListener);
                    }
                }else{
                    if(!TextUtils.isEmpty(Protocol.sAppLovin_fullscreen2_zoneid) ){
                        AppLovinSdk.getInstance(Protocol.sActivity).getAdService().loadNextAdForZoneId(Protocol.sAppLovin_fullscreen2_zoneid,sAppLovinLoadListener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("测试", e.getMessage());
            // Without knowing which zone was being loaded, both the Applovin and Applovin_High
            // failure events are sent with code -1.
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "Applovin", -1);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "Applovin_High", -1);
        }
    }

    /**
     * The helper's ready flag is cleared before loading, and the load runs only if Chartboost was
     * started in Init.
     */
    private static void loadChartboost() {
        Log.i(TAG, "loadChartboost check");
        ChartBoostAd.setChartboostFullscreenHasReady(false);
        if(ChartBoostAd.isChartboostFullscreenStart()) {
            Log.i(TAG, "loadChartboost:");
            ChartBoostAd.loadChartboostFullscreen();
        }
    }

    /**
     * Same pattern as loadAdmob: mark ready if already loaded, else request;
     * sFacebookListener.onAdLoaded sets the flag later.
     */
    private static void loadFacebook() {
        Log.i(TAG, "loadFacebook check");
        sFacebookHasReady = false;
        if(null != sFacebookAd) {
            if(sFacebookAd.isAdLoaded()) {
                sFacebookHasReady = true;
            } else {
                Log.i(TAG, "loadFacebook: ");
                try {
                    sFacebookAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Records the time the interval check in showForceFullscreen measures from.
     */
    private static void __saveLastShowTick() {
        sLastTimeMillis = System.currentTimeMillis();
    }

    /**
     * Non-forced show: subject to the sInterval gap since the last show.
     */
    public static void Show() {
        showForceFullscreen(false);
    }

    /**
     * Forced show skips the interval check. After a successful network show, showForceFullscreen
     * calls VideoAd.onFullscrrenShowClosed with the network name.
     */
    public static void ForcedShow() {
        Log.i(TAG, "ForcedShow check");
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                showForceFullscreen(true);
            }
        });
    }

    /**
     * True when any network has an ad that can show. For most networks this also requires the
     * weight flag from Protocol or the helper, so a ready network without a weight does not count.
     * IronSource needs only its ready flag.
     */
    public static boolean IsReady() {
        return ((null != sAdView && sAdmobHasReady && Protocol.isAdmobWeightHas())
                || (null != sAdView2 && sAdmobHasReady2 && Protocol.isAdmobWeightHas2())
                || (Unity3dAd.isUnityFullscreenCanShow()
                    && Unity3dAd.isIsWeightHas())
                || (VungleAd.isVungleFullscreenCanShow()
                    && VungleAd.isIsWeightHas())
                || (null != sAppLovinAd && sAppLovinHasReady && Protocol.isAppLovinWeightHas())
                || (null != sAppLovinAd && sAppLovin2HasReady && Protocol.isAppLovin2WeightHas())
                || (ChartBoostAd.isChartboostFullscreenCanShow()
                    && ChartBoostAd.isIsWeightHas())
                || sIronSourceHasReady
                || (AdcolonyAd.isFullscreenhasReady()
                    && AdcolonyAd.isIsWeightHas())
                || (TapjoyAd.isTapjoyFullscreenCanShow()
                    && TapjoyAd.isIsWeightHas())
                || (MopubAd.getInstance().isFullscreenCanShow() && MopubAd.isWeightHas));
    }

    /**
     * Interval is in seconds and is stored in ms on the UI thread. For example, 20 becomes 20000.
     */
    public static void SetInterval(final int interval) {
        Log.i(TAG, "SetInterval = " + interval);
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The product is computed in int before widening to long, so inputs above 2147483
                // seconds wrap.
                sInterval = interval * 1000;
            }
        });
    }

    /**
     * Tracks whether an AppLovin ad is on screen and tells native code which zone it came from, by
     * comparing the ad's zone id with the second zone id.
     */
    private static AppLovinAdDisplayListener appLovinDisplayListener=new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            Log.e(TAG, "AppLovin adDisplayed ");
            UMMobclickController.event("AppLovinAd_onDisplay",null);
            isFullScreenhasShow = true;
            // Any zone other than the second, including the first zone, is reported as "Applovin".
            if (appLovinAd.getZoneId().equals(Protocol.sAppLovin_fullscreen2_zoneid)) {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", "Applovin_High");
            }
            else {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", "Applovin");
            }
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            Log.e(TAG, "AppLovin adHidden  to load:");
            isFullScreenhasShow = false;
            UMMobclickController.event("AppLovinAd_onClosed",null);
            // Posts a reload with zero delay. loadAppLovin then reads isFirstAppLovin, which is
            // flipped a few lines below, so the reload uses the other zone.
            DelayLoad(CLOSE_LOAD_INTERVAL_TIME, LOAD_APPLOVIN);
            if (appLovinAd.getZoneId().equals(Protocol.sAppLovin_fullscreen2_zoneid)) {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", "Applovin_High");
            }
            else {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", "Applovin");
            }
            // Alternates zones only when a second zone exists. With one zone, every load stays on
            // the first zone.
            if(!TextUtils.isEmpty(Protocol.sAppLovin_fullscreen2_zoneid)){
                isFirstAppLovin=!isFirstAppLovin;
            }
        }
    };
    /**
     * Handles AppLovin load results. A received ad is stored in applovinAd, and the ready flag of
     * its zone is set.
     */
    private static AppLovinAdLoadListener sAppLovinLoadListener=new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            Log.i(TAG, "AppLovin FullScreenAd received ");
            UMMobclickController.event("Applovin_FullScreenAd_OnAdReceived",null);
            // Overwrites any earlier ad, so only the latest received ad can be shown.
            applovinAd=appLovinAd;
            if(appLovinAd.getZoneId().equals(Protocol.sAppLovin_fullscreen2_zoneid)){
                sAppLovin2HasReady=true;
                Protocol.isFullscreenHasReady=true;
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", "Applovin_High");
            }
            else{
                sAppLovinHasReady=true;
                Protocol.isFullscreenHasReady=true;
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", "Applovin");
            }
        }
        @Override
        public void failedToReceiveAd(int i) {
            Log.e(TAG, "FailloadAppLovin d to load : " + i);
            // The counter starts at 0 and retries continue while it is 3 or less. Failures one to
            // four each schedule a 45 s retry and raise it to 4. The fifth failure sees 4 > 3 and
            // stops the retries until showForceFullscreen resets the counter.
            if (APPLOVIN_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                Log.e("测试", "fullscreen appLovin 超过最大失败次数了");
            } else {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "Applovin", i);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "Applovin_High", i);

                DelayLoad(LOAD_INTERVAL_TIME, LOAD_APPLOVIN);
                APPLOVIN_LOADINGFAIL_NUM += 1;
                UMMobclickController.event("Applovin_FullScreenAd_OnAdFailedToLoad", String.valueOf(i));
                // After a counted failure the next retry requests the other zone, if one is
                // configured.
                if(!TextUtils.isEmpty(Protocol.sAppLovin_fullscreen2_zoneid)){
                    isFirstAppLovin=!isFirstAppLovin;
                }
            }
        }
    };

    /**
     * Click listener that is set on the dialog each time an AppLovin ad is shown; it only records
     * the analytics event.
     */
    private static AppLovinAdClickListener sAppLovinAdClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            Log.i(TAG, "AppLovin adClicked ");
            UMMobclickController.event("Applovin_FullScreenAd_OnAdClicked",null);
        }
    };

    /**
     * Shows one interstitial. It first restarts loads whose retry chain stopped, then applies the
     * interval gate unless forced, then picks a network. With weight mode on, the first ready
     * entry of Protocol's sorted list is shown; otherwise a fixed order is used. If nothing is
     * shown, Adpush is the fallback.
     */
    public static void showForceFullscreen(final boolean isForceShow) {
        Log.i(TAG, "Show");
        // Checked before posting, so a disallowed call does nothing; no later retry is queued,
        // unlike Load.
        if(!Protocol.isAllowAd()) {
            Log.i(TAG, "Show, but is not AllowAd");
            return;
        }
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 根据广告尝试次数来判断是否需要重新加载，防止，多次重新加载
                 */
                if (ADMOB_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "admob 调用重置了");
                    ADMOB_LOADINGFAIL_NUM = 0;
                    loadAdmob();
                }
                if (ADMOB_LOADINGFAIL_NUM2 > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "admob2 调用重置了");
                    ADMOB_LOADINGFAIL_NUM2 = 0;
                    loadAdmob2();
                }
                if (APPLOVIN_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "appLovin 调用重置了");
                    APPLOVIN_LOADINGFAIL_NUM = 0;
                    loadAppLovin();
                }
                if (FACEBOOK_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "facebook 调用重置了");
                    FACEBOOK_LOADINGFAIL_NUM = 0;
                    loadFacebook();
                }
                if (IRONSOURCE_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "ironsource 调用重置了");
                    IRONSOURCE_LOADINGFAIL_NUM = 0;
                    loadIronSource();
                }
                // Unity, Vungle, AdColony and Tapjoy keep their counters and limits in their
                // helper classes, and MoPub in static fields of MopubAd. The same over-limit reset
                // applies to each.
                if (Unity3dAd.getLoadingfailNum() > Unity3dAd.getAdLodingTryCount()) {
                    Log.e("测试", "unity 调用重置了");
                    Unity3dAd.setLoadingfailNum(0);
                    loadUnity();
                }
                if (VungleAd.getLoadingfailNum() > VungleAd.getAdLodingTryCount()) {
                    Log.e("测试", "vungleAd 调用重置了");
                    VungleAd.setLoadingfailNum(0);
                    loadVungle();
                }
                if (MopubAd.FULLSCREEN_LOADINGFAIL_NUM > MopubAd.AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "Mopub 调用重置了");
                    MopubAd.FULLSCREEN_LOADINGFAIL_NUM = 0;
                    loadMopub();
                }
                if (AdcolonyAd.getLoadingfailNum() > AdcolonyAd.getAdLodingTryCount()) {
                    Log.e("测试", "AdcolonyAd 调用重置了");
                    AdcolonyAd.setLoadingfailNum(0);
                    loadAdcolony();
                }
                if (TapjoyAd.getLoadingfailNum() > TapjoyAd.getAdLodingTryCount()) {
                    Log.e("测试", "TapjoyAd 调用重置了");
                    TapjoyAd.setLoadingfailNum(0);
                    loadTapjoy();
                }

                // Example: with sInterval 30000 and the last show at time T, a non-forced call at
                // T+20000 returns here, and one at T+30000 passes. With sInterval 0 the gate does
                // not block.
                if (!isForceShow) {
                    long iCurTimeMillis = System.currentTimeMillis();

                    if (iCurTimeMillis < sLastTimeMillis + sInterval) {
                        Log.e(TAG, String.format("Show, but Time interval is too short < %s!", sInterval));
                        return;
                    }
                }

                // Counted for every call that passes the interval gate, whether or not an ad is
                // then shown.
                UMMobclickController.event("Ad_FullscreenAd_onIntervalShowFullscreenAd", null);

                // Weight mode is chosen by Protocol, and the list order decides which ready
                // network wins.
                if(Protocol.isUseWeightArithmetic()) {
                    Log.i(TAG, "Show UseWeightArithmetic");
                    ArrayList<AdInfo> lAdList = Protocol.getSortFullAdList();

                    for (int iIndex = 0; iIndex < lAdList.size(); ++iIndex) {
                        AdInfo pAdInfo = lAdList.get(iIndex);
                        Log.i(TAG, "Show check: " + pAdInfo.getName());
                        // Entries are matched by name. A name without a case falls through the
                        // switch and the loop moves on to the next entry.
                        switch (pAdInfo.getName()) {
                            case "Admob":
                                if (null != sAdView) {
                                    if (true == sAdmobHasReady) {
                                        try {
                                            UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                            Log.i(TAG, "show Admob!");
                                            // The flag is cleared before show so the same ad
                                            // cannot be picked again. A new ad is requested only
                                            // after onAdClosed.
                                            sAdmobHasReady = false;
                                            sAdView.show();
                                            pAdInfo.addShowCount();
                                            __saveLastShowTick();
                                            // Only forced shows report the shown network to
                                            // VideoAd, straight after a show call that did not
                                            // throw.
                                            if(isForceShow) {
                                                VideoAd.onFullscrrenShowClosed("Admob");
                                            }
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.e(TAG, e.getMessage());
                                            return;
                                        }
                                    }
                                }
                                break;

                            case "Admob_Low":
                                if (null != sAdView2) {
                                    if (true == sAdmobHasReady2) {
                                        try {
                                            UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                            Log.i(TAG, "show Admob2!");
                                            sAdmobHasReady2 = false;
                                            sAdView2.show();
                                            pAdInfo.addShowCount();
                                            __saveLastShowTick();
                                            if(isForceShow) {
                                                VideoAd.onFullscrrenShowClosed("Admob_Low");
                                            }
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Log.e(TAG, e.getMessage());
                                            return;
                                        }
                                    }
                                }
                                break;

                            case "Unity3d":
                                if(Unity3dAd.isUnityFullscreenCanShow()) {
                                    UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                    Log.i(TAG, "show unity!");
                                    Unity3dAd.setUnityFullscreenHasReady(false);
                                    Unity3dAd.showUnityFullscreen();
                                    pAdInfo.addShowCount();
                                    __saveLastShowTick();
                                    if(isForceShow) {
                                        VideoAd.onFullscrrenShowClosed("Unity3d");
                                    }
                                    return;
                                }
                                break;

                            // Both AppLovin branches render applovinAd, the latest ad received
                            // from either zone.
                            case "Applovin":
                                if (null != sAppLovinAd) {
                                    if (true == sAppLovinHasReady) {
                                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                        Log.i(TAG, "show Applovin!");
                                        sAppLovinHasReady = false;
                                        // The click listener is set here instead of in Init, so it
                                        // is attached before each render.
                                        sAppLovinAd.setAdClickListener(sAppLovinAdClickListener);
                                        sAppLovinAd.showAndRender(applovinAd);
                                        pAdInfo.addShowCount();
                                        __saveLastShowTick();
                                        if(isForceShow) {
                                            VideoAd.onFullscrrenShowClosed("Applovin");
                                        }
                                        return;
                                    }
                                }
                                break;

                            case "Applovin_High":
                                if (null != sAppLovinAd) {
                                    if (true == sAppLovin2HasReady) {
                                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                        Log.i(TAG, "show fullscreen Applovin2!");
                                        sAppLovin2HasReady = false;
                                        sAppLovinAd.setAdClickListener(sAppLovinAdClickListener);
                                        sAppLovinAd.showAndRender(applovinAd);
                                        pAdInfo.addShowCount();
                                        __saveLastShowTick();
                                        if(isForceShow) {
                                            VideoAd.onFullscrrenShowClosed("Applovin_High");
                                        }
                                        return;
                                    }
                                }
                                break;

                            case "Chartboost":
                                if (ChartBoostAd.isChartboostFullscreenCanShow()) {
                                    UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                    Log.i(TAG, "show Chartboost!");
                                    ChartBoostAd.setChartboostFullscreenHasReady(false);
                                    ChartBoostAd.showChartboostFullscreen();
                                    pAdInfo.addShowCount();
                                    __saveLastShowTick();
                                    if(isForceShow) {
                                        VideoAd.onFullscrrenShowClosed("Chartboost");
                                    }
                                    return;
                                }
                                break;

                            case "Facebook":
                                try {
                                    if (null != sFacebookAd) {
                                        if (true == sFacebookHasReady) {
                                            UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                            Log.i(TAG, "show Facebook!");
                                            sFacebookHasReady = false;
                                            sFacebookAd.show();
                                            pAdInfo.addShowCount();
                                            __saveLastShowTick();
                                            if(isForceShow) {
                                                VideoAd.onFullscrrenShowClosed("Facebook");
                                            }
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            case "IronSource":
                                try {
                                    if (true == sIronSourceHasReady) {
                                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                        Log.i(TAG, "show IronSource!");
                                        sIronSourceHasReady = false;
                                        IronSource.showInterstitial();
                                        pAdInfo.addShowCount();
                                        __saveLastShowTick();
                                        if(isForceShow) {
                                            VideoAd.onFullscrrenShowClosed("IronSource");
                                        }
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                             case "Vungle":
                                 try {
                                     if(true == VungleAd.isVungleFullscreenCanShow()) {
                                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                        Log.i(TAG, "show Vungle!");
                                        VungleAd.showVungleFullscreen();
                                        pAdInfo.addShowCount();
                                        __saveLastShowTick();
                                         if(isForceShow) {
                                             VideoAd.onFullscrrenShowClosed("Vungle");
                                         }
                                         return;
                                    }
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                                 break;

                            case "AdColony":
                                Log.i(TAG, "AdcolonyAd.isFullscreenhasReady() " + AdcolonyAd.isFullscreenhasReady());
                                try{
                                    if(true == AdcolonyAd.isFullscreenhasReady()) {
                                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                        Log.i(TAG, "show Adcolony fullscreen!");
                                        AdcolonyAd.showAdcolonyFullscreen();
                                        pAdInfo.addShowCount();
                                        __saveLastShowTick();
                                        if(isForceShow) {
                                            VideoAd.onFullscrrenShowClosed("AdColony");
                                        }
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            case "Tapjoy":
                                try{
                                    if(true == TapjoyAd.isTapjoyFullscreenCanShow()) {
                                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                        Log.i(TAG, "show Tapjoy!");
                                        TapjoyAd.showTapjoyFullscreen();
                                        // Tapjoy's has-show flag, used by loadTapjoy as a ready
                                        // marker, is cleared after showing.
                                        TapjoyAd.setIsFullscreenhasShow(false);
                                        pAdInfo.addShowCount();
                                        __saveLastShowTick();
                                        if(isForceShow) {
                                            VideoAd.onFullscrrenShowClosed("Tapjoy");
                                        }
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            case "Mopub":
                                try{
                                    if(MopubAd.getInstance().isFullscreenCanShow()) {
                                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                                        Log.i(TAG, "show Mopub!");
                                        MopubAd.getInstance().showFullscreen();
                                        pAdInfo.addShowCount();
                                        __saveLastShowTick();
                                        if(isForceShow) {
                                            VideoAd.onFullscrrenShowClosed("Mopub");
                                        }
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }

                    // Reached only when no entry in the list was ready. An empty list skips Adpush
                    // entirely.
                    if (lAdList != null && lAdList.size() != 0)
                    {
                        Log.i(TAG, "showAdpush");
                        // Set even if Adpush then shows nothing, so onCreate may try to show
                        // again.
                        isFullScreenhasShow=true;
                        if (!isForceShow) {
                            UMMobclickController.event("Ad_FullscreenAd_showNoFill", null);
                        }
                        // The last-show time is updated only when Adpush reports that it displayed
                        // something.
                        if(AdpushAgent.getInstance().displayAdpush()){
                            __saveLastShowTick();
                        }
                    }
                } else {
                    // Fixed order: AdMob, AdMob low, Unity, Facebook, AppLovin first zone,
                    // AppLovin second zone, Chartboost, IronSource, Vungle, AdColony, MoPub, then
                    // Adpush. Weights and show counts are not used here.
                    Log.i(TAG, "Show Use fiexd sort");
                    if (null != sAdView && true == sAdmobHasReady) {
                        Log.i(TAG, "showAdmob");
                        sAdmobHasReady = false;
                        sAdView.show();
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();
                    } else if (null != sAdView2 && true == sAdmobHasReady2) {
                        Log.i(TAG, "showAdmob2");
                        sAdmobHasReady2 = false;
                        sAdView2.show();
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();
                    } else if (Unity3dAd.isUnityFullscreenCanShow()) {
                        Log.i(TAG, "showChartboost");
                        Unity3dAd.setUnityFullscreenHasReady(false);
                        Unity3dAd.showUnityFullscreen();
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();
                    } else if (null != sFacebookAd && true == sFacebookHasReady) {
                        Log.i(TAG, "showFacebook");
                        try {
                            sFacebookHasReady = false;
                            sFacebookAd.show();
                            UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                            __saveLastShowTick();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("测试", e.getMessage());
                        }
                    } else if (null != sAppLovinAd && true == sAppLovinHasReady) {
                        Log.i(TAG, "showApplovin");
                        sAppLovinHasReady = false;
                        sAppLovinAd.setAdClickListener(sAppLovinAdClickListener);
                        sAppLovinAd.showAndRender(applovinAd);
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();
                    } else if (null != sAppLovinAd && true == sAppLovin2HasReady) {
                        Log.i(TAG, "showApplovin");
                        sAppLovin2HasReady = false;
                        sAppLovinAd.setAdClickListener(sAppLovinAdClickListener);
                        sAppLovinAd.showAndRender(applovinAd);
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();
                    } else if (ChartBoostAd.isChartboostFullscreenCanShow()) {
                        Log.i(TAG, "showChartboost");
                        ChartBoostAd.setChartboostFullscreenHasReady(false);
                        ChartBoostAd.showChartboostFullscreen();
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();
                    } else if (IronSource.isInterstitialReady()) {
                        Log.i(TAG, "showIronSource");
                        IronSource.showInterstitial();
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();
                    } else if (VungleAd.isVungleFullscreenCanShow()) {
                        Log.i(TAG, "showVungle");
                        VungleAd.showVungleFullscreen();
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();

                    } else if (AdcolonyAd.isFullscreenhasReady()) {
                        Log.i(TAG, "showAdcolonyAd fullscreen");
                        AdcolonyAd.showAdcolonyFullscreen();
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();
                    } else if (MopubAd.getInstance().isFullscreenCanShow()) {
                        Log.i(TAG, "showMopub");
                        MopubAd.getInstance().showFullscreen();
                        UMMobclickController.event("Ad_FullscreenAd_onFullscreenAdShow", null);
                        __saveLastShowTick();
                    } else {
                        Log.i(TAG, "showAdpush");
                        isFullScreenhasShow=true;
                        if (!isForceShow) {
                            UMMobclickController.event("Ad_FullscreenAd_showNoFill", null);
                        }
                        if(AdpushAgent.getInstance().displayAdpush()){
                            __saveLastShowTick();
                        }
                    }
                }
            }
        });
    }

    /**
     * Listener for the first AdMob unit. Load success marks it ready, failures schedule limited
     * retries, and a close schedules an immediate reload.
     */
    private static AdListener sAdListener = new AdListener() {

        @Override
        public void onAdLoaded() {
            Log.i(TAG, "Admob received ");
            UMMobclickController.event("com_google_lib_InterstitialAd_onAdLoaded",null);
            sAdmobHasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", "Admob");
            // Shared flag set by every network's load callback. This class sets it but does not
            // read it.
            Protocol.isFullscreenHasReady = true;

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.i(TAG, "Admob onAdFailedToLoad to load " + String.valueOf(errorCode));
            // Same retry rule as AppLovin: up to four 45 s retries, then stop until
            // showForceFullscreen resets ADMOB_LOADINGFAIL_NUM.
            if (ADMOB_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                Log.e("测试", "fullscreen admob 超过最大失败次数了");
            } else {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "Admob", errorCode);
                DelayLoad(LOAD_INTERVAL_TIME, LOAD_ADMOB);
                ADMOB_LOADINGFAIL_NUM++;
                UMMobclickController.event("com_google_lib_InterstitialAd_onAdFailedToLoad",String.valueOf(errorCode));
            }
        }

        @Override
        public void onAdOpened() {
            Log.i(TAG, "Admob onAdOpened ");
            isFullScreenhasShow=true;
            UMMobclickController.event("com_google_lib_InterstitialAd_onAdOpened",null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", "Admob");
        }

        @Override
        public void onAdClosed() {
            Log.i(TAG, "onAdClosed to load");
            isFullScreenhasShow=false;
            // The reload is posted through DelayLoad with zero delay, so it still waits for the
            // allow and foreground checks.
            DelayLoad(CLOSE_LOAD_INTERVAL_TIME, LOAD_ADMOB);
            UMMobclickController.event("com_google_lib_InterstitialAd_onAdClosed",null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", "Admob");
        }

        @Override
        public void onAdLeftApplication() {
            Log.i(TAG, "Admob onAdLeftApplication ");
            UMMobclickController.event("com_google_lib_InterstitialAd_onAdLeftApplication",null);
        }
    };

    /**
     * Same as sAdListener for the second unit, reported as "Admob_Low" and using its own flag and
     * counter.
     */
    private static AdListener sAdListener2 = new AdListener() {

        @Override
        public void onAdLoaded() {
            Log.i(TAG, "Admob2 received ");
            UMMobclickController.event("com_google_lib_InterstitialAd_onAdLoaded",null);
            sAdmobHasReady2 = true;
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", "Admob_Low");
            Protocol.isFullscreenHasReady = true;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.i(TAG, "Admob2 onAdFailedToLoad to load " + String.valueOf(errorCode));
            if (ADMOB_LOADINGFAIL_NUM2 > AD_LOADING_TRYCOUNT) {
                Log.e("测试", "fullscreen admob 超过最大失败次数了");
            } else {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "Admob_Low", errorCode);
                DelayLoad(LOAD_INTERVAL_TIME, LOAD_ADMOB2);
                ADMOB_LOADINGFAIL_NUM2++;
                UMMobclickController.event("com_google_lib_InterstitialAd_onAdFailedToLoad",String.valueOf(errorCode));
            }
        }

        @Override
        public void onAdOpened() {
            Log.i(TAG, "Admob2 onAdOpened ");
            isFullScreenhasShow=true;
            UMMobclickController.event("com_google_lib_InterstitialAd_onAdOpened",null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", "Admob_Low");
        }

        @Override
        public void onAdClosed() {
            Log.i(TAG, "onAdClosed to load");
            isFullScreenhasShow=false;
            DelayLoad(CLOSE_LOAD_INTERVAL_TIME, LOAD_ADMOB2);
            UMMobclickController.event("com_google_lib_InterstitialAd_onAdClosed",null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", "Admob_Low");
        }

        @Override
        public void onAdLeftApplication() {
            Log.i(TAG, "Admob onAdLeftApplication ");
            UMMobclickController.event("com_google_lib_InterstitialAd_onAdLeftApplication",null);
        }
    };

    /**
     * IronSource listener. Ready and failure callbacks mirror the AdMob ones; show success and
     * show failure only log.
     */
    private static InterstitialListener sIronSourceListener =new InterstitialListener() {
        @Override
        public void onInterstitialAdReady() {
            Log.i(TAG, "IronSource FullScreenAd received ");
            UMMobclickController.event("A_ironSource_FullScreenAd_OnAdReceived",null);
            sIronSourceHasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", "IronSource");
            Protocol.isFullscreenHasReady = true;
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error) {
            // Beyond the limit the method returns from inside the try, so the final log line runs
            // only for counted failures or after a caught exception.
            try {
                if (IRONSOURCE_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "fullscreen ironsource 超过最大失败次数了");
                    return;
                }
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "IronSource", error.getErrorCode());
                IRONSOURCE_LOADINGFAIL_NUM += 1;
                DelayLoad(LOAD_INTERVAL_TIME, LOAD_IRONSOURCE);
                UMMobclickController.event("A_ironSource_FullScreenAd_onError",""+ error.getErrorCode());
            }catch(Exception e){
                e.printStackTrace();
            }
            Log.i(TAG, "IronSource onAdFailedToLoad to load " + error.getErrorCode());
        }

        @Override
        public void onInterstitialAdOpened() {
            Log.i(TAG, "IronSource onAdOpened ");
            isFullScreenhasShow=true;
            UMMobclickController.event("A_ironSource_FullScreenAd_adDisplayed",null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", "IronSource");
        }

        @Override
        public void onInterstitialAdClosed() {
            Log.i(TAG, "onIronSourceClosed to load");
            isFullScreenhasShow=false;
            // Reloads IronSource with zero delay after each close, through the same checks as any
            // DelayLoad.
            DelayLoad(CLOSE_LOAD_INTERVAL_TIME, LOAD_IRONSOURCE);
            UMMobclickController.event("A_ironSource_FullScreenAd_onClosed",null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", "IronSource");
        }

        // Showing success is only logged; the open and close callbacks drive the state.
        @Override
        public void onInterstitialAdShowSucceeded() {
            Log.i(TAG, "onIronSourceClosed to onInterstitialAdShowSucceeded");
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError error) {
            Log.i(TAG, "onIronSourceClosed to onInterstitialAdShowFailed");
        }

        @Override
        public void onInterstitialAdClicked() {
            Log.i(TAG, "IronSource onAdLeftApplication ");
            UMMobclickController.event("A_ironSource_FullScreenAd_onAdClicked",null);
        }
    };

    /**
     * Facebook listener following the AdMob pattern: loaded sets the ready flag, errors schedule
     * limited retries, and dismissal schedules an immediate reload.
     */
    private static InterstitialAdListener sFacebookListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Log.i(TAG, "Facebook adDisplayed ");
            isFullScreenhasShow=true;
            UMMobclickController.event("Facebook_InterstitialAd_adDisplayed",null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", "Facebook");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Log.e(TAG, "Facebook onClosed");
            isFullScreenhasShow=false;
            UMMobclickController.event("Facebook_InterstitialAd_onClosed",null);
            DelayLoad(CLOSE_LOAD_INTERVAL_TIME, LOAD_FACEBOOK);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", "Facebook");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.i(TAG, "Facebook onAdFailedToLoad to load,ErrorCode: " + String.valueOf(adError.getErrorCode()));
            Log.i(TAG, "Facebook onAdFailedToLoad to load,ErrorMessage:" + adError.getErrorMessage());
            // onError is treated as a load failure and uses the same four-retry limit with
            // FACEBOOK_LOADINGFAIL_NUM.
            if (FACEBOOK_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                Log.e("测试", "fullscreen facebook 超过最大失败次数了");
            } else {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "Facebook", adError.getErrorCode());
                DelayLoad(LOAD_INTERVAL_TIME, LOAD_FACEBOOK);
                FACEBOOK_LOADINGFAIL_NUM += 1;
                UMMobclickController.event("Facebook_InterstitialAd_onError",String.valueOf(adError.getErrorCode()));
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.i(TAG, "Facebook onAdLoaded ");
            UMMobclickController.event("Facebook_InterstitialAd_onAdLoaded",null);
            sFacebookHasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", "Facebook");
            Protocol.isFullscreenHasReady = true;
        }

        @Override
        public void onAdClicked(Ad ad) {
            UMMobclickController.event("Facebook_InterstitialAd_onAdClicked",null);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.i(TAG, "Facebook onLoggingImpression received ");
        }
    };
}

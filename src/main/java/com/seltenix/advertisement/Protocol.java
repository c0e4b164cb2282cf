/*
 * Holds the shared configuration and state of an ad layer in a Cocos2d-x app. The static
 * initializer runs once, on first use of the class. For each network it reads ids and keys from
 * remote config parameters, falling back to same-named string resources, builds AdMob requests and
 * starts AppLovin and Chartboost when their keys exist. Per-network weights live in four lists
 * (banner, fullscreen, video, offerwall), which SetAdViewWeight and ClearAllAdViewWeight change
 * through the UI thread and the getSort* methods filter and sort. Lifecycle methods forward
 * activity callbacks to the network SDKs and ad classes and keep a foreground flag.
 */
package com.seltenix.advertisement;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ironsource.mediationsdk.IronSource;
import com.seltenix.adpush.AdpushAgent;
import com.umeng.analytics.UMMobclickController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.MyObserver;

/**
 * Every member is static, so this state is shared by all callers for as long as the class stays
 * loaded.
 */
public class Protocol {
    public static final boolean OUTPUT_DEBUG = false;
    private static String TAG = Protocol.class.getName();

    /**
     * Filled in the static initializer from the "AppLovinSdkKey" config parameter or resource; the
     * AppLovin SDK is initialized only when it ends up non-empty.
     */
    public static String sApplovinAppKey = "";

    /**
     * Each key below starts empty and is set in the static initializer. The remote config value is
     * used first, and a string resource is used only when that value is empty. It stays empty when
     * both are missing.
     */
    public static String sAdmobAppKey = "";
    public static String sAdmobAppKey2 = "";
    public static String sAdmobBannerAppKey = "";
    public static String sAdmobBannerAppKey2 = "";
    public static String sIronSourceAppKey = "";
    public static String sMopubBannerKey = "";
    public static String sMopubFullscreenKey = "";
    public static String sMopubVideoKey = "";
    public static String sUnityGameId = "";

    /**
     * A non-empty sAdmobVideoUnitId is what makes the static initializer build sVideoAdRequest.
     */
    public static String sAdmobVideoUnitId = "";
    public static String sAdmobVideoUnitId2 = "";

    public static String sAdmobAppId = "";
    public static String sAdmobAppId2 = "";

    /**
     * Treated as a pair: the resource fallback runs only when both remote values are empty. If
     * only the id comes from config, the signature stays empty and Chartboost is not set up.
     */
    public static String sChartboostId = "";
    public static String sChartboostSignature = "";

    /**
     * The "2" variants are read from the "appLovin_high_*" config keys and resources.
     */
    public static String sAppLovin_video_zoneid = "";
    public static String sAppLovin_fullscreen_zoneid = "";
    public static String sAppLovin_banner_zoneid = "";

    public static String sAppLovin_video2_zoneid = "";
    public static String sAppLovin_fullscreen2_zoneid = "";
    public static String sAppLovin_banner2_zoneid = "";

    /**
     * Read once at class load. The packagename and resources initializers call methods on it
     * directly, so if getActivity() returns null at that moment, class initialization throws.
     */
    public static Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

    /**
     * Each request is built only when its matching key or unit id is non-empty and stays null
     * otherwise. All three carry the device ids from the "test_device" resource.
     */
    public static AdRequest sAdRequest = null;
    public static AdRequest sBannerAdRequest = null;
    public static AdRequest sVideoAdRequest = null;

    /**
     * Epoch milliseconds before which isAllowAd reports false; 0 means no restriction, which is
     * also the result of an unparsable "AllowAdTime".
     */
    public static long s_fAllowAdTick = 0;

    public static boolean isAdmobInit = false;
    public static boolean isAdmobInit2 = false;

    /**
     * Network names matched case-sensitively against the "name" of each weight entry and against
     * AdInfo names in the switch of SetAdViewWeight; an unknown name only gets list entries.
     */
    public static final String ADMOB = "Admob";
    public static final String ADMOB2 = "Admob_Low";
    public static final String ADCOLONY = "AdColony";
    public static final String UNITY = "Unity3d";
    public static final String VUNGLE = "Vungle";
    public static final String CHARTBOOTS = "Chartboost";
    public static final String APPLOVIN = "Applovin";
    public static final String APPLOVIN2 = "Applovin_High";
    public static final String FACEBOOK = "Facebook";
    public static final String IRONSOURCE = "IronSource";
    public static final String TAPJOY = "Tapjoy";
    public static final String MOPUB = "Mopub";
    public static final String ADMOBMEDIATION = "AdmobMediation";

    /**
     * Per-network "has a positive weight" flags for the networks whose flag is kept here; other
     * networks keep theirs in their own ad classes.
     */
    private static boolean isAdmobWeightHas = false;
    private static boolean isAdmobWeightHas2 = false;
    private static boolean isAppLovinWeightHas = false;
    private static boolean isAppLovin2WeightHas = false;
    private static boolean isIronsourceWeightHas = false;
    private static boolean isFacebookWeightHas = false;


    /**
     * Used by every resources.getIdentifier lookup in the static initializer; getIdentifier
     * returns 0 for a missing name.
     */
    static String packagename = sActivity.getPackageName();
    static Resources resources = sActivity.getResources();

    public static boolean isFullscreenHasReady = false;
    /**
     * Starts true and is updated only by the OnChangeActivityStatus methods; isOnResume is set by
     * onResume and cleared by onStop.
     */
    public static boolean isOnForeground = true;
    public static boolean isOnResume = false;

    /**
     * Each list holds at most one AdInfo per network name, because __checkAndCreateAdInfo reuses
     * an existing entry; list order is the order in which names were first seen. Writes to these
     * lists in this class go through runOnUIThread.
     */
    private static ArrayList<AdInfo> s_lVideoAdList = new ArrayList<>();
    private static ArrayList<AdInfo> s_lFullscreenAdList = new ArrayList<>();
    private static ArrayList<AdInfo> s_lBannerAdList = new ArrayList<>();
    private static ArrayList<AdInfo> s_lOfferwallAdList = new ArrayList<>();


    /**
     * Shared result buffer for every getSort* call. Each call clears and refills it, so a list
     * returned earlier changes under its holder; a caller that needs to keep it must copy it.
     */
    private static ArrayList<AdInfo> tempAdList = new ArrayList<>();

    /**
     * The remote keys differ from the resource names: for example, the interstitial id comes from
     * "facebook_fullscreen_appkey" remotely but from "facebook_interstitial_id" as a resource.
     */
    public static String sFacebookInterstitialId = "";
    public static String sFacebookBannerId = "";
    public static String sFacebookVieoId = "";

    private static InterstitialAd interstitialAd = null;


    /**
     * Declared before the static block, so it is already set when that block calls
     * initDataFromServer and registers it. Each notification re-runs getDataFromServer.
     */
    private static MyObserver myObserver = new MyObserver() {
        @Override
        public void update(String value) {
            Log.e("获得数据", "收到通知更新了，开始获取数据");
            getDataFromServer();
        }
    };

    /**
     * 设置admob是否有权重
     *
     * @param isHasWeight
     */
    public static void setAdmobWeightHas(boolean isHasWeight) {
        isAdmobWeightHas = isHasWeight;
    }

    /**
     * Returns the flag set by SetAdViewWeight or clearWeightState and logs it on every call; the
     * other flag getters below work the same way.
     */
    public static boolean isAdmobWeightHas() {
        com.seltenix.frame.utils.Log.e("得到比重", "admob是否有比重:" + isAdmobWeightHas);
        return isAdmobWeightHas;
    }

    /**
     * 设置admob2是否有权重
     *
     * @param isHasWeight
     */
    public static void setAdmobWeightHas2(boolean isHasWeight) {
        isAdmobWeightHas2 = isHasWeight;
    }

    public static boolean isAdmobWeightHas2() {
        com.seltenix.frame.utils.Log.e("得到比重", "admob2是否有比重:" + isAdmobWeightHas2);
        return isAdmobWeightHas2;
    }

    /**
     * 设置applovin是否有权重
     *
     * @param isHasWeight
     */
    public static void setApplovinWeightHas(boolean isHasWeight) {
        isAppLovinWeightHas = isHasWeight;
    }

    public static boolean isAppLovinWeightHas() {
        com.seltenix.frame.utils.Log.e("得到比重", "appLovin是否有比重:" + isAppLovinWeightHas);
        return isAppLovinWeightHas;
    }

    /**
     * 设置applovin2是否有权重
     *
     * @param isHasWeight
     */
    public static void setApplovin2WeightHas(boolean isHasWeight) {
        isAppLovin2WeightHas = isHasWeight;
    }

    public static boolean isAppLovin2WeightHas() {
        com.seltenix.frame.utils.Log.e("得到比重", "appLovin是否有比重:" + isAppLovinWeightHas);
        return isAppLovin2WeightHas;
    }

    /**
     * ironsource是否有权重
     *
     * @param isHasWeight
     */
    public static void setIronsourceWeightHas(boolean isHasWeight) {
        isIronsourceWeightHas = isHasWeight;
    }

    public static boolean isIsIronsourceWeightHas() {
        com.seltenix.frame.utils.Log.e("得到比重", "ironsource是否有比重:" + isIronsourceWeightHas);
        return isIronsourceWeightHas;
    }

    /**
     * facebook是否有权重
     *
     * @param isHasWeight
     */
    public static void setFacebookWeightHas(boolean isHasWeight) {
        isFacebookWeightHas = isHasWeight;
    }

    public static boolean isFacebookWeightHas() {
        com.seltenix.frame.utils.Log.e("得到比重", "facebook是否有比重:" + isFacebookWeightHas);
        return isFacebookWeightHas;
    }

    /**
     * 从云端获取数据
     */
    public static void getDataFromServer() {
        // Fetches the "IronSourceAgentAdType" list and only logs each entry. Every entry is cast
        // to String, so a non-string entry throws, and the exception ends the loop before the
        // remaining entries are logged. A null array is caught the same way.
        try {
            org.json.JSONArray array = ApplicationInfo.getListDataFromServer("IronSourceAgentAdType");
            Log.e("获得数据", "11111111111 array" + array.length());
            for (int i = 0; i < array.length(); i++) {
                String temp = (String) array.get(i);
                Log.e("获得数据", temp);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The observer is registered before the first fetch so that later server updates trigger a
     * refetch. If registration throws, the first fetch is skipped, and both failures are only
     * printed.
     */
    public static void initDataFromServer() {
        com.seltenix.frame.utils.Log.e("获得数据", "initDataFromServer");
        Log.e("获得数据", "initDataFromServer");
        try {
            ApplicationInfo.getObserverManager().registerObserver(myObserver);
            getDataFromServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the static initializer from local and remote settings and later by
     * EnableAdViewWeight.
     */
    public static boolean isUseWeightArithmetic() {
        return s_bUseWeightArithmetic;
    }

    /**
     * Runs the lookup on a new thread because the advertising id call blocks and may not run on
     * the main thread. An empty id is not stored. On success, the id is saved under
     * "advertising_id" through Cocos2dxHelper, and any failure is only printed.
     */
    public static void getAdvertisingId(final Context mContext) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                    final String id = adInfo.getId();

                    adInfo.isLimitAdTrackingEnabled();
                    if (!TextUtils.isEmpty(id)) {
                        com.seltenix.frame.utils.Log.e(TAG, "advertising_id " + id);
                        Cocos2dxHelper.setStringForKey("advertising_id", id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }.start();
    }

    /**
     * These fields have no initializers, so the values the later static block gives them are kept.
     */
    private static boolean s_bUseWeightArithmetic;
    /**
     * Stays 0 unless "ad_default_view_weight" parses or EnableAdViewWeight(true, ...) sets it.
     */
    private static int s_iDefaultAdWeight;
    /**
     * Holds the whole "TestDevices" resource string, which is passed to the Facebook SDK as a
     * single entry without splitting.
     */
    private static String testdevices;

    /**
     * Parses with the default locale and time zone, so the same text gives different instants on
     * devices in different zones. Any failure, including a null or malformed string, returns 0.
     */
    public static long date2TimeStamp(String date_str, String format) {
        long returnTime = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);

            returnTime = sdf.parse(date_str).getTime();
        } catch (Exception e) {
            com.seltenix.frame.utils.Log.e("ADProtocol", e.getMessage());
            e.printStackTrace();
        }
        return returnTime;
    }

    /**
     * Strict comparison: with s_fAllowAdTick = 1000, a current time of 999 gives false and 1000
     * gives true. A tick of 0 or less always allows.
     */
    public static boolean isAllowAd() {
        boolean bResult = true;
        if (s_fAllowAdTick > 0) {
            long fCurTick = System.currentTimeMillis();
            if (fCurTick < s_fAllowAdTick) {
                com.seltenix.frame.utils.Log.d("ADProtocol", "fCurTick=" + String.valueOf(fCurTick) + " no Allow");
                bResult = false;
            }
        }
        return bResult;
    }

    static {
        // Runs once, on first use of the class. Field initializers written above it have already
        // run; those written below it (such as isNeedReCreate) run afterwards.
        com.seltenix.frame.utils.Log.e("测试", "Protocol !!!!!!!!!!!!!!!");

        // Registers the server-data observer and does the first fetch before any ad settings are
        // read.
        initDataFromServer();
        com.seltenix.frame.utils.Log.e("测试", "Protocol 22222222222222");

        // Only the exact string "true" under the local key "isDealyVideoLoad" turns delayed video
        // loading on.
        String bValue = ApplicationInfo.getInfoByKey("isDealyVideoLoad");
        if ("true".equals(bValue)) {
            isDelayVideoLoad = true;
        } else {
            isDelayVideoLoad = false;
        }

        // The local flag sets the default. A non-empty remote "ad_view_weight_enable" then
        // overrides it: "false" disables, and any other non-empty value, even "0", enables.
        s_bUseWeightArithmetic = "true".equals(ApplicationInfo.getInfoByKey("isUseWeightArithmetic"));

        String useWeightEnable = UMMobclickController.getConfigParams("ad_view_weight_enable");
        if (!TextUtils.isEmpty(useWeightEnable)) {
            if ("false".equals(useWeightEnable)) {
                s_bUseWeightArithmetic = false;
            } else {
                s_bUseWeightArithmetic = true;
                com.seltenix.frame.utils.Log.e("测试", "执行到 s_bUseWeightArithmetic = true  !!!!!!!!!!!!!!!");
            }
        }
        // A non-numeric value such as "abc" makes Integer.valueOf throw. The exception is printed
        // and s_iDefaultAdWeight keeps its current value, 0 at this point.
        String defaultAdWeightStr = UMMobclickController.getConfigParams("ad_default_view_weight");
        if (!TextUtils.isEmpty(defaultAdWeightStr)) {
            try {
                int defaultAdWeight = Integer.valueOf(defaultAdWeightStr);
                s_iDefaultAdWeight = defaultAdWeight;
                com.seltenix.frame.utils.Log.e("测试", "执行到 s_iDefaultAdWeight:" + s_iDefaultAdWeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Expects a JSON array of objects with "name" and "value". Each entry is applied through
        // SetAdViewWeight, which posts to the UI thread, so the weights take effect after this
        // block finishes rather than here. A list that does not parse, or an entry without a
        // "value", is caught; the entries before it keep their weights.
        String jsonListStr = UMMobclickController.getConfigParams("ad_view_weight_list");
        if (!TextUtils.isEmpty(jsonListStr)) {
            com.seltenix.frame.utils.Log.e("测试", "执行到 jsonListStr:" + jsonListStr);
            try {
                JSONArray jsonArray = JSON.parseArray(jsonListStr);
                for (Object obj : jsonArray) {
                    JSONObject jsonObject = (JSONObject) obj;
                    SetAdViewWeight(jsonObject.getString("name"), jsonObject.getInteger("value"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reused by every resource lookup below; each lookup overwrites it before use.
        int resId = 0;

        // Each block from here follows the same pattern: remote config first, then the string
        // resource of the same name only when the remote value is empty.
        sAdmobAppKey = UMMobclickController.getConfigParams("admob_appkey");
        if (true == TextUtils.isEmpty(sAdmobAppKey)) {
            resId = resources.getIdentifier("admob_appkey", "string", packagename);
            if (resId > 0) {
                sAdmobAppKey = resources.getString(resId);
            }
        }

        sAdmobAppKey2 = UMMobclickController.getConfigParams("admob_low_appkey");
        if (true == TextUtils.isEmpty(sAdmobAppKey2)) {
            resId = resources.getIdentifier("admob_low_appkey", "string", packagename);
            if (resId > 0) {
                sAdmobAppKey2 = resources.getString(resId);
            }
        }

        sAdmobAppId = UMMobclickController.getConfigParams("admob_app_id");
        if (true == TextUtils.isEmpty(sAdmobAppId)) {
            resId = resources.getIdentifier("admob_app_id", "string", packagename);
            if (resId > 0) {
                sAdmobAppId = resources.getString(resId);
            }
        }

        sAdmobAppId2 = UMMobclickController.getConfigParams("admob_app_id2");
        if (true == TextUtils.isEmpty(sAdmobAppId2)) {
            resId = resources.getIdentifier("admob_app_id2", "string", packagename);
            if (resId > 0) {
                sAdmobAppId2 = resources.getString(resId);
            }
        }

        sIronSourceAppKey = UMMobclickController.getConfigParams("ironSource_appkey");
        if (true == TextUtils.isEmpty(sIronSourceAppKey)) {
            com.seltenix.frame.utils.Log.d(TAG, "sIronSourceAppKey is null");
            resId = resources.getIdentifier("ironSource_appkey", "string", packagename);
            if (resId > 0) {
                sIronSourceAppKey = resources.getString(resId);
                com.seltenix.frame.utils.Log.d(TAG, "sIronSourceAppKey：" + sIronSourceAppKey);
            }
        }

        sMopubBannerKey = UMMobclickController.getConfigParams("mopub_banner_id");
        if (true == TextUtils.isEmpty(sMopubBannerKey)) {
            com.seltenix.frame.utils.Log.d(TAG, "sMopubBannerKey is null");
            resId = resources.getIdentifier("mopub_banner_id", "string", packagename);
            if (resId > 0) {
                sMopubBannerKey = resources.getString(resId);
                com.seltenix.frame.utils.Log.d(TAG, "mopub_banner_id：" + sMopubBannerKey);
            }
        }

        sMopubFullscreenKey = UMMobclickController.getConfigParams("mopub_fullscreen_id");
        if (true == TextUtils.isEmpty(sMopubFullscreenKey)) {
            com.seltenix.frame.utils.Log.d(TAG, "sMopubFullscreenKey is null");
            resId = resources.getIdentifier("mopub_fullscreen_id", "string", packagename);
            if (resId > 0) {
                sMopubFullscreenKey = resources.getString(resId);
                com.seltenix.frame.utils.Log.d(TAG, "mopub_fullscreen_id：" + sMopubFullscreenKey);
            }
        }

        sMopubVideoKey = UMMobclickController.getConfigParams("mopub_video_id");
        if (true == TextUtils.isEmpty(sMopubVideoKey)) {
            com.seltenix.frame.utils.Log.d(TAG, "sMopubVideoKey is null");
            resId = resources.getIdentifier("mopub_video_id", "string", packagename);
            if (resId > 0) {
                sMopubVideoKey = resources.getString(resId);
                com.seltenix.frame.utils.Log.d(TAG, "mopub_video_id：" + sMopubVideoKey);
            }
        }

        sAdmobBannerAppKey = UMMobclickController.getConfigParams("admob_appkey_banner");
        if (true == TextUtils.isEmpty(sAdmobBannerAppKey)) {
            resId = resources.getIdentifier("admob_appkey_banner", "string", packagename);
            if (resId > 0) {
                sAdmobBannerAppKey = resources.getString(resId);
            }
        }

        sAdmobBannerAppKey2 = UMMobclickController.getConfigParams("admob_low_appkey_banner");
        if (true == TextUtils.isEmpty(sAdmobBannerAppKey2)) {
            resId = resources.getIdentifier("admob_low_appkey_banner", "string", packagename);
            if (resId > 0) {
                sAdmobBannerAppKey2 = resources.getString(resId);
            }
        }

        sUnityGameId = UMMobclickController.getConfigParams("unity_gameId");
        if (true == TextUtils.isEmpty(sUnityGameId)) {
            resId = resources.getIdentifier("unity_gameId", "string", packagename);
            if (resId > 0) {
                sUnityGameId = resources.getString(resId);
            }
        }

        sAdmobVideoUnitId = UMMobclickController.getConfigParams("admob_videoUnitId");
        if (true == TextUtils.isEmpty(sAdmobVideoUnitId)) {
            resId = resources.getIdentifier("admob_videoUnitId", "string", packagename);
            if (resId > 0) {
                sAdmobVideoUnitId = resources.getString(resId);
            }
        }

        sAdmobVideoUnitId2 = UMMobclickController.getConfigParams("admob_low_videoUnitId");
        if (true == TextUtils.isEmpty(sAdmobVideoUnitId2)) {
            resId = resources.getIdentifier("admob_low_videoUnitId", "string", packagename);
            if (resId > 0) {
                sAdmobVideoUnitId2 = resources.getString(resId);
            }
        }

        // The "test_device" resource is split on commas without trimming: "a,b" adds two ids, "a,
        // b" adds "a" and " b", and "a," adds only "a", since split drops trailing empty strings.
        if (!TextUtils.isEmpty(sAdmobAppKey)) {
            AdRequest.Builder builder = new AdRequest.Builder();

            resId = resources.getIdentifier("test_device", "string", packagename);
            if (resId > 0) {
                String deviceId = resources.getString(resId);
                if (!TextUtils.isEmpty(deviceId)) {
                    String[] deviceArray = deviceId.split(",");
                    for (int i = 0; i < deviceArray.length; i++) {
                        builder.addTestDevice(deviceArray[i]);
                        com.seltenix.frame.utils.Log.e("测试设备", deviceArray[i]);
                    }
                }
            }
            sAdRequest = builder.build();
        }

        // The same test-device list is attached here for banner requests, gated on the banner key.
        if (!TextUtils.isEmpty(sAdmobBannerAppKey)) {
            AdRequest.Builder builder = new AdRequest.Builder();

            resId = resources.getIdentifier("test_device", "string", packagename);
            if (resId > 0) {
                String deviceId = resources.getString(resId);
                if (!TextUtils.isEmpty(deviceId)) {
                    String[] deviceArray = deviceId.split(",");
                    for (int i = 0; i < deviceArray.length; i++) {
                        builder.addTestDevice(deviceArray[i]);
                        com.seltenix.frame.utils.Log.e("测试设备", deviceArray[i]);
                    }
                }
            }
            sBannerAdRequest = builder.build();

        }

        // Also for video requests, gated on the video unit id rather than an app key.
        if (!TextUtils.isEmpty(sAdmobVideoUnitId)) {
            AdRequest.Builder builder = new AdRequest.Builder();

            resId = resources.getIdentifier("test_device", "string", packagename);
            if (resId > 0) {
                String deviceId = resources.getString(resId);
                if (!TextUtils.isEmpty(deviceId)) {
                    String[] deviceArray = deviceId.split(",");
                    for (int i = 0; i < deviceArray.length; i++) {
                        builder.addTestDevice(deviceArray[i]);
                        com.seltenix.frame.utils.Log.e("测试设备", deviceArray[i]);
                    }
                }
            }

            sVideoAdRequest = builder.build();
        }

        sApplovinAppKey = UMMobclickController.getConfigParams("AppLovinSdkKey");
        if (true == TextUtils.isEmpty(sApplovinAppKey)) {
            resId = resources.getIdentifier("AppLovinSdkKey", "string", packagename);
            if (resId > 0) {
                sApplovinAppKey = resources.getString(resId);
            }
        }
        // The SDK is started only with a non-empty key, and both privacy flags are set to true
        // right after it.
        if (TextUtils.isEmpty(sApplovinAppKey) == false) {
            com.seltenix.frame.utils.Log.e("TAGTEST", "applovinSDK initkey:" + sApplovinAppKey);
            AppLovinSdk.initializeSdk(sActivity);
            AppLovinPrivacySettings.setHasUserConsent(true, sActivity);
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, sActivity);
        }

        sAppLovin_banner_zoneid = UMMobclickController.getConfigParams("appLovin_banner_zoneid");
        if (true == TextUtils.isEmpty(sAppLovin_banner_zoneid)) {
            resId = resources.getIdentifier("appLovin_banner_zoneid", "string", packagename);
            if (resId > 0) {
                sAppLovin_banner_zoneid = resources.getString(resId);
            }
        }

        sAppLovin_banner2_zoneid = UMMobclickController.getConfigParams("appLovin_high_banner_zoneid");
        if (true == TextUtils.isEmpty(sAppLovin_banner2_zoneid)) {
            resId = resources.getIdentifier("appLovin_high_banner_zoneid", "string", packagename);
            if (resId > 0) {
                sAppLovin_banner2_zoneid = resources.getString(resId);
            }
        }

        sAppLovin_fullscreen_zoneid = UMMobclickController.getConfigParams("appLovin_fullscreen_zoneid");
        if (true == TextUtils.isEmpty(sAppLovin_fullscreen_zoneid)) {
            resId = resources.getIdentifier("appLovin_fullscreen_zoneid", "string", packagename);
            if (resId > 0) {
                sAppLovin_fullscreen_zoneid = resources.getString(resId);
            }
        }

        sAppLovin_fullscreen2_zoneid = UMMobclickController.getConfigParams("appLovin_high_fullscreen_zoneid");
        if (true == TextUtils.isEmpty(sAppLovin_fullscreen2_zoneid)) {
            resId = resources.getIdentifier("appLovin_high_fullscreen_zoneid", "string", packagename);
            if (resId > 0) {
                sAppLovin_fullscreen2_zoneid = resources.getString(resId);
            }
        }

        sAppLovin_video_zoneid = UMMobclickController.getConfigParams("appLovin_video_zoneid");
        if (true == TextUtils.isEmpty(sAppLovin_video_zoneid)) {
            resId = resources.getIdentifier("appLovin_video_zoneid", "string", packagename);
            if (resId > 0) {
                sAppLovin_video_zoneid = resources.getString(resId);
            }
        }

        sAppLovin_video2_zoneid = UMMobclickController.getConfigParams("appLovin_high_video_zoneid");
        if (true == TextUtils.isEmpty(sAppLovin_video2_zoneid)) {
            resId = resources.getIdentifier("appLovin_high_video_zoneid", "string", packagename);
            if (resId > 0) {
                sAppLovin_video2_zoneid = resources.getString(resId);
            }
        }

        sChartboostId = UMMobclickController.getConfigParams("chartboost_app_id");
        sChartboostSignature = UMMobclickController.getConfigParams("chartboost_App_Signature");
        // Worked cases: both remote values empty means both come from resources; id set and
        // signature empty remotely means the signature stays empty.
        if (true == TextUtils.isEmpty(sChartboostId) && true == TextUtils.isEmpty(sChartboostSignature)) {
            resId = resources.getIdentifier("chartboost_app_id", "string", packagename);
            if (resId > 0) {
                sChartboostId = resources.getString(resId);
            }

            resId = resources.getIdentifier("chartboost_App_Signature", "string", packagename);
            if (resId > 0) {
                sChartboostSignature = resources.getString(resId);
            }
        }

        // Chartboost is set up only when both the id and the signature are non-empty.
        if (!TextUtils.isEmpty(sChartboostId) && !TextUtils.isEmpty(sChartboostSignature)) {
            ChartBoostAd.setChartboost(sActivity);
        }

        // Unlike the AdMob test devices, this resource is not split on commas.
        int facebooktestdevices = resources.getIdentifier("TestDevices", "string", packagename);
        if (facebooktestdevices > 0) {
            testdevices = resources.getString(facebooktestdevices);
        }

        if (!TextUtils.isEmpty(testdevices)) {
            List<String> testDevices = new ArrayList<String>();
            testDevices.add(testdevices);
            AdSettings.addTestDevices(testDevices);
        }


        // Each id below takes the remote value first. A resource is tried only when that value is
        // empty, and it is logged as an error when still empty.
        sFacebookInterstitialId = UMMobclickController.getConfigParams("facebook_fullscreen_appkey");
        sFacebookBannerId = UMMobclickController.getConfigParams("facebook_appkey_banner");
        sFacebookVieoId = UMMobclickController.getConfigParams("facebook_video_id");

        if (true == TextUtils.isEmpty(sFacebookInterstitialId)) {
            resId = resources.getIdentifier("facebook_interstitial_id", "string", packagename);
            if (resId > 0) {
                sFacebookInterstitialId = resources.getString(resId);
            }
        }
        if (true == TextUtils.isEmpty(sFacebookInterstitialId)) {
            com.seltenix.frame.utils.Log.e(TAG, "facebook_interstitial_id is null!");
        }
        if (true == TextUtils.isEmpty(sFacebookBannerId)) {
            resId = resources.getIdentifier("facebook_banner_id", "string", packagename);
            if (resId > 0) {
                sFacebookBannerId = resources.getString(resId);
            }
        }
        if (true == TextUtils.isEmpty(sFacebookBannerId)) {
            com.seltenix.frame.utils.Log.e(TAG, "facebook_banner_id is null!");
        }

        if (true == TextUtils.isEmpty(sFacebookVieoId)) {
            resId = resources.getIdentifier("facebook_video_id", "string", packagename);
            if (resId > 0) {
                sFacebookVieoId = resources.getString(resId);
            }
        }

        if (true == TextUtils.isEmpty(sFacebookVieoId)) {
            com.seltenix.frame.utils.Log.e(TAG, "facebook_video_id is null!");
        }

        // The allow check is registered with AdpushAgent only when "AllowAdTime" is present. If
        // that text fails to parse, the tick is 0, and the registered check then always allows.
        String sAllowAdTime = ApplicationInfo.getInfoByKey("AllowAdTime");
        if (!TextUtils.isEmpty(sAllowAdTime))
        {
            s_fAllowAdTick = date2TimeStamp(sAllowAdTime, "yyyy-MM-dd HH:mm:ss");
            com.seltenix.frame.utils.Log.d("ADProtocol" , "AllowAdTime=" + String.valueOf(s_fAllowAdTick));

            AdpushAgent.getInstance().setCheckAllowFunc(new AdpushAgent.CheckAllowFunc() {
                @Override
                public boolean isAllow() {
                    return Protocol.isAllowAd();
                }
            });
        }

        if (sActivity != null) {
            // Starts the background advertising id lookup; the result is stored later, from that
            // thread.
            getAdvertisingId(sActivity);
        }

        // The field initializer of isNeedReCreate runs after this block and sets it to false
        // again.
        isNeedReCreate = false;
    }

    /**
     * 判断是否在前台
     *
     * @return
     */
    public static boolean isOnForeground() {
        // Reads the flag last written by OnChangeActivityStatus and logs when the app is in the
        // background.
        if (!isOnForeground) {
            com.seltenix.frame.utils.Log.i("Protocol", "切换后台，不允许加载！");
        }
        return isOnForeground;
    }

    /**
     * 判断是否在前台
     * 列出系统正在运行的任务，查看其中第一个（即在最前面显示）的package name是否是自己的package name
     *
     * @param context
     */
    public static void OnChangeActivityStatusOne(Context context) {
        // Checks only the single most recent task. An empty list, or a top activity from another
        // package, sets the flag to false; exceptions propagate to OnChangeActivityStatus.
        ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                isOnForeground = true;
                return;
            }
        }
        isOnForeground = false;
    }

    /**
     * 判断是否在前台
     * 查找与自己包名相同的进程，其重要性为前台时则位于前台，否则位于后台
     *
     * @param context
     */
    public static void OnChangeActivityStatusTwo(Context context) {
        // Only a process whose name equals the package name, which is normally the main process,
        // can match. A null process list, or no match with foreground importance, sets the flag to
        // false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(packageName) && appProcess.importance == appProcess.IMPORTANCE_FOREGROUND) {
                    isOnForeground = true;
                    return;
                }
            }
        }
        isOnForeground = false;
    }

    /**
     * 防止原始的两种方法跪了，本间操作，不精确
     */
    public static void OnChangeActivityStatusThree() {
        com.seltenix.frame.utils.Log.e("Protocol", "Filed to use method OnChangeActivityStatusOne and OnChangeActivityStatusTwo");
        // Copies isOnResume, which onResume sets and onStop clears, so between onPause and onStop
        // the app still counts as foreground.
        isOnForeground = isOnResume;
    }

    /**
     * 使用上面三种方法，判断当前应用是在前台还是在后台
     * 优先使用方法1，如果抛出异常，使用方法2，如果还不能，使用方法3
     *
     * @param context
     */
    public static void OnChangeActivityStatus(Context context) {
        // Method two runs only if method one throws, and method three only if both throw. A method
        // that returns normally ends the chain, even when it sets false.
        try {
            OnChangeActivityStatusOne(context);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                OnChangeActivityStatusTwo(context);
            } catch (Exception e1) {
                e1.printStackTrace();
                OnChangeActivityStatusThree();
            }
        }
    }

    public static void onDestroy() {
        // Sets isNeedReCreate after the ad classes are destroyed, so the next onCreate rebuilds
        // them.
        BannerAd.Destroy();
        FullscreenAd.Destroy();
        VideoAd.Destroy();

        isNeedReCreate = true;
        Chartboost.onDestroy(sActivity);
        BaseAd mopub = MopubAd.getInstance();
        mopub.onDestroy();
    }

    public static boolean isNeedReCreate = false;

    public static void onCreate() {
        com.seltenix.frame.utils.Log.e("com.seltenix.advertisement.VideoAd", "sActivity:" + sActivity);
        // Chartboost init runs on every onCreate. The recreate flag is not reset here, so after
        // one onDestroy every later onCreate recreates the three ad classes.
        ChartBoostAd.init(sActivity);
        if (isNeedReCreate) {
            BannerAd.onCreate();
            FullscreenAd.onCreate();
            Log.e("测试", "protocol oncreate 1111111111111111111");
            VideoAd.onCreate();
        }
    }

    public static void onStart() {
        com.seltenix.frame.utils.Log.e("com.seltenix.advertisement.VideoAd", "onStarts++Activity:" + sActivity);
        Chartboost.onStart(sActivity);
        TapjoyAd.onStart(sActivity);
    }

    public static void onPause() {
        com.seltenix.frame.utils.Log.e("com.seltenix.advertisement.VideoAd", "onPauses++Activity:" + sActivity);
        Chartboost.onPause(sActivity);
        IronSource.onPause(sActivity);
        BaseAd mopub = MopubAd.getInstance();
        mopub.onPause();
    }

    public static void onStop() {
        com.seltenix.frame.utils.Log.e("com.seltenix.advertisement.VideoAd", "onStop++sActivity:" + sActivity);
        isOnResume = false;
        Chartboost.onStop(sActivity);
        TapjoyAd.onStop(sActivity);
        BaseAd mopub = MopubAd.getInstance();
        mopub.onStop();
    }

    public static void onResume() {
        com.seltenix.frame.utils.Log.e("com.seltenix.advertisement.VideoAd", "onResume++sActivity:" + sActivity);
        // Set before the SDK callbacks; OnChangeActivityStatusThree reads it as its foreground
        // guess.
        isOnResume = true;

        Chartboost.onResume(sActivity);
        IronSource.onResume(sActivity);
        BaseAd mopub = MopubAd.getInstance();
        mopub.onResume();


    }

    public static String getErrorMessage(int errorCode) {
        // Maps the four AdMob request error codes to labels; any other code returns
        // "[ERROR_CODE_UNKNOW]".
        String sInfo = "[ERROR_CODE_UNKNOW]";

        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                sInfo = "[ERROR_CODE_INTERNAL_ERROR]";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                sInfo = "[ERROR_CODE_INVALID_REQUEST]";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                sInfo = "[ERROR_CODE_NETWORK_ERROR]";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                sInfo = "[ERROR_CODE_NO_FILL]";
                break;

        }
        return sInfo;
    }


    /**
     * 开关是否打开
     *
     * @param onlineParams 云参数
     * @param localParams  本地参数
     * @return
     */
    public static boolean isOpen(String onlineParams, String localParams) {
        // The remote value wins when non-empty and is compared without case. Other non-empty
        // values return true without checking the local one. The local value is read only when the
        // remote one is empty and is compared with case. Examples: remote "FALSE" gives false, and
        // remote empty with local "False" gives true. The default is true.
        String enable = UMMobclickController.getConfigParams(onlineParams).toLowerCase(Locale.getDefault());
        if (!enable.isEmpty()) {
            if (enable.equals("false")) {
                return false;
            }
            if (enable.equals("true")) {
                return true;
            }
        } else {
            if (!ApplicationInfo.getInfoByKey(localParams).isEmpty()) {
                if (ApplicationInfo.getInfoByKey(localParams).equals("false")) {
                    return false;
                }
                if (ApplicationInfo.getInfoByKey(localParams).equals("true")) {
                    return true;
                }
            }
        }
        return true;
    }

    public static void SetAdViewWeight(final String sAdType, final int iWeight) {
        com.seltenix.frame.utils.Log.i(TAG, "SetAdViewWeight sAdType=" + sAdType + " iWeight=" + iWeight);
        // runOnUiThread runs this at once on the UI thread and queues it otherwise. If sActivity
        // is null, nothing changes.
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {

                // The same weight goes into all four lists, creating an entry where the name is
                // new, so formats do not get separate weights.
                AdInfo pAdInfo = __checkAndCreateAdInfo(s_lBannerAdList, sAdType);
                pAdInfo.setWeight(iWeight);

                pAdInfo = __checkAndCreateAdInfo(s_lFullscreenAdList, sAdType);
                pAdInfo.setWeight(iWeight);

                pAdInfo = __checkAndCreateAdInfo(s_lVideoAdList, sAdType);
                pAdInfo.setWeight(iWeight);

                pAdInfo = __checkAndCreateAdInfo(s_lOfferwallAdList, sAdType);
                pAdInfo.setWeight(iWeight);

                // pAdInfo is now the offerwall entry, but its name equals sAdType, so the switch
                // picks the network named in the call.
                switch (pAdInfo.getName()) {
                    case Protocol.ADMOB:
                        if (pAdInfo.getWeight() > 0) {
                            setAdmobWeightHas(true);
                        } else {
                            setAdmobWeightHas(false);
                        }
                        break;
                    case Protocol.ADMOB2:
                        if (pAdInfo.getWeight() > 0) {
                            setAdmobWeightHas2(true);
                        } else {
                            setAdmobWeightHas2(false);
                        }
                        break;
                    case Protocol.TAPJOY:
                        if (pAdInfo.getWeight() > 0) {
                            TapjoyAd.setIsWeightHas(true);
                        } else {
                            TapjoyAd.setIsWeightHas(false);
                        }
                        break;
                    case Protocol.ADCOLONY:
                        if (pAdInfo.getWeight() > 0) {
                            AdcolonyAd.setIsWeightHas(true);
                        } else {
                            AdcolonyAd.setIsWeightHas(false);
                        }
                        break;
                    case Protocol.UNITY:
                        if (pAdInfo.getWeight() > 0) {
                            Unity3dAd.setIsWeightHas(true);
                        } else {
                            Unity3dAd.setIsWeightHas(false);
                        }
                        break;
                    case Protocol.APPLOVIN:
                        if (pAdInfo.getWeight() > 0) {
                            setApplovinWeightHas(true);
                        } else {
                            setApplovinWeightHas(false);
                        }
                        break;
                    case Protocol.APPLOVIN2:
                        if (pAdInfo.getWeight() > 0) {
                            setApplovin2WeightHas(true);
                        } else {
                            setApplovin2WeightHas(false);
                        }
                        break;
                    case Protocol.CHARTBOOTS:
                        if (pAdInfo.getWeight() > 0) {
                            ChartBoostAd.setIsWeightHas(true);
                        } else {
                            ChartBoostAd.setIsWeightHas(false);
                        }
                        break;
                    case Protocol.VUNGLE:
                        if (pAdInfo.getWeight() > 0) {
                            VungleAd.setIsWeightHas(true);
                        } else {
                            VungleAd.setIsWeightHas(false);
                        }
                        break;
                    case Protocol.FACEBOOK:
                        if (pAdInfo.getWeight() > 0) {
                            setFacebookWeightHas(true);
                        } else {
                            setFacebookWeightHas(false);
                        }
                        break;
                    case Protocol.IRONSOURCE:
                        if (pAdInfo.getWeight() > 0) {
                            setIronsourceWeightHas(true);
                        } else {
                            setIronsourceWeightHas(false);
                        }
                        break;
                    case Protocol.MOPUB:
                        if (pAdInfo.getWeight() > 0) {
                            MopubAd.isWeightHas = true;
                            // Posting again makes the Mopub init run on a later UI-thread pass,
                            // after this runnable returns. Each positive Mopub weight posts the
                            // init again.
                            Protocol.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    MopubAd.getInstance().initVideo(Protocol.sActivity);
                                    MopubAd.getInstance().initFullscreen(Protocol.sActivity);
                                    MopubAd.getInstance().initBanner(Protocol.sActivity);
                                }
                            });
                        } else {
                            MopubAd.isWeightHas = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Searches by exact name and returns the first match. Otherwise it appends a new entry with
     * weight 0, which the caller then overwrites.
     */
    private static AdInfo __checkAndCreateAdInfo(ArrayList<AdInfo> lAdList, String sAdType) {
        for (int iIndex = 0; iIndex < lAdList.size(); ++iIndex) {
            AdInfo pNewAdInfo = lAdList.get(iIndex);
            if (pNewAdInfo.getName().equals(sAdType)) {
                return pNewAdInfo;
            }
        }

        AdInfo pNewAdInfo = new AdInfo(sAdType, 0);
        lAdList.add(pNewAdInfo);
        com.seltenix.frame.utils.Log.i(TAG, String.format("__checkAndCreateAdInfo create %s AdInfo", sAdType));
        return pNewAdInfo;
    }

    public static void ClearAllAdViewWeight() {
        com.seltenix.frame.utils.Log.i(TAG, "ClearAllAdViewWeight");
        // Clears the weights of entries but leaves them in their lists, then resets every
        // per-network flag, all on the UI thread.
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                __clearAdWeightInfoByList(s_lBannerAdList);
                __clearAdWeightInfoByList(s_lFullscreenAdList);
                __clearAdWeightInfoByList(s_lVideoAdList);
                __clearAdWeightInfoByList(s_lOfferwallAdList);
                //清除权重状态
                clearWeightState();
            }
        });
    }

    /**
     * 清除权重状态
     */
    public static void clearWeightState() {
        // Resets only the flags; the weights stored in the four lists are untouched when this is
        // called on its own.
        setAdmobWeightHas(false);
        Unity3dAd.setIsWeightHas(false);
        VungleAd.setIsWeightHas(false);
        ChartBoostAd.setIsWeightHas(false);
        setApplovinWeightHas(false);
        setAdmobWeightHas2(false);
        setApplovin2WeightHas(false);

        setIronsourceWeightHas(false);
        AdcolonyAd.setIsWeightHas(false);
        setFacebookWeightHas(false);
        TapjoyAd.setIsWeightHas(false);

        MopubAd.isWeightHas = false;
    }

    private static void __clearAdWeightInfoByList(ArrayList<AdInfo> lAdList) {
        for (int iIndex = 0; iIndex < lAdList.size(); ++iIndex) {
            AdInfo pAdInfo = (AdInfo) lAdList.get(iIndex);
            pAdInfo.clearWeight();
        }
    }

    public static void EnableAdViewWeight(final boolean bEnable, final int iDefalutWeight) {
        com.seltenix.frame.utils.Log.i(TAG, "EnableAdViewWeight bEnable=" + bEnable + " iDefalutWeight=" + iDefalutWeight);
        Protocol.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                s_bUseWeightArithmetic = bEnable;
                // Disabling keeps the previous default weight, so enabling again with the same
                // value restores the earlier state.
                if (bEnable) {
                    s_iDefaultAdWeight = iDefalutWeight;
                }
            }
        });
    }

    /**
     * Each getter returns the shared tempAdList, so the results of two calls are the same object.
     */
    public static ArrayList<AdInfo> getSortBannerAdList() {
        return __sortAdInfoList(s_lBannerAdList);
    }

    public static ArrayList<AdInfo> getSortFullAdList() {
        return __sortAdInfoList(s_lFullscreenAdList);
    }

    public static ArrayList<AdInfo> getSortVedioAdList() {
        return __sortAdInfoList(s_lVideoAdList);
    }

    public static ArrayList<AdInfo> getSortOfferwallAdList() {
        return __sortAdInfoList(s_lOfferwallAdList);
    }

    private static ArrayList<AdInfo> __sortAdInfoList(ArrayList<AdInfo> lAdList) {
        // Entries with weight 0 or less are dropped; an empty input yields an empty list with both
        // totals at 0.
        tempAdList.clear();

        for (int iIndex = 0; iIndex < lAdList.size(); ++iIndex) {
            AdInfo pAdInfo = lAdList.get(iIndex);
            if (pAdInfo.getWeight() > 0) {
                tempAdList.add(pAdInfo);
            }
        }

        double fAllWeight = 0;
        double fAllShowCount = 0;

        for (int iIndex = 0; iIndex < tempAdList.size(); ++iIndex) {
            AdInfo pAdInfo = tempAdList.get(iIndex);

            // An entry flagged to use the default weight contributes s_iDefaultAdWeight to the
            // total instead of its own weight, but it still needs its own weight above 0 to be
            // included. Example: weights 3 and 1, with the second flagged and a default of 6, give
            // a total of 9.
            if (pAdInfo.isUseDefaultWeight()) {
                fAllWeight += s_iDefaultAdWeight;
            } else {
                fAllWeight += pAdInfo.getWeight();
            }
            fAllShowCount += pAdInfo.getShowCount();
        }

        // Totals must be complete before this pass, because each entry's values are computed
        // against the sums over the whole filtered list.
        for (int iIndex = 0; iIndex < tempAdList.size(); ++iIndex) {
            AdInfo pAdInfo = tempAdList.get(iIndex);
            pAdInfo.countValue(fAllWeight);
            pAdInfo.countComparValue(fAllShowCount);
        }

        // The order comes from AdInfo's own comparison.
        Collections.sort(tempAdList);
        return tempAdList;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest integer. At density
        // 3, 100 px gives 33.33 + 0.5, truncated to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // At density 3, 10 dp gives 30 + 0.5, truncated to 30; at density 2.625, 10 dp gives 26.25
        // + 0.5, truncated to 26.
        return (int) (dipValue * scale + 0.5f);
    }

    public static void runOnGLThread(Runnable r) {
        // The runnable is dropped without notice when no activity is held.
        if (sActivity != null) {
            sActivity.runOnGLThread(r);
        }
    }

    public static void runOnUIThread(Runnable r) {
        // Runs r immediately when already on the UI thread and queues it otherwise; it is dropped
        // when sActivity is null.
        if (sActivity != null) {
            sActivity.runOnUiThread(r);
        }
    }

    public static void runOnUIThread(Runnable r, long delayMillis) {
        if (sActivity != null) {
            // Always queued, even from the UI thread, with the delay in milliseconds, so a delay
            // of 0 still runs r after the current message. A new Handler is made on each call.
            Handler mHandler = new Handler(sActivity.getMainLooper());
            mHandler.postDelayed(r, delayMillis);
        }
    }

    /**
     * Has no initializer, so the value set by the static block stays.
     */
    public static boolean isDelayVideoLoad;
}

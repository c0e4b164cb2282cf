/*
 * Wraps the Tapjoy SDK for a Cocos2d-x game with three ad placements: video, fullscreen and
 * offerwall. init finds an app id and connects once. On success it creates the placements and
 * schedules their first content requests. Every placement shares one listener, which tells them
 * apart by comparing getName() with the video, fullscreen and offerwall fields. That listener
 * forwards each event to native code, logs analytics events, and requests content again after
 * failures and dismissals. Placement references, readiness flags and retry counters are static and
 * shared by all callers. Currency-balance callbacks pass offerwall credits to OfferwallAd once an
 * offerwall has been shown.
 */
package com.seltenix.advertisement;

import android.app.Activity;
import android.text.TextUtils;

import com.seltenix.frame.utils.Log;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;
import com.umeng.analytics.UMMobclickController;

import java.util.Hashtable;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxHelper;

public class TapjoyAd {
    private static String TAG = TapjoyAd.class.getName();
    /**
     * Network name sent as the argument of every native event, and passed to OfferwallAd when
     * credits are handled.
     */
    private static String videoName = "Tapjoy";
    private static Activity myActivity;
	/**
	 * Only stored here through setIsWeightHas; this class never reads it to decide whether to load
	 * or show.
	 */
	private static boolean isWeightHas;	///是否加入了Tapjoy
    /**
     * These readiness flags are cleared when a load is scheduled and set in onContentReady. The
     * delayed request in each load method checks them and skips when content arrived in the
     * meantime.
     */
    private static boolean TapjoyFullscreenHasReady = false;
    private static boolean TapjoyVideoHasReady = false;
    private static boolean TapjoyOfferwallHasReady = false;
    private static boolean isTapjoyVideoStart = false;
    private static boolean isTapjoyFullscreenStart = false;
    private static boolean isFullscreenhasShow = false;
    private static boolean isVideohasShow = false;
    /**
     * Created once in onConnectSuccess; a load method recreates one by name if it is still null
     * when its delayed task runs.
     */
    private static TJPlacement fullscreenPlacement;
    private static TJPlacement videoPlacement;
    private static TJPlacement offerwallPlacement;
    /**
     * Together these limit fullscreen reload retries in onRequestFailure. The counter only rises
     * there; outside callers can reset it through setLoadingfailNum.
     */
    private static int AD_LOADING_TRYCOUNT = 3;
    private static int LOADINGFAIL_NUM = 0;
    /**
     * All delays are milliseconds passed to Protocol.runOnUIThread: 45 s before a fullscreen
     * request, 10 s before retrying a failed connect, 5 s before a video or offerwall request, and
     * 15 s between allow/foreground checks.
     */
    private static long FULLSCREEN_LOAD_INTERVAL_TIME = 45000;
    private static long INIT_FAIL_INTERVAL_TIME = 10000;
    private static long LOAD_INTERVAL = 5000;
    private static long FULLSCREEN_CLOSE_LOAD_INTERVAL_TIME = 0;
    private static long VIDEO_FIRST_LOAD_INTERVAL = 5000;
    private static long JUDGE_ALLOW_LOAD_INTERVAL_TIME = 15000;
    /**
     * True while a connect is in flight, so repeated init calls from the load methods do not start
     * a second connect. Both connect callbacks clear it.
     */
    private static boolean isIniting = false;
    /**
     * Default placement names. onConnectSuccess overwrites them from ApplicationInfo before
     * creating the placements, and the listeners match callbacks against these values.
     */
    private static String video = "video";
    private static String offerwall = "offerwall";
    private static String fullscreen = "fullscreen";
    private static boolean isShowTapJoy = false;
    /**
     * Resource id of the fallback app id string; 0 means no such resource.
     */
    private static int resId = 0;

    /**
     * Credits from the latest onEarnedCurrency, passed on to OfferwallAd with the next balance
     * response.
     */
    private static int tempCredits = 0;
    /**
     * Set when offerwall content is shown; balance responses are ignored until then.
     */
    private static boolean isHasShow = false;

    public static void setAdLodingTryCount(int num) {
        AD_LOADING_TRYCOUNT = num;
    }

    public static int getAdLodingTryCount() {
        return AD_LOADING_TRYCOUNT;
    }

    public static int getLoadingfailNum() {
        return LOADINGFAIL_NUM;
    }

    public static void setLoadingfailNum(int loadingfailNum) {
        LOADINGFAIL_NUM = loadingfailNum;
    }

    /**
     * Logs on every call, so frequent polling will fill the log.
     */
    public static boolean isIsWeightHas() {
		Log.e("得到比重","tapjoy是否有比重:"+isWeightHas);
        return isWeightHas;
    }

    public static void setIsWeightHas(boolean isWeightHas) {
        TapjoyAd.isWeightHas = isWeightHas;
    }

    public static boolean isTapjoyVideoHasReady() {
        return TapjoyVideoHasReady;
    }

    public static void setTapjoyVideoHasReady(boolean sUnityVideoHasReady) {
        TapjoyVideoHasReady = sUnityVideoHasReady;
    }

    public static boolean isFullscreenhasShow() {
        return isFullscreenhasShow;
    }

    public static void setIsFullscreenhasShow(boolean sIsFullscreenhasShow) {
        isFullscreenhasShow = sIsFullscreenhasShow;
    }

    public static boolean isTapjoyOfferwallHasReady() {
        return TapjoyOfferwallHasReady;
    }

    public static void setTapjoyOfferwallHasReady(boolean tapjoyOfferwallHasReady) {
        TapjoyOfferwallHasReady = tapjoyOfferwallHasReady;
    }

    /**
     * Forwards activity lifecycle to the SDK; the host activity should call this from its own
     * onStart, and onStop likewise.
     */
    public static void onStart(Activity activity) {
        Tapjoy.onActivityStart(activity);
    }

    public static void onStop(Activity activity) {
        Tapjoy.onActivityStop(activity);
    }

    /**
     * Empty until init resolves an id; public so other code can read the id in use.
     */
    public static String sTapjoyId = "";
    /**
     * Can be called any number of times: from the host, from each load method when the SDK is not
     * connected, and from the connect-failure retry.
     */
    public static void init(final Activity sActivity) {
        myActivity = sActivity;
        /**
         * TapJoy 初始化
         */
        sTapjoyId = UMMobclickController.getConfigParams("TapJoy_app_id");
        // The remote config value wins. The string resource named TapJoy_app_id in
        // Protocol.packagename is used only when the remote value is empty.
        if (true == TextUtils.isEmpty(sTapjoyId)) {
            resId = Protocol.resources.getIdentifier("TapJoy_app_id", "string", Protocol.packagename);
            if (resId > 0) {
                sTapjoyId = Protocol.resources.getString(resId);
            }
        }
        // With no id from either source, init returns without connecting, and nothing schedules
        // another attempt.
        if(false == TextUtils.isEmpty(sTapjoyId)) {


            Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
            // Protocol.isOpen acts as a switch for the whole network; when it is false nothing
            // connects, and the load methods keep calling init without effect.
            boolean enableTapjoy = Protocol.isOpen("TapJoy_app_id", "TapJoy_app_id");
            Log.i(TAG, "enableTapjoy : " + enableTapjoy);
            // Skips when already connected or when a connect is pending, so overlapping callers
            // produce at most one connect.
            if (enableTapjoy && !Tapjoy.isConnected() && !isIniting) {
                UMMobclickController.event("A_Tapjoy_SdkInit_Start", null);
                Log.e(TAG, "初始化++" + sActivity + "++ TapJoy_app_id:" + sTapjoyId);
                isIniting = true;
                Tapjoy.setActivity(sActivity);
                Tapjoy.connect(sActivity.getApplicationContext(), sTapjoyId, connectFlags, new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                        Log.e(TAG, "初始化成功");
                        UMMobclickController.event("A_Tapjoy_SdkInit_Success", null);
                        isIniting = false;

                        // The native layer gets all four init notifications before any placement
                        // exists.
                        Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", videoName);
                        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", videoName);
                        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", videoName);
                        Cocos2dxHelper.sendCustomEventToCpp("onOfferwallInitStart", videoName);

                        // The null check means a later successful connect reuses existing
                        // placements instead of making duplicates. The name is read before
                        // getPlacement because the listener identifies callbacks by these names.
                        if (videoPlacement == null) {
                            video = ApplicationInfo.getInfoByKey("TapJoy_video_id");
                            Log.e(TAG, "初始化 TapJoy_video_id " + video);
                            videoPlacement = Tapjoy.getPlacement(video, placementListener);
                            videoPlacement.setVideoListener(videoListener);
                            // The first video request happens after LOAD_INTERVAL, 5 s.
                            loadTapjoyVideo();
                        }


                        if (fullscreenPlacement == null) {
                            fullscreen = ApplicationInfo.getInfoByKey("TapJoy_fullscreen_id");
                            Log.e(TAG, "初始化 TapJoy_fullscreen_id " + fullscreen);
                            fullscreenPlacement = Tapjoy.getPlacement(fullscreen, placementListener);
                            // The first fullscreen request happens after
                            // FULLSCREEN_LOAD_INTERVAL_TIME, 45 s.
                            loadTapjoyFullscreen();
                        }



                        if(offerwallPlacement == null){
                            offerwall = ApplicationInfo.getInfoByKey("TapJoy_offerwall_id");
                            Log.e(TAG, "初始化 TapJoy_offerwall_id " + offerwall);
                            offerwallPlacement = Tapjoy.getPlacement(offerwall, placementListener);

                            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdInitStart", videoName);

                            offerwallPlacement.setVideoListener(videoListener);

                            // An early balance query; currencyBalanceListener ignores its result
                            // because no offerwall has been shown yet.
                            Tapjoy.getCurrencyBalance(currencyBalanceListener);
                            loadTapjoyOfferwall();
                        }
                    }

                    @Override
                    public void onConnectFailure() {
                        // isIniting is cleared before scheduling, so the retry 10 s later passes
                        // the in-flight guard. The retry repeats for as long as connects keep
                        // failing.
                        UMMobclickController.event("A_Tapjoy_SdkInit_Fail", null);
                        isIniting = false;
                        Protocol.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                init(sActivity);
                            }
                        }, INIT_FAIL_INTERVAL_TIME);
                    }
                });
            }
        }
    }

    /**
     * Clears the ready flag at once, then after 5 s on the UI thread either requests video content
     * or, if the SDK is not connected, calls init. Calls from failures and dismissals are not
     * deduplicated, so each one schedules its own delayed task.
     */
    public static void loadTapjoyVideo(){
        Log.i(TAG, "loadTapoy wait");
        TapjoyVideoHasReady = false;
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                if (Tapjoy.isConnected()) {
                    // A content-ready callback that arrives during the 5 s wait sets the flag and
                    // suppresses this request.
                    if (!TapjoyVideoHasReady) {
                        if(videoPlacement != null){
                            Log.i(TAG, "loadTapjoy start");
                            videoPlacement.requestContent();
                        }else{
                            Log.i(TAG, "videoPlacement is null restart");
                            // A placement recreated here gets only the shared placement listener;
                            // the video listener is attached only in onConnectSuccess.
                            videoPlacement = Tapjoy.getPlacement(video, placementListener);
                            if(videoPlacement != null){
                                videoPlacement.requestContent();
                            }
                        }
                    }
                }else{
                    init(myActivity);
                }
            }
        }, LOAD_INTERVAL);
    }

    /**
     * Same flow as loadTapjoyVideo for the offerwall placement, also after 5 s.
     */
    public static void loadTapjoyOfferwall(){
        Log.i(TAG, "loadTapoyOfferwall wait");
        TapjoyOfferwallHasReady = false;
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                if (Tapjoy.isConnected()) {
                    if (!TapjoyOfferwallHasReady) {
                        if(offerwallPlacement != null){
                            Log.i(TAG, "loadTapjoyOfferwall start");
                            offerwallPlacement.requestContent();
                        }else{
                            Log.i(TAG, "offerwallPlacement is null restart");
                            offerwallPlacement = Tapjoy.getPlacement(offerwall, placementListener);
                            if(offerwallPlacement != null){
                                offerwallPlacement.requestContent();
                            }
                        }
                    }
                }else{
                    init(myActivity);
                }
            }
        }, LOAD_INTERVAL);
    }
    /**
     * Same flow as loadTapjoyVideo, but the request waits 45 s, which also sets the pace of
     * fullscreen retries after failures.
     */
    public static void loadTapjoyFullscreen(){
        Log.i(TAG, "loadTapjoyFullscreen wait");
        TapjoyFullscreenHasReady = false;
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                if (Tapjoy.isConnected()) {
                    Log.i(TAG, "loadTapjoyFullscreen start");
                    if (!TapjoyFullscreenHasReady) {
                        if(fullscreenPlacement != null){
                            Log.i(TAG, "loadTapjoyFullscreen start");
                            fullscreenPlacement.requestContent();
                        }else{
                            Log.i(TAG, "fullscreenPlacement is null restart");
                            fullscreenPlacement = Tapjoy.getPlacement(fullscreen, placementListener);
                            if(fullscreenPlacement != null){
                                fullscreenPlacement.requestContent();
                            }
                        }
                    }
                }else{
                    init(myActivity);
                }
            }
        }, FULLSCREEN_LOAD_INTERVAL_TIME);
    }

    /**
     * One listener for all three placements. Each callback runs an if-block per name, so the name
     * fields must not change after the placements exist.
     */
    private static TJPlacementListener placementListener = new TJPlacementListener(){

        // tjPlacement successfully received content.
        @Override
        public void onRequestSuccess (TJPlacement tjPlacement){
            Log.e(TAG,"tjPlacement onRequestSuccess  "+tjPlacement.getName());
            if(tjPlacement.getName().equals(video)){
                UMMobclickController.event("A_Tapjoy_VideoAd_OnAdFound",null);
            }

            if(tjPlacement.getName().equals(fullscreen)){
                // Marks fullscreen ready in Protocol as soon as the request succeeds, before
                // onContentReady sets the local flag.
                Protocol.isFullscreenHasReady = true;
                UMMobclickController.event("A_Tapjoy_FullScreenAd_OnAdFound",null);
            }

            if(tjPlacement.getName().equals(offerwall)){
                UMMobclickController.event("A_Tapjoy_OfferwallAd_OnAdFound",null);
            }
        }

        // tjPlacement failed to receive content; the placement is requested again.
        @Override
        public void onRequestFailure (TJPlacement tjPlacement, TJError tjError){

            Log.e(TAG,"tjPlacement onRequestFailure  "+tjPlacement.getName());
            // Video and offerwall failures report the SDK error code to native code and reload
            // after 5 s, with no retry limit.
            if(tjPlacement.getName().equals(video)){
                UMMobclickController.event("A_Tapjoy_VideoAd_onAdLoadError",tjError.message);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", videoName, tjError.code);
                loadTapjoyVideo();
            }

            if(tjPlacement.getName().equals(offerwall)){
                UMMobclickController.event("A_Tapjoy_OfferwallAd_onAdLoadError",tjError.message);
                Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdLoadFail", videoName, tjError.code);
                loadTapjoyOfferwall();
            }
            if(tjPlacement.getName().equals(fullscreen)){
                // With the default limit of 3, failures seen while the counter is 0, 1, 2 and 3
                // each schedule a reload and then raise the counter. After the fourth failure it
                // is 4, which is greater than 3, so later failures only log. That gives at most
                // four retries.
                if(LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT){
                    Log.e("测试","fullscreen tapJoy 超过最大失败次数了");
                }else {
                    Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", videoName, tjError.code);
                    loadTapjoyFullscreen();
                    LOADINGFAIL_NUM++;
                    UMMobclickController.event("A_Tapjoy_FullScreenAd_onAdLoadError", tjError.message);

                }
            }
        }

        // Called when tjPlacement is ready to serve content.
        @Override
        public void onContentReady(TJPlacement tjPlacement){
            Log.e(TAG,"tjPlacement onContentReady  "+tjPlacement.getName());
            if(tjPlacement.getName().equals(video)){
                UMMobclickController.event("A_Tapjoy_VideoAd_onAdLoaded",null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", videoName);
                // Marks video ready; loadTapjoyVideo's delayed task reads this flag.
                TapjoyVideoHasReady = true;
            }
            if(tjPlacement.getName().equals(offerwall)){
                UMMobclickController.event("A_Tapjoy_OfferwallAd_onAdLoaded",null);
                Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdReceive", videoName);
                TapjoyOfferwallHasReady = true;
            }
            if(tjPlacement.getName().equals(fullscreen)){
                UMMobclickController.event("A_Tapjoy_FullScreenAd_OnAdReceived",null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", videoName);
                TapjoyFullscreenHasReady = true;
            }
        }

        // Called when tjPlacement displays its content to the user.
        @Override
        public void onContentShow(TJPlacement tjPlacement){
            Log.e(TAG,"tjPlacement onContentShow  "+tjPlacement.getName());
            if(tjPlacement.getName().equals(video)){
                // isShowTapJoy is true only while an offerwall is the last content shown; video
                // and fullscreen shows and earned currency reset it.
                isShowTapJoy = false;
                Log.e(TAG, "onAdStart");
                UMMobclickController.event("A_Tapjoy_VideoAd_onAdOpened",null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", videoName);
            }
            if(tjPlacement.getName().equals(offerwall)){
                isShowTapJoy = true;
                // From now on balance responses are compared with the stored offerwall total.
                isHasShow = true;
                Log.e(TAG, "onOfferwallStart");
                UMMobclickController.event("A_Tapjoy_OfferwallAd_onAdOpened",null);
                Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdDisplayed", videoName);
            }
            if(tjPlacement.getName().equals(fullscreen)){
                isShowTapJoy = false;
                Log.e(TAG, "onFullscreenAdStart");
                UMMobclickController.event("A_Tapjoy_FullScreenAd_adDisplayed",null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", videoName);
            }
        }

        // Called when tjPlacement dismisses its content from the user.
        @Override
        public void onContentDismiss(TJPlacement tjPlacement){
            Log.e(TAG,"tjPlacement onContentDismiss  "+tjPlacement.getName());
            if(tjPlacement.getName().equals(video)){
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", videoName);
                UMMobclickController.event("A_Tapjoy_VideoAd_onAdClosed",null);
                // Clears readiness before reloading, so the video cannot be reported ready until
                // new content arrives.
                TapjoyVideoHasReady = false;
                Log.e(TAG, "completed");
                loadTapjoyVideo();
            }
            if(tjPlacement.getName().equals(offerwall)){
                Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdHidden", videoName);
                UMMobclickController.event("A_Tapjoy_OfferwallAd_onAdClosed",null);
                Log.e(TAG, "Offerwall close");
                TapjoyOfferwallHasReady = false;
                loadTapjoyOfferwall();
            }
            if(tjPlacement.getName().equals(fullscreen)){
                UMMobclickController.event("A_Tapjoy_FullScreenAd_onClosed",null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", videoName);
                // The ready flag is not cleared here; loadTapjoyFullscreen clears it itself before
                // its 45 s wait.
                loadTapjoyFullscreen();
            }
            // Runs after dismissal of any placement: it registers the earned-currency listener and
            // queries the balance, so credits earned during the content reach
            // currencyBalanceListener.
            Tapjoy.setEarnedCurrencyListener(earnedCurrencyListener);
            Tapjoy.getCurrencyBalance(currencyBalanceListener);
        }

        // User has requested to make a purchase.
        @Override
        public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId){
            // Purchase requests are only logged with the product id; no purchase is started.
            Log.e(TAG,"tjPlacement onPurchaseRequest"+tjPlacement.getName());
            if(tjPlacement.getName().equals(video)){
                Log.e(TAG, "onAdStart");
                UMMobclickController.event("I_Tapjoy_VideoAd_OnRequestPurchase",productId);
            }
            if(tjPlacement.getName().equals(offerwall)){
                Log.e(TAG, "onOfferwallAdStart");
                UMMobclickController.event("I_Tapjoy_OfferwallAd_OnRequestPurchase",productId);
            }
            if(tjPlacement.getName().equals(fullscreen)){
                Log.e(TAG, "onFullscreenAdStart");
                UMMobclickController.event("I_Tapjoy_FullScreenAd_OnRequestPurchase",productId);
            }
        }

        // User has requested to be rewarded (callback for rewarded videos).
        @Override
        public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity){
            Log.i(TAG, "tjPlacement onRewardRequest "+ tjPlacement.getName());
            // Only the video placement reports completion to native code; rewards for other
            // placements are only acknowledged.
            if (tjPlacement.getName().equals(video) && videoPlacement != null) {
                Log.e(TAG, "completed");
                UMMobclickController.event("A_Tapjoy_VideoAd_onVideoCompleted",null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
            }
            // Acknowledges every reward request, whichever placement sent it.
            tjActionRequest.completed();
        }
    };

    private static void DelayLoadFullscreen(final long delayTime) {
        if(!Protocol.isAllowAd()){
            Protocol.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    DelayLoadFullscreen(delayTime);
                }
            }, JUDGE_ALLOW_LOAD_INTERVAL_TIME);
            return;
        }

        //如果页面在后台不请求
        if (!Protocol.isOnForeground()) {
            Log.i(TAG, "Load return, isOnForeground");
            Protocol.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    DelayLoadFullscreen(delayTime);
                }
            }, JUDGE_ALLOW_LOAD_INTERVAL_TIME);
            return;
        }
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                Log.i(TAG, "Tapjoy Fullscreen 失败回调");
                loadTapjoyVideo();
            }
        }, delayTime);
    }

    private static void DelayLoadVideo() {
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                Log.i(TAG, "Tapjoy Video 失败回调");
                loadTapjoyVideo();
            }
        }, LOAD_INTERVAL);
    }

    /**
     * Does nothing when there is no placement or no ready content, and does not start a load;
     * callers should check isTapjoyVideoCanShow first.
     */
    public static void showTapjoyVideo() {
        if (videoPlacement != null && videoPlacement.isContentReady()){
            videoPlacement.showContent();
        }
    }

    /**
     * Same guard as showTapjoyVideo, for the fullscreen placement.
     */
    public static void showTapjoyFullscreen() {
        if (fullscreenPlacement != null && fullscreenPlacement.isContentReady()){
            fullscreenPlacement.showContent();
        }
    }

    /**
     * Same guard for the offerwall; a shown offerwall enables credit handling through
     * onContentShow.
     */
    public static void showTapjoyOfferwall(){
        if (offerwallPlacement != null && offerwallPlacement.isContentReady()){
            offerwallPlacement.showContent();
        }
    }

    /**
     * Asks the placement directly instead of reading TapjoyVideoHasReady, so the result matches
     * what showTapjoyVideo will check.
     */
    public static boolean isTapjoyVideoCanShow(){
        boolean isHasTapjoyVideo = false;
        if (videoPlacement != null && videoPlacement.isContentReady()){
            isHasTapjoyVideo = true;
            Log.i(TAG, "Tapjoy video");
        }

        return isHasTapjoyVideo;
    }

    /**
     * Like isTapjoyVideoCanShow, this asks the placement rather than TapjoyFullscreenHasReady.
     */
    public static boolean isTapjoyFullscreenCanShow(){
        boolean isHasTapjoyFullscreen = false;
        if (fullscreenPlacement != null && fullscreenPlacement.isContentReady()){
            isHasTapjoyFullscreen = true;
            Log.i(TAG, "Tapjoy fullscreen");
        }

        return isHasTapjoyFullscreen;
    }

    public static void setEnbleSound(final boolean isEnable) {
    }

    /**
     * The integer argument is the balance the SDK reports. It is compared with the total stored
     * under "totalOfferwallTapjoy", and only a larger balance goes on to OfferwallAd. For example,
     * stored 100, reported 130 and earned 30 pass 30, 130 and 100 to handleAndSaveToatlCredits.
     */
    private static TJGetCurrencyBalanceListener currencyBalanceListener = new TJGetCurrencyBalanceListener() {
        @Override
        public void onGetCurrencyBalanceResponse(String s, int i) {
            // Before any offerwall has been shown, the response is dropped without reading or
            // changing the stored total.
            if (isHasShow != true) {
                isHasShow = false;
                return;
            } else {
                int tempToatlOfferwall = Cocos2dxHelper.getIntegerForKey("totalOfferwallTapjoy", 0);
                if(i > tempToatlOfferwall) {
                    OfferwallAd.handleAndSaveToatlCredits(tempCredits, i, tempToatlOfferwall, "OfferwallChecknumTapjoy" ,"totalOfferwallTapjoy", videoName);
                }else{
                    Log.i(TAG ,"Ironsource onOfferwallAdCredited  获取的总积分没有大于本地存储  本地存储 " + tempToatlOfferwall);
                }
            }
            Log.e(TAG, "onGetCurrencyBalanceResponse s " + s + " i " + i);
        }

        @Override
        public void onGetCurrencyBalanceResponseFailure(String s) {
            // A failed balance query is only logged; the next dismissal or earned-currency event
            // queries again.
            Log.e(TAG, "onGetCurrencyBalanceResponseFailure s " + s);
        }
    };

    /**
     * Registered on each dismissal. It stores the earned amount and then queries the balance, so
     * the balance handler sees the credits that go with that balance.
     */
    private static TJEarnedCurrencyListener earnedCurrencyListener = new TJEarnedCurrencyListener() {
        @Override
        public void onEarnedCurrency(String currencyName, int credits) {
            Log.e(TAG, "onEarnedCurrency s " + currencyName + " credits " + credits);
            tempCredits = credits;
            isShowTapJoy = false;
            Tapjoy.getCurrencyBalance(currencyBalanceListener);
        }
    };

    /**
     * Attached only to the video and offerwall placements created in onConnectSuccess; every
     * callback here only logs, and rewards are driven by onRewardRequest instead.
     */
    private static TJPlacementVideoListener videoListener = new TJPlacementVideoListener() {
        // Video playback started.
        @Override
        public void onVideoStart(TJPlacement tjPlacement) {
            Log.e(TAG,"onVideoStart " + tjPlacement.getName());
        }

        // Video playback encountered an error.
        @Override
        public void onVideoError(TJPlacement tjPlacement, String s) {
            Log.e(TAG,"onVideoError " + tjPlacement.getName() + " error " + s);
        }

        // Video playback completed.
        @Override
        public void onVideoComplete(TJPlacement tjPlacement) {
            Log.e(TAG,"onVideoComplete " + tjPlacement.getName());
        }
    };

}

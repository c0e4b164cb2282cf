/*
 * Keeps one banner on screen, chosen from up to seven ad views: two AdMob, two AppLovin, one
 * Facebook, one ironSource, and a MoPub view supplied by MopubAd. Init builds each view that has
 * its enable switch and key set, and stacks the views in one full-screen RelativeLayout. Load asks
 * every network for an ad; each listener then sets that network's ready flag, reports to the
 * native side, and on failure schedules a limited number of delayed reloads through DelayLoad.
 * Show makes one ready view visible, using either a weighted list or a fixed priority. If nothing
 * is ready yet, isShow stays set and the first later load callback shows its own view, while
 * isBannerhasShow stops any further view from appearing. Hide and Destroy undo this, and most
 * entry points post their view work through Protocol.runOnUIThread.
 */
package com.seltenix.advertisement;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.mopub.mobileads.MoPubView;
import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class BannerAd {
    final static  String TAGBANNER ="BannerAd";
    static private String TAG = BannerAd.class.getName();
    /**
     * Both fields are read when the class is first initialised, so Protocol.sActivity must already
     * be set by then; a null activity throws NullPointerException and class initialisation fails.
     */
    private static String packagename = Protocol.sActivity.getPackageName();
    private static Resources resources = Protocol.sActivity.getResources();

    private static long LOAD_INTERVAL_TIME = 15*1000; //广告加载失败，广告再次被加载的时间间隔(从失败到下次加载)
    private static long First_LOAD_INTERVAL_TIME = 1000; //Load调用后到开始加载广告的延迟
    private static long JUDGE_ALLOW_LOAD_INTERVAL_TIME = 15*1000; //不允许加载或不在前台时，再次尝试加载的时间间隔


    /**
     * DelayLoad uses these codes to pick the single network to reload, and the failure listeners
     * pass them in; the values only need to be distinct and to match the cases in its switch.
     */
    private static  final int LOAD_ADMOB = 1;
    private static  final int LOAD_APPLOVIN = 2;
    private static  final int LOAD_FACEBOOK = 3;
    private static  final int LOAD_IRONSOURCE = 4;
    private static  final int LOAD_MOPUB = 5;
    private static  final int LOAD_APPLOVIN2 = 6;
    private static  final int LOAD_ADMOB2 = 7;


    /**
     * There is one view per banner slot. A slot stays null when its enable switch or key is
     * missing, and Destroy sets it back to null, which is how Init knows to create it again.
     */
    private static AdView       sAdView = null;
    private static AdView       sAdView2 = null;
    private static AppLovinAdView sApplovinBanner =null;
    private static AppLovinAdView sApplovin2Banner =null;
    private static com.facebook.ads.AdView sFacebookBanner = null;
    private static IronSourceBannerLayout sIronSourceBanner = null;
    /**
     * Filled only by setMobPubView; Init adds it to the layout only if it is already set at that
     * point.
     */
    public static MoPubView sMoPubView = null;
    /**
     * This container fills the whole screen and holds every created banner view.
     */
    private static RelativeLayout sLayout =null;


    /**
     * Every view uses this one params object; SetPosition replaces it with a new object carrying
     * new margins and alignment.
     */
    private static RelativeLayout.LayoutParams params = null;

    /**
     * Show sets this and the hide methods clear it. While it is true, the first load callback that
     * arrives with nothing visible makes its own view visible.
     */
    public static boolean isShow = false;
    /**
     * Per-slot ready flags: each load method clears its flag before requesting, and the matching
     * load callback sets it again, so Show does not pick a view whose new request is still in
     * flight.
     */
    public static boolean isAdBannerHasReady = false;
    public static boolean isAdBannerHasReady2 = false;
    public static boolean isIronSourceBannerHasReady = false;
    public static boolean isStartBannerHasReady = false;
    private static boolean applovinBannerHasReady = false;
    private static boolean applovinBanner2HasReady = false;
    private static boolean isFacebookBannerHasReady = false;
    private static boolean isMopubBannerHasReady = false;

    /**
     * This is the retry budget for every network. A listener retries while its counter is at most
     * this value and then increments it. With 3, the counter runs 0→1→2→3→4 over four delayed
     * reloads. Success does not reset the counter, so the fifth failure since the last reset stops
     * retrying.
     */
    private static int AD_LOADING_TRYCOUNT = 3; //广告加载失败重加载的配置次数，默认3次

    /**
     * Failure counters, one per network. A counter rises only when a delayed reload is scheduled,
     * and only Show resets it, once it exceeds AD_LOADING_TRYCOUNT.
     */
    private static int  ADMOB_LOADINGFAIL_NUM =0;
    private static int  ADMOB_LOADINGFAIL_NUM2 =0;
    private static int  ADMOB2_LOADINGFAIL_NUM =0;
    private static int  APPLOVIN_LOADINGFAIL_NUM =0;
    private static int  APPLOVIN2_LOADINGFAIL_NUM =0;
    private static int  FACEBOOK_LOADINGFAIL_NUM =0;
    private static int  IRONSOURCE_LOADINGFAIL_NUM =0;



    /**
     * True while a banner is visible. Show and each load callback check it, so once one view has
     * been made visible, later callbacks leave theirs hidden; Hide and HideNoFacebook clear it.
     */
    public static boolean isBannerhasShow = false;
    /**
     * onCreate reads both flags to repeat Init and Load for a new activity.
     */
    public static boolean isAlreadyInit = false;
    public static  boolean isAlreadyLoad = false;

    /**
     * Holds the alignment from the last SetPosition call, true for top and false for bottom, so
     * that a layout rebuilt by Init stays on that side.
     */
    private static boolean lastParams = true;
    /**
     * Runs on the UI thread and creates each enabled view only while its slot is still null. A
     * repeat call after Destroy therefore recreates the cleared slots and leaves live ones alone.
     */
    public static void Init() {

        Log.d(TAG, "测试调用banner的初始化");
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                isAlreadyInit = true;
                // The activity is refreshed from Cocos2dxHelper before any view is built, so every
                // view below and the overlay use the current activity.
                Protocol.sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
                boolean enable_admob_banner_ad = Protocol.isOpen("enable_admob_banner_ad","enable_admob_banner_ad");
                Log.i(BannerAd.class.getName(), "enable_ad mob_ban ner_ad : " + enable_admob_banner_ad);
                if (enable_admob_banner_ad) {
                    // Each AdMob slot needs Protocol's shared banner request and its own unit key;
                    // an empty key leaves that slot null and Load then skips it.
                    if((Protocol.sBannerAdRequest != null) && (sAdView == null) && !TextUtils.isEmpty(Protocol.sAdmobBannerAppKey))
                    {   sAdView = new AdView(Protocol.sActivity);
                        sAdView.setAdUnitId(Protocol.sAdmobBannerAppKey);
                        Log.e("Platform", "sAdmobBannerAppKey：" + Protocol.sAdmobBannerAppKey);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", "Admob");
                        // SMART_BANNER lets the AdMob view size itself to the screen width.
                        sAdView.setAdSize(AdSize.SMART_BANNER);
                        sAdView.setAdListener(sAdListener);
                    }
                    if((Protocol.sBannerAdRequest != null) && (sAdView2 == null) && !TextUtils.isEmpty(Protocol.sAdmobBannerAppKey2))
                    {   sAdView2 = new AdView(Protocol.sActivity);
                        sAdView2.setAdUnitId(Protocol.sAdmobBannerAppKey2);
                        Log.e("Platform", "sAdmobBannerAppKey2：" + Protocol.sAdmobBannerAppKey2);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", "Admob_Low");
                        sAdView2.setAdSize(AdSize.SMART_BANNER);
                        sAdView2.setAdListener(sAdListener2);
                    }
                }

                boolean enable_applovin_banner_ad = Protocol.isOpen("enable_applovin_banner_ad","enable_applovin_banner_ad");
                if (enable_applovin_banner_ad) {
                    // Both AppLovin slots need the shared AppLovin app key plus their own zone id;
                    // a null or empty zone id leaves the slot null and only logs.
                    if (!TextUtils.isEmpty(Protocol.sApplovinAppKey) && sApplovinBanner==null ) {
                        Log.e("测试", " banner zoneid "+Protocol.sAppLovin_banner_zoneid);
                        if ( null!=Protocol.sAppLovin_banner_zoneid && !(Protocol.sAppLovin_banner_zoneid.equals(""))) {
                            // The view is built with the application context, and both its display
                            // and load listeners are attached before any load is requested.
                            sApplovinBanner = new AppLovinAdView(AppLovinAdSize.BANNER, Protocol.sAppLovin_banner_zoneid, Protocol.sActivity.getApplicationContext());
                            sApplovinBanner.setAdDisplayListener(appLovinDisplayListener);
                            sApplovinBanner.setAdLoadListener(sAppLovinLoadListener);
                            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", "Applovin");
                            Log.i("BannerAd", "startAppLovinBanner");
                        } else {
                            Log.i("BannerAd", "startAppLovinBanner");
                        }
                    }

                    if (!TextUtils.isEmpty(Protocol.sApplovinAppKey) && sApplovin2Banner==null ) {
                        Log.e("测试", " banner2 zoneid "+Protocol.sAppLovin_banner2_zoneid);
                        if ( null!=Protocol.sAppLovin_banner2_zoneid && !(Protocol.sAppLovin_banner2_zoneid.equals(""))) {
                            sApplovin2Banner = new AppLovinAdView(AppLovinAdSize.BANNER, Protocol.sAppLovin_banner2_zoneid, Protocol.sActivity.getApplicationContext());
                            sApplovin2Banner.setAdDisplayListener(appLovin2DisplayListener);
                            sApplovin2Banner.setAdLoadListener(sAppLovin2LoadListener);
                            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", "Applovin_High");
                            Log.i("BannerAd", "startAppLovinBanner");
                        } else {
                            Log.i("BannerAd", "startAppLovinBanner");
                        }

                    }

                }


                boolean enable_facebook_banner_ad = Protocol.isOpen("enable_facebook_banner_ad","enable_facebook_banner_ad");
                // If construction throws, the catch leaves sFacebookBanner null and the networks
                // below still initialise.
                if (enable_facebook_banner_ad && !TextUtils.isEmpty(Protocol.sFacebookBannerId) && sFacebookBanner ==null) {
                    try {
                        sFacebookBanner = new com.facebook.ads.AdView(Protocol.sActivity.getApplicationContext(), Protocol.sFacebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                        sFacebookBanner.setAdListener(sFacebookListener);
                        // The view starts INVISIBLE, so nothing shows until Show or the load
                        // callback makes it VISIBLE.
                        sFacebookBanner.setVisibility(View.INVISIBLE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", "Facebook");
                        Log.i("BannerAd", "startAppLovinBanner");
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                boolean enable_ironSource_banner_ad = Protocol.isOpen("enable_ironSource_banner_ad","enable_ironSource_banner_ad");
                if (enable_ironSource_banner_ad && !TextUtils.isEmpty(Protocol.sIronSourceAppKey) && sIronSourceBanner==null) {
                    IntegrationHelper.validateIntegration(Protocol.sActivity);
                    Log.i("BannerAd", "startIronSourceBanner:Protocol.sIronSourceAppKey " + Protocol.sIronSourceAppKey);
                    // IronSource.init for the BANNER ad unit runs before createBanner builds the
                    // layout that loadBanner later fills.
                    IronSource.init(Protocol.sActivity, Protocol.sIronSourceAppKey, IronSource.AD_UNIT.BANNER);
                    sIronSourceBanner = IronSource.createBanner(Protocol.sActivity, ISBannerSize.BANNER);
                    sIronSourceBanner.setBannerListener(sIronSourceListener);
                    sIronSourceBanner.setVisibility(View.INVISIBLE);
                    Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", "IronSource");
                    Log.i("BannerAd", "startIronSourceBanner");
                }

                // The overlay is built only once; a later Init with a live layout skips this
                // block, so views created then are not attached.
                if (null == sLayout) {
                    if (params == null) {
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    }
                    // With the default lastParams of true, each view is centred horizontally and
                    // aligned to the top of the screen.
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(lastParams ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
                    sLayout = new RelativeLayout(Protocol.sActivity);
                    // Every view shares one params object and so sits in the same spot; only the
                    // visibility set by Show and the hide methods decides which one is seen.
                    if (sAdView != null) {
                        sLayout.addView(sAdView, params);
                    }
                    if (sAdView2 != null) {
                        sLayout.addView(sAdView2, params);
                    }
                    if (sApplovinBanner != null) {
                        sLayout.addView(sApplovinBanner, params);
                    }
                    if (sApplovin2Banner != null) {
                        sLayout.addView(sApplovin2Banner, params);
                    }
                    if (sFacebookBanner != null) {
                        sLayout.addView(sFacebookBanner, params);
                    }
                    if (sIronSourceBanner != null) {
                        sLayout.addView(sIronSourceBanner, params);
                    }
                    if(sMoPubView != null){
                        sLayout.addView(sMoPubView, params);
                    }
                    // addContentView with MATCH_PARENT lays the overlay over the whole existing
                    // content view without replacing it.
                    Protocol.sActivity.addContentView(sLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }

        });
        // HideNoFacebook hides the AdMob and AppLovin views and clears isShow and isBannerhasShow;
        // Init already created the Facebook and ironSource views INVISIBLE.
        BannerAd.HideNoFacebook();

    }

    /**
     * Call this before Init so the MoPub view is placed in the layout, and again after Destroy,
     * which sets sMoPubView to null. The cast expects MopubAd to return a MoPubView.
     */
    public static void setMobPubView()
    {
        sMoPubView = (MoPubView) MopubAd.getInstance().getBannerView();
    }

    /**
     * Restores banner state for a new activity. It repeats Init if Init ran before, hides every
     * banner so no stale one shows, and restarts loading if Load had passed its gates. A banner
     * reappears only after another Show call, since Hide clears isShow.
     */
    public static void onCreate() {
        Log.e("测试", "111111111111111111");
        if (isAlreadyInit) {
            Init();
        }
        Log.e("测试", "2222222222222222");
        Hide(); //先隐藏banner
        Log.e("测试", "3333333333333333");

        if (isAlreadyLoad) {
            Load();
        }

        if (isBannerhasShow) {

        }
    }
    /**
     * Releases the views, takes the layout off the activity and clears the ready flags. The
     * failure counters and isBannerhasShow are left unchanged.
     */
    public static void Destroy() {


        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                if (null != sLayout) {
                    sLayout.removeAllViews();
                    // The layout is detached from its parent before it is dropped, so the next
                    // Init attaches a fresh overlay instead of stacking a second one on screen.
                    if (sLayout.getParent() != null) {
                        ((ViewGroup) sLayout.getParent()).removeView(sLayout);
                    }
                    sLayout = null;
                }
                if (null != sAdView) {
                    sAdView.destroy();
                    sAdView = null;
                }
                if (null != sAdView2) {
                    sAdView2.destroy();
                    sAdView2 = null;
                }
                if (null != sApplovinBanner) {
                    sApplovinBanner.destroy();
                    sApplovinBanner = null;
                }
                if (null != sApplovin2Banner) {
                    sApplovin2Banner.destroy();
                    sApplovin2Banner = null;
                }
                if (null != sFacebookBanner) {
                    sFacebookBanner.destroy();
                    sFacebookBanner = null;
                }
                if (null != sIronSourceBanner) {
                    // The ironSource banner is released through IronSource.destroyBanner, not
                    // through a method on the view.
                    IronSource.destroyBanner(sIronSourceBanner);
                    sIronSourceBanner = null;
                }
                if (null != sMoPubView){
                    sMoPubView.destroy();
                    sMoPubView = null;
                }
                // Clearing isShow and every ready flag means that Show cannot pick a destroyed
                // view, and that a callback arriving afterwards finds no pending show.
                isShow = false;
                isAdBannerHasReady = false;
                isAdBannerHasReady2 = false;
                isStartBannerHasReady = false;
                applovinBannerHasReady = false;
                applovinBanner2HasReady = false;
                isFacebookBannerHasReady = false;
                isIronSourceBannerHasReady = false;
                isMopubBannerHasReady = false;

            }
        });
    }


    /**
     * Requests an ad from every network. Each failed gate posts Load again after
     * JUDGE_ALLOW_LOAD_INTERVAL_TIME (15*1000), so a call made while ads are disallowed or the app
     * is in the background is deferred, not lost.
     */
    public static void Load() {

        if (!Protocol.isAllowAd()) {
            Protocol.runOnUIThread(new Runnable() {
                public void run() {
                    Load();
                }
            }, JUDGE_ALLOW_LOAD_INTERVAL_TIME);
            return;
        }
        if (!Protocol.isOnForeground()) {
            Log.i(TAG, "Load return, isOnForeground");
            Protocol.runOnUIThread(new Runnable() {
                public void run() {
                    Load();
                }
            }, JUDGE_ALLOW_LOAD_INTERVAL_TIME);
            return;
        }

         // Set only once both gates pass, so onCreate repeats Load only after a load has really
         // started.
         isAlreadyLoad = true;
        // Facebook is requested first. Each load method clears its ready flag and skips a slot
        // that Init left null; the MoPub request goes to MopubAd.
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                    loadFacebook();
                    loadAdmob();
                    loadAdmob2();
                    loadApplovin();
                    loadApplovin2();
                    loadIronSource();
                    loadMopub();
            }
        }, First_LOAD_INTERVAL_TIME);
    }

    /**
     * Reloads the single network named by number after LOAD_INTERVAL_TIME. Unlike Load, it drops
     * the reload when the app is in the background instead of posting it again, and the failure
     * counter that the caller raised stays raised.
     */
    public static  void  DelayLoad(final int number)
    {                                //广告加载失败后，隔一段时间再次加载
        // While ads are disallowed, DelayLoad posts itself again with the same network code.
        if (!Protocol.isAllowAd()) {
            Protocol.runOnUIThread(new Runnable() {
                public void run() {
                    DelayLoad(number);
                }
            }, JUDGE_ALLOW_LOAD_INTERVAL_TIME);
            return;
        }
        if (!Protocol.isOnForeground()) {
            return;
        }

          isAlreadyLoad = true;
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                // An unknown code matches no case and loads nothing; LOAD_MOPUB runs loadMopub and
                // then falls into the empty default.
                switch (number) {
                    case LOAD_ADMOB:
                    loadAdmob();
                    break;
                    case LOAD_ADMOB2:
                         loadAdmob2();
                        break;
                    case LOAD_APPLOVIN2:
                        loadApplovin2();
                        break;
                    case LOAD_APPLOVIN:
                    loadApplovin();
                    break;
                    case LOAD_FACEBOOK:
                    loadFacebook();
                    break;
                    case LOAD_IRONSOURCE:
                    loadIronSource();
                    break;
                    case LOAD_MOPUB:
                    loadMopub();
                    default:
                }
            }
        }, LOAD_INTERVAL_TIME);
    }

    private static void loadAdmob() {
        // Clearing the flag first keeps Show from choosing this view while the new request is in
        // flight; only sAdListener.onAdLoaded sets it true again.
        isAdBannerHasReady = false;
        if (sAdView != null) {
            sAdView.loadAd(Protocol.sBannerAdRequest);
            Log.i("BannerAd", "loadAdmobBanner: ");
        }
    }

    private static void loadAdmob2() {
        isAdBannerHasReady2 = false;
        if (sAdView2 != null) {
            sAdView2.loadAd(Protocol.sBannerAdRequest);
            Log.i("BannerAd", "loadAdmobBanner2: ");
        }
    }

    /**
     * loadNextAd asks the AppLovin view for a new ad. The slot becomes ready again through
     * sAppLovinLoadListener.adReceived or appLovinDisplayListener.adDisplayed.
     */
    private static void loadApplovin() {
        applovinBannerHasReady = false;
        if (null != sApplovinBanner) {
            sApplovinBanner.loadNextAd();
            Log.i("BannerAd", "loadAppLovinBanner: ");
        }
    }

    private static void loadApplovin2() {
        applovinBanner2HasReady = false;
        if (null != sApplovin2Banner) {
            sApplovin2Banner.loadNextAd();
            Log.i("BannerAd", "loadAppLovinBanner2: ");
        }
    }

    private static void loadFacebook()
    {

        // The try block logs an SDK exception so it does not stop the loads that run after this
        // one in Load's runnable.
        try {
            isFacebookBannerHasReady = false;

                if (null != sFacebookBanner) {
                    sFacebookBanner.loadAd();
                    Log.i("BannerAd", "loadFacebookBanner: ");
                }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("测试", e.getMessage());
        }

    }
    /**
     * IronSource.loadBanner fills the layout created in Init, and the result arrives in
     * sIronSourceListener; exceptions are caught in the same way as for Facebook.
     */
    private static void loadIronSource()
    {
        try {
            isIronSourceBannerHasReady = false;

                if (null != sIronSourceBanner) {
                    IronSource.loadBanner(sIronSourceBanner);
                    Log.i("BannerAd", "loadIronSource: ");
                }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("测试", e.getMessage());
        }

    }


    /**
     * There is no ready flag or null check here, because MopubAd owns the MoPub request; this
     * class reads its state back through isBannerShow and BANNER_LOADINGFAIL_NUM.
     */
    private static void loadMopub()
    {
       MopubAd.getInstance().loadBanner();
    }


    /**
     * Asks for one banner to be visible. It first starts a fresh load for each network that used
     * up its retry budget. It then marks a show request and either shows a ready view now or
     * leaves isShow set, so the first later load callback shows its own view.
     */
    public static void Show() {

        Protocol.runOnUIThread(new Runnable() {
            public void run() {

                // A counter above AD_LOADING_TRYCOUNT means retries have stopped. For example,
                // after five failures the counter is 4, so it is reset to 0 and one new load
                // starts, which gives that network a fresh budget of four delayed reloads.
                if(ADMOB_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT)
                {
                    Log.e("测试", "banenr admob 调用重置了");
                    ADMOB_LOADINGFAIL_NUM = 0;
                    loadAdmob();

                }

                if(ADMOB_LOADINGFAIL_NUM2 > AD_LOADING_TRYCOUNT)
                {
                    Log.e("测试", "banenr admob2 调用重置了");
                    ADMOB_LOADINGFAIL_NUM2 = 0;
                    loadAdmob2();

                }

                if (APPLOVIN_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "banenr appLovin 调用重置了");
                    APPLOVIN_LOADINGFAIL_NUM = 0;
                    loadApplovin();
                }

                if (APPLOVIN2_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "banenr appLovin 调用重置了");
                    APPLOVIN2_LOADINGFAIL_NUM = 0;
                    loadApplovin2();
                }


                if (FACEBOOK_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "banenr facebook 调用重置了");
                    FACEBOOK_LOADINGFAIL_NUM = 0;
                    loadFacebook();
                }

                if (IRONSOURCE_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "banenr ironsource 调用重置了");
                    IRONSOURCE_LOADINGFAIL_NUM = 0;
                    loadIronSource();
                }

                // MoPub's counter lives in MopubAd but follows the same reset rule as the counters
                // in this class.
                if (MopubAd.BANNER_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "banenr mopub 调用重置了");
                    MopubAd.BANNER_LOADINGFAIL_NUM = 0;
                    loadMopub();
                }

                Log.e("测试", "显示banner广告>>>");

                // isShow is set before the gates below, so a load that completes later still finds
                // a pending show request even when this call returns early.
                isShow = true;
                if (!Protocol.isAllowAd()) {
                    return;
                }

                // Only one banner is shown per request; a second Show while one is visible does
                // nothing until a hide method clears isBannerhasShow.
                if (isBannerhasShow) {
                    return;
                }

                // In weighted mode the order comes from Protocol.getSortBannerAdList. The first
                // entry whose view is ready is shown, its AdInfo show count is raised, and its
                // name is reported to the native side.
                if (Protocol.isUseWeightArithmetic()) {
                    Log.i(TAG, "Show UseWeightArithmetic");
                    //加权算法
                    ArrayList<AdInfo> lAdList = Protocol.getSortBannerAdList();
                    if (!isShow) {                               //广告是否需要显示
                        Log.i(TAG, "isShow:" + isShow);
                        return;
                    } else {
                        Log.i(TAG, "isShow:" + isShow);
                        // Example: for a list ordered Applovin then Admob where only AdMob is
                        // ready, the Applovin case breaks out of the switch, the loop moves on,
                        // and the Admob case shows sAdView and returns.
                        for (int iIndex = 0; iIndex < lAdList.size(); iIndex++) {
                            AdInfo pAdInfo = lAdList.get(iIndex);
                            Log.i(TAG, "Show check: " + pAdInfo.getName());
                            switch (pAdInfo.getName()) {
                                case "Admob":
                                    if ((null != sAdView) && (true == isAdBannerHasReady)) {
                                        Log.i("BannerAd", "showADBanner!");
                                        isBannerhasShow = true;
                                        sAdView.setVisibility(View.VISIBLE);
                                        pAdInfo.addShowCount();
                                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", pAdInfo.getName());
                                        return;
                                    }
                                    break;

                                case "Admob_Low":
                                    if ((null != sAdView2) && (true == isAdBannerHasReady2)) {
                                        Log.i("BannerAd", "showADBanner!");
                                        isBannerhasShow = true;
                                        sAdView2.setVisibility(View.VISIBLE);
                                        pAdInfo.addShowCount();
                                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", pAdInfo.getName());
                                        return;
                                    }
                                    break;

                                case "Applovin":
                                    if ((null != sApplovinBanner) && (applovinBannerHasReady)) {
                                        Log.i("BannerAd", "showApplovinBanner!");
                                        isBannerhasShow = true;
                                        sApplovinBanner.setVisibility(View.VISIBLE);
                                        pAdInfo.addShowCount();
                                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", pAdInfo.getName());
                                        return;
                                    }
                                    break;

                                case "Applovin_High":
                                    if ((null != sApplovin2Banner) && (applovinBanner2HasReady)) {
                                        Log.i("BannerAd", "showApplovinBanner2!");
                                        isBannerhasShow = true;
                                        sApplovin2Banner.setVisibility(View.VISIBLE);
                                        pAdInfo.addShowCount();
                                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", pAdInfo.getName());
                                        return;
                                    }
                                    break;

                                case "IronSource":
                                    if ((null != sIronSourceBanner) && (true == isIronSourceBannerHasReady)) {
                                        Log.i("BannerAd", "showIronSourceBanner!");
                                        isBannerhasShow = true;
                                        sIronSourceBanner.setVisibility(View.VISIBLE);
                                        pAdInfo.addShowCount();
                                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", pAdInfo.getName());
                                        return;
                                    }
                                    break;

                                case "Facebook":
                                    if ((null != sFacebookBanner) && (true == isFacebookBannerHasReady)) {
                                        Log.i("BannerAd", "showFacebookBanner!");
                                        isBannerhasShow = true;
                                        sFacebookBanner.setVisibility(View.VISIBLE);
                                        pAdInfo.addShowCount();
                                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", pAdInfo.getName());
                                        return;
                                    }
                                    break;

                                // MoPub readiness is read from MopubAd.isBannerShow rather than
                                // from a flag in this class.
                                case "Mopub":
                                    if (MopubAd.getInstance().isBannerShow()) {
                                        Log.i("BannerAd", "showMopubBanner!");
                                        isBannerhasShow = true;
                                        sMoPubView.setVisibility(View.VISIBLE);
                                        pAdInfo.addShowCount();
                                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", pAdInfo.getName());
                                        return;
                                    }
                                    break;

                                // A Chartboost entry reports onBannerAdShow but shows nothing and
                                // does not return, so the loop goes on to the next entry.
                                case "Chartboost":
                                    Log.i(TAG, "not Chartboost banner to show!");
                                    Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", pAdInfo.getName());
                                    break;

                                default:
                            }
                        }
                        // Reached when no listed network is ready: nothing becomes visible, but
                        // isShow stays true for the load callbacks.
                        return;
                    }
                } else {
                    // Without weighting the order is fixed: Facebook, Admob, Admob_Low, Applovin,
                    // Applovin_High, IronSource, then MoPub. No show counts are recorded on this
                    // path.
                    if ((null != sFacebookBanner) && (true == isFacebookBannerHasReady)) {
                        Log.i("BannerAd", "showFacebookBanner");
                        isBannerhasShow = true;
                        sFacebookBanner.setVisibility(View.VISIBLE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", "Facebook");
                    } else if ((null != sAdView) && (true == isAdBannerHasReady)) {
                        Log.i("BannerAd", "showADBanner");
                        isBannerhasShow = true;
                        sAdView.setVisibility(View.VISIBLE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", "Admob");
                    } else if ((null != sAdView2) && (true == isAdBannerHasReady2)) {
                        Log.i("BannerAd", "showADBanner2");
                        isBannerhasShow = true;
                        sAdView2.setVisibility(View.VISIBLE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", "Admob_Low");
                    } else if ((null != sApplovinBanner) && (true == applovinBannerHasReady)) {
                        Log.i("BannerAd", "showApplovinBanner");
                        isBannerhasShow = true;
                        sApplovinBanner.setVisibility(View.VISIBLE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", "Applovin");
                    } else if ((null != sApplovin2Banner) && (true == applovinBanner2HasReady)) {
                        Log.i("BannerAd", "showApplovinBanner2");
                        isBannerhasShow = true;
                        sApplovin2Banner.setVisibility(View.VISIBLE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", "Applovin_High");
                    } else if ((null != sIronSourceBanner) && (true == isIronSourceBannerHasReady)) {
                        Log.i("BannerAd", "showIronSourceBanner");
                        isBannerhasShow = true;
                        sIronSourceBanner.setVisibility(View.VISIBLE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", "IronSource");
                    } else if((null != sMoPubView) && MopubAd.getInstance().isBannerShow()){
                        Log.i("BannerAd", "showMobpubBanner");
                        isBannerhasShow = true;
                        sMoPubView.setVisibility(View.VISIBLE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow", "Mopub");
                    }
                }
            }
        });
    }

    /**
     * Hides every slot and clears both show flags, so load callbacks that arrive later keep their
     * views hidden until Show runs again. Each view has its own try block, so an exception on one
     * still lets the rest be hidden.
     */
    public static void Hide() {
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                Log.e("测试", "隐藏 banner广告>>>");
                isShow = false;
                isBannerhasShow = false;
                try {
                    if (null != sAdView) {
                        sAdView.setVisibility(View.GONE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Admob");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("测试", e.getMessage());
                }

                try {
                    if (null != sAdView2) {
                        sAdView2.setVisibility(View.GONE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Admob_Low");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("测试", e.getMessage());
                }

                try {
                    if ((null != sApplovinBanner) && (null != sApplovinBanner)) {
                        sApplovinBanner.setVisibility(View.GONE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Applovin");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("测试", e.getMessage());
                }

                try {
                    if ((null != sApplovin2Banner) && (null != sApplovin2Banner)) {
                        sApplovin2Banner.setVisibility(View.GONE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Applovin_High");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("测试", e.getMessage());
                }

                try {
                    if (null != sFacebookBanner) {
                        sFacebookBanner.setVisibility(View.GONE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Facebook");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("测试", e.getMessage());
                }

                try {
                    if (null != sIronSourceBanner) {
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "IronSource");
                        sIronSourceBanner.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("测试", e.getMessage());
                }

                try {
                    if(null != sMoPubView){
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Mopub");
                        sMoPubView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("测试", e.getMessage());
                }
            }
        });
    }




    /**
     * Works like Hide, but only on the two AdMob and two AppLovin views; the Facebook, ironSource
     * and MoPub views keep their current visibility. Exceptions are printed but not passed to Log.
     */
    public static void HideNoFacebook() {
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                Log.e("测试", "隐藏 HideNoFacebook banner广告>>>");
                isShow = false;
                isBannerhasShow = false;
                try {
                    if (null != sAdView) {
                        sAdView.setVisibility(View.GONE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Admob");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {
                    if (null != sAdView2) {
                        sAdView2.setVisibility(View.GONE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Admob_Low");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {
                    if ((null != sApplovinBanner) && (null != sApplovinBanner)) {
                        sApplovinBanner.setVisibility(View.GONE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Applovin");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {
                    if ((null != sApplovin2Banner) && (null != sApplovin2Banner)) {
                        sApplovin2Banner.setVisibility(View.GONE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Applovin_High");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
    }


    /**
     * Moves every banner by building new params and re-adding each view with them. A rule of true
     * aligns to the top and false to the bottom, and left and top become margins within that
     * alignment.
     */
    public static void SetPosition(int left, int top, boolean rule) {
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                Log.e("测试", "SetPosition：left:"+left+" top:"+top+" rule:"+rule);

                // Nothing happens before Init has built the layout, and neither params nor
                // lastParams is updated then, so a call made that early has no lasting effect.
                if (sLayout != null) {
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lastParams = rule;
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(rule ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.leftMargin = left;
                    params.topMargin = top;
                    if (sAdView != null) {
                        // Removing the view and adding it again with the new params is how the new
                        // position takes effect; the view keeps its current visibility.
                        sLayout.removeView(sAdView);
                        sLayout.addView(sAdView, params);

                    }
                    if (sAdView2 != null) {
                        sLayout.removeView(sAdView2);
                        sLayout.addView(sAdView2, params);

                    }
                    if (sApplovinBanner != null) {
                        sLayout.removeView(sApplovinBanner);
                        sLayout.addView(sApplovinBanner, params);
                    }

                    if (sApplovin2Banner != null) {
                        sLayout.removeView(sApplovin2Banner);
                        sLayout.addView(sApplovin2Banner, params);
                    }

                    if (sFacebookBanner != null) {
                        sLayout.removeView(sFacebookBanner);
                        sLayout.addView(sFacebookBanner, params);
                    }

                    if (sIronSourceBanner != null) {
                        sLayout.removeView(sIronSourceBanner);
                        sLayout.addView(sIronSourceBanner, params);
                    }

                    if (sMoPubView != null) {
                        sLayout.removeView(sMoPubView);
                        sLayout.addView(sMoPubView, params);
                    }
                }
            }
        });
    }

    /**
     * Forwards the activity resume to the two AdMob views and to ironSource; the other networks
     * get no lifecycle calls from this class.
     */
    public static void Resume() {
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                if (sAdView != null) {
                    sAdView.resume();
                }
                if (sAdView2 != null) {
                    sAdView2.resume();
                }
                IronSource.onResume(Protocol.sActivity);
            }
        });
    }

    /**
     * The pause counterpart of Resume, covering the same two AdMob views and ironSource.
     */
    public static void Pause() {
        Protocol.runOnUIThread(new Runnable() {
            public void run() {
                if (sAdView != null) {
                    sAdView.pause();
                }
                if (sAdView2 != null) {
                    sAdView2.pause();
                }
                IronSource.onPause(Protocol.sActivity);
            }
        });
    }

    /**
     * Listener for the first AdMob slot. Unlike the AppLovin, Facebook and ironSource listeners,
     * it reports every failure to analytics and the native side, even after retries stop.
     */
    private static AdListener sAdListener = new AdListener() {
        @Override
        public void onAdOpened() {
            UMMobclickController.event("Admob_BannerAd_OnAdOpened",null);
        }

        @Override
        public void onAdLoaded() {
            UMMobclickController.event("Admob_BannerAd_OnAdLoaded",null);
            isAdBannerHasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "Admob");

            // A pending Show with nothing visible takes this view; isBannerhasShow is set first,
            // so callbacks that arrive later leave their views hidden.
            if(true == isShow && true != isBannerhasShow)
            {
                isBannerhasShow = true;
                if (sAdView!=null)
                {
                    sAdView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e(TAG, "admob监听  横幅广告加载失败！  错误信息为：" + errorCode);
            UMMobclickController.event("Admob_BannerAd_OnAdFailedToLoad", String.valueOf(errorCode));
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "Admob" , errorCode);

            // The counter is checked before it is raised, so values 0 to 3 each schedule one
            // DelayLoad, and the fifth failure since the last reset only logs.
            if (ADMOB_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                Log.e("测试", "banenr admob 超过最大失败次数了");
            } else {
                DelayLoad(LOAD_ADMOB);
                ADMOB_LOADINGFAIL_NUM++;
            }
        }

            @Override
            public void onAdClosed() {
                UMMobclickController.event("Admob_BannerAd_OnAdClosed",null);
            }

        @Override
        public void onAdLeftApplication() {
            UMMobclickController.event("Admob_BannerAd_OnAdClicked",null);
        }
    };
    /**
     * Follows the same flow as sAdListener for the second AdMob slot, with its own ready flag and
     * counter and the Admob_Low name; both listeners send the same analytics event names.
     */
    private static AdListener sAdListener2 = new AdListener() {
        @Override
        public void onAdOpened() {
            UMMobclickController.event("Admob_BannerAd_OnAdOpened",null);
        }

        @Override
        public void onAdLoaded() {
            UMMobclickController.event("Admob_BannerAd_OnAdLoaded",null);
            isAdBannerHasReady2 = true;
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "Admob_Low");

            if(true == isShow && true != isBannerhasShow)
            {
                isBannerhasShow = true;
                if (sAdView2!=null)
                {
                    sAdView2.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e(TAG, "admob监听2  横幅广告加载失败！  错误信息为：" + errorCode);
            UMMobclickController.event("Admob_BannerAd_OnAdFailedToLoad", String.valueOf(errorCode));
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "Admob_Low" , errorCode);

            if (ADMOB_LOADINGFAIL_NUM2 > AD_LOADING_TRYCOUNT) {
                Log.e("测试", "banenr admob 超过最大失败次数了");
            } else {
                DelayLoad(LOAD_ADMOB2);
                ADMOB_LOADINGFAIL_NUM2++;
            }
        }

           @Override
                   public void onAdClosed() {
                   UMMobclickController.event("Admob_BannerAd_OnAdClosed",null);
               }

        @Override
        public void onAdLeftApplication() {
            UMMobclickController.event("Admob_BannerAd_OnAdClicked",null);
        }
    };


    /**
     * In the ironSource listener only the load and load-failure callbacks change state; the click,
     * screen and leave-application callbacks just record analytics or log.
     */
    private static BannerListener sIronSourceListener = new BannerListener() {
        @Override
        public void onBannerAdLoaded() {
            UMMobclickController.event("A_IronSource_BannerAd_OnAdLoaded",null);
            isIronSourceBannerHasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "IronSource");

            if(true == isShow && true != isBannerhasShow)
            {
                isBannerhasShow = true;
                if (sIronSourceBanner!=null)
                {
                    sIronSourceBanner.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError error) {
            try {
                // Once the budget is spent, a failure is neither reported nor retried. The try
                // block keeps an exception raised while reading error, or while reporting, from
                // leaving the callback.
                if (IRONSOURCE_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                    Log.e("测试", "banenr ironsource 超过最大失败次数了");
                } else {
                    Log.e(TAG, "IronSource监听  横幅广告加载失败！  错误信息为：" + error.getErrorMessage());
                    Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "IronSource" , error.getErrorCode());
                    UMMobclickController.event("A_IronSource_BannerAd_OnAdFailedToLoad", "" + error.getErrorCode());
                    DelayLoad(LOAD_IRONSOURCE);
                    IRONSOURCE_LOADINGFAIL_NUM++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBannerAdClicked() {
            UMMobclickController.event("A_IronSource_BannerAd_OnAdClicked",null);
        }

        @Override
        public void onBannerAdScreenPresented() {
            UMMobclickController.event("A_IronSource_BannerAd_OnAdOpened",null);
        }

        @Override
        public void onBannerAdScreenDismissed() {
            UMMobclickController.event("A_IronSource_BannerAd_OnAdClosed",null);
        }

        @Override
        public void onBannerAdLeftApplication() {
            Log.i(TAGBANNER, "ironsource BannerAd onBannerAdLeftApplication ");
        }
    };

    /**
     * As with Admob, a load marks the view ready and shows it right away if a Show request is
     * pending and nothing else is visible.
     */
    private static AppLovinAdLoadListener sAppLovinLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            Log.i(TAGBANNER, "AppLovin BannerAd received ");
            UMMobclickController.event("Applovin_BannerAd_OnAdReceived",null);
            applovinBannerHasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "Applovin");
            if (true == isShow && true != isBannerhasShow && sApplovinBanner != null) {
                isBannerhasShow = true;
                sApplovinBanner.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            // As with Facebook and ironSource, the failure is reported and a delayed reload
            // scheduled only while the counter is within AD_LOADING_TRYCOUNT.
            if (APPLOVIN_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                Log.e("测试", "banenr appLovin 超过最大失败次数了");
            } else {
                Log.e(TAGBANNER, "FailloadAppLovinBanner: "+errorCode);
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "Applovin" , errorCode);
                UMMobclickController.event("Applovin_BannerAd_OnAdFailedToLoad", String.valueOf(errorCode));
                DelayLoad(LOAD_APPLOVIN);
                APPLOVIN_LOADINGFAIL_NUM++;
            }
        }
    };

    /**
     * The second AppLovin slot, reported as Applovin_High, has its own flag and counter but uses
     * the same analytics event names as the first.
     */
    private static AppLovinAdLoadListener sAppLovin2LoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            Log.i(TAGBANNER, "AppLovin2 BannerAd received ");
            UMMobclickController.event("Applovin_BannerAd_OnAdReceived",null);
            applovinBanner2HasReady = true;
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "Applovin_High");
            if (true == isShow && true != isBannerhasShow && sApplovin2Banner != null) {
                isBannerhasShow = true;
                sApplovin2Banner.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            if (APPLOVIN2_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                Log.e("测试", "banen2 appLovin 超过最大失败次数了");
            } else {
                Log.e(TAGBANNER, "FailloadAppLovinBanner2: "+errorCode);
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "Applovin_High" , errorCode);
                UMMobclickController.event("Applovin_BannerAd_OnAdFailedToLoad", String.valueOf(errorCode));
                DelayLoad(LOAD_APPLOVIN2);
                APPLOVIN2_LOADINGFAIL_NUM++;
            }
        }
    };
    /**
     * adDisplayed also sets the ready flag, so the slot counts as ready whenever AppLovin reports
     * a display, not only after adReceived; adHidden leaves the flag unchanged.
     */
    private static AppLovinAdDisplayListener appLovinDisplayListener = new AppLovinAdDisplayListener() {

        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            UMMobclickController.event("AppLovinBanner_onDisplay",null);
            Log.i(TAGBANNER, "ApplovinBanner Displayed: ");
            applovinBannerHasReady = true;
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            UMMobclickController.event("Applovin_BannerAd_OnAdClosed",null);

        }
    };
    private static AppLovinAdDisplayListener appLovin2DisplayListener = new AppLovinAdDisplayListener() {

        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            UMMobclickController.event("AppLovinBanner_onDisplay",null);
            Log.i(TAGBANNER, "ApplovinBanner Displayed: ");
            applovinBanner2HasReady = true;
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            UMMobclickController.event("Applovin_BannerAd_OnAdClosed",null);

        }
    };

    /**
     * In the Facebook listener, onError follows the limited retry rule, onAdLoaded reports to the
     * native side before it sets the ready flag, and the click and impression callbacks only
     * record the event.
     */
    private static com.facebook.ads.AdListener sFacebookListener = new com.facebook.ads.AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            if (FACEBOOK_LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                Log.e("测试", "banenr facebook 超过最大失败次数了");
            } else {
                Log.e(TAG, "facebook监听  横幅广告加载失败！  错误码为：" + adError.getErrorCode());
                Log.e(TAG, "facebook监听  横幅广告加载失败！  错误信息为：" + adError.getErrorMessage());
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "Facebook" , adError.getErrorCode());
                UMMobclickController.event("Facebook_BannerAd_OnAdFailedToLoad", String.valueOf(adError.getErrorCode()));
                DelayLoad(LOAD_FACEBOOK);
                FACEBOOK_LOADINGFAIL_NUM++;
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.i(TAGBANNER, "Facebook BannerAd received ");
            UMMobclickController.event("Facebook_BannerAd_OnAdReceived",null);
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "Facebook");
            isFacebookBannerHasReady = true;

            if(true == isShow && true != isBannerhasShow)
            {
                isBannerhasShow = true;
                if (sFacebookBanner!=null)
                {
                    sFacebookBanner.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            UMMobclickController.event("Facebook_BannerAd_OnAdClicked",null);

        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.i(TAGBANNER, "Facebook onLoggingImpression received ");

        }
    };


}

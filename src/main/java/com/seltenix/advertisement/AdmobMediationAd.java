/*
 * Requests and shows one mediated rewarded video and one mediated interstitial through Google
 * Mobile Ads, attaching extras for the AdColony, AppLovin, Tapjoy, Facebook and Vungle adapters.
 * All state is static: init must run first to resolve the ad unit ids and create the ad objects,
 * and the load and show methods return early while those objects are null. The two listeners
 * update the ready flags, report each event to the analytics controller and forward it to the C++
 * side through Cocos2dxHelper. The show methods act only when a ready flag is set, and a closed ad
 * starts the next load.
 */
package com.seltenix.advertisement;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.tapjoy.TapjoyAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.mediation.VungleInterstitialAdapter;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxHelper;

public class AdmobMediationAd {

	private static String TAG = AdmobMediationAd.class.getName();
	/**
	 * Scratch value reused by both resource lookups in init; Resources.getIdentifier returns 0
	 * when no string of that name exists, which the checks for a value above 0 rely on.
	 */
	private static int resId = 0;
	private static Activity myActivity;
	private static boolean isWeightHas;
	public static boolean isIsWeightHas() {
		return isWeightHas;
	}
	public static void setIsWeightHas(boolean isWeightHas) {
		AdmobMediationAd.isWeightHas = isWeightHas;
	}
	public static void setEnbleSound(boolean isEnable){
	}
	
	/**
	 * Sent as the source argument with most C++ events from both listeners, so native code can
	 * tell which network raised them.
	 */
	private static String videoName="AdmobMediation";
	
	private static String sAdmobMediationVideoId;// 视频
	private static String sAdmobMediationFullscreenId;// 全插屏
	private static RewardedVideoAd admobMediationVideoAd;
	private static InterstitialAd sAdmobMediationFullscreenView;
	// 全插屏状态
	private static boolean isAdmobMediationFullscreenHasReady = false;
	private static long FULLSCREEN_LOAD_INTERVAL_TIME = 45000;// 全插屏广告请求间隔
	private static long INIT_FAIL_INTERVAL_TIME = 10000; // 初始化失败尝试的间隔时间
	private static long LOAD_INTERVAL = 5000; // 广告请求间隔

	private static long FULLSCREEN_CLOSE_LOAD_INTERVAL_TIME = 0;// 全插屏关闭 立即加载一次
	/**
	 * Used as the delay for every rewarded video load, not only the first, so a reload after a
	 * close or a failed load also waits 50000 ms.
	 */
	private static long VIDEO_FIRST_LOAD_INTERVAL = 50000;// 第一次加载间隔

	private static long JUDGE_ALLOW_LOAD_INTERVAL_TIME = 15000;// 判断广告间隔

	/**
	 * These init flags make init create each ad object at most once, even when it is called again.
	 */
	private static boolean isVideoInit = false;
	private static boolean isFullscreenInit = false;

	private static boolean isRequesting = false;
	private static boolean isVideoRequesting = false;
	public static String sAdmobVideoId = "";


	/**
	 * Cap for interstitial retries after a failed load; rewarded video failures are not capped.
	 */
	private static int AD_LOADING_TRYCOUNT = 3;

	public static void setAdLodingTryCount(int num) {
		AD_LOADING_TRYCOUNT = num;
	}

	public static int getAdLodingTryCount() {
		return AD_LOADING_TRYCOUNT;
	}

	// 全插屏的尝试次数
	private static int LOADINGFAIL_NUM = 0;

	public static int getLoadingfailNum() {
		return LOADINGFAIL_NUM;
	}

	public static void setLoadingfailNum(int loadingfailNum) {
		LOADINGFAIL_NUM = loadingfailNum;
	}

	public static boolean isIsAdmobMediationFullscreenHasReady() {
		return isAdmobMediationFullscreenHasReady;
	}

	public static void setIsAdmobMediationFullscreenHasReady(
			boolean isAdmobMediationFullscreenHasReady) {
		AdmobMediationAd.isAdmobMediationFullscreenHasReady = isAdmobMediationFullscreenHasReady;
	}

	public static boolean isIsAdmobMediationVideoHasReady() {
		return AdmobMediationAd.isAdmobMediationVideoHasReady;
	}

	public static void setIsAdmobMediationVideoHasReady(
			boolean isAdmobMediationVideoHasReady) {
		AdmobMediationAd.isAdmobMediationVideoHasReady = isAdmobMediationVideoHasReady;
	}

	/**
	 * Cleared at the start of every video load and set by the load and reward callbacks;
	 * showAdmobMediactionVideo plays only while it is true.
	 */
	private static boolean isAdmobMediationVideoHasReady = false;

	/**
	 * Registered on the rewarded video ad each time loadAdmobMediationVideo issues a request.
	 */
	private static RewardedVideoAdListener pAdmobMediationAdLoadListener = new RewardedVideoAdListener() {

		@Override
		public void onRewarded(RewardItem rewardItem) {
			Log.i(TAG, "AdmobMediation onVideoCompleted ");
			isAdmobMediationVideoHasReady = true;
			UMMobclickController.event("A_AdmobMediation_VideoAd_onVideoCompleted", null);
			Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");

		}

		@Override
		public void onRewardedVideoAdLeftApplication() {
			UMMobclickController.event("A_AdmobMediation_VideoAd_onAdLeftApplication", null);
			Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked",videoName);

		}

		@Override
		public void onRewardedVideoAdClosed() {
			UMMobclickController.event("A_AdmobMediation_VideoAd_onVideoClosed", null);
			Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden",videoName);

			// The next video is requested at once, but it only arrives after the load delay, and
			// the ready flag stays false until then.
			loadAdmobMediationVideo();

		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
			Log.i(TAG, "admobMediation onVideoFail code:" +errorCode);
			UMMobclickController.event("A_AdmobMediation_lib_VideoAd_onAdFailedToLoad", errorCode + "");
			Log.e(TAG, "onAdmobMediationFailedReceiveadmobVideo");
			// Each failure schedules another delayed load with no limit, so a network that keeps
			// failing is retried every 50000 ms.
			loadAdmobMediationVideo();
			
		}

		@Override
		public void onRewardedVideoCompleted() {
			Log.e(TAG, "onAdmobMediaRewardedVideoCompleted");
		}

		@Override
		public void onRewardedVideoAdLoaded() {
			// Only this callback and onRewarded set the flag, so a video is never shown before a
			// load has succeeded.
			isAdmobMediationVideoHasReady = true;
			UMMobclickController.event("A_AdmobMediation_lib_VideoAd_onAdLoad", "");
			Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive",videoName);
		}

		@Override
		public void onRewardedVideoAdOpened() {
			UMMobclickController.event("A_AdmobMediation_lib_VideoAd_onAdOpened", "com_admob_lib_VideoAdOpened");
		
		}

		@Override
		public void onRewardedVideoStarted() {
			UMMobclickController.event("A_AdmobMediation_lib_VideoAd_onAdStarted", "A_AdmobMediation_lib_onStarted");
			Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed",videoName);

		}
		

	};
	
	

	/**
	 * Attached to the interstitial in init, so it receives every result from
	 * loadAdmobMediationFullscreen.
	 */
	private static AdListener sAdmobMediationFullListener = new AdListener() {

		@Override
		public void onAdLoaded() {
			Log.i(TAG, "AdmobMediation received ");
			UMMobclickController.event("I_AdmobMediation_lib_InterstitialAd_onAdLoaded", null);
			isAdmobMediationFullscreenHasReady = true;
           		Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive",videoName);
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			Log.i(TAG,"AdmobMediation onAdFailedToLoad to load " + String.valueOf(errorCode));
			// The counter goes up only after a retry and is reset only through setLoadingfailNum;
			// with the default cap of 3, values 0 through 3 each trigger a retry, so four retries
			// run before failures are dropped.
			if (LOADINGFAIL_NUM <= AD_LOADING_TRYCOUNT) {
				Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail",videoName,errorCode);
				// This reload runs at once with no delay, unlike the video path.
				loadAdmobMediationFullscreen();
				LOADINGFAIL_NUM++;
				UMMobclickController.event("I_AdmobMediation_lib_InterstitialAd_onAdFailedToLoad", String.valueOf(errorCode));
			}
		}

		@Override
		public void onAdOpened() {
			Log.i(TAG, "Admob onAdOpened ");
			// An opened interstitial is used up, so it no longer reads ready; the close callback
			// reloads it.
			isAdmobMediationFullscreenHasReady = false;
			UMMobclickController.event("I_AdmobMediation_lib_InterstitialAd_onAdOpened", null);
			Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen",videoName);
		}

		@Override
		public void onAdClosed() {
			Log.i(TAG, "onAdClosed to load");
			UMMobclickController.event("I_AdmobMediation_lib_InterstitialAd_onAdClosed", null);
			Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose",videoName);
			// Reloading on close keeps the next interstitial queued; the reload returns early if
			// one is already loaded.
			loadAdmobMediationFullscreen();
		}

		@Override
		public void onAdLeftApplication() {
			Log.i(TAG, "Admob onAdLeftApplication ");
			UMMobclickController.event("I_AdmobMediation_lib_InterstitialAd_onAdLeftApplication", null);

		}
		
	};
	
	
	/**
	 * Must run before any load or show. It stores the activity, initializes the Mobile Ads app
	 * once, resolves both ad unit ids and creates each enabled ad object, raising an init-start
	 * event for each.
	 */
	public static void init(Activity sActivity) {
		myActivity = sActivity;
		// Protocol.isAdmobInit is a shared flag that keeps the app-level initialize call to a
		// single run.
		if (!TextUtils.isEmpty(Protocol.sAdmobAppId) && !Protocol.isAdmobInit) {
			Protocol.isAdmobInit = true;
			// admob 初始化
			MobileAds.initialize(Protocol.sActivity, Protocol.sAdmobAppId);
			Log.i(TAG, "初始化admob app 成功");
		}

		// The remotely configured id wins; the packaged string resource is used only when the
		// config value is empty.
		sAdmobMediationVideoId = UMMobclickController.getConfigParams("admob_mediation_video");
		if (true == TextUtils.isEmpty(sAdmobMediationVideoId)) {
			resId = Protocol.resources.getIdentifier("admob_mediation_video", "string", Protocol.packagename);
			if (resId > 0) {
				sAdmobMediationVideoId = Protocol.resources.getString(resId);
			}
		}
		if (!TextUtils.isEmpty(sAdmobMediationVideoId)) {
			Log.e(TAG, "初始化++" + sActivity + "++ sAdmobMediationVideoId:" + sAdmobMediationVideoId);

			// Protocol.isOpen acts as a switch, so an id that is present can still leave the video
			// disabled.
			boolean enableVideoAdmobMediation = Protocol.isOpen("sAdmobMediationVideoId", "sAdmobMediationVideoId");
			Log.i(TAG, "enablesAdmobMediationVideoId : " + enableVideoAdmobMediation);

			// Once the video ad exists it is kept; the fullscreen setup below still runs.
			if (enableVideoAdmobMediation && !isVideoInit) {
				Log.d(TAG, "admob_mediationvideo是不是null false");
				try {
					MobileAds.initialize(sActivity, Protocol.sAdmobAppId);
					admobMediationVideoAd = MobileAds
							.getRewardedVideoAdInstance(sActivity);
					Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart",videoName);
					isVideoInit = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The interstitial id comes only from resources and is looked up only while empty, so once
		// it is set it stays fixed for later init calls.
		if (true == TextUtils.isEmpty(sAdmobMediationFullscreenId)) {
			resId = Protocol.resources.getIdentifier("admob_mediation_fullscreen", "string",
					Protocol.packagename);
			if (resId > 0) {
				sAdmobMediationFullscreenId = Protocol.resources.getString(resId);
			}
		}

		if (!TextUtils.isEmpty(sAdmobMediationFullscreenId)) {
			Log.e(TAG, "初始化++" + sActivity + "++ sAdmobMediationFullscreenId:" + sAdmobMediationFullscreenId);

			boolean enableFullscreenAdmobMediation = Protocol.isOpen(
					"sAdmobMediationFullscreenId",
					"sAdmobMediationFullscreenId");
			Log.i(TAG, "enableenableFullscreenAdmobMediation : " + enableFullscreenAdmobMediation);

			// A repeat call ends here once the interstitial exists, after the id and the switch
			// have been read again.
			if (isFullscreenInit) {
				return;
			}
			if (enableFullscreenAdmobMediation) {
				Log.d(TAG, "admobmediation_mediation是不是null false");
				try {
					Log.i(TAG, "startAdmob");
					// These are set on the static AdColonyBundleBuilder, so they also travel in
					// the AdColony extras that both load methods build later.
					AdColonyBundleBuilder.setGdprConsentString("1");
					AdColonyBundleBuilder.setGdprRequired(true);
					// Uses the application context, so the interstitial does not hold on to a
					// single activity.
					sAdmobMediationFullscreenView = new InterstitialAd(Protocol.sActivity.getApplicationContext());
					sAdmobMediationFullscreenView.setAdUnitId(sAdmobMediationFullscreenId);
					Log.e("platform",sAdmobMediationFullscreenId);
					sAdmobMediationFullscreenView.setAdListener(sAdmobMediationFullListener);
					Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart",videoName);
					isFullscreenInit = true;
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("测试", e.getMessage());
				}

			}
		}
	}
	
	/**
	 * Does nothing before init has created the video ad.
	 */
	public static void onDestory() {
		if (admobMediationVideoAd != null) {
			admobMediationVideoAd.destroy();
		}
	}

	// 延迟后在UI线程请求视频广告
	public static void loadAdmobMediationVideo() {
		Log.i(TAG, "loadAdmob wait");
		// Cleared before the delay starts, so the show call is blocked for the whole wait and not
		// just during the request.
		isAdmobMediationVideoHasReady = false;

		Protocol.runOnUIThread(new Runnable() {
			@Override
			public void run() {

				Log.i(TAG, "loadAdmob start");
				// The ad stays null when the id is empty, the switch is off or creation threw an
				// exception.
				if (admobMediationVideoAd == null) {
					return;
				}
				// If an ad is already loaded, the flag is restored and no new request is sent.
				if (admobMediationVideoAd.isLoaded()) {
					isAdmobMediationVideoHasReady = true;
					return;
				}
				AdColonyBundleBuilder.setShowPrePopup(true);
				AdColonyBundleBuilder.setShowPostPopup(true);

				// The Vungle placement comes from ApplicationInfo under the video key; the
				// interstitial load reads a separate key.
				String vungle_fullscreen_id = ApplicationInfo.getInfoByKey("Vungle_mediation_videoid");

				Bundle vungleExtras1 = new VungleExtrasBuilder(
						new String[] { vungle_fullscreen_id }).build();
				Bundle extras = new AppLovinExtras.Builder().setMuteAudio(true).build();
				Bundle facebookExtras = new FacebookAdapter.FacebookExtrasBundleBuilder()
						.setNativeAdChoicesIconExpandable(false)
						.build();
				Bundle tapJoyExtras = new TapjoyAdapter.TapjoyExtrasBundleBuilder()
						.setDebug(true)
						.build();

				// The video request sends the Vungle extras to VungleAdapter, while the
				// interstitial request sends them to VungleInterstitialAdapter.
				AdRequest request = new AdRequest
						.Builder()
						.addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
						.addNetworkExtrasBundle(ApplovinAdapter.class, extras)
						.addNetworkExtrasBundle(TapjoyAdapter.class,tapJoyExtras)
						.addNetworkExtrasBundle(FacebookAdapter.class, facebookExtras)
						.addNetworkExtrasBundle(VungleAdapter.class, vungleExtras1)
						.build();
				admobMediationVideoAd.loadAd(sAdmobMediationVideoId, request);
				admobMediationVideoAd.setRewardedVideoAdListener(pAdmobMediationAdLoadListener);
			}
		}, VIDEO_FIRST_LOAD_INTERVAL);
	}
	
	/**
	 * Runs at once on the calling thread and sets the ready flag again only through the listener
	 * or an already loaded ad.
	 */
	public static void loadAdmobMediationFullscreen() {
		isAdmobMediationFullscreenHasReady = false;
		Log.i(TAG,"loadAdmob check");
		if (sAdmobMediationFullscreenView == null) {
			return;
		}
		if (sAdmobMediationFullscreenView.isLoaded()) {
			isAdmobMediationFullscreenHasReady = true;
			return;
		}
		Log.i(TAG, "loadAdmob: ");
		try {
			AdColonyBundleBuilder.setShowPrePopup(true);
			AdColonyBundleBuilder.setShowPostPopup(true);

			String vungle_fullscreen_id = ApplicationInfo.getInfoByKey("Vungle_mediation_fullscreenid");

			Bundle vungleExtras1 = new VungleExtrasBuilder(new String[] {
					vungle_fullscreen_id }).build();
			Bundle extras = new AppLovinExtras.Builder().setMuteAudio(true).build();
			Bundle facebookExtras = new FacebookAdapter.FacebookExtrasBundleBuilder()
					.setNativeAdChoicesIconExpandable(false)
					.build();

			Bundle tapJoyExtras = new TapjoyAdapter.TapjoyExtrasBundleBuilder()
					.setDebug(true)
					.build();
			final AdRequest request = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build())
					.addNetworkExtrasBundle(ApplovinAdapter.class,extras)
					.addNetworkExtrasBundle(TapjoyAdapter.class,tapJoyExtras)
					.addNetworkExtrasBundle(VungleInterstitialAdapter.class,vungleExtras1)
					.addNetworkExtrasBundle(FacebookAdapter.class, facebookExtras)
					.build();
			// The result arrives in sAdmobMediationFullListener, which sets the ready flag or
			// retries.
			sAdmobMediationFullscreenView.loadAd(request);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * Does nothing when no video is ready; the caller gets no failure event from here.
	 */
	public static void showAdmobMediactionVideo() {
		Log.i(TAG, "showAdmobMediationVideo ");
		if (isAdmobMediationVideoHasReady) {
			if (admobMediationVideoAd != null) {
				admobMediationVideoAd.show();
			}
		}
	}

	/**
	 * A call made while a load is in progress does nothing, because the flag stays false until
	 * onAdLoaded.
	 */
	public static void showAdmobMediationFullscreen() {
		Log.i(TAG, "showAdmobMediationFullscreen ");
		if (isAdmobMediationFullscreenHasReady) {
			if (sAdmobMediationFullscreenView != null) {
				sAdmobMediationFullscreenView.show();
			}
		}
	}


}

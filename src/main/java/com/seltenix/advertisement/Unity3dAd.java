/*
 * Drives the Unity Ads SDK for two placements: "rewardedVideo" is the rewarded video and "video"
 * is the fullscreen ad. All state lives in static fields, so there is one shared set of flags per
 * process. init builds the listener and initializes the SDK once, and it must run before any load
 * or show. Load methods clear a ready flag and check SDK readiness after a fixed delay. Show
 * methods call UnityAds.show on Protocol.sActivity. Listener callbacks forward each state to C++
 * through Cocos2dxHelper events, log analytics events, and schedule reloads after an ad finishes
 * or fails.
 */
package com.seltenix.advertisement;

import android.app.Activity;

import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.misc.Utilities;

import org.cocos2dx.lib.Cocos2dxHelper;

public class Unity3dAd {
	private static String TAG = Unity3dAd.class.getName();
	private static IUnityAdsListener unityAdsListener;
	private static String videoName = "Unity3d";
	private static boolean unityFullscreenHasReady = false;	// 是否已经加载好了
	private static boolean unityVideoHasReady = false;	// 是否已经加载好了
	public static boolean isUnityHasInit = false;
	private static boolean isUnityVideoStart = false;
	private static boolean isUnityFullscreenStart = false;
	private static boolean isFullscreenhasShow = false;
	private static boolean isVideohasShow = false;
	/**
	 * This value is used twice: as the readiness check delay in loadUnityFullscreen and as the
	 * delay after a close in DelayLoadFullscreen. After a close, the fullscreen ready flag
	 * therefore stays false for at least 90000 ms (45000 + 45000).
	 */
	private static long FULLSCREEN_LOAD_INTERVAL_TIME = 45000L;
	private static long LOAD_INTERVAL = 5000L;
	/**
	 * Together with LOADINGFAIL_NUM, this caps fullscreen error retries. Retries continue while
	 * the count is at most this value, so with 3, errors at counts 0, 1, 2 and 3 retry and the
	 * fifth error only logs.
	 */
	private static int AD_LOADING_TRYCOUNT = 3;
	/**
	 * Only the fullscreen branch of onUnityAdsError increments this count. Nothing here resets it
	 * except setLoadingfailNum.
	 */
	private static int LOADINGFAIL_NUM = 0;
	private static long FULLSCREEN_CLOSE_LOAD_INTERVAL_TIME = 0L;
	private static long VIDEO_FIRST_LOAD_INTERVAL = 5000L;
	private static long JUDGE_ALLOW_LOAD_INTERVAL_TIME = 15000L;	// 重新判断是否允许广告的间隔时间
	/**
	 * Last placement touched by a load or show. The error callback reads it to decide which
	 * ad failed, so any call that rewrites it changes how the next error is routed.
	 */
	private static String unityPlacementId = "rewardedVideo";

 	private Activity sActivity;

	public static int getLoadingfailNum(){
		return LOADINGFAIL_NUM;
	}

	public static void setLoadingfailNum(int loadingfailNum){
		LOADINGFAIL_NUM = loadingfailNum;
	}

	private static boolean isWeightHas = false;
	public static boolean isIsWeightHas(){
	    Log.e("得到比重", "unity是否有比重:"+ isWeightHas);
		return isWeightHas;
	}
	public static void setIsWeightHas(boolean hasWeight){
		isWeightHas = hasWeight;
	}

	public static void setUnity(Activity activity){
	    Log.i(TAG, "set unity success");
	}

	public static void setAdLodingTryCount(int num){
		AD_LOADING_TRYCOUNT = num;
	}

	public static int getAdLodingTryCount(){
		return AD_LOADING_TRYCOUNT;
	}



	/**
	 * Only reads readiness; unityPlacementId, which routes the next onUnityAdsError, is left alone.
	 */
	public static boolean isUnityVideoCanShow(){
		// Starts as true and is cleared only when the SDK reports that the placement is not ready.
		boolean isUnityVideoCanShow = true;
		if (true == UnityAds.isReady("rewardedVideo")){
			Log.i(TAG, "Unity video");

		}else{
			isUnityVideoCanShow = false;
		}
		return isUnityVideoCanShow;
	}

	/**
	 * Only reads readiness, like isUnityVideoCanShow.
	 */
	public static boolean isUnityFullscreenCanShow(){
		boolean isUnityFullscreenCanShow = true;
		if (true == UnityAds.isReady("video")){
			Log.i(TAG, "Unity video");
		}else {
			isUnityFullscreenCanShow = false;
		}
		return isUnityFullscreenCanShow;
	}

	public static void init(Activity activity){
		// Guards against a second initialize, so later calls do nothing until
		// setIsUnityHasInit(false) clears the guard.
		if (false == isUnityHasInit){
			// The listener has to exist before this point because initialize receives the current
			// value of unityAdsListener.
			setUnityListener();
			// The fourth argument is the SDK's test-mode switch, and it is off.
			UnityAds.initialize(activity, Protocol.sUnityGameId, unityAdsListener, false);
			// 广告初始化了
			Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", videoName);
			Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", videoName);
			isUnityHasInit = true;
		}
	}

	/**
	 * Does not request an ad from the SDK. It only checks readiness once after LOAD_INTERVAL (5000
	 * ms), and if the ad is not ready the flag stays false with no further check.
	 */
	public static void loadUnityVideo(){
		Log.i(TAG, "loadUnity wait");
		// Cleared before the delayed check, so isUnityVideoHasReady returns false for the whole
		// wait.
		unityVideoHasReady = false;
		unityPlacementId = "rewardedVideo";
		Protocol.runOnUIThread(new Runnable() {

			@Override
			public void run() {
				Log.i(TAG, "loadUnity start");
				if (UnityAds.isReady("rewardedVideo")) {
					unityVideoHasReady = true;
				}
			}

		}, LOAD_INTERVAL);
	}

	public static void loadUnityFullscreen(){
		Log.i(TAG, "loadUnityFullscreen wait");
		// Setting the placement here means any SDK error raised during the wait is reported and
		// retried as a fullscreen failure.
		unityPlacementId = "video";
		unityFullscreenHasReady = false;
		Protocol.runOnUIThread(new Runnable() {

			@Override
			public void run() {
				Log.i(TAG, "loadUnityFullscreen start");
				if (UnityAds.isReady("video")) {
						unityFullscreenHasReady = true;
				}
			}

		}, FULLSCREEN_LOAD_INTERVAL_TIME);
	}

	public static void showUnityVideo(){
		// Set before show so that an error raised by this show call routes to the video branch of
		// onUnityAdsError.
		unityPlacementId = "rewardedVideo";
		UnityAds.show(Protocol.sActivity, unityPlacementId);
	}

	public static void showUnityFullscreen(){
		unityPlacementId = "video";
		UnityAds.show(Protocol.sActivity, unityPlacementId);
	}




	 public static boolean isUnityHasInit() {
		return isUnityHasInit;
	}

	public static void setIsUnityHasInit(boolean isUnityHasInit) {
		Unity3dAd.isUnityHasInit = isUnityHasInit;
	}

	public static boolean isUnityFullscreenStart() {
		return isUnityFullscreenStart;
	}

	public static void setIsUnityFullscreenStart(boolean isUnityFullscreenStart) {
		Unity3dAd.isUnityFullscreenStart = isUnityFullscreenStart;
	}

	public static boolean isUnityFullscreenHasReady() {
		return unityFullscreenHasReady;
	}

	public static void setUnityFullscreenHasReady(boolean sUnityFullscreenHasReady) {
		Unity3dAd.unityFullscreenHasReady = sUnityFullscreenHasReady;
	}

	public static boolean isUnityVideoStart() {
		return isUnityVideoStart;
	}

	public static void setIsUnityVideoStart(boolean isUnityVideoStart) {
		Unity3dAd.isUnityVideoStart = isUnityVideoStart;
	}

	public static boolean isUnityVideoHasReady() {
		return unityVideoHasReady;
	}

	public static void setUnityVideoHasReady(boolean sUnityVideoHasReady) {
		Unity3dAd.unityVideoHasReady = sUnityVideoHasReady;
	}

	public static boolean isFullscreenhasShow() {
		return isFullscreenhasShow;
	}

	public static void setIsFullscreenhasShow(boolean isFullscreenhasShow) {
		Unity3dAd.isFullscreenhasShow = isFullscreenhasShow;
	}

	public static boolean isVideohasShow() {
		return isVideohasShow;
	}

	public static void setIsVideohasShow(boolean isVideohasShow) {
		Unity3dAd.isVideohasShow = isVideohasShow;
	}



	/**
	 * Reschedules itself every JUDGE_ALLOW_LOAD_INTERVAL_TIME (15000 ms) while ads are disallowed
	 * or the app is in the background. Once both checks pass, it calls loadUnityFullscreen after
	 * delayTime.
	 */
	private static void DelayLoadFullscreen(final long delayTime){
		if (!Protocol.isAllowAd()){	// 不允许广告时，稍后再重新判断
			Protocol.runOnUIThread(new Runnable() {
				@Override
				public void run() {
					DelayLoadFullscreen(delayTime);
				}
			}, JUDGE_ALLOW_LOAD_INTERVAL_TIME);
		}else if (!Protocol.isOnForeground()){
			Log.i(TAG, "Load return, isOnForeground");
			Protocol.runOnUIThread(new Runnable() {
				@Override
				public void run() {
					DelayLoadFullscreen(delayTime);
				}
			}, JUDGE_ALLOW_LOAD_INTERVAL_TIME);
		}else{
			Protocol.runOnUIThread(new Runnable() {

				@Override
				public void run() {
					Log.i(TAG, "Unity Fullscreen 失败回调");
					loadUnityFullscreen();
				}

			}, delayTime);
		}
	}

	/**
	 * Waits LOAD_INTERVAL, then runs loadUnityVideo, which adds its own 5000 ms delay before
	 * checking readiness.
	 */
	private static void DelayLoadVideo(){
		Protocol.runOnUIThread(new Runnable() {

			@Override
			public void run() {
				Log.i(TAG, "Unity Video 失败回调");
				loadUnityVideo();
			}

		}, LOAD_INTERVAL);
	}

	// 设置ad监听器
	public static void setUnityListener() {
		// Each call replaces the stored listener with a new anonymous instance. init calls this
		// right before initialize.
		unityAdsListener = new IUnityAdsListener() {
			// 加载失败
			@Override
			public void onUnityAdsError(final UnityAds.UnityAdsError error, final String message) {
				Log.i(TAG, "onUnityAdsError: " + error + " - " + message);
				// The SDK names no placement here, so routing depends on unityPlacementId: an
				// error that arrives after the other placement was loaded or shown is reported and
				// retried as that other placement.
				if (unityPlacementId.equals("rewardedVideo")){
					UMMobclickController.event("A_Unity_VideoAd_onAdFailedToLoad", "" + message);
					Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", videoName, error.ordinal());
					// loadUnityVideo sets unityPlacementId back to "rewardedVideo" before the next
					// check runs. That check therefore fails, and a single error never enters both
					// branches.
					loadUnityVideo();
				}if (unityPlacementId.equals("video")){
					UMMobclickController.event("A_Unity_FullScreenAd_onError", "" + message);
					// Example: when LOADINGFAIL_NUM is 3 it still retries and becomes 4. At 4 the
					// comparison 4 > 3 holds, so the method stops retrying and only logs.
					if (LOADINGFAIL_NUM > AD_LOADING_TRYCOUNT) {
                        Log.e("测试", "fullscreen unity 超过最大失败次数了");
                    } else {
                        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", videoName, error.ordinal());
                        loadUnityFullscreen();
                        LOADINGFAIL_NUM++;
                    }
				}
			}

			// 开始
			@Override
			public void onUnityAdsStart(String zoneId) {
				Log.i(TAG, "onUnityAdsStart: " + zoneId);
				// Mediation placements are matched by substring in both letter cases, so any zone
				// name containing those words counts as video.
				if (zoneId.equals("rewardedVideo") || zoneId.contains("mediationvideo") || zoneId.contains("mediationVideo")){
					UMMobclickController.event("A_Unity_VideoAd_onAdOpened", "A_Unity_VideoAd_onAdOpened");
					Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", videoName);
				}
				if (zoneId.equals("video") || zoneId.contains("mediationfullscreen")){
					UMMobclickController.event("A_Unity_FullScreenAd_adDisplayed", null);
					Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", videoName);
				}
			}

			// 加载完成
			@Override
			public void onUnityAdsReady(final String zoneId) {
				Log.i(TAG, "onUnityAdsReady: " + zoneId);
				// The SDK callback hops to the UI thread before touching any state.
				Utilities.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Only "rewardedVideo" and "video" act. The other listed zones, and any
						// name not listed, are ignored.
						switch (zoneId) {
							case "rewardedVideo":
								Log.i(TAG, "unityPlacementId: " + unityPlacementId);
								UMMobclickController.event("A_Unity_VideoAd_onAdLoad", "A_Unity_VideoAd_onAdLoad");
								Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", videoName);
								break;
							case "defaultZone":
								break;
							case "defaultVideoAndPictureZone":
								break;
							case "rewardedVideoZone":
								break;
							case "video":
								Log.i(TAG, "unityPlacementId: " + unityPlacementId);

								UMMobclickController.event("A_Unity_FullScreenAd_OnAdReceived", "A_Unity_FullScreenAd_OnAdReceived");
								Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", videoName);
								// This is the only place that sets Protocol.isFullscreenHasReady.
								// A ready rewarded video updates no Protocol flag.
								Protocol.isFullscreenHasReady = true;
								break;
							case "incentivizedZone":
								break;
						}
					}
				});
			}

			@Override
			public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
				Log.i(TAG, "onUnityAdsFinish: " + zoneId + " - " + result);
				// onVideoCompleted is sent only for COMPLETED. The hidden event, the analytics
				// event and the reload happen for every finish state, including skipped or error.
				if (zoneId.equals("rewardedVideo") || zoneId.contains("mediationvideo") || zoneId.contains("mediationVideo")) {
					if (result == UnityAds.FinishState.COMPLETED) {
						UMMobclickController.event("A_Unity_VideoAd_onVideoCompleted", null);
						Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
					}
					Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", videoName);
					UMMobclickController.event("A_Unity_VideoAd_onVideoClosed", null);
					loadUnityVideo();
				}
				if (zoneId.equals("video") || zoneId.contains("mediationfullscreen")) {
					UMMobclickController.event("A_Unity_FullScreenAd_onClosed", null);
					// Fullscreen reloads go through the foreground and allow-ad checks with a
					// 45000 ms delay, while video reloads through loadUnityVideo right away.
					DelayLoadFullscreen(FULLSCREEN_LOAD_INTERVAL_TIME);
					Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", videoName);
				}
			}
		};
	}
}

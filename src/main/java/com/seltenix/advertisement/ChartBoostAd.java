/*
 * Wraps the Chartboost SDK for a Cocos2d-x game: it starts the SDK, caches and shows rewarded
 * videos and interstitials, and passes SDK callbacks on to native code through Cocos2dxHelper
 * events and to Umeng analytics events. All state lives in static flags. The delegate's callbacks
 * set the ready and shown flags, and the can-show checks read them; those checks also need the
 * start flags, which only change through their setters. Failed or closed ads schedule delayed
 * reloads through Protocol.runOnUIThread. The expected order is setChartboost, then init to
 * register the delegate, then the load and show calls.
 */
package com.seltenix.advertisement;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.seltenix.frame.utils.Log;
import com.umeng.analytics.UMMobclickController;

import org.cocos2dx.lib.Cocos2dxHelper;

public class ChartBoostAd {
	
	/**
	 * Class name used as the log tag, and sent as the argument of the init-start event.
	 */
	private static String TAG = ChartBoostAd.class.getName();
    private static ChartboostDelegate chartboostListener = null;
    private static boolean isWeightHas=false;
	/**
	 * Set true only by didCacheInterstitial; nothing in this class sets it back to false.
	 */
	private static boolean chartboostFullscreenHasReady = false;
    /**
     * Set true by didCacheRewardedVideo and cleared each time loadChartboostVideo requests a new
     * cache.
     */
    private static boolean chartboostVideoHasReady = false;
    
    public static boolean isIsWeightHas() {
		return isWeightHas;
	}

	public static void setIsWeightHas(boolean isWeightHas) {
		ChartBoostAd.isWeightHas = isWeightHas;
	}

	/**
	 * Public, and also exposed through its accessors; init only acts while it is false.
	 */
	public static boolean isChartboostHasInit = false;
    /**
     * The start flags change only through their setters, and each one gates its matching can-show
     * check.
     */
    private static boolean isChartboostVideoStart = false;
	private static boolean isChartboostFullscreenStart = false;
	
	/**
	 * The shown flags are true from a display callback until the matching close callback.
	 */
	private static boolean isFullscreenhasShow = false;
	private static boolean isVideohasShow = false;

	//fullscreen ad reload interval
    private static long FULLSCREEN_LOAD_INTERVAL_TIME = 45*1000; // 45s
    //video ad reload interval (e.g. load fail，reload)
    private static long VIDEO_LOAD_INTERVAL_TIME = 5*1000; // 5s
    //fullscreen ad reload interval
    private static long FULLSCREEN_CLOSE_LOAD_INTERVAL_TIME = 0; // 0s
    //video ad reload interval
    private static long VIDEO_FIRST_LOAD_INTERVAL = 5*1000; // 5s
    //judge allow load ad interval
    private static long JUDGE_ALLOW_LOAD_INTERVAL_TIME = 15*1000; // 15s

    // chartboost settings
    public static void setChartboost(Activity activity){
        // App id and signature come from Protocol; this must run before any cache or show call
        // reaches the SDK.
        Chartboost.startWithAppId(activity, Protocol.sChartboostId , Protocol.sChartboostSignature);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Log.i(TAG, "set chartboost success");
    }
    
    /**
     * True only when the video start flag is set and a video has been cached since the last reload
     * request; for example, start set but cache pending gives false.
     */
    public static boolean isChartboostVideoCanShow(){
    	boolean canShow = true;
    	if(true == ChartBoostAd.isChartboostVideoStart
	    		&& true == ChartBoostAd.chartboostVideoHasReady){
	    	Log.i(TAG, "Chartboost video");
	    }
	    else{
	    	canShow = false;
	    }
    	return canShow;
    }
    
    /**
     * Same rule for interstitials: both the start flag and the cache flag must be true.
     */
    public static boolean isChartboostFullscreenCanShow(){
    	if(true == ChartBoostAd.isChartboostFullscreenStart
	    		&& true == ChartBoostAd.chartboostFullscreenHasReady){
    		return true;
	    }
    	return false;
    }

    // init chartboost ad
    public static void init(Activity mainActivity){    	
        // Guards against registering a second delegate; the flag changes only through
        // setIsChartboostHasInit.
        if(!isChartboostHasInit){
            Chartboost.onCreate(mainActivity);
            // The delegate must be built before setDelegate reads the field, or the first call
            // would pass null.
            setChartboostListener();
            Chartboost.setDelegate(chartboostListener);
            // Tells native code that video-ad setup has begun; readiness is reported later by
            // didCacheRewardedVideo.
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", TAG);
        }
    }
    
    // reload video
    public static void loadChartboostVideo(){
    	// Cleared first so isChartboostVideoCanShow returns false until the new cache callback
    	// arrives.
    	chartboostVideoHasReady = false;
    	// The cache request runs on the UI thread 5 s later, so a reload asked for at time t
    	// starts caching at t+5 s.
    	Protocol.runOnUIThread(new Runnable() {
			@Override
			public void run() {
				Chartboost.cacheRewardedVideo("Game Over");
			}
		}, VIDEO_FIRST_LOAD_INTERVAL);
    }
    
    // reload fullscreen
    public static void loadChartboostFullscreen(){
        // Caches straight away with no delay and without clearing the ready flag.
        Chartboost.cacheInterstitial("Default");
    }
    
    // show video ad
    public static void showChartboostVideo(){
    	// Uses the same "Game Over" location that loadChartboostVideo caches.
    	Chartboost.showRewardedVideo("Game Over");
    }
    
    // show fullscreen ad
    public static void showChartboostFullscreen(){
    	// Uses the same "Default" location that loadChartboostFullscreen caches.
    	Chartboost.showInterstitial("Default");
    }
    
    public static boolean isChartboostHasInit() {
		return isChartboostHasInit;
	}

	public static void setIsChartboostHasInit(boolean sChartboostHasInit) {
		ChartBoostAd.isChartboostHasInit = sChartboostHasInit;
	}

	public static boolean isChartboostFullscreenStart() {
		return isChartboostFullscreenStart;
	}

	public static void setIsChartboostFullscreenStart(
			boolean isChartboostFullscreenStart) {
		ChartBoostAd.isChartboostFullscreenStart = isChartboostFullscreenStart;
	}

	public static boolean isChartboostFullscreenHasReady() {
		return chartboostFullscreenHasReady;
	}

	public static void setChartboostFullscreenHasReady(
			boolean sChartboostFullscreenHasReady) {
		chartboostFullscreenHasReady = sChartboostFullscreenHasReady;
	}

	public static boolean isChartboostVideoStart() {
		return isChartboostVideoStart;
	}

	public static void setIsChartboostVideoStart(boolean isChartboostVideoStart) {
		ChartBoostAd.isChartboostVideoStart = isChartboostVideoStart;
	}

	public static boolean isChartboostVideoHasReady() {
		return chartboostVideoHasReady;
	}

	public static void setChartboostVideoHasReady(boolean sChartboostVideoHasReady) {
		chartboostVideoHasReady = sChartboostVideoHasReady;
	}

	public static boolean isFullscreenhasShow() {
		return isFullscreenhasShow;
	}

	public static void setIsFullscreenhasShow(boolean isFullscreenhasShow) {
		ChartBoostAd.isFullscreenhasShow = isFullscreenhasShow;
	}

	public static boolean isVideohasShow() {
		return isVideohasShow;
	}

	public static void setIsVideohasShow(boolean isVideohasShow) {
		ChartBoostAd.isVideohasShow = isVideohasShow;
	}
    
    /**
     * Checks run at call time and are re-run every 15 s until ads are allowed and the app is in
     * the foreground; only then is the load posted after delayTime. Example: a failure at 0 s
     * while ads are disallowed, then allowed at the 15 s check, gives a load at 15 + 45 = 60 s.
     */
    private static void DelayLoadFullscreen(final long delayTime){
        //判断是否需要加载
        if(!Protocol.isAllowAd()){
            Protocol.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    DelayLoadFullscreen(delayTime);
                }
            }, JUDGE_ALLOW_LOAD_INTERVAL_TIME);
        }
        else if (!Protocol.isOnForeground()){
            //程序并不是在前台，下次再试
            Log.i(TAG, "Load return, isOnForeground");
            // Each retry passes the same delayTime on, so the final wait is unchanged by how many
            // polls happened.
            Protocol.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    DelayLoadFullscreen(delayTime);
                }
            }, JUDGE_ALLOW_LOAD_INTERVAL_TIME);
        }else{
        	// Reached on both the failure path (45 s) and the close path (0 s).
        	Protocol.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                	Log.i(TAG, "Chartboost Fullscreen 失败回调");
                    loadChartboostFullscreen();
                }
            }, delayTime);
        }
    }
    
    /**
     * Unlike the fullscreen path, there are no allow or foreground checks; the 5 s wait here plus
     * the 5 s inside loadChartboostVideo puts the next cache about 10 s after a failure.
     */
    private static void DelayLoadVideo(){
    	Protocol.runOnUIThread(new Runnable(){
			@Override
			public void run() {
				Log.i(TAG, "Chartboost Video 失败回调");
				loadChartboostVideo();
			}
		}, VIDEO_LOAD_INTERVAL_TIME);
    }
    
    /**
     * Replaces the static delegate each call; init must call this before Chartboost.setDelegate.
     */
    public static void setChartboostListener(){
        // Set listener for ad events
        chartboostListener = new ChartboostDelegate(){
            @Override
            public boolean shouldDisplayRewardedVideo(String location) {
            	
            	Log.e("com.seltenix.advertisement.VideoAd","shouldDisplayRewardedVideo:" + location);
            	Log.i(ChartBoostAd.TAG, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location == null ?"null":location));
                // Returning true lets the SDK show every rewarded video without a veto.
                return true;
            }
            
            @Override
            public void didCacheRewardedVideo(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","didCacheRewardedVideo:" + location);
            	Log.i(TAG, String.format("DID CACHE REWARDED VIDEO: '%s'", location == null ?"null":location));
            	// This flag is what isChartboostVideoCanShow waits for after a reload.
            	chartboostVideoHasReady = true;

                //加入数据统计
                UMMobclickController.event("Chartboost_VideoAd_onAdLoaded", null);

                // Native code learns a video is ready only from this event.
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive");
            }

            @Override
            public void didFailToLoadRewardedVideo(String location,CBError.CBImpressionError error) {
            	Log.e("com.seltenix.advertisement.VideoAd","didFailToLoadRewardedVideo++location" + location+"++errorNmae"+error.name());
            	Log.i(ChartBoostAd.TAG, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location == null ?"null":location, error.name()));

                //加入数据统计
                UMMobclickController.event("Chartboost_VideoAd_onAdFailedToLoad", error.name());
                // Each failure schedules another attempt, so failed loads keep retrying about
                // every 10 s with no limit.
                DelayLoadVideo();
            }
            
            @Override
            public void didDismissRewardedVideo(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","didDismissRewardedVideo："+location);
            	Log.i(TAG, String.format("DID DISMISS REWARDED VIDEO '%s'", location == null ?"null":location));
            }
            
            @Override
            public void didCloseRewardedVideo(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","didCloseRewardedVideo："+location);
            	Log.i(TAG, String.format("DID CLOSE REWARDED VIDEO '%s'", location == null ?"null":location));
                // 收益统计
                UMMobclickController.event("Chartboost_VideoAd_onAdClosed", null);

                // Cleared before the reload so the shown flag is false as soon as the ad closes.
                isVideohasShow = false;

            	// Starts the next cache at once, which also resets the ready flag until the new
            	// video is cached.
            	loadChartboostVideo();
            	
            	// The literal "chartboots" is the argument native code receives for the hidden,
            	// clicked and displayed events.
            	Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", "chartboots");

            }
            
            @Override
            public void didClickRewardedVideo(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","didClickRewardedVideo："+location);
            	Log.i(TAG, String.format("DID CLICK REWARDED VIDEO '%s'", location == null ?"null":location));
                // 收益统计
                UMMobclickController.event("Chartboost_VideoAd_onAdClicked",null);
                
            	Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", "chartboots");
            }
            
            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
            	Log.e("com.seltenix.advertisement.VideoAd","didCompleteRewardedVideo++location:"+location+"++reward："+reward);
            	Log.i(TAG, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location == null ?"null":location, reward));
                UMMobclickController.event("Chartboost_VideoAd_onVideoCompleted", null);
                // The reward amount is logged but not sent to native code; only the completion
                // event is.
                Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");

            }
            
            @Override
            public void didDisplayRewardedVideo(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","didDisplayRewardedVideo:"+location);
            	Log.i(TAG, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
                // 收益统计
                UMMobclickController.event("Chartboost_VideoAd_onAdOpened", null);

                // Stays true until didCloseRewardedVideo clears it.
                isVideohasShow = true;

                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", "chartboots");
            }
            
            @Override
            public void willDisplayVideo(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","willDisplayVideo:"+location);
            	Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s", location));
            }
            
            @Override
            public boolean shouldRequestInterstitial(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","shouldRequestInterstitial:"+location);
            	Log.i(ChartBoostAd.TAG, "SHOULD REQUEST INTERSTITIAL '" + (location == null?"null":location));
                // Returning true lets every interstitial request go ahead.
                return true;
            }
                                    
            @Override
            public boolean shouldDisplayInterstitial(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","shouldDisplayInterstitial:"+location);
            	Log.i(ChartBoostAd.TAG, "SHOULD DISPLAY INTERSTITIAL '" + (location == null?"null":location));
                // Returning true lets every cached interstitial be shown.
                return true;
            }
            
            @Override
            public void didCacheInterstitial(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","didCacheInterstitial:"+location);
            	Log.i(ChartBoostAd.TAG, "DID CACHE INTERSTITIAL '" + (location == null?"null":location));

                // 收益统计
                UMMobclickController.event("Chartboost_FullScreenAd_onAdLoaded",null);

            	// Updates both this class's flag and the separate Protocol flag, so the two stay
            	// set together on each cache.
            	chartboostFullscreenHasReady = true;
            	
            	Protocol.isFullscreenHasReady = true;
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            	Log.e("com.seltenix.advertisement.VideoAd","didFailToLoadInterstitial++location:"+location+"++error："+error.name());
                Log.i(ChartBoostAd.TAG, "DID FAIL TO LOAD INTERSTITIAL '" + (location == null?"null":location) + " Error: " + error.name());

                // 收益统计
                UMMobclickController.event("Chartboost_FullScreenAd_onAdFailedToLoad",error.name());
                // A failed load waits 45 s after the allow and foreground checks pass.
                DelayLoadFullscreen(FULLSCREEN_LOAD_INTERVAL_TIME);

            }

            @Override
            public void didDismissInterstitial(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","didDismissInterstitial++location:"+location);
            	 Log.i(ChartBoostAd.TAG, "DID DISMISS INTERSTITIAL: " + (location == null?"null":location));

            }

            @Override
            public void didCloseInterstitial(String location) {
            	
            	Log.e("com.seltenix.advertisement.VideoAd","didCloseInterstitial++location:"+location);
            	
            	// Cleared as soon as the interstitial closes, before the reload is scheduled.
            	isFullscreenhasShow = false;
            	
            	 Log.i(ChartBoostAd.TAG, "DID CLOSE INTERSTITIAL: " + (location == null?"null":location));

                // 收益统计
                UMMobclickController.event("Chartboost_FullScreenAd_OnAdClosed",null);

            	// Reloads with no extra delay once ads are allowed and the app is in the
            	// foreground.
            	DelayLoadFullscreen(FULLSCREEN_CLOSE_LOAD_INTERVAL_TIME);

            }
            @Override
            public void didClickInterstitial(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","didClickInterstitial++location:"+location);
            	Log.i(ChartBoostAd.TAG, "DID CLICK INTERSTITIAL: " + (location == null?"null":location));
                // 收益统计
                UMMobclickController.event("Chartboost_FullScreenAd_OnAdClicked",null);

            }
            @Override
            public void didDisplayInterstitial(String location) {
            	Log.e("com.seltenix.advertisement.VideoAd","didDisplayInterstitial++location:"+location);
            	// Stays true until didCloseInterstitial clears it.
            	isFullscreenhasShow = true;
            	 Log.i(ChartBoostAd.TAG, "DID DISPLAY INTERSTITIAL: " + (location == null?"null":location));
                  UMMobclickController.event("Chartboost_FullScreenAd_OnAdOpened",null);

            }

            @Override
            public void didFailToRecordClick(String uri, CBError.CBClickError error) {
            	// Click-recording failures are only logged; no event or retry follows.
            	Log.e("com.seltenix.advertisement.VideoAd","didFailToRecordClick++uri:"+uri+"++error："+error.name());
            	Log.i(ChartBoostAd.TAG, "DID FAILED TO RECORD CLICK " + (uri == null?"null":uri) + ", error: " + error.name());
            }
        };
    }
}

/*
 * Hosts a Cocos2d-x game and ties several SDKs to the Android activity lifecycle. onCreate
 * registers the activity, sets up Umeng sharing, the ad push agent, Protocol and the Google Play
 * leaderboard. The later lifecycle callbacks forward to those components. onStop stores whether
 * the app went to the background in m_bBackground, and onRestart reads it to decide whether to
 * show the ad push again. The Back key asks the ad push agent for an exit dialog.
 */
package com.seltenix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.seltenix.adpush.AdpushAgent;
import com.seltenix.adpush.ScreenListener;
import com.seltenix.advertisement.Protocol;
import com.seltenix.frame.ui.ActivityManager;
import com.seltenix.frame.utils.Log;
import com.seltenix.frame.utils.SystemUtils;
import com.umeng.social.UMSocialController;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;

public class AppActivity extends Cocos2dxActivity{

    // true表示显示，false表示不显示，默认true为显示
    static boolean s_bShowAdpushInStartup = true;
    
    /**
     * Assigned only in onCreate; onStart, onStop and onActivityResult dereference it, relying on
     * Android calling onCreate first.
     */
    GooglePlayLeaderboard leaderBoard;

    @Override
    protected
    void onCreate(Bundle savedInstanceState) {   	
        super.onCreate(savedInstanceState);
        
        ActivityManager.getInstance().addActivity(this);
        
        setEnabledMultiTouch(true);
        
        // Umeng sharing is set up before the ad push agent and Google Play check in initSDK.
        initUmeng();
        initSDK();
        
        Protocol.onCreate();
        
        leaderBoard = GooglePlayLeaderboard.getInstance(this);
        leaderBoard.onCreate();
        
    	// 输出一个标记，是否真机在运行apk
    	Log.i("AppActivity", "编译Simple_gp库-------------ABC");

    }	
    
    protected void initUmeng() {
    	UMSocialController.initSocialSDK(this);
    	SHARE_MEDIA[] platforms={SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SINA};
    	UMSocialController.selectPlatforms(platforms);
    }
    
    protected void initSDK() {
    	
    	//-------init adpush----------
    	String s = ApplicationInfo.getInfoByKey("adpush_noshow_in_startup");
    	// Case-sensitive exact match: only "true" turns the startup ad off, so a value such as
    	// "TRUE" keeps it on.
    	s_bShowAdpushInStartup = !s.equals("true");
    	Log.d("AppActivity", "s_bShowAdpushInStartup = " + s_bShowAdpushInStartup);
		// The agent gets onCreate before displayAdpush is called on it.
		AdpushAgent.getInstance().onCreate(this);
    	if (s_bShowAdpushInStartup) {
    		AdpushAgent.getInstance().displayAdpush();
    	}
    	
        if (GooglePlayHelper.checkPlayServices(this)) {
        	
        }
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	
    	// The ad is shown again only when the last onStop found SystemUtils.isBackground false.
    	if (!m_bBackground) {
    		if (s_bShowAdpushInStartup) {
        		AdpushAgent.getInstance().displayAdpush();
        	}
    	}
    }
    
    @Override
	protected void onStart() {
    	super.onStart();
    	Protocol.onStart();
    	leaderBoard.onStart();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	Protocol.onStop();
    	// Recorded here so that onRestart can choose whether to show the ad push again.
    	m_bBackground = SystemUtils.isBackground(this);
    	Protocol.OnChangeActivityStatus(this);
    	leaderBoard.onStop();
    }
    
    @Override
    protected void onDestroy() {
    	// The screen listener is unregistered before super.onDestroy runs.
    	ScreenListener.unregisterListener(this);
    	super.onDestroy();
    	Protocol.onDestroy();
    	AdpushAgent.getInstance().onDestroy();
    	GooglePlayHelper.onDestroy();
    }
    
    /**
    *
    * Use pauseGameByDialog(), resumeGameByDialog() to suspend or resume game like that:
    * 1. when show dialog and use pauseGameByDialog() to mark the game should be suspended
    * 2. when hide dialog and use resumeGameByDialog() to mark the game can be resumed
    */
   public void pauseGameByDialog() {
   	// Goes through this class's onRealPause override.
   	onRealPause();
   }
   
   public void resumeGameByDialog() {
   	// Calls the parent directly and skips the override below, so the game resumes even while an ad
   	// push is displayed.
   	super.onRealResume();
   }

    @Override
    public void onRealResume() {
       super.onRealResume();
       // A normal resume pauses the game again at once while the ad push is on screen.
       if (AdpushAgent.getInstance().isDisplayAdpush()) {
       	onRealPause();
       }
    }
    
    @Override
    public void onRealPause() {
       super.onRealPause();
    }
    
    /**
     * Stays false until the first onStop sets it.
     */
    private boolean m_bBackground=false;
    
    @Override
    protected void onResume() {
    	super.onResume();
    	Protocol.onResume();
    	Protocol.OnChangeActivityStatus(this);
    	AdpushAgent.getInstance().onResume();
    	JPushInterface.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        Protocol.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// The leaderboard and ApplicationInfo see every result, whether or not GooglePlayHelper
    	// handles it.
    	leaderBoard.onActivityResult(requestCode, resultCode, data);
    	ApplicationInfo.onActivityResult(requestCode, resultCode, data);
    	
    	// The parent handler runs only when GooglePlayHelper does not handle the result.
    	if (!GooglePlayHelper.onActivityResult(requestCode, resultCode, data)) {
    		super.onActivityResult(requestCode, resultCode, data);
    	}
    }
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return this newest one rather than
		// the launch intent.
		setIntent(intent);
	}	
	
	/**
	 * For exiting from the game. 
	 */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {	
    	// Handled on key down only, so one press requests the exit dialog once and not again on
    	// release.
    	if(event.getAction() == KeyEvent.ACTION_DOWN){
	        switch (event.getKeyCode()) {
	        case KeyEvent.KEYCODE_BACK:	        	
	        	if(Cocos2dxWebViewHelper.isSetWeviewHiddenSuccess() == false){
	        		Log.d("oneline.AppActivity", "---------- getExitDialog ");
	        		AdpushAgent.getInstance().getExitDialog();
	        	}
	        	break;
	        }
    	}
    	// Back is never reported as consumed; every other key goes on to the views and the
    	// activity's default handling.
    	return event.getKeyCode() != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(event);
    }
}

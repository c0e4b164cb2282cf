/*
 * Keeps one screen-state observer per BusinessType and forwards screen-on, screen-off and unlock
 * broadcasts to a single listener. requestScreenStateUpdate sets the listener and registers a
 * receiver once. stopScreenStateUpdate unregisters the receiver and removes the observer from the
 * map, so the next getInstance for that type builds a fresh one.
 */
package com.reyun.inter.tracking.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.reyun.inter.tracking.common.ReYunConst;

import java.util.concurrent.ConcurrentHashMap;

public class ReYunScreenObserver {
	private static ConcurrentHashMap<ReYunConst.BusinessType, ReYunScreenObserver> sObservers = new ConcurrentHashMap<ReYunConst.BusinessType, ReYunScreenObserver>();
	
	private ReYunConst.BusinessType mType;
	private ScreenStateListener mScreenStateListener;
	private IntentFilter mFilter = new IntentFilter();
	private ScreenBroadcastReceiver mScreenReceiver;

	public interface ScreenStateListener {
		void onScreenOn();

		void onScreenOff();

		void onScreenUnlock();
	}

	public static ReYunScreenObserver getInstance(ReYunConst.BusinessType tp){
		// Locking the map makes the containsKey and put pair atomic, so two callers for one type
		// share one observer.
		synchronized(sObservers){
			if(!sObservers.containsKey(tp)){
				sObservers.put(tp, new ReYunScreenObserver(tp));
			}
		}
		
		return sObservers.get(tp);
	}
	
	private ReYunScreenObserver(ReYunConst.BusinessType tp) {
		mType = tp;
		mFilter.addAction(Intent.ACTION_SCREEN_ON);
		mFilter.addAction(Intent.ACTION_SCREEN_OFF);
		mFilter.addAction(Intent.ACTION_USER_PRESENT);
	}

	public void requestScreenStateUpdate(Context context, ScreenStateListener listener) {
		// A later call replaces the listener but registers no second receiver. The listener is set
		// before registration, so onReceive always has one to call.
		mScreenStateListener = listener;
		try{
			if(context!=null){
				if(mScreenReceiver==null){
					mScreenReceiver = new ScreenBroadcastReceiver();
					context.registerReceiver(mScreenReceiver, mFilter);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void stopScreenStateUpdate(Context context) {
		try{
			if(context!=null && mScreenReceiver!=null){
				context.unregisterReceiver(mScreenReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Cleared even when unregistering failed. The observer also leaves the map, so later
		// getInstance calls for this type get a new instance.
		mScreenReceiver = null;
		sObservers.remove(mType);
	}

	private class ScreenBroadcastReceiver extends BroadcastReceiver {
		private String action = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			// ACTION_USER_PRESENT arrives when the keyguard is dismissed and is reported as an
			// unlock.
			action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				mScreenStateListener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				mScreenStateListener.onScreenOff();
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				mScreenStateListener.onScreenUnlock();
			}
		}
	}
}

/*
 * Keeps one background looper thread for each business type and runs tasks on it. getInstance
 * creates a handler the first time a type is requested and caches it in a static map. Construction
 * starts the thread, which prepares a Looper and then publishes a Handler. While that Handler is
 * not yet set, posts fall back to fresh threads. clearTasks drops queued tasks, unregisters the
 * instance and stops its looper.
 */
package com.reyun.inter.tracking.sdk;

import android.os.Handler;
import android.os.Looper;

import com.reyun.inter.tracking.common.ReYunConst;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

/**
 *	工作者 （控制在工作线程中的行为）
 *
 */
public class ReYunWorkHandler {
	private static ConcurrentHashMap<ReYunConst.BusinessType, ReYunWorkHandler> sHandlers = new ConcurrentHashMap<ReYunConst.BusinessType, ReYunWorkHandler>();

	/**
	 * The method is static synchronized, so concurrent getInstance calls cannot both pass the
	 * containsKey check and create two threads for one type.
	 */
	public static synchronized ReYunWorkHandler getInstance(ReYunConst.BusinessType businessType) {
		synchronized(ReYunWorkHandler.class){
			if(sHandlers == null){
				sHandlers = new ConcurrentHashMap<ReYunConst.BusinessType, ReYunWorkHandler>();
			}
		}

		if(!sHandlers.containsKey(businessType)) {
			sHandlers.put(businessType, new ReYunWorkHandler());
		}

		return sHandlers.get(businessType);
	}

	private Handler mWorkHandler;

	private Thread mWorkThread = new Thread(){
		//新线程调用该方法
		@Override
		public void run() {
			Looper.prepare();
			//在工作线程上创建Handler，用于执行线程任务
			mWorkHandler = new Handler(Looper.myLooper());
			//轮询器开始工作，执行线程任务
			Looper.loop();
		}
	};

	public ReYunWorkHandler() {
		mWorkThread.start();
	}

	public void postRunnableSafely(Runnable run) {
		if(mWorkHandler == null) {
			// Until the worker's Handler exists, each task runs on its own new thread, so such
			// tasks keep no order among themselves.
			new Thread(run).start();
		} else {
			mWorkHandler.post(run);
		}
	}

	public void postRunnableWithDelaySafely(final Runnable run, final long delayMillis) {
		if(mWorkHandler == null) {
			new Thread(){

				@Override
				public void run() {
					try {
						// If the sleep is interrupted, the task still runs, just earlier than
						// requested.
						Thread.sleep(delayMillis);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					run.run();
				}

			}.start();
		} else {
			mWorkHandler.postDelayed(run, delayMillis);
		}
	}

	/**
	 * 清空任务
	 */
	public void clearTasks() {
		if(mWorkHandler != null) {
			// A null token removes every pending runnable and message on this Handler.
			mWorkHandler.removeCallbacksAndMessages(null);
			try{
				if(sHandlers != null) {
					for(Enumeration<ReYunConst.BusinessType> enumKey = sHandlers.keys(); enumKey.hasMoreElements();){
						ReYunConst.BusinessType busType = enumKey.nextElement();
						ReYunWorkHandler handler = sHandlers.get(busType);
						if(handler == this) {
							// Removing the mapping lets the next getInstance for this type build a
							// new worker thread.
							sHandlers.remove(busType);
							break;
						}
					}
				}
				mWorkHandler.getLooper().quit();
			}catch(Exception e){
			}
		}
	}
}

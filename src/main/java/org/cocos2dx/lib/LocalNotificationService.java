/*
 * Schedules local notifications with AlarmManager and posts them when the alarm fires. schedule
 * records each entry through DBUtil and arms an alarm whose PendingIntent starts this service,
 * keyed by requestCode. unschedule undoes the alarm, the posted notification and the database row
 * for a code. When the service is started, onStartCommand updates the database for the fired
 * entry, then posts the notification on a worker thread and stops itself. The static dbUtil is
 * shared between the static scheduling calls and the running service.
 */
package org.cocos2dx.lib;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.seltenix.app.AppActivity;

import org.cocos2dx.sql.DBUtil;

public class LocalNotificationService extends Service{
	
	/**
	 * Replaced by a fresh DBUtil on each schedule or unschedule call; the service creates one only
	 * if none exists in this process.
	 */
	private static DBUtil dbUtil;
	
	
	@Override
	public IBinder onBind(Intent intent) {
		Log.d(LocalNotificationService.class.getName(), "333333333333 ");
		return null;
	}
	
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		
		com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "22222222222 ");
		
		// A service started fresh by an alarm opens the database itself for the cleanup.
		if(dbUtil == null){
			dbUtil = new DBUtil(getApplicationContext());
		}
		if(dbUtil != null && intent != null){
			Log.d(LocalNotificationService.class.getName(), "onStartCommand : "+startId);
			Bundle bundle = intent.getExtras();
			// Both values come from the extras built in schedule. The interval is in seconds
			// there, but only its sign matters here.
			int id = bundle.getInt("id");
			int intervalMillis = bundle.getInt("intervalMillis");
			if(intervalMillis <= 0){	// one-shot notifications are removed from the database once fired
				Log.d(LocalNotificationService.class.getName(), "intervalMillis : "+intervalMillis);
				dbUtil.delete(id);
			}
		}
		// Posting runs off the main thread. stopSelf(startId) stops the service only if no newer
		// start has arrived since, so overlapping alarms each get their notification.
		new Thread(new Runnable(){
			@Override
			public void run() {
			Log.d(LocalNotificationService.class.getName(), "onStartCommand 1111111111111 ");
		  showNotificationCompat(intent);
		  stopSelf(startId);
	   }
     }).start();
		
		// The default Service return value lets the system restart a killed service with a null
		// intent, which is why the intent is null-checked above and in showNotificationCompat.
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * Builds and posts the notification from the alarm's extras; a null intent posts nothing.
	 * Missing extras fall back to id 0 and to DEFAULT_ALL for sound, vibration and lights.
	 */
	private void showNotificationCompat(Intent intent){
		
		Log.d(LocalNotificationService.class.getName(), "showNotificationCompat : "+intent);
		
		if(intent != null){
			
				int icon = getApplicationInfo().icon;
				int id = intent.getIntExtra("id", 0);
				String title = intent.getStringExtra("title");
				String message = intent.getStringExtra("message");
				int behavior = intent.getIntExtra("behavior", Notification.DEFAULT_ALL);
				
				Log.d(LocalNotificationService.class.getName(), "icon : "+icon);
				Log.d(LocalNotificationService.class.getName(), "id : "+id);
				Log.d(LocalNotificationService.class.getName(), "title : "+title);
				Log.d(LocalNotificationService.class.getName(), "message : "+message);
				Log.d(LocalNotificationService.class.getName(), "behavior : "+behavior);
				Log.d(LocalNotificationService.class.getName(), "TaskStackBuilder create");
				Log.d(LocalNotificationService.class.getName(), "Notification.DEFAULT_ALL : "+Notification.DEFAULT_ALL);
				Log.d(LocalNotificationService.class.getName(), "Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE : "+(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE));
				Log.d(LocalNotificationService.class.getName(), "Notification.DEFAULT_SOUND|Notification.DEFAULT_LIGHTS : "+(Notification.DEFAULT_SOUND|Notification.DEFAULT_LIGHTS));
				
				Context context = getApplicationContext();
				
				TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
				stackBuilder.addParentStack(AppActivity.class);
				stackBuilder.addNextIntent(new Intent(context, AppActivity.class));
				// Tapping opens AppActivity directly. Using id as the request code gives each
				// notification its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes an
				// existing one instead of adding another.
				Intent notifyIntent = new Intent("android.intent.action.AppActivity");
				notifyIntent.addCategory("android.intent.category.DEFAULT");
				notifyIntent.setClass(context, AppActivity.class);
				notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				PendingIntent pendingIntent = PendingIntent.getActivity(context, id, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "NotificationCompat builder");
				// From API 26 a notification without a channel is not shown, so channel "1" is
				// registered before each post; registering an existing id again creates no second
				// channel.
				if (Build.VERSION.SDK_INT >= 26) {
					Log.d(LocalNotificationService.class.getName(), "notification notify");
					NotificationManager mNotificationManager = (NotificationManager) getSystemService(context.NOTIFICATION_SERVICE);
				
					NotificationChannel channel = new NotificationChannel("1","simplegame",NotificationManager.IMPORTANCE_DEFAULT);
					channel.enableLights(true);
					channel.setLightColor(Color.RED);
					channel.setShowBadge(true);
					mNotificationManager.createNotificationChannel(channel);

					Notification.Builder builder2 = new Notification.Builder(context, "1");
					builder2.setSmallIcon(icon);
					builder2.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
					builder2.setContentTitle(title);
					builder2.setContentText(message);
					builder2.setDefaults(behavior);
					builder2.setContentIntent(pendingIntent);
					// Auto-cancel removes the notification once it is tapped.
					builder2.setAutoCancel(true);
					mNotificationManager.notify(context.getPackageName(), id, builder2.build());
					
				
				} else if(Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22){
		
					NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
					
					int iconIdentifier= context.getResources().getIdentifier("icon_notify", "drawable", context.getPackageName());
					Log.d(LocalNotificationService.class.getName(), "resId "+iconIdentifier);
					
					
					if(iconIdentifier > 0){
						builder.setSmallIcon(iconIdentifier);
					}else{
						builder.setSmallIcon(icon);
					}
					
					builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
					builder.setContentTitle(title);
					builder.setContentText(message);
					builder.setDefaults(behavior);
					builder.setContentIntent(pendingIntent);
					builder.setAutoCancel(true);
		
					Log.d(LocalNotificationService.class.getName(), "notificationManager notify");
					
					NotificationManager mNotificationManager = (NotificationManager) getSystemService(context.NOTIFICATION_SERVICE);
					mNotificationManager.notify(context.getPackageName(), id, builder.build());
				}else{

					NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
					builder.setSmallIcon(icon);
					builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
					builder.setContentTitle(title);
					builder.setContentText(message);
					builder.setDefaults(behavior);
					builder.setContentIntent(pendingIntent);
					builder.setAutoCancel(true);

					Log.d(LocalNotificationService.class.getName(), "notificationManager notify");
					
					NotificationManager mNotificationManager = (NotificationManager) getSystemService(context.NOTIFICATION_SERVICE);
					mNotificationManager.notify(context.getPackageName(), id, builder.build());
				}
		}		
	}
	
	
	/**
	 * Arms or re-arms notification requestCode; codes of 0 or below are ignored. Despite their
	 * names, triggerAtMillis and intervalMillis are counts of seconds: the delay from now and the
	 * gap between repeats. Exceptions are caught and logged, so callers see no error.
	 */
	public static void schedule(int requestCode, String message, int triggerAtMillis, int intervalMillis, int behavior){
		
		try{
			
			com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "11111111111111111 ");
			
			if(requestCode > 0){
				String title = ApplicationInfo.getApplicationName();
				com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "schedule requestCode : "+requestCode);
				Bundle bundle = new Bundle();
				bundle.putInt("id", requestCode);
				bundle.putString("title", title);
				bundle.putString("message", message);
				bundle.putInt("behavior", behavior);
				bundle.putInt("intervalMillis", intervalMillis);
				
				com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "title : "+title);
				com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "message : "+message);
				com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "behavior : "+behavior);

				
				Context context = AppActivity.getContext().getApplicationContext();
				
				Intent intent = new Intent().putExtras(bundle).setClass(context, LocalNotificationService.class);
				
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				
				// PendingIntent identity depends on requestCode and the target class, so the same
				// code maps to the same alarm. Cancelling it first makes a new schedule replace
				// the old one rather than add to it.
				PendingIntent pendingIntent = PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				
				com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "AlarmManager cancel");

				AlarmManager alarmManager = (AlarmManager)context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
				alarmManager.cancel(pendingIntent);
				
				com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "AlarmManager set");

				// Example: triggerAtMillis 60 fires one minute from now. The 1000L keeps the
				// product in long, so large second counts do not overflow int.
				long triggerTimeMillis = System.currentTimeMillis() + triggerAtMillis * 1000L;

				dbUtil = new DBUtil(context);
				// The row holds the absolute trigger time in milliseconds alongside the interval
				// in seconds.
				dbUtil.insert(requestCode, triggerTimeMillis, intervalMillis, behavior, title, message);
			
				// Example: intervalMillis 3600 repeats hourly (3,600,000 ms) from the first
				// trigger, and onStartCommand keeps the row of such a repeating entry.
				if(intervalMillis > 0){	
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTimeMillis, intervalMillis * 1000L, pendingIntent);
				}else{
					// One-shot alarms use the most precise call the API level offers. From 23,
					// setExactAndAllowWhileIdle also fires in Doze; from 19, setExact avoids the
					// batching that set is subject to.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
						com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "setExactAndAllowWhileIdle");
						alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);
					}else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){	//Build.VERSION_CODES.KITKAT  source=（Android 4.4，API 19 and later）
						com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "setExact");
						alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);
					}else{
						com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "set");
						alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);
					}
					
				}	
			}
		}catch(Exception e){
			e.printStackTrace();
			com.seltenix.frame.utils.Log.e("schedule", e.getMessage());
		}
	}
	
	/**
	 * Cancels everything schedule set up for requestCode: the alarm, any posted notification and
	 * the database row.
	 */
	public static void unschedule(int requestCode){
		
		com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(),"unschedule requestCode : " + requestCode);
		
		Context context = AppActivity.getContext().getApplicationContext();
		
		
		// This intent carries no extras, yet it matches the scheduled one, because PendingIntent
		// matching ignores extras and compares the class and request code.
		Intent intent = new Intent().setClass(context, LocalNotificationService.class);
		
		PendingIntent pendingIntent = PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		AlarmManager alarmManager;
		
		com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "alarmManager cancel");
		
		context = context.getApplicationContext();
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
		
		com.seltenix.frame.utils.Log.d(LocalNotificationService.class.getName(), "notificationManager cancel");
		
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// showNotificationCompat posts with the package name as tag.
		notificationManager.cancel(context.getPackageName(), requestCode);

		dbUtil	= new DBUtil(context);
		
		dbUtil.delete(requestCode);
	
	}
}

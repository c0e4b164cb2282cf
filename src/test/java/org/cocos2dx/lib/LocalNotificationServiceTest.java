/*
 * Robolectric tests of LocalNotificationService that check three results of one static schedule
 * call: the alarm held by the shadow AlarmManager, the row under that id in the DBUtil table, and
 * the notification posted under that id once the alarm's saved intent has started the service.
 * Each test sets up a Cocos2dxActivity first. A one-shot alarm loses its row when it fires, a
 * repeating one keeps it until unschedule, and id 0 schedules nothing.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seltenix.app.AppActivity;

import org.cocos2dx.sql.DBUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void startEngine() {
        // The static schedule and unschedule calls below take no Context, and this activity is set
        // up before every test.
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Opens the database file read-only and counts the rows whose id matches. openDatabase throws
     * if the file does not exist, which is why noIdSchedulesNothing checks exists() before calling
     * this.
     */
    private int rows(int id) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(DBUtil.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT message FROM " + DBUtil.TABLE + " WHERE id = ?", new String[]{String.valueOf(id)})) {
            return cursor.getCount();
        }
    }

    /** What the alarm does when it goes off: it starts the service with its intent. */
    private Notification fire(ShadowAlarmManager.ScheduledAlarm alarm, int id) throws Exception {
        // The PendingIntent's saved intent is the one the alarm would deliver, so starting the
        // service with it plays the alarm going off.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        Robolectric.buildService(LocalNotificationService.class, intent).create().startCommand(0, 1);
        Notification posted = null;
        // Polls so that a notification posted after startCommand returns is still found. After 100
        // tries of 20 ms, about 2 s, it gives null.
        for (int i = 0; i < 100 && (posted = shadowOf(notifications).getNotification(app.getPackageName(), id)) == null; i++) {
            Thread.sleep(20);
        }
        return posted;
    }

    @Test
    public void aOneShotNotificationIsScheduledPostedAndItsRowDeleted() throws Exception {
        long before = System.currentTimeMillis();
        // The arguments are id 7, the text, a 3600 delay, 0 for no repeat and the notification
        // defaults.
        LocalNotificationService.schedule(7, "Your lives are full!", 3600, 0, Notification.DEFAULT_SOUND);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The delay is in seconds: with before at t ms, the earliest trigger accepted is t +
        // 3,600,000.
        assertTrue(alarm.triggerAtTime >= before + 3600 * 1000L);
        assertEquals(1, rows(7));

        Notification posted = fire(alarm, 7);
        assertEquals("Game", shadowOf(posted).getContentTitle().toString());
        assertEquals("Your lives are full!", shadowOf(posted).getContentText().toString());
        assertEquals(AppActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // Firing a one-shot alarm deletes its row.
        assertEquals(0, rows(7));
    }

    @Test
    public void aRepeatingNotificationKeepsItsRowUntilUnscheduled() throws Exception {
        LocalNotificationService.schedule(8, "Daily bonus", 60, 86400, Notification.DEFAULT_ALL);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The repeat is in seconds as well: 86400 s becomes an interval of 86,400,000 ms, one day.
        assertEquals(86400 * 1000L, alarm.interval);

        assertNotNull(fire(alarm, 8));
        // A repeating alarm still has its row after it fires.
        assertEquals(1, rows(8));

        // Unschedule cancels the alarm, removes the notification already posted and deletes the
        // row, as the three checks below show.
        LocalNotificationService.unschedule(8);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertNull(shadowOf(notifications).getNotification(app.getPackageName(), 8));
        assertEquals(0, rows(8));
    }

    @Test
    public void noIdSchedulesNothing() {
        LocalNotificationService.schedule(0, "never", 10, 0, Notification.DEFAULT_ALL);

        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // If nothing was ever stored, the database file may not exist, and the short-circuit then
        // keeps rows() from opening a missing file.
        assertTrue(!app.getDatabasePath(DBUtil.DB_NAME).exists() || rows(0) == 0);
    }
}

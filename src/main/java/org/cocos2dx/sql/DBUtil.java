/*
 * Keeps one SQLite table of scheduled notifications keyed by id, through an open helper that
 * creates the table on first use. Each insert or delete asks the helper for the writable database;
 * insert overwrites and delete removes by id.
 */
package org.cocos2dx.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The scheduled local notifications, one row per notification id.
 */
public class DBUtil {

	public static final String DB_NAME = "local_notification.db";
	public static final String TABLE = "notification";

	private final SQLiteOpenHelper helper;

	public DBUtil(Context context) {
		// The helper gets the application context, so it keeps no reference to whatever context
		// was passed in; onCreate runs only when the database file does not exist yet.
		helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, trigger_time INTEGER, interval INTEGER,"
						+ " behavior INTEGER, title TEXT, message TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * Scheduling an id again replaces its row.
	 */
	public void insert(int id, long triggerTime, int interval, int behavior, String title, String message) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("trigger_time", triggerTime);
		values.put("interval", interval);
		values.put("behavior", behavior);
		values.put("title", title);
		values.put("message", message);
		helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void delete(int id) {
		// The id is bound as text; SQLite applies the INTEGER column's affinity to it, so id 7
		// matches the row stored as 7. An unknown id deletes nothing.
		helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
	}
}

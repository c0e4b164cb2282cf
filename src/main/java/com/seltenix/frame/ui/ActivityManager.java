package com.seltenix.frame.ui;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the game's activities so that the game can exit from anywhere.
 */
public class ActivityManager {

	private static ActivityManager instance = null;

	/**
	 * Activities stay here until AppExit. Nothing removes a single one, and duplicates are not
	 * checked.
	 */
	private final List<Activity> activities = new ArrayList<>();

	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every activity held; the context is not needed and may be null.
	 */
	public void AppExit(Context context) {
		for (Activity activity : activities) {
			// Activities already finishing are skipped, and the list is then emptied, so a second
			// AppExit does nothing.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}

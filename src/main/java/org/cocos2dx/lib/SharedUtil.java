package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the shell's own values, such as the launch count that
 * GameEnterActivity keeps under "time".
 */
public class SharedUtil {

	private static final String PREFS_NAME = "shared_util";

	private final SharedPreferences sp;

	private SharedUtil(Context context) {
		// The application context is held, so keeping an instance does not keep an activity alive.
		sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Each call wraps the preferences of the given context's application; Android itself keeps
	 * one SharedPreferences object per file, so every instance sees the same values.
	 */
	public static SharedUtil getInstance(Context context) {
		return new SharedUtil(context);
	}

	public SharedPreferences getSp() {
		return sp;
	}
}

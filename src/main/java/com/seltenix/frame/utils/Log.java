package com.seltenix.frame.utils;

/**
 * The frame's log helper: every call hands on to android.util.Log. The start records here
 * whether the storage permission was granted.
 */
public class Log {

	private static boolean isHasReadPersion = false;

	public static void setIsHasReadPersion(boolean hasReadPersion) {
		isHasReadPersion = hasReadPersion;
	}

	public static void d(String tag, String msg) {
		// String.valueOf turns a null message into "null", since android.util.Log throws on a null
		// message.
		android.util.Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, String.valueOf(msg));
	}
}

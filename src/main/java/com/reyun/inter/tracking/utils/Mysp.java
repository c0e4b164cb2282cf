/*
 * Reads and writes string values in a named private SharedPreferences file; the write uses apply,
 * so it reaches disk asynchronously after the call returns.
 */
package com.reyun.inter.tracking.utils;

import android.content.Context;

/**
 *	SharedPreferences 读写
 *
 */
public class Mysp {

	// 从未写入的key读出"_default_"
	public static final String DEFAULT_VALUE = "_default_";

	public static String GetString(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, DEFAULT_VALUE);
	}

	public static void AddString(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}

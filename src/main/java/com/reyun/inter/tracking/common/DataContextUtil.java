/*
 * Adds the device's Wi-Fi MAC address and the current time in milliseconds to a JSON object under
 * "mac" and "timestamp". Both go through put, which swallows a JSONException and prints its stack
 * trace only in debug mode, so the caller's JSON simply lacks that key.
 */
package com.reyun.inter.tracking.common;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *	请求数据的设备信息（MAC和时间戳）
 *
 */
public class DataContextUtil {

	public static final String KEY_MAC = "mac";
	public static final String KEY_TIMESTAMP = "timestamp";

	public static void putMacAddress2Json(JSONObject json, Context context) {
		put(json, KEY_MAC, getMacAddress(context));
	}

	public static void putTimeStamp2Json(JSONObject json, Context context) {
		put(json, KEY_TIMESTAMP, System.currentTimeMillis());
	}

	// 取不到MAC（无权限或无Wi-Fi）时为"unknown"
	private static String getMacAddress(Context context) {
		String mac = null;
		try {
			// A null service or connection info throws inside the try, is logged, and leaves mac
			// null.
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			mac = wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			CommonUtil.printLog(ReYunConst.TAG, "get mac failed! " + e.getMessage());
		}
		return TextUtils.isEmpty(mac) ? ReYunConst.STR_UNKNOWN : mac;
	}

	private static void put(JSONObject json, String key, Object value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			if(ReYunConst.DebugMode) e.printStackTrace();
		}
	}
}

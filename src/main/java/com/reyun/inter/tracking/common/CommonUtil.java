/*
 * Writes info and debug logs only while ReYunConst.DebugMode is on, and checks whether a
 * permission is granted to this process's own pid and uid.
 */
package com.reyun.inter.tracking.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

/**
 *	通用工具（日志与权限检查）
 *
 */
public class CommonUtil {

	// 仅在DebugMode下输出日志
	public static void logi(String tag, String msg) {
		if(ReYunConst.DebugMode) Log.i(tag, msg);
	}

	public static void printLog(String tag, String msg) {
		if(ReYunConst.DebugMode) Log.d(tag, msg);
	}

	// 该权限是否已授予本应用
	public static boolean checkPermissions(Context context, String permission) {
		return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
	}
}

package org.cocos2dx.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转到本应用的系统设置页面（权限在此页面开启）
 */
public class PermissionPageUtils {

	private final Context context;

	public PermissionPageUtils(Context context) {
		this.context = context;
	}

	/**
	 * Started from the given context, which may be the application context, so as a new task.
	 */
	public void jumpPermissionPage() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package URI picks this app's own details page.
		intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Nothing is caught: if no settings activity answers, startActivity throws to the caller.
		context.startActivity(intent);
	}
}

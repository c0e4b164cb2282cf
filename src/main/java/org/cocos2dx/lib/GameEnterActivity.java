/*
 * Gates app start on external-storage permission before handing off to the game's real activity.
 * onCreate reads a launch counter from SharedUtil preferences. On API 23 and up it shows a
 * non-cancelable prompt only when write permission is missing on the very first launch. The
 * prompt's button leads to requestPermission, whose answer arrives in onRequestPermissionsResult.
 * Granted or denied, the outcome is recorded through
 * com.seltenix.frame.utils.Log.setIsHasReadPersion, and the paths end in StartAppActivity, which
 * launches the game, advances the counter and finishes this activity.
 */
package org.cocos2dx.lib;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

public class GameEnterActivity extends Activity{

	/**
	 * Values saved under the "time" preference: StartAppActivity advances the stored counter
	 * 0→1→2→3 and stops writing at 3.
	 */
	public static final int FIRST_START = 0;

	public static final int SECOND_START = 1;

	public static final int THIRD_START = 2;

	public static final int OTHER_START = 3;

	/**
	 * Launch count loaded in onCreate. It must be read before StartAppActivity, which uses it to
	 * pick the next stored value; being static, it is shared by every instance.
	 */
	public static int time = 0;

	/**
	 * Intent last built by StartAppActivity for the game activity.
	 */
	Intent intent = null;

	String prompt_one = "";

	String prompt_two = "";

	String check_button = "";

	/**
	 * Request code matched in onRequestPermissionsResult; results with any other code are ignored
	 * there.
	 */
	public static final int REQUEST_CODE_ASK_PERMISSIONS = 100100;

	SharedUtil mShare = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.e("测试", "GameEnterActivity onCreate");

		mShare = SharedUtil.getInstance(this);

		// A missing preference reads as 0, meaning a first launch.
		time = mShare.getSp().getInt("time", 0);

		// Prompt texts and the button label come from string resources looked up by name; absent
		// ones come back empty.
		prompt_one = getInfoByKey("first_start_permission_prompt");

		prompt_two = getInfoByKey("sdk_permission_prompt_two");

		check_button = getInfoByKey("permission_prompt_check_button");


		// Before API 23 permissions are granted at install time, so there is nothing to ask and
		// the game starts at once.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

			Log.d(GameEnterActivity.class.getSimpleName(), "编译版本小于23,直接启动游戏");

			StartAppActivity();
		}

		else {

			Log.e("测试", "GameEnterActivity onCreate 000000000000");

			if(!isHasWritePersion()){

				// After the first launch the user is never prompted again; the missing permission
				// is only recorded as false and the game starts.
				if(time >=1){
					try{
						Log.e("测试", "GameEnterActivity onCreate erererere000000");
						com.seltenix.frame.utils.Log.setIsHasReadPersion(false);
						Log.e("测试", "GameEnterActivity onCreate erererere11111");
					}catch(Exception e){
						e.printStackTrace();
					}
					StartAppActivity();
				}else{
					if(!(TextUtils.isEmpty(prompt_one)) && !(TextUtils.isEmpty(prompt_two))){

					}
					// Only a first launch (time 0) without write permission reaches the prompt;
					// its button continues in requestPermission.
					showDialogOne(prompt_one); 
				}

			}else {

				try{
					Log.e("测试", "GameEnterActivity onCreate 11111111111111111");
					com.seltenix.frame.utils.Log.setIsHasReadPersion(true);
					Log.e("测试", "GameEnterActivity onCreate 3232323232332");
				}catch(Exception e){
					e.printStackTrace();
				}

				Log.e("测试", "GameEnterActivity onCreate 22222222222222");

				StartAppActivity(); 
			}
		}
	}

	/**
	 * Starts the game right away if write access was granted meanwhile. Otherwise it asks the
	 * system, and the answer returns through onRequestPermissionsResult with the same request
	 * code. Below API 16 only WRITE_EXTERNAL_STORAGE is requested; from 16 on,
	 * READ_EXTERNAL_STORAGE is requested as well.
	 */
	private void requestPermission(int requestCode){

		if(isHasWritePersion()){

			com.seltenix.frame.utils.Log.setIsHasReadPersion(true);

			StartAppActivity();
		}
		else{

			if(Build.VERSION.SDK_INT < 16){

				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

			}else{

				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
			}	
			Log.e("Platform", "+++++我可以执行这个方法我可以执行这个方法");
		}
	}

	/**
	 * Resolves a string resource by name at runtime. getIdentifier returns 0 for an unknown name,
	 * so a missing key yields an empty string instead of an exception.
	 */
	public String getInfoByKey(String name) {
		int resId = getResources().getIdentifier (name, "string", getPackageName());
		if(resId > 0) {
			return(getString(resId));
		}else {
			return "";
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_CODE_ASK_PERMISSIONS:
			// Only the first requested permission decides the flag. Both outcomes still start the
			// game, so a denial never blocks play.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				Log.e("测试", "拥有权限");

				com.seltenix.frame.utils.Log.setIsHasReadPersion(true);

				StartAppActivity();
			} else {

				Log.e("测试", "用户拒绝权限");

				com.seltenix.frame.utils.Log.setIsHasReadPersion(false);

				StartAppActivity();
			}
			break;
		}
	}


	public void StartAppActivity(){
		try{
			Log.e("测试", "0000000000000000000");

			Log.e("测试", "0000000000000000000");


			// A launcher start or a VIEW start gets a fresh intent. Any other start copies the
			// incoming intent so its extras and data travel on. The copy drops the launcher
			// category and the explicit component that would point back to this activity.
			if(getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(getIntent().getAction())
					||(Intent.ACTION_VIEW.equals(getIntent().getAction()))){

				Log.e("测试", "1111111111111111");
				Log.e("测试", "1111111111111111");

				intent = new Intent();
			}else{	
				Log.e("测试", "22222");
				Log.e("测试", "22222");
				intent = new Intent(getIntent());
				intent.removeCategory(Intent.CATEGORY_LAUNCHER);

				intent.setComponent(null);
			}
			// The target is resolved implicitly by an action equal to the package name.
			// CATEGORY_DEFAULT is added because startActivity only matches activities whose filter
			// declares it.
			intent.setAction(getPackageName());

			Log.e("测试", "getPackageName():" + getPackageName());

			Log.e("测试", "getPackageName():" + getPackageName());


			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			GameEnterActivity.this.startActivity(intent);

			// Example: time 0 stores SECOND_START (1), so the next onCreate sees 1 and skips the
			// permission prompt; from 3 on nothing more is written.
			switch (time) {
			case 0:
				isOpened(this, SECOND_START);
				break;
			case 1:
				isOpened(this, THIRD_START);
				break;
			case 2:
				isOpened(this, OTHER_START);
				break;
			default:
				break;
			}

			// Finishing removes this gate from the back stack. An exception during the launch is
			// only printed, and this activity then stays open.
			finish();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void showDialogOne(String message) {

		Log.e("Platform", "+++++showDialogOneshowDialogOne");

		showMessageOK(message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				requestPermission(REQUEST_CODE_ASK_PERMISSIONS);

				Log.e("Platform", "+++++requestPermissionrequestPermission");
			}
		});
	}

	private void showDialogTwo(String message) {
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			showMessageOK(message, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					requestPermission(REQUEST_CODE_ASK_PERMISSIONS);
				}
			});
			return;
		}
		requestPermission(REQUEST_CODE_ASK_PERMISSIONS);
	}

	/**
	 * The dialog cannot be dismissed by Back or an outside touch, so the positive button is the
	 * only way forward.
	 */
	private void showMessageOK(String message, DialogInterface.OnClickListener okListener) {
		Dialog dialog = new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(check_button, okListener)
				.create();

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}



	private boolean isHasWritePersion(){
		int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this ,Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {

			return true;
		}
		return false;
	}

	private boolean isHasReadPhonePersion(){

		int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this ,Manifest.permission.READ_PHONE_STATE);

		if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {

			return true;
		}
		return false;
	}

	/**
	 * Stores the launch counter with commit(), which writes synchronously before returning.
	 */
	public static void isOpened(Context context, int m){
		final SharedUtil util = SharedUtil.getInstance(context);
		SharedPreferences.Editor editor = util.getSp().edit();
		editor.putInt("time", m);
		editor.commit();
	}


}

/*
 * Gathers app, device, memory and network details, keeps persistent identifiers, zips and uploads
 * the files in the crash folder, drives photo capture, picking and cropping, shows an exit dialog,
 * and serves values from a saved server JSON, all through static methods. Most methods reach the
 * running game through Cocos2dxActivity.getContext() or Cocos2dxHelper.getActivity() and post UI
 * work with runOnUiThread, so they need that activity to exist. State shared between calls lives
 * in static fields: the loading dialog, the parsed server JSON, the photo target size and paths,
 * an open memory-log stream and a wake lock. Small files under external storage carry state across
 * launches: a signed identifier file, zip and upload flag files, and an install record. The photo
 * path runs takePhoto or selectPhoto, then onActivityResult, then cropPhoto, and ends with the
 * image path passed to Cocos2dxHelper.nativeSetPhotoData.
 */
package org.cocos2dx.lib;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.seltenix.frame.utils.Log;
import com.seltenix.frame.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.FileNameMap;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.cocos2dx.lib.jc.http.upload.FileUploadInfo;
import org.cocos2dx.lib.jc.http.upload.FileUploadManager;
import org.cocos2dx.lib.jc.http.upload.UploadOptions;
import org.cocos2dx.lib.jc.http.upload.listener.OnUploadListener;
import org.cocos2dx.lib.jc.http.upload.listener.OnUploadProgressListener;
import org.cocos2dx.lib.jc.http.upload.parser.StringResponseParser;
import org.cocos2dx.lib.jc.http.upload.zip.FileUtil;
import org.cocos2dx.lib.jc.http.upload.zip.ZipUtils;
import org.cocos2dx.lib.view.CropActivity;
import org.cocos2dx.lib.view.LoadingImgDialog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要是提供程序各自的信息
 * <p/>
 * 供C++进行调用
 */
public class ApplicationInfo {

    /**
     * Request codes for startActivityForResult. onActivityResult compares only OK results against
     * these three to choose the next step of the photo flow.
     */
    public static final int SELECT_PHOTO = 20110;
    public static final int TAKE_PHOTO = 10110;
    public static final int REQUEST_PICTURE_CUT = 3011;
    /**
     * Each path below is appended to the canonical external storage directory, so each starts with
     * a slash. ZIPNAME and UPLOADNAME are flag files that are read and written under UUIDFILEPATH,
     * not under ZIPFILEPATH.
     */
    public static final String OUTPHOTOFILEPATH = "/com/seltenix/photo";
    public static final String CRASHFILEPATH = "/com/seltenix/crash";
    public static final String ZIPFILEPATH = "/com/zip";
    public static final String ZIPNAME = "/zip_prefs.txt";
    public static final String UUIDFILEPATH = "/com/seltenix";
    public static final String UPLOADFILEPATH = "/com/seltenix/upload";
    public static final String UPLOADNAME = "/upload_prefs.txt";

    /**
     * Set through setOnCommonControlLister. doSomethingByLua passes every command string to it on
     * the UI thread before handling its own launch commands.
     */
    private static CommonControlLister commonControlLister;

    /**
     * Returns the single manager created when the class is initialised. setAppCustomOptions calls
     * notifyObserver on it after each new server JSON is saved.
     */
    public static MyObserverManager getObserverManager() {
        return myObserverManager;
    }

    public static void setOnCommonControlLister(CommonControlLister myCommonControlLister) {
        ApplicationInfo.commonControlLister = myCommonControlLister;
    }

    public interface CommonControlLister {
        void onCommonComand(String comand);
    }

    /**
     * Read only by getPhoneInfo, which adds the install fields to its JSON only while this is
     * non-null. getInstallInfo builds and returns its own object and does not set this field, so
     * the caller must pass the result to setmInstallInfo.
     */
    private static InstallInfo mInstallInfo = null;

    public static InstallInfo getmInstallInfo() {
        return mInstallInfo;
    }

    public static void setmInstallInfo(InstallInfo installInfo) {
        mInstallInfo = installInfo;
    }

    /**
     * Created lazily on the UI thread by showLoadingDialog and kept afterwards, so later show and
     * dismiss calls reuse the same dialog.
     */
    private static LoadingImgDialog loadingColorDialog;  //用来进入游戏时显示读取资源进度条

    private static final String TAG = "ApplicationInfo";

    /**
     * Cached result of the last getIsWifi call. isWifi() returns it without checking the network
     * again, and it stays false until getIsWifi has run.
     */
    private static boolean isWifi = false;

    /**
     * 获取应用名称
     *
     * @return 返回应用的名称
     */
    public static String getApplicationName() {
        // The label comes from the package manager, so it is the localised app name and not the
        // package name.
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager())
                .toString();
    }

    /**
     * 获取包名
     *
     * @return 返回应用的包名
     */
    public static String getPackageName() {
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        return context.getPackageName();
    }

    /**
     * 获取包名
     *
     * @return 返回应用的包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 获取商城配置的地址
     *
     * @return 返回处理后的商城地址。
     */

    public static String getStoreUrl() {
        // Starts empty and stays empty when neither string resource exists.
        String url = "";
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        String pckageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(
                "store_url_format",
                "string", pckageName
        );

        // The "store_url_format" resource wins when present: it is formatted with the package name
        // as its one argument, so a format ending in "id=%s" gets this app's package appended. The
        // plain "store_url" resource is used only when the format resource is missing.
        if (resId > 0) {
            url = context.getString(resId, pckageName);

        } else {
            resId = context.getResources().getIdentifier(
                    "store_url",
                    "string", pckageName
            );

            if (resId > 0) {
                url = context.getString(resId);
            }
        }
        return url;
    }

    /**
     * 获取应用的版本号
     *
     * @return 返回应用的版本号
     */

    public static String getAppVersion() {
        // An empty string is returned when the package lookup fails, which can happen only in odd
        // cases because the package queried is this app's own.
        String version = "";
        try {

            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }

        return version;
    }

    /**
     * Same lookup through the given context. It does not touch Cocos2dxActivity, so postFile can
     * use it during an upload callback.
     */
    public static String getAppVersion(Context context) {
        String version = "";
        try {

            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }

        return version;
    }

    /**
     * Returns 0 when the lookup fails. getInstallInfo compares this number with the stored
     * version, so a 0 here never counts as an upgrade.
     */
    public static int getAppVersionCode() {
        int version = 0;
        try {

            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return version;
    }

    /**
     * 判断该链接的类型
     *
     * @param imageUrl 具体url
     */

    public static String getMimeType(String imageUrl) {
        // The type is guessed from the file-name extension by the JDK's FileNameMap. The result of
        // the lookup replaces this default, so the default is returned only when the lookup
        // throws.
        String type = "application/zip"; //默认值
        try {
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            type = fileNameMap.getContentTypeFor(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }


    /**
     * Needs the game context to be an Activity. The dialog is built once: a resource "loding_mode"
     * of "1" chooses the single image "img/common_icon_b01.png" with mode "1", and any other value
     * chooses "img/loading" with mode "0".
     */
    public static void showLoadingDialog() {
        Activity context = (Activity) Cocos2dxActivity.getContext();
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("测试", "显示进度条");
                    // The mode is read only when the dialog is first built, so a later change to
                    // loding_mode has no effect while this field holds an instance.
                    if (loadingColorDialog == null) {
                        if ("1".equals(getInfoByKey("loding_mode"))) {
                            String loadingImagPath = "img/common_icon_b01.png";
                            loadingColorDialog = new LoadingImgDialog(context, loadingImagPath, "1");
                        } else {
                            String loadingImagPath = "img/loading";
                            loadingColorDialog = new LoadingImgDialog(context, loadingImagPath, "0");
                        }
                    }
                    // The isShowing check makes repeated calls harmless, so callers can show the
                    // dialog without tracking its state.
                    if (!loadingColorDialog.isShowing()) {
                        Log.e("测试", "进度条不是正在显示");
                        loadingColorDialog.show();
                    } else {
                        Log.e("测试", "进度条正在显示");

                    }
                }
            });
        }
    }

    /**
     * Dismisses the dialog but keeps the instance, so the next showLoadingDialog shows the same
     * dialog again. Nothing happens if it was never created.
     */
    public static void dismissLoadingDialog() {
        Log.e("测试", "关闭进度条 外层 dismissLoadingDialog");
        Activity context = (Activity) Cocos2dxActivity.getContext();
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingColorDialog != null) {
                        Log.e("测试", "关闭进度条");
                        loadingColorDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 读取配置文件判断有没有压缩
     *
     * @return
     */
    public static boolean isZip() {
        // The flag file holds "isZip1" or "isZip0", written by zipAndUpLoadFile and postFile.
        // Removing "isZip" leaves "1" or "0", and only "1" returns true. A missing file, unmounted
        // storage or any other content gives false.
        boolean isZip = false;//默认没压缩
        String strZip = readSDcardNormal(UUIDFILEPATH + ZIPNAME);
        if (!TextUtils.isEmpty(strZip)) {
            String str = strZip.replace("isZip", "");
            if ("1".equals(str)) {
                isZip = true;
            }
        }
        return isZip;
    }

    /**
     * 读取配置文件判断有没有发送过去
     *
     * @return
     */
    public static boolean isUpload() {
        // Reads the upload flag written as "isUpload1" by the success callback in postFile. Only
        // an exact "1" after removing "isUpload" gives true, and a missing file gives false.
        boolean isZip = false;//默认没上传成功
        String strZip = readSDcardNormal(UUIDFILEPATH + UPLOADNAME);
        if (!TextUtils.isEmpty(strZip)) {
            String str = strZip.replace("isUpload", "");
            if ("1".equals(str)) {
                isZip = true;
            }
        }
        return isZip;
    }

    /**
     * 压缩文件并上传
     */
    public static void zipAndUpLoadFile(final Context context) {
        // Zips the files in the crash folder into log.zip under ZIPFILEPATH and uploads it. The
        // zip flag lets a zip from an earlier run be sent again instead of built again, and the
        // upload's success callback resets the flag to "isZip0" for the next cycle. Any exception
        // is caught and logged.
        android.util.Log.e("测试", "开始压缩上传");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {

                // The flag is read before zipping. "isZip1" means an earlier call already built
                // log.zip and the upload has not yet reported success.
                boolean isZip = isZip();
                String path = Environment.getExternalStorageDirectory().getCanonicalPath() + ApplicationInfo.CRASHFILEPATH;

                List<File> files = FileUtil.listFiles(path);

                // Both branches run only when the crash folder holds at least one file. With the
                // folder empty or missing, an existing log.zip is left as it is and nothing is
                // sent.
                if (files != null && files.size() > 0) {
                    //获取压缩文件路径
                    File zipDir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + ApplicationInfo.ZIPFILEPATH);
                    if (!zipDir.exists()) {
                        zipDir.mkdirs();
                    }
                    // The archive always has the same name, so each new zip overwrites the
                    // previous one in the same folder.
                    final File zipFile = new File(zipDir.getPath() + "/log.zip");
                    if (!isZip) {
                        android.util.Log.e("测试", "开始压缩");
                        ZipUtils.zipFiles(files, zipFile);
                        // The flag is set as soon as the zip is built. The crash files are deleted
                        // only if the archive file exists, so they are kept when zipping produced
                        // nothing.
                        writeSDcardNormal("isZip1", ApplicationInfo.UUIDFILEPATH, ApplicationInfo.ZIPNAME);
                        if (zipFile.exists()) {

                            for (File file : files) {
                                file.delete();
                            }
                            // The upload runs asynchronously. On success its callback writes
                            // "isZip0" and moves the archive away. On failure both stay, so the
                            // next call takes the "already zipped" branch and sends the same
                            // archive again.
                            postFile(zipFile.getPath(), context);
                        }
                    } else {
                        android.util.Log.e("测试", "已经压缩");
                        //没有发送出去
                        if (zipFile.exists()) {
                            postFile(zipFile.getPath(), context);
                        } else {
                            // The flag says zipped but the archive is gone. The flag is cleared,
                            // the archive is rebuilt from the current crash files and the flag is
                            // set again, and the crash files are not deleted on this path.
                            writeSDcardNormal("isZip0", ApplicationInfo.UUIDFILEPATH, ApplicationInfo.ZIPNAME);
                            ZipUtils.zipFiles(files, zipFile);
                            writeSDcardNormal("isZip1", ApplicationInfo.UUIDFILEPATH, ApplicationInfo.ZIPNAME);
                            if (zipFile.exists()) {
                                postFile(zipFile.getPath(), context);
                            }
                        }

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads one file as a form post to the "uploadUrl" string resource, with udid, version, name
     * and pack fields. It needs external storage mounted and the file present, and does nothing
     * otherwise. All errors, whether thrown here or reported by the listener, are only logged.
     */
    public static void postFile(String path, Context context) {
        android.util.Log.e("测试", "发送文件");
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                final File sdDire = new File(path);
                if (sdDire.exists()) {
                    // Read through the context overload, so no game activity is needed. The URL is
                    // empty when the resource is missing.
                    String url = getInfoByKey("uploadUrl", context);

                    Map<String, String> params = new HashMap<>();
                    // getOpenUDID may create and save the identifier as a side effect if the
                    // signed file is missing or fails its check.
                    params.put("udid", getOpenUDID(context));
                    params.put("version", getAppVersion(context));
                    params.put("name", sdDire.getName());
                    params.put("pack", getPackageName(context));
                    String mimeType = getMimeType(sdDire.getPath());
                    UploadOptions.Builder builder = new UploadOptions.Builder();
                    StringResponseParser responseParser = new StringResponseParser();
                    builder.setResponseParser(responseParser);
                    UploadOptions options = new UploadOptions(builder);
                    // A new random UUID string is passed for every call, so each retry is a new
                    // upload task and not a resumed one.
                    FileUploadManager.getInstance().uploadFile(params, UUID.randomUUID().toString(),
                            sdDire.getPath(), mimeType, url, new OnUploadListener() {
                                @Override
                                public void onError(FileUploadInfo uploadData, int errorType, String errorMessage) {
                                    android.util.Log.e("测试", errorType + "");
                                    android.util.Log.e("测试", errorMessage + "");
                                    android.util.Log.e("测试", "传输失败");
                                }

                                @Override
                                public void onSuccess(FileUploadInfo uploadData, Object response) {
                                    try {
                                        android.util.Log.e("测试", "传输成功" + response.toString());
                                        // Success is recorded in the flag file and the zip flag goes
                                        // back to "isZip0", so the next call takes the first pass. The
                                        // archive is then moved to the upload folder under a timestamp
                                        // name such as "2024-01-31-09-05-07".
                                        writeSDcardNormal("isUpload1", ApplicationInfo.UUIDFILEPATH, ApplicationInfo.UPLOADNAME);
                                        writeSDcardNormal("isZip0", ApplicationInfo.UUIDFILEPATH, ApplicationInfo.ZIPNAME);
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                                        String fileName = format.format(new java.util.Date());
                                        FileUtil.copyFile(sdDire.getCanonicalPath(), UPLOADFILEPATH, fileName);
                                        // The archive is deleted only after copyFile returns. If
                                        // the copy throws, the delete is skipped and log.zip stays
                                        // even though both flags have already been written.
                                        sdDire.delete();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new OnUploadProgressListener() {
                                @Override
                                public void onProgress(long totalSize, long currSize, int percent) {

                                }
                            }, options);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //每个即时信息的统计列表
    public static List<String> statisticksMemorryInfo = null;


    /**
     * 统计当前进程的内存信息，追加到统计列表中
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static synchronized void getMemeryInfo(Context context, String pageName, String type) {
        // Finds this process among the running processes by pid and adds one tab-separated row to
        // statisticksMemorryInfo, first creating the list with a header row. The method is static
        // synchronized, so calls hold the class lock and list creation and appends never
        // interleave. If the pid is not listed, nothing is added.
        try {
            int mypid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                String strName = info.processName;
                if (info.pid == mypid) {
                    int[] myMempid = new int[]{info.pid};
                    Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(myMempid);

                    // getTotalPss is in kilobytes. Multiplying by 1024 gives bytes for
                    // getStandSize, and the int product holds only for PSS below 2 GiB.
                    int memSize = memoryInfo[0].getTotalPss();
                    memSize *= 1024;
                    String memsize = getStandSize(memSize);
                    int uid = info.uid;
                    // getTotalMemory always returns two entries, so both columns are filled. The
                    // length check only guards the indexing.
                    String[] memorrys = getTotalMemory(context);
                    String totalMemorry = "";
                    String availableMemorry = "";
                    if (memorrys != null && memorrys.length == 2) {
                        totalMemorry = memorrys[0];
                        availableMemorry = memorrys[1];
                    }

                    // Turns the unit-suffixed size into a bare number of megabytes for the MB
                    // column. "300.00MB" gives "300.00", "1.50GB" gives 1.5 × 1024 = "1536.0" and
                    // "512KB" gives "0.5". A size under 1024 bytes such as "900B" contains none of
                    // the three suffixes and is kept as it is.
                    if (memsize.contains("MB")) {
                        memsize = memsize.replaceAll("MB", "");
                    } else if (memsize.contains("GB")) {
                        String mem = memsize.replaceAll("GB", "");
                        float temp = Float.valueOf(mem) * 1024;
                        memsize = temp + "";
                    } else if (memsize.contains("KB")) {
                        String mem = memsize.replaceAll("KB", "");
                        float temp = Float.valueOf(mem) / 1024;
                        memsize = temp + "";
                    }


                    // The header columns follow the order of the fields joined into each row
                    // below, so the two must change together.
                    final String statiskTitle = "时间\t机型\t应用版本号\t当前进程名字\tpid\t当前页面名字\tuid\t系统最大内存\t系统可用内存\t本应用使用内存(MB)\t类型\n";

                    if (statisticksMemorryInfo == null) {
                        statisticksMemorryInfo = new ArrayList<>();
                        statisticksMemorryInfo.add(statiskTitle);
                    }

                    String temp = getCurrentTime() + "\t" + android.os.Build.MODEL + "\t" + getAppVersion() + "\t" + strName + "\t"
                            + mypid + "\t" + pageName + "\t" + uid + "\t" + totalMemorry + "\t" + availableMemorry + "\t" + memsize + "\t" + type + "\n";

                    if (statisticksMemorryInfo != null) {
                        statisticksMemorryInfo.add(temp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 返回当前内存信息
     *
     * @param context
     * @return
     */
    public static String getCurrentMemorry(Context context) {
        // Returns a unit-suffixed size such as "300.00MB", unlike getMemeryInfo, which strips the
        // unit. It returns an empty string when this pid is not among the running processes or a
        // call throws.
        String memsize = "";
        try {
            int mypid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == mypid) {
                    int[] myMempid = new int[]{info.pid};
                    Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(myMempid);

                    int memSize = memoryInfo[0].getTotalPss();
                    memSize *= 1024;
                    memsize = getStandSize(memSize);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memsize;
    }

    //----------------应用私有属性的计算
    /**
     * 写入文件
     */
    public static FileOutputStream outMemorryFileStream = null;


    /**
     * 获取md5加密的字符串
     *
     * @param string 需要加密的字符串
     * @return 加密好的字符串
     */
    public static String md5(String string) {
        // Null or empty input returns "" without hashing. The text is encoded with the platform
        // default charset before hashing.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        String result = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            for (byte b : bytes) {
                // Masking with 0xff treats each byte as 0 to 255, and single digits get a leading
                // zero, so a byte of 0x0A becomes "0a". The result is always 32 lowercase hex
                // characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a device UUID with no random part. The high 64 bits come from the hashCode of the MAC
     * text, or of the joined Build fields when there is no MAC, and the low 64 bits come from the
     * hashCode of the serial. Each hashCode is a 32-bit int that is sign-extended to a long, so a
     * hash of -1 fills its half with all ones. The result repeats while these inputs stay the
     * same.
     */
    public static String getUniquePsuedoID(Context context) {
        //当前主要是使用Android设备的Serial number,综合了硬件信息

        String m_szDevIDShort = getRealMacAddressInfo(context);

        if (TextUtils.isEmpty(m_szDevIDShort)) {
            m_szDevIDShort =
                    Build.BOARD + Build.BRAND +
                            Build.CPU_ABI + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.ID +
                            Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE +
                            Build.USER;
        }

        // serial number
        String serial = null;
        UUID deviceUuid = null;
        try {
            // Reads Build.SERIAL by reflection. Any failure, including a missing field or a null
            // value, falls back to the constant "serial", so a UUID is always produced.
            serial = Build.class.getField("SERIAL").get(null).toString();
            //联合硬件和序列号生成uuid
            deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
        } catch (Exception exception) {
            serial = "serial";//some value
            deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
        }

        return deviceUuid.toString();
    }

    /**
     * Name of the signed identifier file under UUIDFILEPATH. writeSDcard writes it and readSDcard
     * checks it.
     */
    private static final String UUIDFILENAME = "/temp.txt";

    /**
     * Prefix added before the identifier when its MD5 check value is computed. Changing it makes
     * getLegalString reject every file already written, and new identifiers then come from the
     * preferences.
     */
    private static final String BASEDIGT = "%^&$^#34";

    /**
     * Returns a random identifier: the uppercase MD5 hex of a random UUID, saved under "openudid"
     * in "openudid_prefs". getAndSaveAppUDIDCache uses the same preference file and key, so
     * whichever of the two writes first fixes the value both return.
     */
    public static String getOlddOpenUDID() {
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        try {
            // Opens a context for this app's own package. If that fails, the application context
            // is kept and gives the same preference file.
            context = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {

        }

        final SharedPreferences preferences = context.getSharedPreferences(
                "openudid_prefs",
                Context.MODE_PRIVATE
        );
        String openUDID = preferences.getString("openudid", null);
        if (openUDID == null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bytes = digest.digest(UUID.randomUUID().toString().getBytes());
                StringBuilder hexString = new StringBuilder(bytes.length * 2);
                for (byte b : bytes) {
                    final int i = b & 0xFF;
                    if (i < 0x10) {
                        hexString.append("0");
                    }
                    hexString.append(Integer.toHexString(i));
                    // Reassigned after every byte, so after the loop it holds all 32 uppercase hex
                    // digits.
                    openUDID = hexString.toString().toUpperCase(Locale.getDefault());
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
            if (openUDID != null) {
                final SharedPreferences.Editor edit = preferences.edit();
                edit.putString("openudid", openUDID);
                edit.commit();
            }
        }
        // Returns an empty string only when MD5 is unavailable and nothing was stored before.
        if (openUDID == null) {
            openUDID = "";
        }
        return openUDID;
    }

    /**
     * Parses the install record from INIF.txt, then updates it for a first start or a higher
     * versionCode. The record is comma-separated tokens, each tagged with a marker: "&&" first
     * install time, "##" reinstall count, "%%" upgrade count, "$$" last install start time, "**"
     * last version code. An example is "&&T1,##2,%%0,$$T2,**15".
     */
    public static InstallInfo getInstallInfo() {

        InstallInfo mInstallInfo = new InstallInfo();

        String installInfoStr = readInstallInfoFromSDcard();

        String[] InfoStrs = installInfoStr.split(",");

        for (int i = 0; i < InfoStrs.length; i++) {
            // Tokens are matched with contains and the marker is removed with replace, so a marker
            // is found anywhere in a token and not only at its start.
            if (InfoStrs[i].contains("&&")) {
                mInstallInfo.setFirstInstallTime(InfoStrs[i].replace("&&", ""));
            }

            if (InfoStrs[i].contains("##")) {
                mInstallInfo.setReInstallCount(InfoStrs[i].replace("##", ""));
            }
            if (InfoStrs[i].contains("%%")) {
                mInstallInfo.setUpgradeCount(InfoStrs[i].replace("%%", ""));
            }

            if (InfoStrs[i].contains("$$")) {
                mInstallInfo.setLastInstallStartTime(InfoStrs[i].replace("$$", ""));
            }

            if (InfoStrs[i].contains("**")) {
                mInstallInfo.setLastInstallVersion(InfoStrs[i].replace("**", ""));
            }

        }

        // getFirstStart clears its flag on the first read, so this is the only call that sees
        // true. The external record can still exist when the app's preferences are new, and that
        // is how a reinstall is counted.
        boolean isFirstStart = getFirstStart();

        if (isFirstStart) {
            if (TextUtils.isEmpty(mInstallInfo.getFirstInstallTime())) {
                mInstallInfo.setFirstInstallTime(getCurrentTime());
            }
            mInstallInfo.setLastInstallStartTime(getCurrentTime());

            // A first start with no record sets the count to "0". The record is still written
            // below, because lastInstallVersion is empty as well. With an existing count, "##2"
            // becomes "3" and is saved at once. An unparsable count gives "0".
            if (TextUtils.isEmpty(mInstallInfo.getReInstallCount())) {
                mInstallInfo.setReInstallCount("0");
            } else {
                int info = 0;
                try {
                    info = Integer.valueOf(mInstallInfo.getReInstallCount());
                    info++;
                } catch (Exception e) {

                }
                mInstallInfo.setReInstallCount(info + "");
                writeInstallInfoToSD(mInstallInfo);
            }

        }
        // No stored version: the upgrade count starts at "0" and the current versionCode is saved
        // as the starting point.
        if (TextUtils.isEmpty(mInstallInfo.getLastInstallVersion())) {
            mInstallInfo.setUpgradeCount("0");
            mInstallInfo.setLastInstallVersion(getAppVersionCode() + "");
            writeInstallInfoToSD(mInstallInfo);
        } else {
            try {
                int lastInstallVersion = Integer.valueOf(mInstallInfo.getLastInstallVersion());
                // An upgrade is counted only when this is not also a first start, so a reinstall
                // of a newer build adds to the reinstall count and not to the upgrade count. For
                // example, stored 15, current 16 and "%%1" give "%%2" and "**16". A stored version
                // that does not parse skips this whole update through the outer catch.
                if (getAppVersionCode() > lastInstallVersion) {

                    if (!isFirstStart) {
                        int info = 0;
                        try {
                            info = Integer.valueOf(mInstallInfo.getUpgradeCount());
                            info++;
                        } catch (Exception e) {

                        }
                        mInstallInfo.setUpgradeCount(info + "");
                    }

                    mInstallInfo.setLastInstallVersion(getAppVersionCode() + "");
                    mInstallInfo.setLastInstallStartTime(getCurrentTime());

                    writeInstallInfoToSD(mInstallInfo);
                }
            } catch (Exception e) {

            }

        }

        return mInstallInfo;
    }

    /**
     * Writes the fields with the same markers getInstallInfo parses, in a fixed order, and
     * replaces the whole file.
     */
    private static void writeInstallInfoToSD(InstallInfo mInstallInfo) {
        final String str = "&&" +
                mInstallInfo.getFirstInstallTime() +
                ",##" + mInstallInfo.getReInstallCount() +
                ",%%" + mInstallInfo.getUpgradeCount() +
                ",$$" + mInstallInfo.getLastInstallStartTime()
                + ",**" + mInstallInfo.getLastInstallVersion();
        writeInstallInfoToSDcard(str);
    }


    /**
     * Gives the date, an underscore, then the time with hyphens and milliseconds, so the result is
     * safe to use as a file name. It is used for file names, log rows and install times. A new
     * formatter is made on every call, so no SimpleDateFormat instance is shared between threads.
     */
    public static String getCurrentTime() {
        Date nowTime = new Date();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS");
        final String currenTime = time.format(nowTime);
        return currenTime;
    }

    /**
     * Read-and-clear: the first call returns true and saves false, and every later call returns
     * false. Callers must keep the first result. If the preferences cannot be opened, it returns
     * false.
     */
    public static boolean getFirstStart() {
        boolean isFirstTipWrite = false;
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            Context packContext = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences getPreferencesdata = packContext.getSharedPreferences("install_prefs", Context.MODE_PRIVATE);//获取本地存储的共享属性
            isFirstTipWrite = getPreferencesdata.getBoolean("first_start", true);//判断是否是第一次安装
            //判断是第一次安装
            if (isFirstTipWrite) {
                SharedPreferences.Editor editor = getPreferencesdata.edit();
                editor.putBoolean("first_start", false);
                editor.commit();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return isFirstTipWrite;
    }

    /**
     * Reads <external storage>/<package>/INIF.txt and joins the lines with no separator. It
     * returns "" when storage is not mounted, the file is missing or reading throws.
     */
    public static String readInstallInfoFromSDcard() {

        StringBuffer strsBuffer = new StringBuffer();
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + getPackageName() + File.separator + "INIF.txt");
                String st;
                if (file.exists()) {
                    FileInputStream fileR = new FileInputStream(file);
                    BufferedReader reads = new BufferedReader(new InputStreamReader(fileR));
                    while ((st = reads.readLine()) != null) {
                        strsBuffer.append(st);
                    }
                    fileR.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String waitCheckStr = strsBuffer.toString();
        return waitCheckStr;
    }

    /**
     * Creates the package folder if needed and overwrites INIF.txt with the given text. Nothing is
     * written when external storage is not mounted.
     */
    public static void writeInstallInfoToSDcard(String str) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                final File sdDire = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + getPackageName());
                if (!sdDire.exists()) {
                    sdDire.mkdirs();
                }
                FileOutputStream outFileStream = new FileOutputStream(sdDire.getCanonicalPath() + File.separator + "INIF.txt");
                outFileStream.write(str.getBytes());
                outFileStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Held between setDormancyStatus(true) and setDormancyStatus(false). A null value means no
     * lock is held.
     */
    private static PowerManager.WakeLock wakeLock = null;

    /**
     * Adds the text to one open file per logging session. The first call creates a folder named
     * after the package and the "myChannel" resource, plus a file named with the current time.
     * Later calls write to that same stream until closedMemorryWriter closes it. No separators are
     * added, so callers must include their own newlines.
     */
    public static void writeMermoryInfoNoClosed(String str) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                if (outMemorryFileStream == null) {
                    final File sdDire = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + getPackageName() + "_" + getInfoByKey("myChannel"));
                    if (!sdDire.exists()) {
                        sdDire.mkdirs();
                    }
                    final String name = getCurrentTime() + ".txt";
                    outMemorryFileStream = new FileOutputStream(sdDire.getCanonicalPath() + File.separator + name);
                }

                if (outMemorryFileStream != null) {
                    android.util.Log.i("测试", "写入文件啦:" + str);
                    outMemorryFileStream.write(str.getBytes());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the stream and clears the field, so the next write starts a new timestamped file. If
     * close throws, the field keeps the old stream.
     */
    public static void closedMemorryWriter() {
        if (outMemorryFileStream != null) {
            try {
                outMemorryFileStream.close();
                outMemorryFileStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the Wi-Fi service for its connection info. Any exception is logged and the empty string
     * is returned.
     */
    public static String getLocalMacAddressFromWifiInfo(Context context) {
        WifiManager wifi = null;
        String macAddress = "";
        try {
            wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            macAddress = info.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * Formats each interface's hardware address as colon-separated uppercase hex pairs, so bytes
     * 0x0A and 0xAB give "0A:AB". Only an interface named "wlan0" is kept, and the last one found
     * wins. It returns "" when there is none, and interfaces with no address are skipped.
     */
    public static String macAddress() throws SocketException {
        String strMacAddr = "";

        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

        while (interfaces.hasMoreElements()) {
            NetworkInterface ni = interfaces.nextElement();
            byte[] by = ni.getHardwareAddress();

            if (by == null || by.length == 0) {
                continue;
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : by) {
                builder.append(String.format("%02X:", b));
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            String mac = builder.toString();

            if (ni.getName().equals("wlan0")) {
                strMacAddr = mac;
            }

        }
        return strMacAddr;
    }


    /**
     * Below API 23 the address comes from WifiInfo. From API 23 it is read from the network
     * interfaces, and "02:00:00:00:00:00" is treated the same as no address. getUniquePsuedoID
     * falls back to Build fields when this returns "".
     */
    public static String getRealMacAddressInfo(Context context) {
        String mac = "";
        //android6.0  直接获取不到手机mac地址
        if (android.os.Build.VERSION.SDK_INT < 23) {
            try {
                mac = getLocalMacAddressFromWifiInfo(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                mac = macAddress();
                if (TextUtils.isEmpty(mac) || mac.equals("02:00:00:00:00:00")) {
                    mac = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mac;
    }


    /**
     * The signed file is tried first. If it is missing, tampered with or storage is absent, the
     * value cached in preferences is used, or a new one is derived and cached, and the file is
     * then rewritten so the file and the preferences agree.
     */
    public static String getOpenUDID() {
        String openUDID = readSDcard(UUIDFILEPATH + UUIDFILENAME);
        if (TextUtils.isEmpty(openUDID)) {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            try {
                context = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {

            }
            openUDID = getAndSaveAppUDIDCache(context);
            writeSDcard(openUDID);
        }
        return openUDID;
    }

    /**
     * 获取相片路径
     */

    public static Uri imageUri;
    public static String outputPath = "";
    public static String cropPath = "";

    /**
     * Looks up the MediaStore DATA column for the given uri on the game activity. It returns null
     * only when there is no activity.
     */
    public static String getPath(Uri imgUri) {
        String path = null;
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            String[] pro = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.managedQuery(imgUri, pro, null, null, null);
            int colum_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(colum_index);
        }
        return path;
    }

    /**
     * 跳转到相机
     */
    private static int photoWidth = 100;
    /**
     * The crop target size. takePhoto and selectPhoto set it on the UI thread and cropPhoto reads
     * it. A value of 0 by 0 tells cropPhoto to skip the crop screen and scale the image to the
     * window instead.
     */
    private static int photoHeight = 100;

    /**
     * Creates a fresh empty output_image.jpg in the external cache folder and asks the camera to
     * write into it. From API 24 the uri comes from FileProvider with the authority
     * "<package>.activity.PhotoActivity", which must match a provider in the manifest. Older
     * versions pass a file uri. outputPath is kept so onActivityResult knows where the shot was
     * saved.
     */
    public static void takePhoto(final int width, final int height) {

        final Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    photoWidth = width;
                    photoHeight = height;
                    Log.e("测试", photoWidth + "");
                    Log.e("测试", photoHeight + "");

                    File outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
                    try {
                        if (outputImage.exists()) {
                            outputImage.delete();
                        }
                        outputImage.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Build.VERSION.SDK_INT >= 24) {

                        String authority = ApplicationInfo.getPackageName() + ".activity.PhotoActivity";
                        Log.e("测试", "authority：" + authority);
                        imageUri = FileProvider.getUriForFile(activity, authority, outputImage);

                    } else {
                        imageUri = Uri.fromFile(outputImage);
                    }
                    outputPath = outputImage.getPath();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    activity.startActivityForResult(intent, TAKE_PHOTO);
                }
            });


        }

    }

    /**
     * 跳转到相册
     */

    public static void selectPhoto(final int width, final int height) {

        // Opens a picker for any image type. The result comes back to onActivityResult with
        // SELECT_PHOTO, and photoWidth and photoHeight are stored for the crop step.
        final Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        photoWidth = width;
                        photoHeight = height;
                        Log.e("测试", photoWidth + "");
                        Log.e("测试", photoHeight + "");
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("image/*");
                        activity.startActivityForResult(intent, SELECT_PHOTO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("测试", e.getMessage());
                    }
                }
            });
        }


    }


    /**
     * 相机、相册和裁剪的返回结果：拍照或选图后去裁剪，裁剪好的图片路径交给游戏
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return at once, so nativeSetPhotoData is not called and the
        // caller gets no reply.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == TAKE_PHOTO) {
            // Relies on outputPath as set by the last takePhoto call.
            cropPhoto(outputPath, true);
        } else if (requestCode == SELECT_PHOTO && data != null && data.getData() != null) {
            // The picker returns a content uri, which is turned into a file path before cropping.
            // A result without a uri is ignored.
            cropPhoto(getPath(data.getData()), false);
        } else if (requestCode == REQUEST_PICTURE_CUT) {
            // CropActivity gives the path in its result; the system crop wrote to cropPath.
            String path = data != null ? data.getStringExtra("path") : null;
            Cocos2dxHelper.nativeSetPhotoData(path != null ? path : cropPath);
        }
    }


    /**
     * Decodes only the bounds first, chooses a sample size against a 10-pixel limit and adds 1,
     * then decodes, compresses to JPEG at quality picsise and overwrites the same file. A 4000 ×
     * 3000 image gives 4000 / 10 = 400, then 401. A square image matches neither branch, so the
     * size stays 1 and becomes 2.
     */
    public static void compressImageByPixel(String imagePath, int picsise) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, newOpts);// 此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 10;
        float ww = 10;
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        be++;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, newOpts);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, picsise, baos);
        try {
            FileOutputStream fos = new FileOutputStream(new File(imagePath));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 针对居然不支持 uri 画面做的处理
     */
    public static void cropPhoto(final String filePath, final boolean isTakePhoto) {
        // With a 0 by 0 target, the file is scaled to the window, saved and reported at once.
        // Otherwise CropActivity is started with the size, path and source flag, and its result
        // arrives as REQUEST_PICTURE_CUT.
        final Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.e("photoInfo", "photoWidth" + photoWidth);
                        Log.e("photoInfo", "photoHeight" + photoHeight);
                        if (photoWidth == 0 && photoHeight == 0) {
                            Log.e("photoInfo", "filePath" + filePath);

                            int width = Cocos2dxActivity.getWindowsWidth();
                            int height = Cocos2dxActivity.getWindowsHeight();
                            Log.e("photoInfo", "width " + width);
                            Log.e("photoInfo", "height " + height);
                            Bitmap bmp = convertToBitmap(filePath, width, height);
                            // A file that cannot be decoded is reported as an empty path, so the
                            // caller still gets a reply.
                            if (bmp == null) {
                                Cocos2dxHelper.nativeSetPhotoData("");
                            } else {
                                // The saved bitmap's path is reported even if the media scanner
                                // call throws, because that failure is caught on its own.
                                String finalPath = CropActivity.saveBitmap(activity, bmp, 100);
                                try {
                                    File file = new File(finalPath);
                                    new SingleMediaScanner(activity, file);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Log.e("photoInfo", "finalPath " + finalPath);
                                Cocos2dxHelper.nativeSetPhotoData(finalPath);
                            }

                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("width", photoWidth);
                            intent.putExtra("height", photoHeight);
                            intent.putExtra("path", filePath);
                            intent.putExtra("isTakePhoto", isTakePhoto);
                            intent.setClass(activity, CropActivity.class);
                            activity.startActivityForResult(intent, REQUEST_PICTURE_CUT);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("测试", "错误:" + e.getMessage());

                    }
                }
            });
        }

    }

    /**
     * Decodes the bounds only, then uses a whole-number sample size from the larger of the two
     * ratios when the image is bigger than w by h. A 4000 × 3000 photo for a 1080 × 1920 window
     * gives ratios of 3.70 and 1.56, so the sample size is 3. A smaller image leaves the ratios at
     * 0, which the decoder treats as 1. It returns null when decoding fails.
     */
    public static Bitmap convertToBitmap(String path, int w, int h) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // 设置为ture只获取图片大小
            opts.inJustDecodeBounds = true;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // 返回为空
            BitmapFactory.decodeFile(path, opts);
            int width = opts.outWidth;
            int height = opts.outHeight;
            float scaleWidth = 0.f, scaleHeight = 0.f;
            if (width > w || height > h) {
                // 缩放
                scaleWidth = ((float) width) / w;
                scaleHeight = ((float) height) / h;
                Log.e("photoInfo", "图片 width " + width);
                Log.e("photoInfo", "图片 height " + height);
                Log.e("photoInfo", "屏幕 w " + w);
                Log.e("photoInfo", "屏幕 h " + h);
            }
            opts.inJustDecodeBounds = false;
            float scale = Math.max(scaleWidth, scaleHeight);
            Log.e("photoInfo", "scaleWidth " + scaleWidth);
            Log.e("photoInfo", "scaleHeight " + scaleHeight);
            opts.inSampleSize = (int) scale;
            Log.e("photoInfo", "最后缩放比 " + scale);

            bitmap = BitmapFactory.decodeFile(path, opts);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return bitmap;
    }


    /**
     * 针对支持 Uri 的裁剪
     */

    public static void cropPhoto(final Uri uri) {
        // Starts the system crop action on the uri, asking for a square crop of photoWidth by
        // photoHeight written as JPEG to <external>/com/seltenix/photo/output_image.jpg. cropPath
        // records that file, and onActivityResult sends it when the crop result carries no "path"
        // extra. From API 24 the read grant lets the crop app open content uris.
        final Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (uri != null) {
                            Log.e("测试", uri + ": uri");
                        }
                        Log.e("测试", photoWidth + " photoWidth");
                        Log.e("测试", photoHeight + " photoHeight");
                        final File sdDire = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + OUTPHOTOFILEPATH);
                        if (!sdDire.exists()) {
                            sdDire.mkdirs();
                        }
                        final File outFile = new File(sdDire.getCanonicalPath() + File.separator + "output_image.jpg");
                        cropPath = outFile.getCanonicalPath();
                        Uri outPutUri = Uri.fromFile(outFile);
                        Log.e("测试", outPutUri.toString());
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("crop", "true");
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("scale", true);
                        // With return-data false and EXTRA_OUTPUT set, the crop is written to the
                        // output file and not returned as a bitmap in the intent.
                        intent.putExtra("return-data", false);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);//关键的地方，如果不设置，会获得缩略图
                        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        intent.putExtra("outputX", photoWidth);
                        intent.putExtra("outputY", photoHeight);
                        intent.putExtra("noFaceDetection", true);
                        activity.startActivityForResult(intent, REQUEST_PICTURE_CUT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("测试", "错误:" + e.getMessage());
                    }
                }
            });

        }


    }

    /**
     * 获取UDID
     */
    public static String getOpenUDID(Context context) {
        // Same steps as getOpenUDID() but with the given context and no package-context step, so
        // it works without the game activity, as postFile requires.
        String openUDID = readSDcard(UUIDFILEPATH + UUIDFILENAME);
        if (TextUtils.isEmpty(openUDID)) {
            openUDID = getAndSaveAppUDIDCache(context);
            writeSDcard(openUDID);
        }
        return openUDID;
    }

    /**
     * Stores the identifier as "<id>*<md5(BASEDIGT + id)>". An id of "abc" becomes "abc*" followed
     * by 32 hex digits, which getLegalString checks on read. The file is overwritten, and nothing
     * is written when storage is not mounted.
     */
    public static void writeSDcard(String str) {

        String encrptStr = md5(BASEDIGT + str);
        String endStr = str + "*" + encrptStr;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //在SD卡目录自动创建指定文件夹
                final File sdDire = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + UUIDFILEPATH);
                if (!sdDire.exists()) {
                    sdDire.mkdirs();
                }

                // 输出文件输出流对象
                FileOutputStream outFileStream = new FileOutputStream(sdDire.getCanonicalPath() + UUIDFILENAME);
                //写入数据
                outFileStream.write(endStr.getBytes());
                // 关闭文件输出流
                outFileStream.close();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain text, no signature. The whole file is replaced each time. path and fileName are joined
     * directly, so both need a leading slash, as in UUIDFILEPATH + ZIPNAME.
     */
    public static void writeSDcardNormal(String str, String path, String fileName) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                File sdDire = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + path);

                if (!sdDire.exists()) {
                    sdDire.mkdirs();
                }

                FileOutputStream outFileStream = new FileOutputStream(sdDire.getCanonicalPath() + fileName);

                outFileStream.write(str.getBytes());

                outFileStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts only text that splits on "*" into exactly two parts whose second part equals
     * md5(BASEDIGT + first). Anything else, including an id that itself contains "*", gives "" so
     * callers treat the file as missing.
     */
    private static String getLegalString(String waitCheckStr) {
        String legalCode = "";

        if (waitCheckStr.contains("*")) {
            String[] results = waitCheckStr.split("\\*");
            if (results.length == 2) {
                String UUIDStr = results[0];
                String checkStr = results[1];
                String tempCode = md5(BASEDIGT + UUIDStr);
                if (tempCode.equals(checkStr)) {
                    legalCode = UUIDStr;
                }
            }
        }
        return legalCode;
    }

    /**
     * Joins the file's lines with no separator and then checks the signature. It returns "" for a
     * missing file, unmounted storage or a failed check.
     */
    public static String readSDcard(String path) {
        StringBuffer strsBuffer = new StringBuffer();
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + path);
                String str;
                if (file.exists()) {
                    FileInputStream fileR = new FileInputStream(file);
                    BufferedReader reads = new BufferedReader(new InputStreamReader(fileR));
                    while ((str = reads.readLine()) != null) {
                        strsBuffer.append(str);
                    }
                    fileR.close();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String waitCheckStr = strsBuffer.toString();
        if (!TextUtils.isEmpty(waitCheckStr)) {
            waitCheckStr = getLegalString(waitCheckStr);
        }
        return waitCheckStr;
    }

    /**
     * Same reading as readSDcard but with no signature check, for the plain flag files.
     */
    public static String readSDcardNormal(String path) {
        StringBuffer strsBuffer = new StringBuffer();
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + path);
                String str;
                if (file.exists()) {
                    FileInputStream fileR = new FileInputStream(file);
                    BufferedReader reads = new BufferedReader(new InputStreamReader(fileR));
                    while ((str = reads.readLine()) != null) {
                        strsBuffer.append(str);
                    }
                    fileR.close();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String waitCheckStr = strsBuffer.toString();
        return waitCheckStr;

    }


    /**
     * 获取UDID
     */

    public static String getAndSaveAppUDIDCache(Context context) {
        // The value from preferences wins. If there is none, the device UUID from
        // getUniquePsuedoID is used with its hyphens removed, which gives 32 hex characters, and
        // it is saved with commit so it is written before returning.
        final SharedPreferences preferences = context.getSharedPreferences(
                "openudid_prefs",
                Context.MODE_PRIVATE
        );
        String openUDID = preferences.getString("openudid", null);
        if (openUDID == null) {
            openUDID = getUniquePsuedoID(context).replaceAll("-", "");
            if (openUDID != null) {
                final SharedPreferences.Editor edit = preferences.edit();
                edit.putString("openudid", openUDID);
                edit.commit();
            }
        }
        return openUDID;
    }

    /**
     * Static, so the listener set through the instance setter applies to every showExitDialog
     * call. It is told when the dialog appears and which button was pressed.
     */
    private static ExitListener exitListener = null;

    //监听处理回调
    public interface ExitListener {

        public void showDialog();

        public void confirmExit();

        public void cancelExit();
    }

    public void setExitListener(ExitListener mExitListener) {
        exitListener = mExitListener;
    }

    /**
     * Shows a dialog that cannot be cancelled, with the app icon and label. Only its two buttons
     * close it. The cancel button calls cancelExit. The confirm button calls confirmExit and then
     * exitGame.
     */
    public static void showExitDialog() {

        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                public void run() {

                    Activity context = (Activity) Cocos2dxActivity.getContext();
                    PackageManager pm = context.getPackageManager();
                    Resources resources = context.getResources();
                    String packagename = context.getPackageName();

                    // The message and button labels come from string resources looked up by name.
                    // The negative button uses "custom_dialog_button2" and the positive one
                    // "custom_dialog_button1".
                    int messageResId = resources.getIdentifier("custom_dialog_title", "string", packagename);
                    int negativeButtonTextResId = resources.getIdentifier("custom_dialog_button2", "string", packagename);
                    int positiveButtonTextResId = resources.getIdentifier("custom_dialog_button1", "string", packagename);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(pm.getApplicationIcon(context.getApplicationInfo()));
                    builder.setTitle(pm.getApplicationLabel(context.getApplicationInfo()));
                    builder.setMessage(messageResId);
                    builder.setCancelable(false);

                    builder.setNegativeButton(negativeButtonTextResId, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (exitListener != null) {
                                exitListener.cancelExit();
                            }
                        }
                    });

                    builder.setPositiveButton(positiveButtonTextResId, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (exitListener != null) {
                                exitListener.confirmExit();
                            }
                            exitGame();
                        }
                    });


                    //获取屏幕宽度
                    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    manager.getDefaultDisplay().getMetrics(dm);

                    //强制改变宽度
                    int screenWidthDip = dm.widthPixels;
                    AlertDialog dDialog = builder.create();
                    WindowManager.LayoutParams layoutParams = dDialog.getWindow().getAttributes();
                    // Forces the dialog to five-sixths of the screen width in pixels, so 1080
                    // gives 900. The height wraps its content.
                    layoutParams.width = screenWidthDip * 5 / 6;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dDialog.getWindow().setAttributes(layoutParams);

                    // The dialog is not shown while the activity is finishing, and showDialog is
                    // called only after a real show.
                    if (!context.isFinishing()) {

                        Log.d(TAG, "Activity is Finishing :" + context.isFinishing());
                        dDialog.show();
                        if (exitListener != null) {
                            exitListener.showDialog();
                        }
                    } else {
                        Log.d(TAG, "Activity is Finishing :" + context.isFinishing());

                    }

                }
            });
        }
    }

    /**
     * The 500 ms sleep runs on the UI thread, so the interface is frozen for that time before
     * AppExit(null) is called.
     */
    public static void exitGame() {
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    com.seltenix.frame.ui.ActivityManager.getInstance().AppExit(null);
                }
            });
        }
    }

    /**
     * Uses the application context of the game activity, so it needs that activity to exist.
     */
    public static String getInfoByKey(String key) {
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        return getInfoByKey(key, context);
    }

    /**
     * 设置个全局string.xml key 可以直接从哪里取出来
     *
     * @param key 获取的key名字
     * @return 获取的结果
     */
    public static String getInfoByKey(String key, Context context) {

        // Three keys are computed at run time and not read from resources: "Country", "DeviceInfo"
        // and the stored "advertising_id", which defaults to "". Any other key is looked up as a
        // string resource and gives "" when missing. The key must not be null.
        if (key.equals("Country")) {
            return getPhoneCountry();
        }

        if (key.equals("DeviceInfo")) {
            return getPhoneInfo();
        }

        if (key.equals("advertising_id")) {
            return Cocos2dxHelper.getStringForKey("advertising_id", "");
        }


        String result = "";

        int resId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (resId > 0) {
            result = context.getString(resId);
        }
        return result;
    }

    /**
     * True only when there is an active network that is both connected and available. Any
     * exception gives false.
     */
    public static boolean isNetConnected() {
        boolean isConnected = false;

        try {

            ConnectivityManager cm =
                    (ConnectivityManager) Cocos2dxActivity.getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
                    isConnected = true;
                }

            }

        } catch (Exception ex) {
        }
        return isConnected;
    }

    /**
     * Scans the full list of installed packages for an exact package-name match.
     */
    public static boolean isAppAvilible(Context context, String packageName) {

        final android.content.pm.PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The return value is chosen on the calling thread from the command string alone, before the
     * posted task runs. true means one of the three known launch commands, not that an app was
     * started. With no activity, nothing is posted, the listener is not told and false is
     * returned.
     */
    public static boolean doSomethingByLua(final String which) {
        boolean canStartApp = false;
        final Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("测试", "dosonthingbyLUa：" + which);
                    if (commonControlLister != null) {
                        commonControlLister.onCommonComand(which);
                    }

                    // Each launch command names a fixed package and launcher activity. If the
                    // package is installed, startAnotherApp is called, which posts another task.
                    // If not, a short toast tells the user to install it.
                    if ("start_app_wx".equals(which)) {
                        Log.e("测试", "11111111111111");
                        String packageName = "com.tencent.mm";
                        String mainActivityname = "com.tencent.mm.ui.LauncherUI";
                        boolean is = isAppAvilible(activity, packageName);
                        Log.e("测试", "222222222" + is);
                        if (is) {
                            startAnotherApp(packageName, mainActivityname);
                        } else {
                            Toast.makeText(activity, "微信客户端不存在，请安装。", Toast.LENGTH_SHORT).show();
                        }

                    }
                    if ("start_app_qq".equals(which)) {
                        String packageName = "com.tencent.mobileqq";
                        String mainActivityname = "com.tencent.mobileqq.activity.SplashActivity";
                        boolean is = isAppAvilible(activity, packageName);
                        if (is) {
                            startAnotherApp(packageName, mainActivityname);
                        } else {
                            Toast.makeText(activity, "QQ客户端不存在，请安装。", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if ("start_app_alipay".equals(which)) {

                        String packageName = "com.eg.android.AlipayGphone";
                        String mainActivityname = "com.eg.android.AlipayGphone.AlipayLogin";
                        boolean is = isAppAvilible(activity, packageName);
                        if (is) {
                            startAnotherApp(packageName, mainActivityname);
                        } else {
                            Toast.makeText(activity, "支付宝客户端不存在，请安装。", Toast.LENGTH_SHORT).show();
                        }
                    }


                }
            });
            if ("start_app_wx".equals(which)) {
                canStartApp = true;
            } else {
                if ("start_app_qq".equals(which)) {
                    canStartApp = true;
                } else {
                    if ("start_app_alipay".equals(which)) {
                        canStartApp = true;
                    }
                }
            }
        }

        return canStartApp;
    }

    /**
     * The parsed server options. The getters load it lazily from the saved preference when it is
     * null.
     */
    private static JSONObject resultJsonObject = null;

    /**
     * 设置服务器返回参数的数据
     */
    public static void setAppCustomOptions(final String json) {

        // An unparsable string keeps the previous parsed object in memory but is still saved.
        // After a restart the load from the cache fails, and the getters then return their
        // defaults.
        Log.e(TAG, "json " + json);
        try {

            resultJsonObject = new JSONObject(json);


        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, e.getMessage());
        }
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {

            SharedPreferences saveDataSharePreference = activity.getSharedPreferences("myServerData_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = saveDataSharePreference.edit();
            edit.putString("serverData", json);
            edit.commit();
            // Observers are told only after the raw JSON has been committed, so a listener that
            // reads the cache sees the new data.
            if (myObserverManager != null) {
                myObserverManager.notifyObserver();
            }
        } else {
            Log.i(TAG, "activity is null");
        }

    }

    /**
     * Created when the class is initialised and never replaced, so getObserverManager always
     * returns the same manager.
     */
    private static MyObserverManager myObserverManager = new MyObserverManager();

    /**
     * 把缓存中的数据信息读取出来
     */
    public static void getServerDataFromCacheToMemorry() {
        // Does nothing when there is no activity or no saved data. A parse failure leaves
        // resultJsonObject as it was.
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity == null) {
            Log.e(TAG, "actvity is null ");
            return;
        }
        SharedPreferences saveDataSharePreference = activity.getSharedPreferences("myServerData_prefs", Context.MODE_PRIVATE);
        String data = saveDataSharePreference.getString("serverData", null);
        if (TextUtils.isEmpty(data)) {
            Log.e(TAG, "data is null ");
            return;
        }
        try {
            resultJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "exception " + e.getMessage());
        }
    }

    /**
     * Loads the cached JSON the first time it is needed. A missing key or a null object gives "".
     * Values that are not strings are turned into text by getString.
     */
    public static String getStringDataFromServer(String key) {

        if (resultJsonObject == null) {
            Log.e(TAG, "resultJsonObject is null ");
            getServerDataFromCacheToMemorry();
        }
        String result = "";

        if (resultJsonObject != null) {
            try {
                if (resultJsonObject.has(key)) {
                    result = resultJsonObject.getString(key);
                } else {
                    Log.e(TAG, "jsonstr key is not exist " + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, e.getMessage());
            }

        }

        return result;
    }

    /**
     * Returns null when the data or the key is missing, or when the value is not an array.
     */
    public static JSONArray getListDataFromServer(String key) {
        JSONArray jsonarry = null;
        if (resultJsonObject == null) {
            getServerDataFromCacheToMemorry();
        }

        if (resultJsonObject != null) {
            try {
                if (resultJsonObject.has(key)) {
                    jsonarry = resultJsonObject.getJSONArray(key);
                } else {
                    Log.e(TAG, "jsonstr key is not exist " + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, e.getMessage());
            }

        } else {
            Log.i(TAG, "jsonarry is null");
        }

        return jsonarry;
    }

    /**
     * Returns null when the data or the key is missing, or when the value is not an object.
     */
    public static JSONObject getObjectDataFromServer(String key) {
        JSONObject myJonsonObject = null;
        if (resultJsonObject == null) {
            Log.i(TAG, "resultJsonObject is null");
            getServerDataFromCacheToMemorry();
        }
        if (resultJsonObject != null) {
            try {
                if (resultJsonObject.has(key)) {
                    myJonsonObject = resultJsonObject.getJSONObject(key);
                } else {
                    Log.e(TAG, "jsonstr key is not exist " + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, e.getMessage());
            }
        } else {
            Log.i(TAG, "resultJsonObject is null");
            myJonsonObject = null;
        }

        return myJonsonObject;
    }

    public static int getIntFromServer(JSONObject jsonObject, String key) {

        // getInt turns numbers and numeric strings into ints, cutting off any fraction, so 7.9 or
        // "7.9" gives 7. Text that is not a number falls to the catch and 0 is returned.
        int temp = 0;
        if (resultJsonObject == null) {
            Log.i(TAG, "resultJsonObject is null");
            getServerDataFromCacheToMemorry();
        }

        // A passed object is read itself; null reads the shared object. A missing or non-integer
        // key gives 0.
        JSONObject source = jsonObject != null ? jsonObject : resultJsonObject;
        if (source != null) {
            try {
                if (source.has(key)) {
                    temp = source.getInt(key);
                } else {
                    Log.e(TAG, "jsonstr key is not exist " + key);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, e.getMessage());
            }
        } else {
            Log.i(TAG, "resultJsonObject is null");
        }

        return temp;
    }


    /**
     * 跳转到其他应用 根据入口类的名字
     *
     * @param packageName 包名
     * @param className   启动应用的名称
     */
    public static void startAnotherApp(final String packageName, final String className) {
        // Starts the named launcher activity as an explicit component. FLAG_ACTIVITY_NEW_TASK is
        // needed because the start goes through the application context. A missing activity or
        // package throws, and that is only logged.
        final Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.e("测试", "33333333333");
                        Context context = Cocos2dxActivity.getContext().getApplicationContext();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        ComponentName cn = new ComponentName(packageName, className);
                        intent.setComponent(cn);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    public static String showDeviceInfo() {
        // Stays null when any exception other than the device-ID read fails, so callers must
        // handle a null result as well as a JSON string.
        String strResult = null;
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            JSONObject json = new JSONObject();
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            try {
                device_id = tm.getDeviceId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // The device ID falls back first to the Wi-Fi MAC, then to ANDROID_ID, also when it
            // may not be read. Any other exception makes the whole result null.
            if (true == TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (true == TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("mac", mac);
            json.put("device_id", device_id);

            strResult = json.toString();
        } catch (Exception e) {

        }
        return strResult;
    }

    /**
     * true takes a screen-dim wake lock once, and another true is ignored while one is held. false
     * releases a held lock and clears the field. The lock is tagged with the activity class's
     * canonical name and needs the WAKE_LOCK permission.
     */
    public static void setDormancyStatus(boolean bEnableDormancy) {
        Log.d(ApplicationInfo.class.getName(), String.format("setDormancyStatus = %s", bEnableDormancy));

        if (true == bEnableDormancy) {
            if (wakeLock == null) {
                PowerManager pManager = (PowerManager) (Cocos2dxActivity.getContext().getSystemService(Context.POWER_SERVICE));
                wakeLock = pManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, Cocos2dxActivity.getContext().getClass().getCanonicalName());
                wakeLock.acquire();
            }
        } else {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    /**
     * The country code of the current configuration locale, such as "US". It is "" when the locale
     * has no country or a call throws.
     */
    public static String getPhoneCountry() {
        String strResult = "";
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            strResult = context.getResources().getConfiguration().locale.getCountry();
        } catch (Exception ex) {
            Log.e(ApplicationInfo.class.getName(), String.format("getPhoneCountry, ex = %s", ex));
        }

        return strResult;
    }

    // 获取手机设备信息，以json字符串返回
    public static String getPhoneInfo() {
        // Builds one JSON of brand, model, OS release, SIM operator, memory, CPU, package,
        // versionCode, Wi-Fi state, resolution, GL version, current PSS and time-zone offset. The
        // install fields are added only after setmInstallInfo has been called. Any exception gives
        // "".
        String strResult = "";
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String mtyb = android.os.Build.BRAND; // 手机品牌
            String mtype = android.os.Build.MODEL; // 手机型号
            String serviceName = mTm.getSimOperatorName();
            String[] memoryArr = getTotalMemory(context);
            String[] cpuArr = getCpuInfo();
            String isWife = "False";
            if (SystemUtils.isWiFi(context)) {
                isWife = "True";
            }
            Log.e(TAG, "isWifi" + isWife);
            JSONObject json = new JSONObject();
            json.put("Phone.Brand", mtyb);
            json.put("Phone.Model", mtype);
            json.put("Android.Os.Version", android.os.Build.VERSION.RELEASE);
            json.put("Sim.Service", serviceName);
            // getTotalMemory and getCpuInfo always return two-element arrays, so indexes 0 and 1
            // always exist even when their reads failed.
            json.put("TotalMem", memoryArr[0]);
            json.put("AvailMem", memoryArr[1]);
            json.put("CPUModel", cpuArr[0]);
            json.put("CPUFrequency", cpuArr[1]);
            json.put("package", getPackageName() + "");
            json.put("versioncode", getAppVersionCode() + "");
            json.put("IsWife", isWife + "");
            json.put("Resolution", getResolution(context));
            json.put("OpenGL-Version", getOpenGLVersion(context));
            json.put("currentMerryInfo", getCurrentMemorry(context));
            json.put("timeZone", getCurrentTimeZone());
            if (mInstallInfo != null) {
                json.put("firstInstallTime", mInstallInfo.getFirstInstallTime());
                json.put("reInstallCount", mInstallInfo.getReInstallCount());
                json.put("upgradeCount", mInstallInfo.getUpgradeCount());
                json.put("lastInstallStartTime", mInstallInfo.getLastInstallStartTime());
            }
            strResult = json.toString();

        } catch (Exception ex) {
            Log.e(ApplicationInfo.class.getName(), String.format("getPhoneInfo, ex = %s", ex));
        }
        return strResult;
    }

    /**
     * Uses the raw offset, so daylight saving is not included. +8 h gives "+08:00" and -3.5 h,
     * which is -210 minutes, gives "-03:30".
     */
    public static String getCurrentTimeZone() {
        String result = createGmtOffsetString(false, true, TimeZone.getDefault().getRawOffset());
        return result;
    }

    /**
     * Division to whole minutes drops seconds. The sign is taken after that division, so an offset
     * of -30 s gives 0 minutes and "+00:00". The capacity of 9 fits the longest form, "GMT+hh:mm".
     */
    public static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator, int offsetMillis) {
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Pads on the left with zeros up to count digits. A longer value is kept whole, so count 2
     * with 7 gives "07" and with 123 gives "123".
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * 获取手机的总内存
     *
     * @param context 上下文信息
     * @return
     */
    public static String[] getTotalMemory(Context context) {
        // Available memory comes from ActivityManager. Total memory comes from the first line of
        // /proc/meminfo, "MemTotal: <n> kB", second token times 1024. 3882344 kB is 3975520256
        // bytes and becomes "3.70GB". If that read fails, the total stays 0 and becomes "0B".
        String[] result = new String[]{"", ""};
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        long availableMem = mi.availMem;
        long totalMem = 0;
        String memInfoPath = "/proc/meminfo";

        try {
            FileReader fr = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fr, 8192);
            String firstLine = reader.readLine();

            String[] tokens = firstLine.split("\\s+");
            totalMem = Long.parseLong(tokens[1]) * 1024;
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        result[0] = getStandSize(totalMem);
        result[1] = getStandSize(availableMem);
        return result;
    }

    /**
     * 返回标准的取值数值
     *
     * @param totalMem 原始大小
     * @return
     */
    public static String getStandSize(long totalMem) {
        // Zero and negative inputs take the first branch, so 0 gives "0B". An input of 1536 bytes
        // gives 1 KB and "1KB", with no decimals in the KB branch.
        String size = "";
        // The unit is chosen by magnitude using integer division by 1024. The MB and GB branches
        // keep two decimals. For example, 314572800 bytes gives "300.00MB".
        if (totalMem < 1024) {
            size = String.valueOf(totalMem) + "B";
        } else {
            totalMem = totalMem / 1024;
            if (totalMem < 1024) {
                size = String.valueOf(totalMem) + "KB";
            } else {
                if (totalMem < 1024 * 1024) {
                    // Decimals are cut off, not rounded. 1572864 bytes is 1536 KB, and 153600 /
                    // 1024 = 150 gives "1.50MB". The zero padding keeps a remainder such as 5 as
                    // "1.05" and not "1.5".
                    totalMem = totalMem * 100 / 1024;
                    size = String.valueOf(totalMem / 100) + "."
                            + (totalMem % 100 < 10 ? "0" : "") + String.valueOf(totalMem % 100) + "MB";
                } else {
                    // Each branch scales by 100 before its last division to keep two decimals.
                    // For example, 1610612736 bytes gives 1536 MB, then 153600 / 1024 = 150, so
                    // "1.50GB".
                    totalMem = totalMem / 1024;
                    totalMem *= 100;
                    totalMem /= 1024;
                    size = String.valueOf(totalMem / 100) + "."
                            + (totalMem % 100 < 10 ? "0" : "") + String.valueOf(totalMem % 100) + "GB";
                }
            }
        }
        return size;
    }

    /**
     * 获取CPU的信息
     *
     * @return
     */
    private static String[] getCpuInfo() {
        // Reads only the first two lines of /proc/cpuinfo. The model is every token after the
        // first two on line one, each followed by a space, so "Processor : ARMv7 rev 1" gives
        // "ARMv7 rev 1 ". The frequency is the third token of line two. On an exception, any value
        // already built is kept and the rest stay "".
        String cpuInfoPath = "/proc/cpuinfo";
        String line = "";
        String[] cpuInfo = {"", ""};
        String[] tokens;
        try {
            FileReader fr = new FileReader(cpuInfoPath);
            BufferedReader reader = new BufferedReader(fr, 8192);
            line = reader.readLine();

            tokens = line.split("\\s+");
            for (int i = 2; i < tokens.length; i++) {
                cpuInfo[0] = cpuInfo[0] + tokens[i] + " ";
            }
            line = reader.readLine();
            tokens = line.split("\\s+");
            cpuInfo[1] += tokens[2];
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cpuInfo;
    }

    /**
     * 获取当前设备分辨率
     *
     * @param context 上下文
     * @return
     */
    private static String getResolution(Context context) {
        // Uses the default display's metrics and joins them with a multiplication sign, such as
        // "1080 × 1920".
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return String.format("%s × %s", width, height);
    }

    /**
     * 获取设备OpenGL ES的版本
     *
     * @param context 上下文
     * @return
     */
    private static String getOpenGLVersion(Context context) {
        // Returns the device's GL ES version as text, such as "3.0".
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return info.getGlEsVersion();

    }

    /**
     * Does not check the network. It returns the value from the last getIsWifi call.
     */
    public static boolean isWifi() {
        return isWifi;
    }

    /**
     * Refreshes the cached Wi-Fi flag that isWifi() returns.
     */
    public static void getIsWifi() {
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        if (SystemUtils.isWiFi(context)) {
            isWifi = true;
        } else {
            isWifi = false;
        }

    }

    /**
     * 判断是否有网络权限
     */
    public static boolean isNetWorkHasPermission() {
        // Checks whether this app's package has been granted INTERNET. It does not say whether a
        // network is reachable.
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        boolean flag;
        PackageManager pkm = context.getPackageManager();
        if (pkm.checkPermission("android.permission.INTERNET",
                getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        } else {
            flag = false;
        }
        Log.e("ApplcationInfo", "BuildConfig.APPLICATION_ID " + getPackageName());
        Log.e("ApplcationInfo", "isMoblileNetConnected " + flag);
        return flag;
    }


    /**
     * Compares the active network's type with netType. It returns false when there is no active
     * network or a call throws. It is used for both the mobile and the Wi-Fi checks.
     */
    private static boolean checkMoblieNet(Context context, int netType) {
        boolean TYPE_MOBILE = false;
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context
                    .CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == netType) {
                    TYPE_MOBILE = true;
                } else {
                    TYPE_MOBILE = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return TYPE_MOBILE;

    }

    static boolean isMoblileNetConnected() {
        Log.e("ApplcationInfo", "isMoblileNetConnected");
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        return checkMoblieNet(context, ConnectivityManager.TYPE_MOBILE);
    }

    static boolean isWifiConnected() {
        Log.e("ApplcationInfo", "isWifiConnected");
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        return checkMoblieNet(context, ConnectivityManager.TYPE_WIFI);
    }


    /**
     * Hands off to PermissionPageUtils with the application context.
     */
    static void jumpToNetWorkPermission() {
        Log.e("ApplcationInfo", "jumpToNetWorkPermission");
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        PermissionPageUtils permissionPage = new PermissionPageUtils(context);
        permissionPage.jumpPermissionPage();
    }

    /**
     * 跳转到设置网络的界面
     */

    private static void jumpToMoblieNetwork(final String networkString) {
        // Starts a settings screen by action name. FLAG_ACTIVITY_NEW_TASK is needed because the
        // start goes through the application context, and a missing screen is only logged.
        try {
            Context context = Cocos2dxActivity.getContext().getApplicationContext();
            Intent intent = new Intent(networkString);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 手机网络开启画面
     */
    static void jumpToMoblieNetWorkConnect() {
        Context context = Cocos2dxActivity.getContext().getApplicationContext();
        Log.e("ApplcationInfo", "jumpToMoblieNetWorkConnect");
        // With INTERNET granted and no SIM, mobile data cannot help, so Wi-Fi settings are opened.
        // In every other case the data roaming settings are opened.
        if (isNetWorkHasPermission() && !hasSimCard(context)) {
            jumpToMoblieWifiConnect();
        } else {
            jumpToMoblieNetwork(Settings.ACTION_DATA_ROAMING_SETTINGS);
        }
    }

    /**
     * 无线网络开启画面
     */
    static void jumpToMoblieWifiConnect() {
        jumpToMoblieNetwork(Settings.ACTION_WIFI_SETTINGS);
    }

    /**
     * 判断是否有 sim卡 有的话默认为 有可能是 2G 3G 或者 4G网络
     *
     * @param context 上下文
     * @return 存在 返回 true
     */
    public static boolean hasSimCard(Context context) {
        // Only the ABSENT and UNKNOWN states count as no SIM. Every other state, including locked
        // or not ready, counts as present.
        boolean result = true;

        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
            default:
                break;
        }
        Log.d("try", result ? "有SIM卡" : "无SIM卡");
        return result;
    }
}

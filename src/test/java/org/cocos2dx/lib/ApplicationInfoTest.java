/*
 * Drives ApplicationInfo's static entry points under Robolectric against a running
 * Cocos2dxActivity. It checks app and device facts, network and SIM checks, files kept on external
 * storage, server options, crash log upload, photo capture, dialogs, commands, wake locks,
 * settings pages and memory statistics. Each test reaches Android services through the shared
 * Application and steers them with Robolectric shadows. It then reads results back from return
 * values, preferences, files, started intents or the log lines that gameEvents returns. Work that
 * ApplicationInfo posts to the main thread runs only when idle() drains the main looper, so most
 * UI checks follow a call to it.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Debug;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.cocos2dx.lib.view.CropActivity;
import org.cocos2dx.lib.view.LoadingImgDialog;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import testsupport.LocalHttpServer;
import testsupport.Logs;

/** ApplicationInfo as the game's C++ code calls it, with the engine stand-in's activity running. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoTest {

    /**
     * The Robolectric application whose system services and shadows every test configures.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built fresh before each test; started-activity checks read from its shadow.
     */
    private Cocos2dxActivity activity;
    /**
     * External storage root with symbolic links resolved; file checks build their expected paths
     * under it.
     */
    private File sd;

    @Before
    public void startEngine() throws Exception {
        // setup() runs the activity through creation to the resumed state, so it is live before
        // any ApplicationInfo call.
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // Marks external storage as mounted before its path is taken, so the storage-backed
        // features below are exercised.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        sd = Environment.getExternalStorageDirectory().getCanonicalFile();
    }

    private static void idle() {
        // Runs every task queued on the main looper; Robolectric's paused looper leaves posted
        // work pending until this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the engine stand-in handed on to the game's C++ side. */
    static List<String> gameEvents() {
        // Log lines under the Cocos2dxHelper tag, in order; tests read the last one to see the
        // newest call.
        return Logs.forTag("Cocos2dxHelper");
    }

    private static String read(File file) throws Exception {
        // Reads the whole file as UTF-8, so stored text can be compared exactly.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, String text) throws Exception {
        // Missing parent folders are created first, because Files.write fails when the directory
        // does not exist.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type clears the active network, so the connection checks see no network at
        // all; any other value becomes a connected, available network of that type.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void appInfo() {
        // The advertising id is stored through the helper's key-value store and must come back
        // unchanged from getInfoByKey.
        Cocos2dxHelper.setStringForKey("advertising_id", "38400000-8cf0-11bd-b23e-10b96e40000d");

        assertEquals("Game", ApplicationInfo.getApplicationName());
        assertEquals("com.daaluugame.dunk", ApplicationInfo.getPackageName());
        assertEquals("1.0", ApplicationInfo.getAppVersion());
        assertEquals(1, ApplicationInfo.getAppVersionCode());
        // The store link is the package name appended to the fixed store details address.
        assertEquals("https://play.google.com/store/apps/details?id=com.daaluugame.dunk", ApplicationInfo.getStoreUrl());
        assertEquals("google", ApplicationInfo.getInfoByKey("myChannel"));
        // An unknown key yields an empty string rather than null.
        assertEquals("", ApplicationInfo.getInfoByKey("no_such_setting"));
        // Country follows the current locale's country code, so the expected value is read from
        // the same configuration.
        assertEquals(app.getResources().getConfiguration().locale.getCountry(), ApplicationInfo.getInfoByKey("Country"));
        // DeviceInfo is JSON text; only its package entry is checked.
        assertTrue(ApplicationInfo.getInfoByKey("DeviceInfo").contains("\"package\":\"com.daaluugame.dunk\""));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", ApplicationInfo.getInfoByKey("advertising_id"));
    }

    @Test
    public void deviceInfo() throws Exception {
        // Wi-Fi and a SIM operator name are set first, so the phone info has network and SIM
        // entries to report.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperatorName("Carrier");
        JSONObject info = new JSONObject(ApplicationInfo.getPhoneInfo());
        // Only the presence of each key is checked, because their values depend on the host
        // running the test.
        for (String key : new String[]{"Phone.Brand", "Phone.Model", "Android.Os.Version", "Sim.Service", "TotalMem", "AvailMem",
                "CPUModel", "CPUFrequency", "versioncode", "Resolution", "OpenGL-Version", "currentMerryInfo", "timeZone"}) {
            assertTrue(key, info.has(key));
        }
        // IsWife carries the Wi-Fi state as the text True, under that key spelling.
        assertEquals("True", info.getString("IsWife"));
        // Install details are left out until an InstallInfo has been handed to setmInstallInfo.
        assertFalse(info.has("firstInstallTime"));

        InstallInfo install = new InstallInfo();
        install.setFirstInstallTime("2024-01-31_09-05-07-042");
        install.setReInstallCount("2");
        install.setUpgradeCount("1");
        install.setLastInstallStartTime("2024-02-01_10-00-00-000");
        // Once it is set, each field of the install record is copied into the phone info under its
        // own key.
        ApplicationInfo.setmInstallInfo(install);
        info = new JSONObject(ApplicationInfo.getPhoneInfo());
        assertEquals("2024-01-31_09-05-07-042", info.getString("firstInstallTime"));
        assertEquals("2", info.getString("reInstallCount"));
        assertEquals("1", info.getString("upgradeCount"));
        assertEquals("2024-02-01_10-00-00-000", info.getString("lastInstallStartTime"));

        // Without the phone-state permission, device_id must still be non-empty.
        shadowOf(tm).setReadPhoneStatePermission(false);
        assertFalse(new JSONObject(ApplicationInfo.showDeviceInfo()).getString("device_id").isEmpty());
        // Granting the permission in both the telephony shadow and the application lets the
        // telephony device id through unchanged.
        shadowOf(tm).setReadPhoneStatePermission(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf(tm).setDeviceId("356938035643809");
        assertEquals("356938035643809", new JSONObject(ApplicationInfo.showDeviceInfo()).getString("device_id"));

        // A fixed default zone makes the offset deterministic: Asia/Shanghai is eight hours ahead
        // with no daylight saving, which gives +08:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("+08:00", ApplicationInfo.getCurrentTimeZone());
        // -12600000 ms is -3.5 hours, so the sign is minus, the hours are 03 and the minutes are
        // 30, written as GMT-03:30.
        assertEquals("GMT-03:30", ApplicationInfo.createGmtOffsetString(true, true, -12600000));
        // The total memory result is a two-element array.
        assertEquals(2, ApplicationInfo.getTotalMemory(app).length);
        // Sizes below 1024 stay in bytes, and kilobytes print without decimals: 2048 / 1024 = 2
        // gives 2KB.
        assertEquals("1023B", ApplicationInfo.getStandSize(1023));
        assertEquals("2KB", ApplicationInfo.getStandSize(2048));
        // Megabytes keep two decimals: 314572800 / 1048576 = 300 gives 300.00MB, and 5767168 /
        // 1048576 = 5.5 gives 5.50MB.
        assertEquals("300.00MB", ApplicationInfo.getStandSize(314572800L));
        assertEquals("5.50MB", ApplicationInfo.getStandSize(5767168L));
        // Gigabytes also keep two decimals: 1610612736 / 1073741824 = 1.5 gives 1.50GB, and
        // 1116733440 / 1073741824 = 1.0400 gives 1.04GB.
        assertEquals("1.50GB", ApplicationInfo.getStandSize(1610612736L));
        assertEquals("1.04GB", ApplicationInfo.getStandSize(1116733440L));
    }

    @Test
    public void networkAndSimChecks() {
        // On Wi-Fi the device counts as connected, but not as on mobile data.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        assertTrue(ApplicationInfo.isNetConnected());
        assertTrue(ApplicationInfo.isWifiConnected());
        assertFalse(ApplicationInfo.isMoblileNetConnected());
        // getIsWifi is called before each isWifi check, so the flag reflects the network just set.
        ApplicationInfo.getIsWifi();
        assertTrue(ApplicationInfo.isWifi());

        // Mobile data flips both type checks.
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        assertTrue(ApplicationInfo.isMoblileNetConnected());
        assertFalse(ApplicationInfo.isWifiConnected());

        // With no active network, every connection check is false, including the Wi-Fi flag.
        setNetwork(-1);
        assertFalse(ApplicationInfo.isNetConnected());
        assertFalse(ApplicationInfo.isMoblileNetConnected());
        ApplicationInfo.getIsWifi();
        assertFalse(ApplicationInfo.isWifi());

        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Absent and unknown SIM states both count as no SIM; of the three states tried, only the
        // ready state counts as present.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(ApplicationInfo.hasSimCard(app));
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_UNKNOWN);
        assertFalse(ApplicationInfo.hasSimCard(app));
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(ApplicationInfo.hasSimCard(app));
    }

    @Test
    public void deviceIdIsKeptInACheckedFile() throws Exception {
        // The first call creates the id and stores it on external storage.
        String id = ApplicationInfo.getOpenUDID();
        File file = new File(sd, "com/seltenix/temp.txt");

        // The id is 32 lowercase hex digits. The file holds the id, an asterisk, and the md5 of a
        // fixed prefix joined with the id, which lets a later read detect edits.
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id + "*" + ApplicationInfo.md5("%^&$^#34" + id), read(file));
        // A second call returns the same id.
        assertEquals(id, ApplicationInfo.getOpenUDID());

        // The file is overwritten with another id and a checksum that does not match it.
        write(file, "0123456789abcdef0123456789abcdef*" + ApplicationInfo.md5("edited"));
        // readSDcard rejects a file whose checksum fails and returns an empty string.
        assertEquals("", ApplicationInfo.readSDcard("/com/seltenix/temp.txt"));
        // getOpenUDID still returns the original id and writes the file back in its checked form.
        assertEquals(id, ApplicationInfo.getOpenUDID());
        assertEquals(id + "*" + ApplicationInfo.md5("%^&$^#34" + id), read(file));
    }

    @Test
    public void oldOpenUdidIsOneIdInPrefs() {
        // The older id is 32 uppercase hex digits, kept in openudid_prefs under openudid and
        // returned unchanged on later calls.
        String old = ApplicationInfo.getOlddOpenUDID();

        assertTrue(old, old.matches("[0-9A-F]{32}"));
        assertEquals(old, ApplicationInfo.getOlddOpenUDID());
        assertEquals(old, app.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE).getString("openudid", null));
    }

    @Test
    public void installTrackingCountsReinstallsAndUpgrades() throws Exception {
        // On a fresh install, the first call writes the record file with zero reinstalls, zero
        // upgrades and the current version code 1.
        InstallInfo first = ApplicationInfo.getInstallInfo();
        File record = new File(sd, "com.daaluugame.dunk/INIF.txt");
        assertEquals("0", first.getReInstallCount());
        assertEquals("0", first.getUpgradeCount());
        assertEquals("1", first.getLastInstallVersion());
        // The record is one line of comma-separated fields: first install time after &&, reinstall
        // count after ##, upgrade count after %%, last install start time after $$, and version
        // code after **.
        assertEquals("&&" + first.getFirstInstallTime() + ",##0,%%0,$$" + first.getLastInstallStartTime() + ",**1", read(record));

        // Calling again with nothing changed counts neither a reinstall nor an upgrade.
        InstallInfo again = ApplicationInfo.getInstallInfo();
        assertEquals("0", again.getReInstallCount());
        assertEquals("0", again.getUpgradeCount());

        // Clearing install_prefs while the external record stays looks like a reinstall: the count
        // rises to 1, and the first install time is carried over from the record.
        app.getSharedPreferences("install_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        InstallInfo reinstalled = ApplicationInfo.getInstallInfo();
        assertEquals("1", reinstalled.getReInstallCount());
        assertEquals(first.getFirstInstallTime(), reinstalled.getFirstInstallTime());

        // Raising the package's version code to 2 counts one upgrade, writes version 2 into the
        // record and keeps the reinstall count.
        PackageInfo packageInfo = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        packageInfo.setLongVersionCode(2);
        InstallInfo upgraded = ApplicationInfo.getInstallInfo();
        assertEquals("1", upgraded.getUpgradeCount());
        assertEquals("2", upgraded.getLastInstallVersion());
        assertEquals("1", upgraded.getReInstallCount());
        assertTrue(read(record).endsWith(",**2"));
    }

    @Test
    public void serverOptionsAreStoredNotifiedAndReadBack() throws Exception {
        List<String> updates = new ArrayList<>();
        // The observer counts notifications and ignores its argument.
        MyObserver observer = value -> updates.add("updated");
        ApplicationInfo.getObserverManager().registerObserver(observer);
        // The sample has a string, an array, a nested object and an int, one for each reader
        // below. The key coins appears at both levels to tell top-level lookups from nested ones.
        String json = "{\"title\":\"Spring\",\"gifts\":[1,2,3],\"shop\":{\"open\":true,\"coins\":5},\"coins\":250}";

        ApplicationInfo.setAppCustomOptions(json);

        // Storing options notifies each registered observer once and saves the raw text in
        // myServerData_prefs under serverData.
        assertEquals(1, updates.size());
        assertEquals(json, app.getSharedPreferences("myServerData_prefs", Context.MODE_PRIVATE).getString("serverData", null));
        assertEquals("Spring", ApplicationInfo.getStringDataFromServer("title"));
        // A missing key yields an empty string.
        assertEquals("", ApplicationInfo.getStringDataFromServer("missing"));
        assertEquals(3, ApplicationInfo.getListDataFromServer("gifts").length());
        assertTrue(ApplicationInfo.getObjectDataFromServer("shop").getBoolean("open"));
        // A null object makes getIntFromServer read the top-level options, giving 250; passing the
        // shop object gives its own value, 5.
        assertEquals(250, ApplicationInfo.getIntFromServer(null, "coins"));
        assertEquals(5, ApplicationInfo.getIntFromServer(ApplicationInfo.getObjectDataFromServer("shop"), "coins"));

        // Clearing the cached parsed object through reflection forces the readers to rebuild it
        // from the saved preference.
        Field memory = ApplicationInfo.class.getDeclaredField("resultJsonObject");
        memory.setAccessible(true);
        memory.set(null, null);
        assertEquals("Spring", ApplicationInfo.getStringDataFromServer("title"));
        // The cache is cleared again, so the int reader is shown to reload on its own and not only
        // the string reader.
        memory.set(null, null);
        assertEquals(250, ApplicationInfo.getIntFromServer(null, "coins"));

        // Text that is not JSON still notifies observers, while the readers keep returning the
        // earlier options.
        ApplicationInfo.setAppCustomOptions("not json");
        assertEquals(2, updates.size());
        assertEquals("Spring", ApplicationInfo.getStringDataFromServer("title"));

        // After removal, the observer gets no further notifications.
        ApplicationInfo.getObserverManager().removeObserver(observer);
        ApplicationInfo.setAppCustomOptions(json);
        assertEquals(2, updates.size());
    }

    @Test
    public void crashLogsAreZippedAndSentAFailedUploadIsSentAgainAndNewLogsFollow() throws Exception {
        // Two crash logs are placed in the folder that zipAndUpLoadFile collects from.
        File crash = new File(sd, "com/seltenix/crash");
        write(new File(crash, "crash-1.log"), "NullPointerException at level 3");
        write(new File(crash, "crash-2.log"), "OutOfMemoryError");
        File zip = new File(sd, "com/zip/log.zip");
        File uploaded = new File(sd, "com/seltenix/upload_prefs.txt");

        // Uploads arrive at the local server on port 18080, which is closed when the block ends.
        try (LocalHttpServer server = new LocalHttpServer(18080)) {
            // A 500 reply makes the first upload fail.
            server.status = 500;
            ApplicationInfo.zipAndUpLoadFile(app);

            // The logs are zipped into log.zip and removed from the crash folder, and
            // zip_prefs.txt records isZip1.
            assertTrue(zip.exists());
            assertEquals(0, crash.listFiles().length);
            assertEquals("isZip1", read(new File(sd, "com/seltenix/zip_prefs.txt")));
            // The request is a multipart form that carries the archive as log.zip together with
            // the package name.
            LocalHttpServer.Request failed = server.takeRequest();
            assertTrue(failed.contentType.startsWith("multipart/form-data"));
            assertTrue(failed.text().contains("filename=\"log.zip\""));
            assertTrue(failed.text().contains("com.daaluugame.dunk"));
            // Upload runs in the background; after the wait, the failed upload has left no upload
            // marker, and the archive is kept for another try.
            Thread.sleep(500);
            assertFalse(uploaded.exists());
            assertTrue(zip.exists());
            // The kept archive's bytes are saved so they can be compared with the copy made on
            // success.
            byte[] archive = Files.readAllBytes(zip.toPath());

            // A new log arrives before the retry, and the server now accepts uploads.
            write(new File(crash, "crash-3.log"), "StackOverflowError");
            server.status = 200;
            server.response = "received";
            ApplicationInfo.zipAndUpLoadFile(app);

            // The retry sends the old archive, which still holds crash-1.log, instead of zipping
            // the new log.
            assertTrue(server.takeRequest().text().contains("crash-1.log"));
            // Polls for up to ten seconds, 100 checks 100 ms apart, until the background upload
            // deletes the archive.
            for (int i = 0; i < 100 && zip.exists(); i++) {
                Thread.sleep(100);
            }
            assertFalse(zip.exists());
            // Success writes isUpload1 and keeps one copy of the sent archive under upload, named
            // by date and time to the second, with the same bytes.
            assertEquals("isUpload1", read(uploaded));
            File[] copies = new File(sd, "com/seltenix/upload").listFiles();
            assertEquals(1, copies.length);
            assertTrue(copies[0].getName().matches("\\d{4}-\\d{2}-\\d{2}-\\d{2}-\\d{2}-\\d{2}"));
            assertTrue(Arrays.equals(archive, Files.readAllBytes(copies[0].toPath())));

            // The next call zips and sends only the log that arrived after the first archive, and
            // empties the crash folder again.
            ApplicationInfo.zipAndUpLoadFile(app);
            String next = server.takeRequest().text();
            assertTrue(next.contains("crash-3.log"));
            assertFalse(next.contains("crash-1.log"));
            assertEquals(0, crash.listFiles().length);
        }
    }

    /** The gallery's content provider: every picked image is the file at {@link #path}. */
    public static class PickedImages extends ContentProvider {
        /**
         * Set by the test before each pick; every query answers with one row whose DATA column is
         * this path, whatever the URI.
         */
        static String path;

        public boolean onCreate() { return true; }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single-column cursor shaped like the media store's, so the path lookup for a
            // picked URI resolves to the test file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        public String getType(Uri uri) { return "image/png"; }

        /**
         * The write operations play no part in picking and do nothing.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }

        public int delete(Uri uri, String selection, String[] args) { return 0; }

        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes a 400 by 200 solid magenta PNG and closes the stream; the width of 400 is what the
     * fitted photo is checked against later.
     */
    private static void writePicture(OutputStream out) throws Exception {
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * Native graphics mode makes bitmaps really encode and decode, which the crop and fit steps
     * need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoFromCameraOrPickerReachesTheGame() throws Exception {
        // takePhoto posts its work, so the camera request appears only after idling; its output
        // URI comes from a content provider authority under the package.
        ApplicationInfo.takePhoto(100, 100);
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ApplicationInfo.TAKE_PHOTO, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.daaluugame.dunk.activity.PhotoActivity", output.getAuthority());
        // The test acts as the camera by writing a picture to the output path.
        writePicture(new FileOutputStream(ApplicationInfo.outputPath));

        // A successful capture leads to a crop request that carries the photo path and isTakePhoto
        // set to true.
        ApplicationInfo.onActivityResult(ApplicationInfo.TAKE_PHOTO, Activity.RESULT_OK, null);
        idle();
        ShadowActivity.IntentForResult cropRequest = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ApplicationInfo.REQUEST_PICTURE_CUT, cropRequest.requestCode);
        assertEquals(CropActivity.class.getName(), cropRequest.intent.getComponent().getClassName());
        assertEquals(ApplicationInfo.outputPath, cropRequest.intent.getStringExtra("path"));
        assertTrue(cropRequest.intent.getBooleanExtra("isTakePhoto", false));

        // The crop screen is run with that intent and its select control is pressed; its result is
        // fed back as the camera flow would feed it.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropRequest.intent).setup().get();
        crop.findViewById(R.id.rl_select).performClick();
        Intent cropped = shadowOf(crop).getResultIntent();
        ApplicationInfo.onActivityResult(ApplicationInfo.REQUEST_PICTURE_CUT, shadowOf(crop).getResultCode(), cropped);
        // The cropped file's path reaches the game as the newest nativeSetPhotoData event.
        assertEquals("nativeSetPhotoData " + cropped.getStringExtra("path"), gameEvents().get(gameEvents().size() - 1));

        // Registering the provider under picked.images lets the picked content URI resolve to the
        // test picture.
        Robolectric.setupContentProvider(PickedImages.class, "picked.images");
        File picked = new File(app.getCacheDir(), "picked.png");
        writePicture(new FileOutputStream(picked));
        PickedImages.path = picked.getPath();
        // selectPhoto opens a picker for any image type.
        ApplicationInfo.selectPhoto(0, 0);
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ApplicationInfo.SELECT_PHOTO, picker.requestCode);
        assertEquals("image/*", picker.intent.getType());

        // The picked image is fitted and saved to a file whose path goes to the game. Its width of
        // 400 is unchanged, and the file is passed to the media scanner.
        ApplicationInfo.onActivityResult(ApplicationInfo.SELECT_PHOTO, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked.images/images/7")));
        idle();
        String last = gameEvents().get(gameEvents().size() - 1);
        String fitted = last.substring("nativeSetPhotoData ".length());
        assertEquals(400, BitmapFactory.decodeFile(fitted).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(fitted));

        // When the picked file is not a decodable image, the game still gets an event, with an
        // empty path.
        write(picked, "not an image");
        ApplicationInfo.onActivityResult(ApplicationInfo.SELECT_PHOTO, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked.images/images/8")));
        idle();
        assertEquals("nativeSetPhotoData ", gameEvents().get(gameEvents().size() - 1));
    }

    @Test
    public void loadingDialogIsShownOnceAndDismissed() {
        // Dismissing with nothing shown shows no dialog.
        ApplicationInfo.dismissLoadingDialog();
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        // Two show calls before idling still produce a single dialog.
        ApplicationInfo.showLoadingDialog();
        ApplicationInfo.showLoadingDialog();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        LoadingImgDialog dialog = (LoadingImgDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Dismiss hides that same dialog instance.
        ApplicationInfo.dismissLoadingDialog();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitDialogCancelsOrExits() {
        List<String> calls = new ArrayList<>();
        // The listener records each callback, so the order of show, cancel and confirm can be
        // checked.
        new ApplicationInfo().setExitListener(new ApplicationInfo.ExitListener() {
            public void showDialog() { calls.add("show"); }
            public void confirmExit() { calls.add("confirm"); }
            public void cancelExit() { calls.add("cancel"); }
        });
        // The activity is added to the frame's activity registry, so confirming exit has an
        // activity to finish.
        com.seltenix.frame.ui.ActivityManager.getInstance().addActivity(activity);

        ApplicationInfo.showExitDialog();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's title is the app name, and its positive button reads Exit.
        assertEquals("Do you want to exit the game?", shadowOf(dialog).getMessage());
        assertEquals("Game", shadowOf(dialog).getTitle());
        assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button closes the dialog and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        ApplicationInfo.showExitDialog();
        idle();
        // The positive button finishes the registered activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("show", "cancel", "show", "confirm"), calls);
    }

    @Test
    public void commandsGoToTheListenerAndStartInstalledApps() {
        List<String> commands = new ArrayList<>();
        // Every command is forwarded to the listener, whether or not ApplicationInfo handles it.
        ApplicationInfo.setOnCommonControlLister(commands::add);
        // The package that start_app_wx looks for is installed; the one for start_app_qq is not.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(installed);

        // A known start command returns true and launches that app's launcher screen as a new
        // task.
        assertTrue(ApplicationInfo.doSomethingByLua("start_app_wx"));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A known command for a missing app still returns true, shows the toast and starts
        // nothing.
        assertTrue(ApplicationInfo.doSomethingByLua("start_app_qq"));
        idle();
        assertEquals("QQ客户端不存在，请安装。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // An unknown command returns false.
        assertFalse(ApplicationInfo.doSomethingByLua("open_shop"));
        idle();
        assertEquals(Arrays.asList("start_app_wx", "start_app_qq", "open_shop"), commands);
    }

    @Test
    public void wakeLockIsHeldOnceAndReleased() {
        // Asking to stay awake acquires a wake lock.
        ApplicationInfo.setDormancyStatus(true);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        // A second request while the lock is held reuses it and creates no new one.
        ApplicationInfo.setDormancyStatus(true);
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());

        // Releasing drops the lock, and the next request creates a fresh lock that is held.
        ApplicationInfo.setDormancyStatus(false);
        assertFalse(lock.isHeld());
        ApplicationInfo.setDormancyStatus(true);
        assertNotSame(lock, ShadowPowerManager.getLatestWakeLock());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void settingsPagesAreOpened() {
        // The permission page is the app's details screen, addressed by package URI and started as
        // a new task.
        ApplicationInfo.jumpToNetWorkPermission();
        Intent permission = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permission.getAction());
        assertEquals("package:com.daaluugame.dunk", permission.getDataString());
        assertTrue((permission.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // With no SIM, the mobile network jump falls back to Wi-Fi settings; with a ready SIM it
        // opens data roaming settings.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        ApplicationInfo.jumpToMoblieNetWorkConnect();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        ApplicationInfo.jumpToMoblieNetWorkConnect();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // The Wi-Fi jump opens Wi-Fi settings.
        ApplicationInfo.jumpToMoblieWifiConnect();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** The device's per-process memory figures, which Robolectric does not give. */
    @Implements(android.app.ActivityManager.class)
    public static class ShadowActivityManagerWithPss extends ShadowActivityManager {
        /**
         * Native PSS in kilobytes, changed between calls by the memory test; the Dalvik figure
         * stays at 48 MB.
         */
        static int nativePssKb = 16 * 1024;

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // One MemoryInfo is returned, whatever pids are asked for.
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            info.dalvikPss = 48 * 1024;
            info.nativePss = nativePssKb;
            return new Debug.MemoryInfo[]{info};
        }
    }

    /**
     * The shadow above supplies the per-process figures that the statistics are built from.
     */
    @Test
    @Config(shadows = ShadowActivityManagerWithPss.class)
    public void memoryStatisticsAndTheirFile() throws Exception {
        // Each call adds a row: 48 MB Dalvik plus 16 MB native gives 64.00, then 48 + 1488 = 1536
        // MB gives 1536.0, each followed by the action text.
        ApplicationInfo.getMemeryInfo(app, "menu", "open");
        ShadowActivityManagerWithPss.nativePssKb = 1488 * 1024;
        ApplicationInfo.getMemeryInfo(app, "level", "play");

        // The list starts with a header row, so two calls give three rows, each ending in a
        // newline.
        List<String> rows = ApplicationInfo.statisticksMemorryInfo;
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).startsWith("时间\t机型\t"));
        assertTrue(rows.get(1).contains("\tmenu\t"));
        assertTrue(rows.get(1).endsWith("\t64.00\topen\n"));
        assertTrue(rows.get(2).endsWith("\t1536.0\tplay\n"));

        // Rows written before the close go into one file, in a folder named after the package and
        // channel.
        ApplicationInfo.writeMermoryInfoNoClosed(rows.get(0));
        ApplicationInfo.writeMermoryInfoNoClosed(rows.get(1));
        ApplicationInfo.closedMemorryWriter();
        File dir = new File(sd, "com.daaluugame.dunk_google");
        assertEquals(1, dir.listFiles().length);
        assertEquals(rows.get(0) + rows.get(1), read(dir.listFiles()[0]));

        // A short pause separates the two writer sessions; writing after the close opens a second
        // file instead of appending to the first.
        Thread.sleep(5);
        ApplicationInfo.writeMermoryInfoNoClosed(rows.get(2));
        ApplicationInfo.closedMemorryWriter();
        assertEquals(2, dir.listFiles().length);
    }
}

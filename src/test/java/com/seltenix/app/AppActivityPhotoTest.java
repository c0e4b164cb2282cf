/*
 * Checks the photo path. takePhoto starts a camera activity for result, and the test writes a JPEG
 * to ApplicationInfo.outputPath. An OK result then ends in a nativeSetPhotoData log line with a
 * .jpg path under Cocos2dxHelper. NATIVE graphics mode gives real bitmap encoding, so compress
 * produces an actual JPEG file.
 */
package com.seltenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.cocos2dx.lib.ApplicationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityPhotoTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCameraResultEndsInThePhotoForTheGame() throws Exception {
        AppActivity activity = AppTestSupport.startFromLauncher().get();
        ApplicationInfo.takePhoto(0, 0);
        AppTestSupport.idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ApplicationInfo.TAKE_PHOTO, camera.requestCode);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.CYAN);
        // No camera runs under Robolectric, so the test writes the image to the expected path
        // itself before sending the result.
        try (FileOutputStream out = new FileOutputStream(ApplicationInfo.outputPath)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The result carries no data intent, so the photo can only be found through outputPath.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppTestSupport.idle();

        List<String> events = AppTestSupport.logs("Cocos2dxHelper");
        String last = events.get(events.size() - 1);
        assertTrue(last, last.startsWith("nativeSetPhotoData /") && last.endsWith(".jpg"));
    }
}

/*
 * Robolectric tests of CropActivity and LoadingImgDialog with real bitmap drawing. The crop tests
 * write a two-coloured PNG, start CropActivity on it with a requested 100x100 size, and check
 * either the saved result or a cancel. Since compression and scaling shift pixel values, colours
 * are compared through nearest(), which snaps a pixel to red, green or blue. The dialog tests show
 * a LoadingImgDialog, run the main looper, and check that its one ImageView animates until
 * dismiss.
 */
package org.cocos2dx.lib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE graphics mode makes Canvas drawing, compression and decoding act on real pixels, so
 * getPixel returns drawn colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropAndLoadingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A 400x200 photo: left half red, right half blue; the centred 200x200 frame holds both. */
    private String photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        // The clip limits the blue fill to x 200–400, so the left half stays red.
        canvas.clipRect(200, 0, 400, 200);
        canvas.drawColor(Color.BLUE);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and the quality argument is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private ActivityController<CropActivity> crop() throws Exception {
        // Asks for a 100x100 result from the photo on disk, with isTakePhoto false.
        Intent intent = new Intent(app, CropActivity.class).putExtra("width", 100).putExtra("height", 100)
                .putExtra("path", photo()).putExtra("isTakePhoto", false);
        return Robolectric.buildActivity(CropActivity.class, intent).setup();
    }

    @Test
    public void confirmSavesTheFramedPartAtTheRequestedSize() throws Exception {
        CropActivity activity = crop().get();
        // The photo must already be loaded into the crop view after setup.
        assertNotNull(((ImageView) activity.findViewById(R.id.id_clipImageLayout)).getDrawable());

        // Clicking rl_select confirms the crop.
        activity.findViewById(R.id.rl_select).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the path of the saved file.
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());
        // The sample points lie well inside each half, away from the middle where the colours meet
        // and scaling may blend them.
        assertEquals(Color.RED, nearest(saved.getPixel(10, 50)));
        assertEquals(Color.BLUE, nearest(saved.getPixel(90, 50)));
    }

    @Test
    public void backCancels() throws Exception {
        CropActivity activity = crop().get();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void saveBitmapWritesAReadableJpeg() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);

        // Saves at JPEG quality 80.
        String path = CropActivity.saveBitmap(activity, bitmap, 80);

        assertTrue(path.endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap read = BitmapFactory.decodeFile(path, options);
        // Checks the decoded MIME type as well as the extension, so a PNG written under a .jpg
        // name would fail.
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(30, read.getWidth());
        assertEquals(Color.GREEN, nearest(read.getPixel(15, 10)));
    }

    /**
     * Snaps a pixel to the closest of red, green and blue. A tie keeps the earlier colour.
     * Example: a JPEG pixel (2, 250, 5) is 12 from green (0, 255, 0) and 508 from red, so it gives
     * green.
     */
    private static int nearest(int pixel) {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        int best = colors[0];
        for (int color : colors) {
            if (distance(pixel, color) < distance(pixel, best)) {
                best = color;
            }
        }
        return best;
    }

    /**
     * Sums the absolute channel differences, from 0 to 765, and ignores alpha.
     */
    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }

    private static ImageView imageOf(LoadingImgDialog dialog) {
        // Assumes the dialog's content view is a single ImageView; any other layout fails the
        // cast.
        View content = ((ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        return (ImageView) content;
    }

    @Test
    public void loadingDialogTurnsItsSingleImageUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With an image file and "1", the test expects one bitmap, 64 pixels wide, that turns by a
        // view animation.
        LoadingImgDialog dialog = new LoadingImgDialog(activity, "img/common_icon_b01.png", "1");

        dialog.show();
        // Runs the work the show posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = imageOf(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertNotNull(image.getAnimation());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Dismiss clears the view animation.
        assertEquals(null, image.getAnimation());
    }

    @Test
    public void loadingDialogPlaysTheFolderFramesUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the folder and "0", the test expects a four-frame AnimationDrawable that runs while
        // the dialog shows.
        LoadingImgDialog dialog = new LoadingImgDialog(activity, "img/loading", "0");

        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        AnimationDrawable frames = (AnimationDrawable) imageOf(dialog).getDrawable();
        assertEquals(4, frames.getNumberOfFrames());
        assertTrue(frames.isRunning());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismiss stops the frame animation.
        assertFalse(frames.isRunning());
    }
}

package org.cocos2dx.lib.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.cocos2dx.lib.ApplicationInfo;
import org.cocos2dx.lib.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the photo at "path" with a crop frame of the requested width:height, the largest such
 * frame centred on the photo. The confirm control crops what is in the frame, scales it to
 * width x height and finishes with RESULT_OK and the saved file's path under "path"; back
 * finishes with RESULT_CANCELED.
 */
public class CropActivity extends Activity {

	private Bitmap photo;
	private Rect frame;
	private int width;
	private int height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clip);
		// Set first, so every early finish, back, and a failed save all report RESULT_CANCELED.
		setResult(RESULT_CANCELED);

		Intent intent = getIntent();
		width = intent.getIntExtra("width", 0);
		height = intent.getIntExtra("height", 0);
		String path = intent.getStringExtra("path");
		photo = loadPhoto(path, intent.getBooleanExtra("isTakePhoto", false));
		// Missing extras read as 0, so a request without a size finishes at once.
		if (photo == null || width <= 0 || height <= 0) {
			finish();
			return;
		}
		// The largest width:height rectangle that fits the photo, centred.
		float scale = Math.min((float) photo.getWidth() / width, (float) photo.getHeight() / height);
		// Example: a 4000x3000 photo with width = height = 500 gives scale min(8, 6) = 6. The
		// frame is 3000x3000 at left 500, top 0.
		int frameWidth = Math.round(width * scale);
		int frameHeight = Math.round(height * scale);
		// Integer halving puts an odd leftover pixel on the right or bottom side.
		int left = (photo.getWidth() - frameWidth) / 2;
		int top = (photo.getHeight() - frameHeight) / 2;
		frame = new Rect(left, top, left + frameWidth, top + frameHeight);

		final ImageView imageView = (ImageView) findViewById(R.id.id_clipImageLayout);
		imageView.setImageBitmap(photo);
		final GradientDrawable border = new GradientDrawable();
		border.setStroke(4, Color.WHITE);
		imageView.getOverlay().add(border);
		imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				// frame is in bitmap pixels. The image matrix maps it to view space, but without
				// padding, so padding is added here. This is redone on every layout because the
				// matrix follows the view's size.
				RectF shown = new RectF(frame);
				Matrix matrix = new Matrix(imageView.getImageMatrix());
				matrix.postTranslate(imageView.getPaddingLeft(), imageView.getPaddingTop());
				matrix.mapRect(shown);
				border.setBounds(Math.round(shown.left), Math.round(shown.top), Math.round(shown.right), Math.round(shown.bottom));
			}
		});

		findViewById(R.id.rl_select).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Coordinates refer to the decoded bitmap, which may be downsampled and rotated,
				// not to the file on disk.
				Bitmap cropped = Bitmap.createBitmap(photo, frame.left, frame.top, frame.width(), frame.height());
				// The output is always exactly width x height, so a small photo is scaled up.
				String savedPath = saveBitmap(CropActivity.this, Bitmap.createScaledBitmap(cropped, width, height, true), 100);
				// When saving fails, the result set in onCreate stays RESULT_CANCELED.
				if (savedPath != null) {
					setResult(RESULT_OK, new Intent().putExtra("path", savedPath));
				}
				finish();
			}
		});
	}

	/**
	 * Decodes the photo at most about twice the screen's size; a camera photo is turned the way
	 * its EXIF orientation says.
	 */
	private Bitmap loadPhoto(String path, boolean isTakePhoto) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the size and decodes no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int longest = 2 * Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
		options.inSampleSize = 1;
		// The sample size doubles until the longest side fits. Example: on a 1080x2340 screen,
		// longest = 4680, and an 8000-pixel-wide photo decodes at 1/2, so 4000. An unreadable file
		// reports -1, which skips the loop, and the decode below returns null.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > longest) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// Only camera photos are turned; other pictures are returned as decoded.
		if (bitmap == null || !isTakePhoto) {
			return bitmap;
		}
		int degrees = 0;
		try {
			// A missing tag reads as normal. Mirrored orientations fall to default and stay
			// unturned.
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degrees = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degrees = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degrees = 270;
					break;
				default:
					break;
			}
		} catch (Exception e) {
			// Unreadable EXIF leaves degrees at 0, so the bitmap is returned unturned.
			e.printStackTrace();
		}
		if (degrees == 0) {
			return bitmap;
		}
		Matrix rotation = new Matrix();
		rotation.postRotate(degrees);
		// Turns of 90 and 270 swap width and height. The frame in onCreate is computed after this,
		// so it fits the turned image.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
	}

	/**
	 * Writes the bitmap as a JPEG of that quality into the photo folder on external storage and
	 * returns its path, or null when it could not be written.
	 */
	public static String saveBitmap(Activity activity, Bitmap bitmap, int quality) {
		try {
			// OUTPHOTOFILEPATH is joined as plain text and must begin with a separator.
			File dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + ApplicationInfo.OUTPHOTOFILEPATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The name comes from milliseconds, so two saves in the same millisecond write the
			// same file.
			File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			} finally {
				out.close();
			}
			return file.getCanonicalPath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

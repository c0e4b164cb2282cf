/*
 * Builds a dialog whose only content is one ImageView, filled in the constructor and animated only
 * between onStart and onStop. The constructor chooses a still asset image or a frame animation by
 * mode; onStart then either spins the still image or starts the frames, and onStop undoes both.
 * Any mode other than "1", null included, takes the folder path.
 */
package org.cocos2dx.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import org.cocos2dx.lib.R;

import java.io.InputStream;
import java.util.Arrays;

/**
 * The loading dialog shown while the game reads its resources. Mode "1": the single asset image
 * at imagePath, turning while shown. Mode "0": the images in the asset folder imagePath, played
 * in name order while shown.
 */
public class LoadingImgDialog extends Dialog {

	/**
	 * Each folder image stays up this many milliseconds, so ten images make a one-second loop.
	 */
	private static final int FRAME_DURATION = 100;
	private static final long TURN_DURATION = 1000;

	private final ImageView imageView;
	private final String mode;

	public LoadingImgDialog(Context context, String imagePath, String mode) {
		super(context, R.style.dialog_style);
		this.mode = mode;
		imageView = new ImageView(context);
		// A missing asset or folder is only logged, and the dialog still shows its ImageView, left
		// empty because the drawable is set only after loading succeeds.
		try {
			if ("1".equals(mode)) {
				imageView.setImageDrawable(asset(context, imagePath));
			} else {
				String[] names = context.getAssets().list(imagePath);
				// Sorting fixes the frame order to the file names; they sort as text, so "10.png"
				// comes before "2.png".
				Arrays.sort(names);
				AnimationDrawable frames = new AnimationDrawable();
				for (String name : names) {
					frames.addFrame(asset(context, imagePath + "/" + name), FRAME_DURATION);
				}
				// Not one-shot, so the frames loop until onStop stops them.
				frames.setOneShot(false);
				imageView.setImageDrawable(frames);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(imageView);
	}

	/**
	 * Decodes one asset into a drawable scaled by the context's resources, closing the stream even
	 * when decoding throws.
	 */
	private static Drawable asset(Context context, String path) throws Exception {
		InputStream in = context.getAssets().open(path);
		try {
			return new BitmapDrawable(context.getResources(), in);
		} finally {
			in.close();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if ("1".equals(mode)) {
			// The pivot is half the view's width and height, so the image spins about its own
			// centre: one linear turn per second, repeated without end.
			RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			turn.setDuration(TURN_DURATION);
			turn.setRepeatCount(Animation.INFINITE);
			turn.setInterpolator(new LinearInterpolator());
			imageView.startAnimation(turn);
		} else if (imageView.getDrawable() instanceof AnimationDrawable) {
			((AnimationDrawable) imageView.getDrawable()).start();
		}
	}

	@Override
	protected void onStop() {
		imageView.clearAnimation();
		if (imageView.getDrawable() instanceof AnimationDrawable) {
			((AnimationDrawable) imageView.getDrawable()).stop();
		}
		super.onStop();
	}
}

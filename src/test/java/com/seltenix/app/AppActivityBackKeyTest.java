/*
 * Checks AppActivity's key handling. Back opens an exit dialog on key down and nothing on key up,
 * and dispatchKeyEvent returns false both times. Other keys still reach the focused view. Each
 * test first dismisses the dialog shown at start, so the latest-dialog checks see only what the
 * keys did.
 */
package com.seltenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seltenix.tenjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityBackKeyTest {

    @Test
    public void backOpensTheExitDialogAndIsNeverConsumed() {
        AppActivity activity = AppTestSupport.startFromLauncher().get();
        ShadowDialog.getLatestDialog().dismiss();

        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // The latest dialog is still the dismissed start dialog, so key up opened nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The button1 view identifies the exit dialog's layout.
        assertNotNull(exit.findViewById(R.id.button1));
    }

    @Test
    public void otherKeysReachTheFocusedView() {
        AppActivity activity = AppTestSupport.startFromLauncher().get();
        ShadowDialog.getLatestDialog().dismiss();
        EditText field = new EditText(activity);
        activity.addContentView(field, new ViewGroup.LayoutParams(200, 100));
        field.requestFocus();

        // Runs the pending main-thread work so that the focus request is handled before the keys
        // are sent.
        shadowOf(Looper.getMainLooper()).idle();

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));

        // One down and one up of KEYCODE_A type a single lower-case letter.
        assertEquals("a", field.getText().toString());
    }
}

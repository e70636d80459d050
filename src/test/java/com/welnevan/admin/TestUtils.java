package com.welnevan.admin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.welnevan.admin.ui.view.ToastDialog;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the Robolectric tests. */
public class TestUtils {

    /** Clicks a view as a user does, then lets the main looper run (ButterKnife debounces clicks). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the ToastDialog shown last. */
    public static String toastText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ToastDialog);
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }
}

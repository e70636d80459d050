/*
 * Checks each custom dialog under Robolectric: what its layout shows, and which callback runs with
 * what value when a row or button is tapped. Every test gets a fresh MainActivity as the dialogs'
 * context and a fresh calls list that the callbacks append to. The list's order is therefore the
 * order the callbacks ran, and an empty list means none ran.
 */
package com.welnevan.admin.ui.view;

import static com.welnevan.admin.TestUtils.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevan.admin.R;
import com.welnevan.admin.ui.activity.MainActivity;
import com.welnevan.admin.utils.DialogUtils;
import com.welnevan.admin.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Each dialog shows its layout and calls back as its code says. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit makes a new instance for each test method, so this activity and the calls list are
     * never shared between tests.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<Object> calls = new ArrayList<>();

    /**
     * Returns the row at the given index in the dialog's ll container. The tests rely on that
     * container holding one child per option, in list order.
     */
    private static View option(Dialog dialog, int index) {
        return ((ViewGroup) dialog.findViewById(R.id.ll)).getChildAt(index);
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void commonOptionMarksTheIndexAndReportsThePick() {
        CommonOptionDialog dialog = new CommonOptionDialog(activity, Arrays.asList("a", "b", "c"), 1, calls::add);
        dialog.show();
        // Index 1 is preselected, so only row 1 shows the tick. The divider line shows under row 1
        // but is gone under row 2, the last row.
        assertEquals(View.VISIBLE, option(dialog, 1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, option(dialog, 0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, option(dialog, 1).findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, option(dialog, 2).findViewById(R.id.line).getVisibility());
        // Picking a row reports its index once and closes the dialog.
        option(dialog, 2).performClick();
        assertEquals(Arrays.asList(2), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void multipleOptionTogglesAndCallsBackSorted() {
        List<Integer> picked = new ArrayList<>(Arrays.asList(2));
        // The callback's list is copied, so the recorded value is exactly what was passed at that
        // moment.
        MultipleOptionDialog dialog = new MultipleOptionDialog(activity, Arrays.asList("a", "b", "c"), picked,
                list -> calls.add(new ArrayList<>(list)));
        dialog.show();
        assertEquals(View.VISIBLE, option(dialog, 2).findViewById(R.id.iv_select).getVisibility());
        // Row 0 is added, and row 1 is tapped twice so it ends unselected, leaving 0 and 2 picked.
        option(dialog, 0).performClick();
        option(dialog, 1).performClick();
        option(dialog, 1).performClick();
        assertEquals(View.GONE, option(dialog, 1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, option(dialog, 0).findViewById(R.id.iv_select).getVisibility());
        tap(dialog, R.id.tv_ensure);
        // The ensure button reports the picks in ascending order, [0, 2], even though 2 was picked
        // first.
        assertEquals(Arrays.asList(Arrays.asList(0, 2)), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promptAndToastCallBackOnTheirButtons() {
        DialogUtils.showPromptDialog(activity, "標題", "內容", () -> calls.add("prompt"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("內容", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        // Cancel closes the prompt without calling back; only the second prompt's confirm adds
        // "prompt".
        tap(prompt, R.id.tv_cancel);
        assertFalse(prompt.isShowing());
        DialogUtils.showPromptDialog(activity, "標題", "內容", () -> calls.add("prompt"));
        tap(ShadowDialog.getLatestDialog(), R.id.tv_confirm);

        // The toast is also a dialog, and its callback runs when its cancel button is tapped, so
        // the calls end as prompt, then toast.
        ToastUtils.toast(activity, "已保存", () -> calls.add("toast"));
        assertEquals("已保存", toastText());
        tap(ShadowDialog.getLatestDialog(), R.id.tv_cancel);
        assertEquals(Arrays.asList("prompt", "toast"), calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateDialogForcedModeKeepsShowing() {
        DialogUtils.showVersionDialog(activity, "新功能", "1.2.0", true, () -> calls.add("update"));
        Dialog forced = ShadowDialog.getLatestDialog();
        // Forced mode hides cancel and its divider. Confirm calls back but leaves the dialog open.
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, forced.findViewById(R.id.line).getVisibility());
        tap(forced, R.id.tv_confirm);
        assertTrue(forced.isShowing());

        DialogUtils.showVersionDialog(activity, "新功能", "1.2.0", false, () -> calls.add("update"));
        Dialog optional = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, optional.findViewById(R.id.tv_cancel).getVisibility());
        // Without forcing, confirm calls back and also closes the dialog; each mode added one
        // "update".
        tap(optional, R.id.tv_confirm);
        assertFalse(optional.isShowing());
        assertEquals(Arrays.asList("update", "update"), calls);
    }

    @Test
    public void fingerprintFailureToastsAndCancelCloses() {
        FingerprintDialog dialog = new FingerprintDialog(activity, () -> calls.add("finger"));
        dialog.show();
        ShadowFingerprintManager sensor = Shadow.extract(activity.getSystemService(Context.FINGERPRINT_SERVICE));
        // A failed read from the shadow fingerprint manager shows the error string as a toast and
        // keeps the dialog open. Cancel then closes it without running the success callback.
        sensor.authenticationFails();
        assertEquals(activity.getString(R.string.fingerprint_error), toastText());
        assertTrue(dialog.isShowing());
        tap(dialog, R.id.tv_cancel);
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void loadingDialogFollowsTheActivity() {
        // showLoadingDialog(false) must dismiss the same LoadingDialog instance that
        // showLoadingDialog(true) showed.
        activity.showLoadingDialog(true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        activity.showLoadingDialog(false);
        assertFalse(loading.isShowing());
    }
}

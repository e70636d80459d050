package com.welnevan.admin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.welnevan.admin.app.MyApplication;
import com.welnevan.admin.app.UserManager;
import com.welnevan.admin.ui.activity.account.LoginActivity;
import com.welnevan.admin.ui.view.CommonOptionDialog;
import com.welnevan.admin.ui.view.ToastDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the Robolectric tests: the API stand-in in-process, clicks, waits, toasts. */
public class TestUtils {

    /** The API stand-in, started once; the app is pointed at it before Urls is first read. */
    public static ApiServer server = startServer(0);

    /**
     * Port 0 lets the system pick a free port; restarts pass the chosen port back so the base URL
     * already handed to the app stays valid.
     */
    private static ApiServer startServer(int port) {
        try {
            ApiServer started = ApiServer.start(port, Paths.get("stubs/server/data.json"));
            // This must happen before the app first reads its base URL.
            System.setProperty("admin.base_url", started.baseUrl());
            return started;
        } catch (Exception e) {
            // A failed start aborts TestUtils class setup, so every test that uses it fails.
            throw new IllegalStateException(e);
        }
    }

    /** Starts the stand-in again on the same port, from its data file. */
    public static void restartServer() {
        // Restarting reloads data.json, undoing changes a test made, such as a new password.
        int port = server.port();
        server.stop();
        server = startServer(port);
    }

    /** Clicks a view as a user does, then lets the main looper run (ButterKnife debounces clicks). */
    public static void click(Activity activity, int id) {
        // performClick goes through the debounced listener; idle lets the main looper run so the
        // next click is not dropped.
        activity.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        // Runs only tasks already due; delayed tasks wait for waitFor to advance the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (a response has arrived), for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time because replies come from network threads; each pass
        // also advances the looper clock by 20 ms so delayed main-thread tasks run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits until a ToastDialog shows, and returns its text. */
    public static String waitForToast() throws Exception {
        // Both type and isShowing are checked, since the latest dialog may still be an earlier
        // toast that was already dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ToastDialog && ShadowDialog.getLatestDialog().isShowing());
        return toastText();
    }

    /** Clicks a view of the dialog shown last (a PromptDialog's tv_confirm, a ToastDialog's tv_cancel). */
    public static void clickDialog(int id) {
        // No waiting: the dialog must already be the latest one shown.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** The text of the ToastDialog shown last. */
    public static String toastText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ToastDialog);
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    /** Picks a row of the CommonOptionDialog once it shows. */
    public static void pickOption(int index) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonOptionDialog && ShadowDialog.getLatestDialog().isShowing());
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll)).getChildAt(index).performClick();
        idle();
    }

    /** The view of a list row as the app's adapter binds it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Each call creates a fresh holder of view type 0 and binds it, independent of what the
        // list has laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the app starts an activity, and returns its intent. */
    public static Intent waitForStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda; getNextStartedActivity removes it from
        // the queue, so each started intent is returned once.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in through the app's own login screen. */
    public static void login(String account, String password) throws Exception {
        // Cleared so the wait below cannot pass on a session left by an earlier login.
        MyApplication.mUserInfo = null;
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_user)).setText(account);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        click(activity, R.id.tv_login);
        waitFor(() -> MyApplication.mUserInfo != null && account.equals(MyApplication.mUserInfo.getAccount()));
        assertNotNull(UserManager.getUser(activity).getToken());
        // Drops the activity start caused by this login so the caller's next waitForStarted sees
        // only its own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}

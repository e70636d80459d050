package com.welnevan.admin.ui.activity.account;

import static com.welnevan.admin.TestUtils.click;
import static com.welnevan.admin.TestUtils.clickDialog;
import static com.welnevan.admin.TestUtils.login;
import static com.welnevan.admin.TestUtils.restartServer;
import static com.welnevan.admin.TestUtils.server;
import static com.welnevan.admin.TestUtils.toastText;
import static com.welnevan.admin.TestUtils.waitForStarted;
import static com.welnevan.admin.TestUtils.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.welnevan.admin.R;
import com.welnevan.admin.app.MyApplication;
import com.welnevan.admin.app.UserManager;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.ui.activity.MainActivity;
import com.welnevan.admin.ui.activity.record.BookingRecordActivity;
import com.welnevan.admin.ui.activity.record.ConsumptionManagerActivity;
import com.welnevan.admin.ui.activity.record.CreditManagerActivity;
import com.welnevan.admin.ui.activity.record.TicketManagerActivity;
import com.welnevan.admin.ui.view.FingerprintDialog;
import com.welnevan.admin.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Login, fingerprint login, password reset and change, the main screen and an expired session, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The application context holding the preferences and stored user that the asserts read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits for the next started activity and returns its class name, removing that intent from
     * Robolectric's queue.
     */
    private static String started() throws Exception {
        return waitForStarted().getComponent().getClassName();
    }

    @Test
    public void loginSavesUserAndOpensMain() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mEtUser.setText("admin");
        activity.mEtPassword.setText("123456");
        click(activity, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(activity.isFinishing());
        assertEquals("admin", UserManager.getUser(app).getAccount());
        assertEquals(MyApplication.mUserInfo.getToken(), UserManager.getUser(app).getToken());
        assertEquals("admin", PreferencesUtils.getString(app, Key.PREF_USER_NAME));
        assertEquals("123456", PreferencesUtils.getString(app, Key.PREF_PASSWORD));
    }

    @Test
    public void loginRefusedShowsServerMessageOrRequestError() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mEtUser.setText("admin");
        activity.mEtPassword.setText("wrong");
        click(activity, R.id.tv_login);
        assertEquals("賬號或密碼錯誤", waitForToast());
        // Dismissing the toast matters: waitForToast accepts any showing ToastDialog, so a toast
        // left open would satisfy the next wait at once.
        clickDialog(R.id.tv_cancel);

        server.stop();
        try {
            click(activity, R.id.tv_login);
            assertEquals(app.getString(R.string.toast_request_error), waitForToast());
        } finally {
            restartServer();
        }
        assertNull(MyApplication.mUserInfo);
    }

    @Test
    public void eyeTogglesPlainAndMasked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_eye);
        assertEquals("隱藏", login.mTvEye.getText().toString());
        assertTrue(login.mEtPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.tv_eye);
        assertEquals("顯示", login.mTvEye.getText().toString());
        assertTrue(login.mEtPassword.getTransformationMethod() instanceof PasswordTransformationMethod);

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        click(forget, R.id.tv_eye_confirm);
        assertEquals("隱藏", forget.mTvEyeConfirm.getText().toString());
        assertTrue(forget.mEtConfirmPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertTrue(forget.mEtNewPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void fingerprintLogsInWithSavedCredentials() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_fingerprint);
        assertEquals(app.getString(R.string.fingerprint_no), toastText());

        login("admin", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.sw_fingerprint);
        assertTrue(PreferencesUtils.getBoolean(app, Key.PREF_FINGERPRINT_STATE));
        // Clearing the in-memory user makes the account check at the end prove that the
        // fingerprint path logged in.
        MyApplication.mUserInfo = null;

        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_fingerprint);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FingerprintDialog);
        ShadowFingerprintManager sensor = Shadow.extract(activity.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.authenticationSucceeds();
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("admin", MyApplication.mUserInfo.getAccount());
    }

    @Test
    public void forgetPasswordResetsWithTheEmailedCode() throws Exception {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        String email = "manager@example.com";
        activity.mEtEmail.setText(email);
        click(activity, R.id.tv_code);
        assertEquals("驗證碼已發送", waitForToast());
        assertFalse(activity.mEtEmail.isEnabled());
        assertFalse(activity.mTvCode.isEnabled());
        clickDialog(R.id.tv_cancel);
        try {
            activity.mEtCode.setText("wrong");
            activity.mEtNewPassword.setText("newpass1");
            activity.mEtConfirmPassword.setText("newpass1");
            click(activity, R.id.tv_confirm);
            // The confirm button opens a prompt whose own tv_confirm sends the request.
            clickDialog(R.id.tv_confirm);
            assertEquals("驗證碼錯誤", waitForToast());
            clickDialog(R.id.tv_cancel);

            activity.mEtCode.setText(server.codeFor(email));
            click(activity, R.id.tv_confirm);
            clickDialog(R.id.tv_confirm);
            waitForToast();
            clickDialog(R.id.tv_cancel);
            assertTrue(activity.isFinishing());
            login("manager", "newpass1");
        } finally {
            restartServer();
        }
    }

    @Test
    public void editPasswordChangesItOnTheServer() throws Exception {
        login("admin", "123456");
        EditPasswordActivity activity = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        activity.mEtOldPassword.setText("123456");
        activity.mEtNewPassword.setText("654321");
        activity.mEtConfirmPassword.setText("654320");
        try {
            click(activity, R.id.tv_confirm);
            clickDialog(R.id.tv_confirm);
            assertEquals("兩次輸入的密碼不一致", waitForToast());
            clickDialog(R.id.tv_cancel);

            activity.mEtConfirmPassword.setText("654321");
            click(activity, R.id.tv_confirm);
            clickDialog(R.id.tv_confirm);
            waitForToast();
            clickDialog(R.id.tv_cancel);
            assertTrue(activity.isFinishing());
            login("admin", "654321");
        } finally {
            restartServer();
        }
    }

    @Test
    public void mainHubOpensScreensAndLogsOut() throws Exception {
        login("admin", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.tv_consumption, R.id.tv_credit, R.id.tv_ticket, R.id.tv_booking, R.id.tv_edit_password};
        Class<?>[] screens = {ConsumptionManagerActivity.class, CreditManagerActivity.class, TicketManagerActivity.class,
                BookingRecordActivity.class, EditPasswordActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), started());
        }
        click(main, R.id.tv_logout);
        assertNull(MyApplication.mUserInfo);
        assertNull(UserManager.getUser(main));
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        login("admin", "123456");
        MyApplication.mUserInfo.setToken("expired");
        Robolectric.buildActivity(ConsumptionManagerActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), started());
    }
}

/*
 * Handles sign-in. The user field is prefilled from the name saved in preferences. A login attempt
 * takes its credentials from the typed fields or, after a fingerprint dialog succeeds, from the
 * name and password saved in preferences. Both paths meet in login, which rejects empty input,
 * shows a loading dialog and posts a signed request. When RequestHandler accepts the response, it
 * stores the user through UserManager, saves the name and password back into preferences, and
 * opens the main screen. The eye label toggles whether the password field shows its characters.
 */
package com.welnevan.admin.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevan.admin.R;
import com.welnevan.admin.app.UserManager;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.entity.LoginInterfaceBean;
import com.welnevan.admin.net.RequestApi;
import com.welnevan.admin.net.RequestHandler;
import com.welnevan.admin.net.RequestParamsUtils;
import com.welnevan.admin.net.RetrofitManager;
import com.welnevan.admin.net.Urls;
import com.welnevan.admin.ui.activity.MainActivity;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.ui.view.FingerprintDialog;
import com.welnevan.admin.utils.FingerprintUtils;
import com.welnevan.admin.utils.InputUtils;
import com.welnevan.admin.utils.PreferencesUtils;
import com.welnevan.admin.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_user)
    EditText mEtUser;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_eye)
    TextView mTvEye;

    /**
     * Tracks whether the password is shown as plain text. It starts false, so the field begins
     * masked, and changePasswordStatus flips it on each eye tap.
     */
    private boolean mIsShowPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before any bound field is used. The name saved after the last
        // successful login then prefills the user field.
        ButterKnife.bind(this);
        mEtUser.setText(PreferencesUtils.getString(mActivity, Key.PREF_USER_NAME));
        InputUtils.addClearFunction(mActivity, mEtUser);
        InputUtils.addClearFunction(mActivity, mEtPassword);
    }

    /**
     * One handler serves four clickable views and dispatches on the view id. Any other id reaches
     * the default branch and does nothing.
     */
    @OnClick({R.id.tv_eye, R.id.tv_login, R.id.tv_fingerprint, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_eye:
                changePasswordStatus();
                break;
            case R.id.tv_login:
                login(mEtUser.getText().toString(), mEtPassword.getText().toString());
                break;
            case R.id.tv_fingerprint:
                // Fingerprint login is offered only when three things hold: the fingerprint flag
                // in preferences is on, and both the saved user name and the saved password are
                // non-empty. If any one fails, the fingerprint_no toast is shown instead.
                boolean isOpenLogin = PreferencesUtils.getBoolean(mActivity, Key.PREF_FINGERPRINT_STATE) &&
                        !TextUtils.isEmpty(PreferencesUtils.getString(mActivity, Key.PREF_USER_NAME))
                        && !TextUtils.isEmpty(PreferencesUtils.getString(mActivity, Key.PREF_PASSWORD));
                if (isOpenLogin) {
                    FingerprintUtils.showFingerprintDialog(mActivity, new FingerprintDialog.SuccessCallBack() {
                        @Override
                        public void onSuccess() {
                            // The credentials are read from preferences at success time. They then
                            // go through the same login path as typed input, including its empty
                            // checks.
                            String userName = PreferencesUtils.getString(mActivity, Key.PREF_USER_NAME);
                            String password = PreferencesUtils.getString(mActivity, Key.PREF_PASSWORD);
                            login(userName, password);
                        }
                    });
                } else {
                    ToastUtils.toast(mActivity, R.string.fingerprint_no);
                }
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Flips mIsShowPassword, then switches the transformation. HideReturnsTransformationMethod
     * shows the characters and PasswordTransformationMethod masks them. The eye label text changes
     * to match the new state.
     */
    private void changePasswordStatus() {
        mIsShowPassword = !mIsShowPassword;
        if (mIsShowPassword) {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mTvEye.setText("隱藏");
        } else {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mTvEye.setText("顯示");
        }
        // After the transformation changes, the cursor is put after the last character. This is
        // skipped for empty text, where there is nothing to move past.
        String password = mEtPassword.getText().toString();
        if (!password.equals("")) {
            mEtPassword.setSelection(password.length());
        }
    }

    /**
     * Checks the user first, then the password. An empty value shows that field's hint as the
     * toast and returns before the loading dialog or any request, so nothing is left open. The
     * arguments are captured by the callback and saved only on success.
     */
    private void login(String user, String password) {
        if (TextUtils.isEmpty(user)) {
            ToastUtils.toast(mActivity, mEtUser.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast(mActivity, mEtPassword.getHint().toString());
            return;
        }
        showLoadingDialog(true);
        // Common request parameters signed with the endpoint's key
        Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_LOGIN);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .login(Urls.BASE_URL + Urls.URL_LOGIN, map, user, password)
                .enqueue(new Callback<LoginInterfaceBean>() {
                    @Override
                    public void onResponse(Call<LoginInterfaceBean> call, Response<LoginInterfaceBean> response) {
                        // Both callback paths hide the loading dialog that was shown before the
                        // request.
                        showLoadingDialog(false);
                        LoginInterfaceBean bean = response.body();
                        // For an unsuccessful HTTP response, Retrofit's body() is null. Only when
                        // handleResponse returns true is the data read.
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            LoginInterfaceBean.UserInfo data = bean.getData();
                            // The account and password are set on the returned user info before
                            // saving, so the stored user carries the credentials used for this
                            // login.
                            data.setAccount(user);
                            data.setPassword(password);
                            UserManager.saveUser(mActivity, data);
                            // These saved values feed two places: the prefill in onCreate, and the
                            // fingerprint check and login in onClick.
                            PreferencesUtils.putString(mActivity, Key.PREF_USER_NAME, user);
                            PreferencesUtils.putString(mActivity, Key.PREF_PASSWORD, password);
                            startActivity(new Intent(mActivity, MainActivity.class));
                            // finish removes the login screen, so pressing back from MainActivity
                            // does not return to it.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginInterfaceBean> call, Throwable t) {
                        showLoadingDialog(false);
                        // Network or conversion failures show only a generic toast. The typed
                        // fields are kept for a retry.
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }
}

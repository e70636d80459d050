/*
 * Screen for resetting a forgotten password with an emailed verification code. After an email is
 * entered, the code button requests a code. On success the email field and that button are locked,
 * so the code is tied to the email that submit later sends. submit needs all four fields to be
 * non-empty, asks for confirmation, and then sends email, code, new password and confirmation
 * together. The screen closes once the server reply is accepted and its toast calls back. The two
 * eye buttons reveal or mask the new and confirmation fields separately.
 */
package com.welnevan.admin.ui.activity.account;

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
import com.welnevan.admin.entity.CommonBean;
import com.welnevan.admin.net.RequestApi;
import com.welnevan.admin.net.RequestHandler;
import com.welnevan.admin.net.RequestParamsUtils;
import com.welnevan.admin.net.RetrofitManager;
import com.welnevan.admin.net.Urls;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.ui.view.PromptDialog;
import com.welnevan.admin.ui.view.ToastDialog;
import com.welnevan.admin.utils.DialogUtils;
import com.welnevan.admin.utils.InputUtils;
import com.welnevan.admin.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * These view fields are null until ButterKnife.bind runs in onCreate. All handlers below
     * depend on that binding.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_password_new)
    EditText mEtNewPassword;
    @BindView(R.id.et_password_confirm)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_eye)
    TextView mTvEye;
    @BindView(R.id.tv_eye_confirm)
    TextView mTvEyeConfirm;

    /**
     * True while the new-password field shows plain text. It starts false, so the first tap on the
     * eye button reveals the text.
     */
    private boolean mPasswordFlag = false;
    /**
     * Separate flag for the confirmation field, so its toggle does not affect the new-password
     * field.
     */
    private boolean mPasswordConfirmFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_password);
        // Must come after setContentView, because the views are looked up in the inflated layout.
        // initView uses the bound fields right after.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTvTitle.setText("忘記密碼");

        // All four inputs get the clear helper, including the email field, which may later be
        // disabled by getCode.
        InputUtils.addClearFunction(mActivity, mEtEmail);
        InputUtils.addClearFunction(mActivity, mEtCode);
        InputUtils.addClearFunction(mActivity, mEtNewPassword);
        InputUtils.addClearFunction(mActivity, mEtConfirmPassword);
    }

    /**
     * One handler serves the five clickable views and branches on the view id. Any other id hits
     * the empty default.
     */
    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_confirm, R.id.tv_eye, R.id.tv_eye_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_eye:
                changePasswordStatus();
                break;
            case R.id.tv_eye_confirm:
                changeConfirmPasswordStatus();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_confirm:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Switches the new-password field between plain and masked text, with the label 隱藏 (hide)
     * while visible and 顯示 (show) while masked.
     */
    private void changePasswordStatus() {
        mPasswordFlag = !mPasswordFlag;
        if (mPasswordFlag) {
            mTvEye.setText("隱藏");
            mEtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mTvEye.setText("顯示");
            mEtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the display mode changes. For example,
        // "pass12" puts it at index 6. An empty field is skipped.
        if (!TextUtils.isEmpty(mEtNewPassword.getText().toString())) {
            mEtNewPassword.setSelection(mEtNewPassword.length());
        }
    }

    /**
     * Same toggle applied to the confirmation field with its own flag and label.
     */
    private void changeConfirmPasswordStatus() {
        mPasswordConfirmFlag = !mPasswordConfirmFlag;
        if (mPasswordConfirmFlag) {
            mTvEyeConfirm.setText("隱藏");
            mEtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mTvEyeConfirm.setText("顯示");
            mEtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (!TextUtils.isEmpty(mEtConfirmPassword.getText().toString())) {
            mEtConfirmPassword.setSelection(mEtConfirmPassword.length());
        }
    }

    /**
     * Requests a verification code for the typed email. An empty email shows the field's hint and
     * sends nothing.
     */
    private void getCode() {
        final String email = mEtEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.toast(mActivity, mEtEmail.getHint().toString());
            return;
        }

        showLoadingDialog(true);
        // The common parameters use the code-request key, and the email is the only other value
        // sent.
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_FORGET_PASSWORD_CODE);
        RetrofitManager.getInstance().createReq(RequestApi.class).getCode(
                Urls.BASE_URL + Urls.URL_FORGET_PASSWORD_CODE, params, email)
                .enqueue(new Callback<CommonBean>() {
                    @Override
                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                        // The loading dialog is hidden first in both callbacks, so every outcome
                        // clears it.
                        showLoadingDialog(false);
                        CommonBean bean = response.body();
                        // On an accepted reply, the email field and the code button are disabled
                        // and the button's text, background and colour change. This screen cannot
                        // request a second code, and the email cannot be edited afterwards.
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            ToastUtils.toast(mActivity, "驗證碼已發送");

                            mEtEmail.setEnabled(false);
                            mTvCode.setEnabled(false);
                            mTvCode.setText("驗證碼已發送");
                            mTvCode.setBackgroundResource(R.drawable.bg_item_gray_10);
                            mTvCode.setTextColor(getColor(R.color.common_white));
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonBean> call, Throwable t) {
                        showLoadingDialog(false);
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }

    /**
     * Fields are checked in screen order: email, code, new password, confirmation. The first empty
     * one shows its hint and stops the method. For example, if only the code is missing, the code
     * hint is shown.
     */
    private void submit() {
        // Values are captured as finals before the prompt, so the request uses what was typed when
        // confirm was tapped.
        final String email = mEtEmail.getText().toString();
        final String code = mEtCode.getText().toString();
        final String password = mEtNewPassword.getText().toString();
        final String confirm = mEtConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.toast(mActivity, mEtEmail.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(mActivity, mEtCode.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast(mActivity, mEtNewPassword.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(confirm)) {
            ToastUtils.toast(mActivity, mEtConfirmPassword.getHint().toString());
            return;
        }
        // The request is built only in this prompt callback, so it runs only once the user
        // accepts.
        DialogUtils.showPromptDialog(mActivity, getString(R.string.toast_submit_title),
                getString(R.string.toast_submit_content), new PromptDialog.CallBack() {
                    @Override
                    public void onCallBack() {
                        showLoadingDialog(true);
                        // The common parameters use the reset key and are sent with email, code,
                        // password and confirmation to the base URL plus the reset path.
                        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_FORGET_PASSWORD);
                        RetrofitManager.getInstance().createReq(RequestApi.class).forgetPassword(
                                Urls.BASE_URL + Urls.URL_FORGET_PASSWORD,
                                params, email, code, password, confirm)
                                .enqueue(new Callback<CommonBean>() {
                                    @Override
                                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                                        showLoadingDialog(false);
                                        CommonBean bean = response.body();
                                        // The server message is shown only for a reply that
                                        // RequestHandler accepts. The screen closes in that
                                        // toast's callback.
                                        if (RequestHandler.handleResponse(mActivity, bean)) {
                                            ToastUtils.toast(mActivity, bean.getMsg(), new ToastDialog.CallBack() {
                                                @Override
                                                public void onCallBack() {
                                                    finish();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<CommonBean> call, Throwable t) {
                                        // On failure the screen stays open with everything typed,
                                        // including the locked email, so submit can be tried
                                        // again.
                                        showLoadingDialog(false);
                                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                                    }
                                });
                    }
                });
    }
}

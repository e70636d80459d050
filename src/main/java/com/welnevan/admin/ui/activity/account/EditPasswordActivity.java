/*
 * Screen for changing an account's password. The user enters the old password, a new one and its
 * confirmation, and each input gets a clear helper. Every tap goes through onClick, which either
 * closes the screen, reveals or masks one of the two new-password fields, or starts submit. submit
 * rejects any empty field, asks for confirmation in a prompt dialog, and then sends the three
 * values asynchronously. The screen closes only after the server reply is accepted and its message
 * toast calls back.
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

public class EditPasswordActivity extends BaseActivity {

    /**
     * These view fields are null until ButterKnife.bind runs in onCreate. Every method below
     * assumes that binding has already happened.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_password_old)
    EditText mEtOldPassword;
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
     * This is the matching flag for the confirmation field, kept separately so the two fields
     * switch on their own.
     */
    private boolean mPasswordConfirmFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_password);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. initView then uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTvTitle.setText("修改密碼");

        InputUtils.addClearFunction(mActivity, mEtOldPassword);
        InputUtils.addClearFunction(mActivity, mEtNewPassword);
        InputUtils.addClearFunction(mActivity, mEtConfirmPassword);
    }

    /**
     * One handler serves all four clickable views and branches on the view id. Any other id
     * reaches the empty default and nothing happens.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_eye, R.id.tv_eye_confirm})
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
            case R.id.tv_confirm:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Switches the new-password field between plain and masked text. The button label follows the
     * state: 隱藏 (hide) while the text is visible, 顯示 (show) while it is masked.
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
        // with "abc1" entered the cursor goes to index 4. An empty field is skipped.
        if (!TextUtils.isEmpty(mEtNewPassword.getText().toString())) {
            mEtNewPassword.setSelection(mEtNewPassword.length());
        }
    }

    /**
     * Same toggle as changePasswordStatus, but it uses its own flag and label and acts only on the
     * confirmation field.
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
     * Fields are checked in screen order, and the first empty one stops the method. That field's
     * hint is used as the toast text. For example, if the old password is filled but the new one
     * is empty, the new-password hint is shown and nothing is sent.
     */
    private void submit() {
        // The values are read once into finals before the prompt appears. The request therefore
        // carries what was typed when confirm was tapped, even if the fields change while the
        // dialog is open.
        final String old = mEtOldPassword.getText().toString();
        final String password = mEtNewPassword.getText().toString();
        final String confirm = mEtConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(old)) {
            ToastUtils.toast(mActivity, mEtOldPassword.getHint().toString());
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
        // The request is built only inside this prompt callback, so it runs only once the user
        // accepts the prompt.
        DialogUtils.showPromptDialog(mActivity, getString(R.string.toast_submit_title),
                getString(R.string.toast_submit_content), new PromptDialog.CallBack() {
                    @Override
                    public void onCallBack() {
                        // The loading dialog is shown before the call and hidden first in both
                        // Retrofit callbacks. Success, rejection and failure all clear it.
                        showLoadingDialog(true);
                        // Common parameters are fetched with the edit-password key and sent along
                        // with the old, new and confirm values. The full address is the base URL
                        // plus the edit-password path.
                        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_EDIT_PASSWORD);
                        RetrofitManager.getInstance().createReq(RequestApi.class).editPassword(
                                Urls.BASE_URL + Urls.URL_EDIT_PASSWORD,
                                params, old, password, confirm)
                                .enqueue(new Callback<CommonBean>() {
                                    @Override
                                    public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                                        showLoadingDialog(false);
                                        CommonBean bean = response.body();
                                        // The server's message is shown only when RequestHandler
                                        // accepts the reply body. The screen then closes from the
                                        // toast's callback rather than straight away.
                                        if (RequestHandler.handleResponse(mActivity, bean)) {
                                            ToastUtils.toast(mActivity, bean.getMsg(), new ToastDialog.CallBack() {
                                                @Override
                                                public void onCallBack() {
                                                    finish();
                                                }
                                            });
                                        }
                                    }

                                    // Retrofit calls this for transport or conversion errors, not
                                    // for replies the server sent back. The screen stays open with
                                    // the typed values, so the user can try again.
                                    @Override
                                    public void onFailure(Call<CommonBean> call, Throwable t) {
                                        showLoadingDialog(false);
                                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                                    }
                                });
                    }
                });
    }
}

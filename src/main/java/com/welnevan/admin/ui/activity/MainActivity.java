/*
 * Home screen that starts the other screens, keeps the fingerprint setting in preferences, and
 * handles logout. The switch is given its stored state before its listener is attached, so
 * restoring the state does not write the preference back. Clicks reach onClick through the view
 * binding, which passes the tapped view so the switch on its id picks the action.
 */
package com.welnevan.admin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevan.admin.R;
import com.welnevan.admin.app.UserManager;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.ui.activity.account.EditPasswordActivity;
import com.welnevan.admin.ui.activity.account.LoginActivity;
import com.welnevan.admin.ui.activity.client.ClientListActivity;
import com.welnevan.admin.ui.activity.record.BookingRecordActivity;
import com.welnevan.admin.ui.activity.record.ConsumptionManagerActivity;
import com.welnevan.admin.ui.activity.record.CreditManagerActivity;
import com.welnevan.admin.ui.activity.record.TicketManagerActivity;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.utils.PreferencesUtils;

/**
 * 首页：各功能入口、指纹登录开关、退出登录
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.sw_fingerprint)
    Switch mSwFingerprint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Set before attaching the listener; reversing the order would fire onCheckedChanged and
        // write back the value just read.
        mSwFingerprint.setChecked(PreferencesUtils.getBoolean(mActivity, Key.PREF_FINGERPRINT_STATE));
        mSwFingerprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Written on every toggle, at once, without any server call.
                PreferencesUtils.putBoolean(mActivity, Key.PREF_FINGERPRINT_STATE, isChecked);
            }
        });
    }

    @OnClick({R.id.tv_consumption, R.id.tv_credit, R.id.tv_ticket, R.id.tv_booking, R.id.tv_client, R.id.tv_edit_password, R.id.tv_logout})
    public void onClick(View view) {
        // Every id here is also in the @OnClick list; an id added to only one of them either never
        // reaches this method or falls into default.
        switch (view.getId()) {
            case R.id.tv_consumption:
                // Plain launches without extras; this screen stays beneath them on the back stack.
                startActivity(new Intent(mActivity, ConsumptionManagerActivity.class));
                break;
            case R.id.tv_credit:
                startActivity(new Intent(mActivity, CreditManagerActivity.class));
                break;
            case R.id.tv_ticket:
                startActivity(new Intent(mActivity, TicketManagerActivity.class));
                break;
            case R.id.tv_booking:
                startActivity(new Intent(mActivity, BookingRecordActivity.class));
                break;
            case R.id.tv_client:
                startActivity(new Intent(mActivity, ClientListActivity.class));
                break;
            case R.id.tv_edit_password:
                startActivity(new Intent(mActivity, EditPasswordActivity.class));
                break;
            case R.id.tv_logout:
                // Order matters: user data is cleared first, then login opens, then finish drops
                // this screen so back from login does not return here.
                UserManager.clearUserInfo(mActivity);
                startActivity(new Intent(mActivity, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}

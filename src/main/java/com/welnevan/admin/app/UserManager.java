/*
 * Tracks the signed-in user in two places: the static MyApplication.mUserInfo field, which the
 * login checks read, and a JSON copy in preferences under Key.KEY_USER. saveUser and clearUserInfo
 * update both together. getUser only reads the stored copy and leaves the static field unchanged,
 * so a caller restoring a session must assign the result itself.
 */
package com.welnevan.admin.app;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevan.admin.R;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.entity.LoginInterfaceBean;
import com.welnevan.admin.ui.activity.account.LoginActivity;
import com.welnevan.admin.ui.view.PromptDialog;
import com.welnevan.admin.utils.DialogUtils;
import com.welnevan.admin.utils.PreferencesUtils;

import java.lang.reflect.Type;

public class UserManager {

    /**
     * 判断用户是否登录
     */
    public static boolean isLogin() {
        return MyApplication.mUserInfo != null;
    }

    /**
     * 判断用户是否登录，未登录时提示跳转到登录页面
     */
    public static boolean isLogin(final Context context) {
        if(MyApplication.mUserInfo == null){
            // Returns false at once; the login screen opens later, and only if the user confirms
            // the dialog.
            DialogUtils.showPromptDialog(context, context.getString(R.string.toast_submit_title), "尚未登錄，是否跳轉到登錄頁面進行登錄？", new PromptDialog.CallBack() {
                @Override
                public void onCallBack() {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });
            return false;
        }else {
            return true;
        }
    }

    /**
     * 获取用户信息
     */
    public static LoginInterfaceBean.UserInfo getUser(Context context) {
        LoginInterfaceBean.UserInfo mUser = null;
        try {
            String userString = PreferencesUtils.getString(context, Key.KEY_USER);
            Type type = new TypeToken<LoginInterfaceBean.UserInfo>() {
            }.getType();
            // An empty stored string (left by clearUserInfo) or a missing entry yields null, and
            // any parse failure is swallowed, so callers get null rather than an exception.
            mUser = new Gson().fromJson(userString, type);
        } catch (Exception e) {

        }
        return mUser;
    }

    /**
     * 保存用户信息
     */
    public static void saveUser(Context context, LoginInterfaceBean.UserInfo mUser) {
        MyApplication.mUserInfo = mUser;
        PreferencesUtils.putString(context, Key.KEY_USER, new Gson().toJson(mUser));
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo(Context context) {
        PreferencesUtils.putString(context, Key.KEY_USER, "");
        MyApplication.mUserInfo = null;
    }
}

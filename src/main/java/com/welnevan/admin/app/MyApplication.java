/*
 * At process start, restores the last saved user into a static field; the cookie field stays null
 * until something assigns it.
 */
package com.welnevan.admin.app;

import android.app.Application;

import com.welnevan.admin.entity.LoginInterfaceBean;

public class MyApplication extends Application {

    public static LoginInterfaceBean.UserInfo mUserInfo; // 当前登录用户
    public static String mCookie; // 服务器返回的Cookie

    @Override
    public void onCreate() {
        super.onCreate();
        // 恢复上次保存的用户
        mUserInfo = UserManager.getUser(this);
    }
}

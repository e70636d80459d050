/*
 * Decides whether a parsed response can be used, and shows the user why not.
 */
package com.welnevan.admin.net;

import android.content.Context;
import android.content.Intent;

import com.welnevan.admin.R;
import com.welnevan.admin.constant.InterfaceStatus;
import com.welnevan.admin.entity.CommonBean;
import com.welnevan.admin.ui.activity.account.LoginActivity;
import com.welnevan.admin.utils.ToastUtils;

/**
 * Des: 处理接口返回数据
 */

public class RequestHandler {


    /**
     * Returns true only for status "1". Status "555" opens the login screen without a toast; any
     * other status toasts the server message, and a null bean toasts a generic request error.
     */
    public static boolean handleResponse(Context context, CommonBean bean) {
        if (bean != null) {
            if (InterfaceStatus.STATUS_SUCCESS.equals(bean.getStatus())) {
                return true;
            } else {
                if ((InterfaceStatus.STATUS_TOKEN_OVER_TIME.equals(bean.getStatus()))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    ToastUtils.toast(context, bean.getMsg());
                }
                return false;
            }
        } else {
            ToastUtils.toast(context, R.string.toast_request_error);
            return false;
        }
    }
}

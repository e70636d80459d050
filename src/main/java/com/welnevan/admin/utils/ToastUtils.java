/*
 * Shows a message in a new ToastDialog on each call. The overloads take plain text, a string
 * resource id resolved through the context, or text plus a callback that is handed to the dialog.
 */
package com.welnevan.admin.utils;

import android.content.Context;

import com.welnevan.admin.ui.view.ToastDialog;

public class ToastUtils {

    public static void toast(Context context, String msg) {
        new ToastDialog(context, msg, null).show();
    }

    /**
     * @param context
     * @param resId   资源id
     */
    public static void toast(Context context, int resId) {
        new ToastDialog(context, context.getString(resId), null).show();
    }

    /**
     * @param context
     * @param msg
     * @param callBack 回调接口
     */
    public static void toast(Context context, String msg, ToastDialog.CallBack callBack) {
        new ToastDialog(context, msg, callBack).show();
    }


}

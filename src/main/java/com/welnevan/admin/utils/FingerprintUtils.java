/*
 * Shows the fingerprint dialog on Android M (API 23) and later and passes the success callback
 * through; older versions get a toast with the unsupported message instead.
 */
package com.welnevan.admin.utils;

import android.content.Context;
import android.os.Build;

import com.welnevan.admin.R;
import com.welnevan.admin.ui.view.FingerprintDialog;

public class FingerprintUtils {

    public static void showFingerprintDialog(Context context, FingerprintDialog.SuccessCallBack callBack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new FingerprintDialog(context, callBack).show();
        } else {
            ToastUtils.toast(context, context.getString(R.string.fingerprint_un_support));
        }
    }

}

/*
 * Keeps one shared, non-cancellable loading dialog in a static field. Every showDialog overload
 * first rebuilds it for the given context through init, then applies any title and message and
 * shows it. dismissDialog hides whatever dialog is current and keeps the reference.
 */
package com.welnevan.admin.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 统一管理的加载动画dialog
 */
public class ProgressDialogUtils {

    private static ProgressDialog mProgressDialog;

    /**
     * A previous dialog is dismissed if it is visible and then replaced, so the stored dialog
     * belongs to the context from the latest call.
     */
    private static void init(Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
        } else {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
            mProgressDialog = new ProgressDialog(context);
        }
        // Back presses and outside touches cannot close it, so it stays until dismissDialog or the
        // next init removes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    public static void showDialog(Context context) {
        init(context);
        if (mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.show();
    }

    public static void showDialog(Context mContext, String message) {
        init(mContext);
        if (mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public static void showDialog(Context mContext, String title, String message) {
        init(mContext);
        if (mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public static void dismissDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }
}

/*
 * Static shortcuts that build an update dialog or a prompt dialog from the given text and callback
 * and show it at once; each call creates a new dialog instance.
 */
package com.welnevan.admin.utils;

import android.content.Context;

import com.welnevan.admin.ui.view.PromptDialog;
import com.welnevan.admin.ui.view.UpdateDialog;

public class DialogUtils {

    public static void showVersionDialog(Context context, String detailContent, String versionCode, boolean isAutoUpgrade, UpdateDialog.CallBack callBack) {
        new UpdateDialog(context, detailContent, versionCode, isAutoUpgrade, callBack).show();
    }

    public static void showPromptDialog(Context context, String title, String message, PromptDialog.CallBack callBack) {
        new PromptDialog(context, title, message, callBack).show();
    }

}

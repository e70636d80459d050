/*
 * Checks storage permission and, when it is missing, starts the system request as a side effect,
 * so a false result means "asked, retry later".
 */
package com.welnevan.admin.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class DownloadUtils {

    /**
     * 存储读写权限已授予时返回 true，否则申请权限并返回 false
     */
    public static boolean isGrantExternalRW(Activity activity) {
        // Only write access is checked, yet both read and write are requested; the outcome arrives
        // in the activity's permission callback with request code 1.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }
}

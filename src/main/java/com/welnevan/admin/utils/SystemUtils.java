/*
 * Opens the system dialer with a number filled in.
 */
package com.welnevan.admin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SystemUtils {

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phoneNum) {
        // ACTION_DIAL only shows the dialer, so no call starts without the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }
}

/*
 * Opens CommonWebViewActivity from the given context, passing the page title and URL as intent
 * extras. Nothing is validated or encoded here, and both strings go into the intent as given.
 */
package com.welnevan.admin.utils;

import android.content.Context;
import android.content.Intent;

import com.welnevan.admin.constant.Key;
import com.welnevan.admin.ui.activity.CommonWebViewActivity;

public class WebViewHelper {

    public static void go2WebView(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(context, CommonWebViewActivity.class);
        // CommonWebViewActivity reads the same keys. Null values are passed through unchecked.
        intent.putExtra(Key.KEY_TITLE, title);
        intent.putExtra(Key.KEY_URL, url);
        context.startActivity(intent);

    }
}

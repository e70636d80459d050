package com.welnevan.admin.utils;

import android.content.Context;
import android.content.Intent;

import com.welnevan.admin.ui.activity.CommonWebViewActivity;

public class WebViewHelper {

    public static void go2WebView(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(context, CommonWebViewActivity.class);
        // The keys "key_title" and "key_url" must match the ones CommonWebViewActivity reads. Null
        // values are passed through unchecked.
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        context.startActivity(intent);

    }
}

/*
 * Shows a page whose title and address come from the launching Intent, with JavaScript enabled,
 * and closes itself when the back icon is tapped.
 */
package com.welnevan.admin.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevan.admin.R;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.ui.base.BaseActivity;

/**
 * 通用网页
 */
public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        // Views must be bound here, before any of them is used below.
        ButterKnife.bind(this);

        // A missing title extra yields null, and setText(null) shows empty text.
        mTvTitle.setText(getIntent().getStringExtra(Key.KEY_TITLE));
        // Enabled before loadUrl, so scripts run from the first page load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 在本页面内打开链接
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(Key.KEY_URL));
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        finish();
    }
}

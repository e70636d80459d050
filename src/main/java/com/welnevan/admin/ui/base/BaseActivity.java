/*
 * Base for the app's activities: it registers each instance with AppManager for its lifetime,
 * resets resources to a default configuration, and offers one reusable loading dialog.
 */
package com.welnevan.admin.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnevan.admin.app.AppManager;
import com.welnevan.admin.ui.view.LoadingDialog;

public class BaseActivity extends AppCompatActivity {
    /**
     * Refers to this activity itself, so anonymous callbacks in subclasses can pass it as a
     * Context.
     */
    public BaseActivity mActivity;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(mActivity);
    }

    @Override
    public Resources getResources() {
        // Every call overwrites the configuration with defaults, such as font scale 1, before
        // returning the resources.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 显示依赖于此Activity的progress
     */
    public void showLoadingDialog(boolean status) {
        if (status) {
            // Created on the first show and reused afterwards.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(mActivity);
            }
            mLoadingDialog.show();
        } else {
            // Hiding is skipped once the activity is finishing, and does nothing if the dialog was
            // never created.
            if (!mActivity.isFinishing() && mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }

}

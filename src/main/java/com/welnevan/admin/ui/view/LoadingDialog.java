/*
 * Shows a bare spinner in a dialog using CommonDialogStyle; neither back press nor an outside
 * touch closes it, so callers must dismiss it.
 */
package com.welnevan.admin.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.welnevan.admin.R;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}

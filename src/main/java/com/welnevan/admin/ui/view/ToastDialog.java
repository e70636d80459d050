/*
 * Shows a centered message with a single button that runs the optional callback and then closes
 * the dialog. Back presses and outside taps are disabled, so that button is the only way to close
 * it, and a set callback fires on every close.
 */
package com.welnevan.admin.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnevan.admin.R;

public class ToastDialog extends Dialog {

    private Context mContext;
    private String mContent;
    private CallBack mCallBack;

    private View mRoot;
    private TextView mTvContent;

    public ToastDialog(Context context, String content, CallBack callBack) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mContent = content;
        mCallBack = callBack;
        initView();
    }

    private void initView() {
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_toast_dialog, null);
        mTvContent = mRoot.findViewById(R.id.tv_content);
        // The content is set without checks; null shows as empty text.
        mTvContent.setText(mContent);
        mRoot.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs first, then dismiss; with a null callback, the button just
                // closes the dialog.
                if (mCallBack != null) {
                    mCallBack.onCallBack();
                }
                dismiss();
            }
        });
        setContentView(mRoot);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.dimAmount = 0.5f;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);
    }

    public interface CallBack {
        void onCallBack();
    }
}

/*
 * Shows a centered confirmation with a title, a message and two actions. Confirm runs the caller's
 * callback and then closes the dialog, while cancel closes it with no callback. Back presses and
 * outside taps are disabled, so one of the two buttons must be used.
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

public class PromptDialog extends Dialog {

    private Context mContext;
    private String mTitle;
    private String mContent;
    private CallBack mCallBack;

    private View mRoot;
    private TextView mTvTitle;
    private TextView mTvContent;

    public PromptDialog(Context context, String title, String content, CallBack callBack) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mTitle = title;
        mContent = content;
        mCallBack = callBack;
        initView();
    }

    private void initView() {
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_prompt_dialog, null);
        mTvTitle = mRoot.findViewById(R.id.tv_title);
        mTvContent = mRoot.findViewById(R.id.tv_content);
        // Text is set as given without any empty check, so a null title or message leaves that
        // field blank.
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mRoot.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it sees the dialog still showing; with a
                // null callback, confirm acts like cancel.
                if (mCallBack != null) {
                    mCallBack.onCallBack();
                }
                dismiss();
            }
        });
        mRoot.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(mRoot);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.dimAmount = 0.5f;
        // Width and height follow the layout's own size, so the panel is only as wide as its
        // content and sits in the center.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);
    }

    public interface CallBack {
        void onCallBack();
    }
}

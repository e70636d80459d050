/*
 * Shows a centered update prompt whose behavior depends on the force flag. When not forced, it has
 * confirm and cancel, both of which close it, and back presses or outside taps close it too. When
 * forced, the cancel button and its divider are hidden and the dialog ignores back and outside
 * taps. Confirm then calls back but leaves the dialog open, so it stays up until code dismisses
 * it.
 */
package com.welnevan.admin.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnevan.admin.R;

public class UpdateDialog extends Dialog {

    private Context mContext;
    private String mTitle;
    private String mContent;
    private boolean mIsForce;
    private CallBack mCallBack;

    private View mLine;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    public UpdateDialog(Context context, String title, String content, boolean isForce, CallBack callBack) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mTitle = title;
        mContent = content;
        mIsForce = isForce;
        mCallBack = callBack;
        initView();
    }

    private void initView() {
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_update_dialog, null);
        mLine = mContentView.findViewById(R.id.line);
        mTvCancel = mContentView.findViewById(R.id.tv_cancel);
        mTvConfirm = mContentView.findViewById(R.id.tv_confirm);
        // An empty or null title or content is skipped, which leaves whatever text the layout
        // defines.
        if (!TextUtils.isEmpty(mTitle)) {
            TextView tvTitle = mContentView.findViewById(R.id.tv_title);
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            TextView tvContent = mContentView.findViewById(R.id.tv_content);
            tvContent.setText(mContent);
        }
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onConfirm();
                }
                // In force mode, confirm calls back but keeps the dialog up, so it can be tapped
                // again and the callback runs each time.
                if (!mIsForce) {
                    dismiss();
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvCancel.setVisibility(mIsForce ? View.GONE : View.VISIBLE);
        // The divider is hidden along with the cancel button, so a forced dialog shows confirm
        // alone.
        mLine.setVisibility(mIsForce ? View.GONE : View.VISIBLE);
        setContentView(mContentView);
        setCancelable(!mIsForce);
        setCanceledOnTouchOutside(!mIsForce);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.dimAmount = 0.5f;
        // Spans the full width and is centered vertically, yet it enters with the bottom-in
        // animation.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomInAndOutDialogAnim);
        dialogWindow.setAttributes(params);
    }

    public interface CallBack {
        void onConfirm();
    }
}

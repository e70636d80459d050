/*
 * Shows a bottom sheet with one row per string in the given list, a checkmark on the row at the
 * preselected position, and a cancel control. The constructor stores its arguments and builds the
 * whole view through initView, so the dialog is ready to show as soon as it is constructed.
 * Tapping a row reports that row's position to the callback and closes the dialog. Tapping cancel
 * or the root view only closes it. The row labels are kept in display order and handed out to
 * callers.
 */
package com.welnevan.admin.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevan.admin.R;

import java.util.ArrayList;
import java.util.List;

public class CommonOptionDialog extends Dialog {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mDataList;
    /**
     * Label of each row, in the same order as the data list; it is filled only by initView.
     */
    private ArrayList<TextView> mTvList;
    /**
     * Position of the preselected row; a value outside 0 to size minus one marks no row, so no
     * checkmark is shown.
     */
    private int mIndex;
    private OptionSelectCallBack mCallBack;
    private LinearLayout.LayoutParams mParams;

    private View mRoot;
    private LinearLayout mLl;
    private TextView mTvCancel;

    public CommonOptionDialog(Context context, List<String> dataList, int index, OptionSelectCallBack callback) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mDataList = dataList;
        mIndex = index;
        mCallBack = callback;
        mInflater = LayoutInflater.from(context);
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTvList = new ArrayList<>();
        initView();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it.
     */
    private View.OnClickListener mTvCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    private void initView() {
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_option_dialog, null);
        mRoot = mContentView.findViewById(R.id.root);
        mLl = mContentView.findViewById(R.id.ll);
        mTvCancel = mContentView.findViewById(R.id.tv_cancel);
        // The root view shares the cancel listener, so tapping it closes the dialog without
        // calling back.
        mRoot.setOnClickListener(mTvCancelClickListener);
        mTvCancel.setOnClickListener(mTvCancelClickListener);
        for (int i = 0; i < mDataList.size(); i++) {
            final int index = i;
            String content = mDataList.get(i);
            View child = mInflater.inflate(R.layout.layout_option, null);
            TextView tvContent = child.findViewById(R.id.tv_content);
            ImageView ivSelect = child.findViewById(R.id.iv_select);
            View line = child.findViewById(R.id.line);
            tvContent.setText(content);
            ivSelect.setVisibility((i == mIndex) ? View.VISIBLE : View.GONE);
            // The divider is hidden only under the last row: with three items, i = 2 gives 3 - 2
            // == 1 and hides it, while rows 0 and 1 keep theirs.
            line.setVisibility((mDataList.size() - i == 1) ? View.GONE : View.VISIBLE);
            mLl.addView(child, i, mParams);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback, a tap on a row does nothing, and the dialog does not
                    // close.
                    if (mCallBack == null) {
                        return;
                    }
                    mCallBack.onOptionClick(index);
                    dismiss();
                }
            });
            mTvList.add(tvContent);
        }
        setContentView(mContentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.dimAmount = 0.5f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomInAndOutDialogAnim);
        dialogWindow.setAttributes(params);
    }

    /**
     * Returns the live list of row labels in display order, so a caller can restyle a row by its
     * data index.
     */
    public ArrayList<TextView> getTvList() {
        return mTvList;
    }

    public interface OptionSelectCallBack {
        void onOptionClick(int index);
    }
}

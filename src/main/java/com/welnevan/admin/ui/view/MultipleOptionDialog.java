/*
 * Shows a bottom sheet of rows the user can tick and untick, then hands back the ticked positions
 * when the ensure control is tapped. The selection lives in the list the caller passes in. Row
 * taps add or remove positions in that list directly, and updateView redraws every checkmark from
 * it. Ensure sorts the list and passes the same object to the callback, while cancel and the root
 * view only close the dialog. All views are built in the constructor.
 */
package com.welnevan.admin.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevan.admin.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultipleOptionDialog extends Dialog {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mDataList;
    /**
     * Row views in display order, so a row's place in this list equals its data index, which
     * updateView relies on.
     */
    private List<View> mItemList;
    /**
     * The caller's own list, not a copy: toggles and the sort on ensure change it in place.
     */
    private List<Integer> mIndexList;
    private OptionSelectCallBack mCallBack;
    private LinearLayout.LayoutParams mParams;

    private View mRoot;
    private LinearLayout mLl;
    private TextView mTvEnsure;
    private TextView mTvCancel;

    public MultipleOptionDialog(Context context, List<String> dataList, List<Integer> indexList, OptionSelectCallBack callback) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mDataList = dataList;
        mIndexList = indexList;
        mItemList = new ArrayList<>();
        mCallBack = callback;
        mInflater = LayoutInflater.from(mContext);
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private View.OnClickListener mTvCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * Sorting makes the result ascending whatever the tap order, so taps on 2 then 0 report [0,
     * 2]. With no callback or a null list, ensure just closes the dialog.
     */
    private View.OnClickListener mTvEnsureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCallBack != null && mIndexList != null) {
                Collections.sort(mIndexList);
                mCallBack.onOptionClick(mIndexList);
            }
            dismiss();
        }
    };

    private void initView() {
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_multiple_option_dialog, null);
        mRoot = mContentView.findViewById(R.id.root);
        mLl = mContentView.findViewById(R.id.ll);
        mTvEnsure = mContentView.findViewById(R.id.tv_ensure);
        mTvCancel = mContentView.findViewById(R.id.tv_cancel);
        mRoot.setOnClickListener(mTvCancelClickListener);
        mTvEnsure.setOnClickListener(mTvEnsureClickListener);
        mTvCancel.setOnClickListener(mTvCancelClickListener);
        for (int i = 0; i < mDataList.size(); i++) {
            final int finalI = i;
            String content = mDataList.get(i);
            View child = mInflater.inflate(R.layout.layout_option, null);
            TextView tvContent = child.findViewById(R.id.tv_content);
            View line = child.findViewById(R.id.line);
            tvContent.setText(content);
            line.setVisibility((mDataList.size() - i == 1) ? View.GONE : View.VISIBLE);
            mLl.addView(child, i, mParams);
            mItemList.add(child);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles this row's position: the first tap adds it and a second tap removes
                    // it.
                    if (mIndexList.contains(finalI)) {
                        // Boxing selects remove(Object), which deletes the value; remove(int)
                        // would delete by position instead and, for row 0, drop whatever entry
                        // sits first.
                        mIndexList.remove(new Integer(finalI));
                    } else {
                        mIndexList.add(finalI);
                    }
                    updateView();
                }
            });
            // Refreshes the checkmarks after each row is added, so after the last pass every
            // preselected row shows its check.
            updateView();
        }
        setContentView(mContentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomInAndOutDialogAnim);
        dialogWindow.setAttributes(params);
    }

    private void updateView() {
        // With a null selection list, no checks are drawn at all.
        if (mItemList == null || mIndexList == null) return;
        // For each row, scans the selection for that row's index. With rows 0 to 2 and selection
        // [2, 0], rows 0 and 2 show the check and row 1 hides it; duplicate entries do no harm.
        for (int i = 0; i < mItemList.size(); i++) {
            boolean isContain = false;
            for (int j = 0; j < mIndexList.size(); j++) {
                if (i == mIndexList.get(j)) {
                    isContain = true;
                }
            }
            mItemList.get(i).findViewById(R.id.iv_select).setVisibility(isContain ? View.VISIBLE : View.GONE);
        }
    }

    public interface OptionSelectCallBack {
        void onOptionClick(List<Integer> indexList);
    }
}

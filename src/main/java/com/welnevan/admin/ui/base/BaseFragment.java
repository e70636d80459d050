/*
 * Base fragment that caches its host activity as a BaseActivity when it is created.
 */
package com.welnevan.admin.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public boolean mIsInit = false;
    protected BaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the host is not a BaseActivity.
        mActivity = (BaseActivity) getActivity();
    }
}

/*
 * Connects a ClientListActivity to its layout. The constructor looks up the refresh layout, title,
 * search box, list and empty-state text and stores them in the activity's fields, then routes
 * clicks on the back view to the activity's onClick through a debounced listener. unbind may run
 * once; it nulls those fields and removes the listener, so neither this object nor the back view
 * keeps the activity.
 */
package com.welnevan.admin.ui.activity.client;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnevan.admin.R;

public class ClientListActivity_ViewBinding implements Unbinder {
  private ClientListActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to it.
   */
  private View viewIvBack;

  public ClientListActivity_ViewBinding(ClientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientListActivity_ViewBinding(final ClientListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClientListActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTvTitle = null;
    target.mEtSearch = null;
    target.mRvList = null;
    target.mTvNoData = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

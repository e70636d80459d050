package com.welnevan.admin.ui.activity.record;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnevan.admin.R;

/**
 * Fills the activity's view fields and click listeners from the layout, and clears them again in
 * unbind.
 */
public class CreditManagerActivity_ViewBinding implements Unbinder {
  private CreditManagerActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131230854;

  private View view2131231076;

  private View view2131231075;

  private View view2131231103;

  private View view2131231109;

  public CreditManagerActivity_ViewBinding(CreditManagerActivity target) {
    // Looks up ids across the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreditManagerActivity_ViewBinding(final CreditManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, and the message names the field concerned.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'mTvStore' and method 'onClick'");
    target.mTvStore = Utils.castView(view, R.id.tv_store, "field 'mTvStore'", TextView.class);
    view2131231076 = view;
    // Repeat taps arriving together are dropped, so one tap cannot open two dialogs or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'mTvSale' and method 'onClick'");
    target.mTvSale = Utils.castView(view, R.id.tv_sale, "field 'mTvSale'", TextView.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_date_start, "field 'mTvStartDate'", TextView.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_date_end, "field 'mTvEndDate'", TextView.class);
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    // The back button gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditManagerActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTvTitle = null;
    target.mEtSearch = null;
    target.mTvStore = null;
    target.mTvSale = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mRvList = null;
    target.mTvNoData = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
  }
}

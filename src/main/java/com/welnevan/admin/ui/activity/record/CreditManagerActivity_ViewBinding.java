/*
 * Connects CreditManagerActivity's view fields to views found under a root view and sends clicks
 * on the back, store, salesperson and both date views to the activity's onClick. The constructor
 * looks each view up by id and casts it to the field's type. Click targets are also kept in this
 * class's fields so unbind can detach their listeners and null every field it set. Each listener
 * is a ButterKnife DebouncingOnClickListener.
 */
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

public class CreditManagerActivity_ViewBinding implements Unbinder {
  private CreditManagerActivity target;

  private View viewIvBack;

  private View viewTvStore;

  private View viewTvSale;

  private View viewTvDateStart;

  private View viewTvDateEnd;

  public CreditManagerActivity_ViewBinding(CreditManagerActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreditManagerActivity_ViewBinding(final CreditManagerActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // A view that is both a field and a click target is looked up once. That single reference is
    // used for the cast field, the saved copy and the listener.
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'mTvStore' and method 'onClick'");
    target.mTvStore = Utils.castView(view, R.id.tv_store, "field 'mTvStore'", TextView.class);
    viewTvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'mTvSale' and method 'onClick'");
    target.mTvSale = Utils.castView(view, R.id.tv_sale, "field 'mTvSale'", TextView.class);
    viewTvSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_date_start, "field 'mTvStartDate'", TextView.class);
    viewTvDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_date_end, "field 'mTvEndDate'", TextView.class);
    viewTvDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    // The back view has no field in the activity. It is kept here only so unbind can clear its
    // listener.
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
    CreditManagerActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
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

    // Listeners are cleared through the saved views because the activity's fields were just
    // nulled, and the back view never had a field.
    viewTvStore.setOnClickListener(null);
    viewTvStore = null;
    viewTvSale.setOnClickListener(null);
    viewTvSale = null;
    viewTvDateStart.setOnClickListener(null);
    viewTvDateStart = null;
    viewTvDateEnd.setOnClickListener(null);
    viewTvDateEnd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

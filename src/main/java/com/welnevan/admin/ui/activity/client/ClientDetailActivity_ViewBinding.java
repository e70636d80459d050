/*
 * Connects a ClientDetailActivity to the views of its layout. The constructor looks up each
 * required view, stores it in the activity's fields, and attaches debounced click listeners that
 * all forward to the activity's single onClick method. Views that receive a listener are also kept
 * in this object's own fields, so unbind can detach exactly those listeners later. unbind may run
 * at most once after construction; it nulls the activity's view fields and the listener
 * references, so the activity no longer holds the layout.
 */
package com.welnevan.admin.ui.activity.client;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevan.admin.R;

public class ClientDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ClientDetailActivity target;

  private View viewIvBack;

  private View viewTvPhone;

  private View viewTvEmail;

  private View viewTvTabA;

  private View viewTvTabB;

  private View viewTvTabC;

  private View viewTvTabD;

  /**
   * Searches from the activity's window decor view, so every id must be somewhere in the
   * activity's content.
   */
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception if its id is absent, and the message names the field
   * or method from its description string; a layout missing any of these views stops binding at
   * that point.
   */
  public ClientDetailActivity_ViewBinding(final ClientDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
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
    // The phone and email views are both a field and a click source, so the same looked-up view is
    // cast to TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'mTvEmail' and method 'onClick'");
    target.mTvEmail = Utils.castView(view, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    viewTvEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The four tabs are bound here only for clicks; they are looked up again below to fill
    // mTabList.
    view = Utils.findRequiredView(source, R.id.tv_tab_a, "method 'onClick'");
    viewTvTabA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_b, "method 'onClick'");
    viewTvTabB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_c, "method 'onClick'");
    viewTvTabC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_d, "method 'onClick'");
    viewTvTabD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both lists keep the order a, b, c, d, so index 0 of mTabList and index 0 of mLineList refer
    // to the same tab. Required lookups never yield null, so each list holds four entries.
    target.mTabList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_tab_a, "field 'mTabList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_b, "field 'mTabList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_c, "field 'mTabList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab_d, "field 'mTabList'", TextView.class));
    target.mLineList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.line_a, "field 'mLineList'", View.class),
        Utils.findRequiredViewAsType(source, R.id.line_b, "field 'mLineList'", View.class),
        Utils.findRequiredViewAsType(source, R.id.line_c, "field 'mLineList'", View.class),
        Utils.findRequiredViewAsType(source, R.id.line_d, "field 'mLineList'", View.class));
  }

  @Override
  public void unbind() {
    ClientDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of reaching listeners
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvBirthday = null;
    target.mTvTime = null;
    target.mRvList = null;
    target.mTvNoData = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTabList = null;
    target.mLineList = null;

    // Listeners are removed from the views too, because each one captures the activity and would
    // otherwise keep it reachable from the view tree.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvEmail.setOnClickListener(null);
    viewTvEmail = null;
    viewTvTabA.setOnClickListener(null);
    viewTvTabA = null;
    viewTvTabB.setOnClickListener(null);
    viewTvTabB = null;
    viewTvTabC.setOnClickListener(null);
    viewTvTabC = null;
    viewTvTabD.setOnClickListener(null);
    viewTvTabD = null;
  }
}

/*
 * Connects BookingRecordActivity's annotated fields and click handler to its layout views, and
 * undoes that link. The constructor looks up each view by id, assigns the fields, and routes
 * clicks on the store label, back, previous and next views to target.onClick. unbind clears those
 * fields and listeners and may run only once.
 */
package com.welnevan.admin.ui.activity.record;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnevan.admin.R;

public class BookingRecordActivity_ViewBinding implements Unbinder {
  private BookingRecordActivity target;

  private View viewTvType;

  private View viewIvBack;

  private View viewIvBefore;

  private View viewIvNext;

  /**
   * With only the activity given, views are looked up under its window's decor view.
   */
  public BookingRecordActivity_ViewBinding(BookingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingRecordActivity_ViewBinding(final BookingRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView lookups fail at bind time if an id is missing or a view has the wrong type;
    // the quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    // Kept so unbind can later detach this listener.
    viewTvType = view;
    // DebouncingOnClickListener is the ButterKnife listener that ignores rapid repeat clicks
    // before calling doClick, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'mRvDate'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_before, "method 'onClick'");
    viewIvBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookingRecordActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mRefreshLayout = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvType = null;
    target.mTvCount = null;
    target.mRvDate = null;
    target.mRvList = null;
    target.mTvNoData = null;

    // Listeners are removed so the views no longer refer back to the activity.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBefore.setOnClickListener(null);
    viewIvBefore = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}

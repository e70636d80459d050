/*
 * Binds TicketRecordActivity's annotated fields to views in its layout and routes back-button taps
 * to its onClick, in the form ButterKnife.bind uses. The constructor fills every field from the
 * given root view. unbind reverses that work once, clearing the fields and the click listener.
 */
package com.welnevan.admin.ui.activity.record;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevan.admin.R;

/**
 * 套票記錄
 */
public class TicketRecordActivity_ViewBinding implements Unbinder {
    private TicketRecordActivity target;

    private View viewIvBack;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run before
     * binding.
     */
    public TicketRecordActivity_ViewBinding(TicketRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TicketRecordActivity_ViewBinding(final TicketRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted name is
        // used in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvNameRecord = Utils.findRequiredViewAsType(source, R.id.tv_name_record, "field 'mTvNameRecord'", TextView.class);
        target.mTvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'mTvTimes'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
        target.mTvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'mTvSale'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // The debouncing listener drops a tap that arrives right after a previous one, so rapid
        // taps do not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running again.
        TicketRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvNameRecord = null;
        target.mTvTimes = null;
        target.mTvBalance = null;
        target.mTvDate = null;
        target.mTvTime = null;
        target.mTvStore = null;
        target.mTvSale = null;
        target.mRvList = null;
        target.mTvNoData = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // listener holds.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}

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
 * Assigns the activity's view fields and click handlers from the layout. unbind() clears them
 * again, so the views no longer refer to the activity.
 */
public class ConsumptionManagerActivity_ViewBinding implements Unbinder {
    private ConsumptionManagerActivity target;

    private View view7f080185;
    private View view7f08017f;
    private View view7f080164;
    private View view7f080163;
    private View view7f080086;

    public ConsumptionManagerActivity_ViewBinding(ConsumptionManagerActivity target) {
        // Views are looked up from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public ConsumptionManagerActivity_ViewBinding(final ConsumptionManagerActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing or the view has another type, and
        // the message names the field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_store, "field 'mTvStore' and method 'onClick'");
        target.mTvStore = Utils.castView(view, R.id.tv_store, "field 'mTvStore'", TextView.class);
        // The view is kept so unbind can remove its listener.
        view7f080185 = view;
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // so a double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale, "field 'mTvSale' and method 'onClick'");
        target.mTvSale = Utils.castView(view, R.id.tv_sale, "field 'mTvSale'", TextView.class);
        view7f08017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'mTvStartDate' and method 'onClick'");
        target.mTvStartDate = Utils.castView(view, R.id.tv_date_start, "field 'mTvStartDate'", TextView.class);
        view7f080164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'mTvEndDate' and method 'onClick'");
        target.mTvEndDate = Utils.castView(view, R.id.tv_date_end, "field 'mTvEndDate'", TextView.class);
        view7f080163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        // The back button only gets a click handler, not a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f080086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsumptionManagerActivity target = this.target;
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

        view7f080185.setOnClickListener(null);
        view7f080185 = null;
        view7f08017f.setOnClickListener(null);
        view7f08017f = null;
        view7f080164.setOnClickListener(null);
        view7f080164 = null;
        view7f080163.setOnClickListener(null);
        view7f080163 = null;
        view7f080086.setOnClickListener(null);
        view7f080086 = null;
    }
}

/*
 * Binds ConsumptionManagerActivity's view fields and its onClick handler to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Each required lookup throws when no view with that id exists. Clickable
 * views get a DebouncingOnClickListener that forwards to the activity's onClick, and unbind clears
 * the fields and listeners so the views no longer point back to the activity.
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

public class ConsumptionManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private ConsumptionManagerActivity target;

    /**
     * Kept so that unbind can remove the click listeners after the activity's fields have been
     * nulled.
     */
    private View viewTvStore;
    private View viewTvSale;
    private View viewTvDateStart;
    private View viewTvDateEnd;
    private View viewIvBack;

    public ConsumptionManagerActivity_ViewBinding(ConsumptionManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view that is both a field and a click target is looked up once, cast to the field's type
     * and remembered for unbind; a view bound only as a field is looked up directly as its type.
     */
    public ConsumptionManagerActivity_ViewBinding(final ConsumptionManagerActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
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
        // The back button has no field, so only its view is kept, for removing the listener later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * A second call throws, because the first call nulls target. The fields are cleared first,
     * then each click view's listener is removed and its reference dropped.
     */
    @Override
    public void unbind() {
        ConsumptionManagerActivity target = this.target;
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

/*
 * Lists ticket-package purchase records from the server, paged and filtered by search text, store,
 * salesperson, and a start and end date; tapping a record opens its detail screen. Every filter
 * change, pull to refresh and onResume calls getData for the first page, while load-more asks for
 * the page after the rows already held. updateView merges replies into mList. The store and
 * salesperson filters first fetch their option lists, show them in a CommonOptionDialog, and store
 * the chosen id before reloading. mRequestNo ties replies to the latest first-page request so
 * older results are dropped.
 */
package com.welnevan.admin.ui.activity.record;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welnevan.admin.R;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.entity.PersonListInterfaceBean;
import com.welnevan.admin.entity.StoresListInterfaceBean;
import com.welnevan.admin.entity.TicketRecordInterfaceBean;
import com.welnevan.admin.net.RequestApi;
import com.welnevan.admin.net.RequestHandler;
import com.welnevan.admin.net.RequestParamsUtils;
import com.welnevan.admin.net.RetrofitManager;
import com.welnevan.admin.net.Urls;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.ui.view.CommonOptionDialog;
import com.welnevan.admin.utils.InputUtils;
import com.welnevan.admin.utils.RefreshUtils;
import com.welnevan.admin.utils.TimeUtils;
import com.welnevan.admin.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>套票管理</p>
 */
public class TicketManagerActivity extends BaseActivity {

    private CommonAdapter<TicketRecordInterfaceBean.TicketRecordBean> mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_sale)
    TextView mTvSale;
    @BindView(R.id.tv_date_start)
    TextView mTvStartDate;
    @BindView(R.id.tv_date_end)
    TextView mTvEndDate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_store)
    TextView mTvStore;

    /**
     * Pages start at 1 and a full page holds 20 records; getData's page number and updateView's
     * load-more test both rely on this.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 20;
    /**
     * Numbers the list requests; a first-page request makes the replies of earlier ones outdated.
     */
    private int mRequestNo;
    /**
     * Filter values sent with every record request. Each stays null until the user picks a value;
     * once set, it is kept for all later requests.
     */
    private String mSaleId, mStartDate, mEndDate, mStoreId;
    private ArrayList<TicketRecordInterfaceBean.TicketRecordBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTvTitle.setText("套票購買列表");
        InputUtils.addClearFunction(mActivity, mEtSearch);

        // 初始化列表：总次数、剩余次数
        mAdapter = new CommonAdapter<TicketRecordInterfaceBean.TicketRecordBean>(mActivity, R.layout.item_credit_record, mList) {
            @Override
            protected void convert(ViewHolder holder, TicketRecordInterfaceBean.TicketRecordBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getCustomer_name());
                holder.setText(R.id.tv_phone, bean.getCustomer_telephone());
                holder.setText(R.id.tv_name_record, bean.getProduct_name());
                holder.setText(R.id.tv_total, bean.getVoucher());
                holder.setText(R.id.tv_balance, bean.getVoucher_remainder());
                holder.setText(R.id.tv_date, bean.getPurchase_date());
                holder.setText(R.id.tv_time, bean.getExpeir_date());
                holder.setText(R.id.tv_store, bean.getStore_name());
                holder.setText(R.id.tv_sale, bean.getWork_name());

                // Tapping a record opens TicketRecordActivity with that record's bean under
                // Key.KEY_BEAN; when the user comes back, onResume reloads the first page.
                holder.setOnClickListener(R.id.layout_record, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, TicketRecordActivity.class);
                        intent.putExtra(Key.KEY_BEAN, bean);
                        startActivity(intent);
                    }
                });
            }
        };
        // The RecyclerView does not handle vertical scrolling itself.
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAdapter);

        // 搜索内容改变
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            // Every edit restarts from page 1 with the current text and keeps the other filters.
            @Override
            public void afterTextChanged(Editable s) {
                getData(true);
            }
        });

        // 设置刷新和加载更多监听
        RefreshUtils.initRefresh(mActivity, mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }

    /**
     * The first load happens here rather than in onCreate. The list is therefore fetched on first
     * display and again whenever the screen returns to the front, for example after
     * TicketRecordActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getData(true);
    }

    /**
     * All the listed views share this handler and the view id picks the action; the two date views
     * share selectDate, passing 0 for the start date and 1 for the end date.
     */
    @OnClick({R.id.iv_back, R.id.tv_date_start,
            R.id.tv_date_end, R.id.tv_sale, R.id.tv_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sale:
                getSales();
                break;
            case R.id.tv_date_start:
                selectDate(0);
                break;
            case R.id.tv_date_end:
                selectDate(1);
                break;
            case R.id.tv_store:
                getStores();
                break;
        }
    }

    /* ------------------------------- 获取数据并显示到界面 ------------------------------- */

    private void getStores() {
        // The loading dialog is hidden in both callbacks, so it closes whether the request
        // succeeds, is rejected or fails.
        showLoadingDialog(true);
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_STORES_LIST);
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getStoresList(Urls.BASE_URL + Urls.URL_STORES_LIST, params).enqueue(new Callback<StoresListInterfaceBean>() {
            @Override
            public void onResponse(Call<StoresListInterfaceBean> call,
                                   Response<StoresListInterfaceBean> response) {
                showLoadingDialog(false);
                StoresListInterfaceBean bean = response.body();
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    // The store dialog is shown only when RequestHandler.handleResponse accepts
                    // the body.
                    selectStore(bean.getData());
                }
            }

            @Override
            public void onFailure(Call<StoresListInterfaceBean> call, Throwable t) {
                showLoadingDialog(false);
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /**
     * Fetches the salesperson list and, once the server reply is accepted, hands it to selectSale;
     * a network failure shows the request-error toast and no dialog.
     */
    private void getSales() {
        showLoadingDialog(true);
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_SALES_LIST);
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getPersonsList(Urls.BASE_URL + Urls.URL_SALES_LIST, params, "2").enqueue(new Callback<PersonListInterfaceBean>() {
            @Override
            public void onResponse(Call<PersonListInterfaceBean> call,
                                   Response<PersonListInterfaceBean> response) {
                showLoadingDialog(false);
                PersonListInterfaceBean bean = response.body();
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    selectSale(bean.getData());
                }
            }

            @Override
            public void onFailure(Call<PersonListInterfaceBean> call, Throwable t) {
                showLoadingDialog(false);
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /**
     * Opens a date picker preset to today. On confirmation, the chosen day is shown in the
     * matching view and kept in mStartDate or mEndDate in TimeUtils.getDate's form, then the first
     * page is reloaded. index 0 sets the start date and any other value sets the end date.
     */
    private void selectDate(final int index) {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                // DatePicker reports months counting from 0, the same base Calendar.MONTH uses, so
                // the value is stored without adjustment.
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (index == 0) {
                    mTvStartDate.setText(TimeUtils.getDateDisplay(c));
                    mStartDate = TimeUtils.getDate(c);
                } else {
                    mTvEndDate.setText(TimeUtils.getDateDisplay(c));
                    mEndDate = TimeUtils.getDate(c);
                }
                getData(true);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Names are added in the store list's order, so the position the dialog reports indexes
     * storeList directly: picking the third name reads storeList.get(2).
     */
    private void selectStore(final List<StoresListInterfaceBean.StoreBean> storeList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < storeList.size(); i++) {
            list.add(storeList.get(i).getName());
        }
        new CommonOptionDialog(mActivity, list, -1, new CommonOptionDialog.OptionSelectCallBack() {
            @Override
            public void onOptionClick(int position) {
                mTvStore.setText(storeList.get(position).getName());
                // The store id, not the shown name, becomes the filter value sent with later
                // record requests.
                mStoreId = storeList.get(position).getStore_id();
                getData(true);
            }
        }).show();
    }

    private void selectSale(final List<PersonListInterfaceBean.PersonBean> salesList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < salesList.size(); i++) {
            list.add(salesList.get(i).getName());
        }
        new CommonOptionDialog(mActivity, list, -1, new CommonOptionDialog.OptionSelectCallBack() {
            @Override
            public void onOptionClick(int position) {
                mTvSale.setText(salesList.get(position).getName());
                // The salesperson's work id, not the name, becomes the filter sent with record
                // requests.
                mSaleId = salesList.get(position).getWork_id();
                getData(true);
            }
        }).show();
    }

    /**
     * 获取套票购买记录
     */
    private void getData(final boolean isFirstPage) {
        String content = mEtSearch.getText().toString();
        // The next page number comes from the rows held: with 60 rows, 60 / 20 + 1 = 4.
        int pageNo = isFirstPage ? PAGE_START : mList.size() / PAGE_SIZE + PAGE_START;
        // A first-page request takes a new number, while load-more reuses the current one. A
        // load-more reply is therefore dropped if a filter change or refresh starts a new first
        // page before it arrives.
        final int requestNo = isFirstPage ? ++mRequestNo : mRequestNo;
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_TICKET_RECORD);
        // The search text, store, salesperson, dates and page number go to getTicketRecord as they
        // are, with any filter not yet chosen still null.
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getTicketRecord(Urls.BASE_URL + Urls.URL_TICKET_RECORD,
                        params, content, mStoreId, mSaleId, mStartDate, mEndDate, String.valueOf(pageNo)).
                enqueue(new Callback<TicketRecordInterfaceBean>() {
            @Override
            public void onResponse(Call<TicketRecordInterfaceBean> call,
                                   Response<TicketRecordInterfaceBean> response) {
                // Replies from superseded requests are ignored, including their handling of the
                // refresh indicators.
                if (requestNo != mRequestNo) {
                    return;
                }
                // Both indicators are stopped since this callback serves both refresh and
                // load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                TicketRecordInterfaceBean bean = response.body();
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    updateView(bean.getData(), isFirstPage);
                }
            }

            @Override
            public void onFailure(Call<TicketRecordInterfaceBean> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    private void updateView(List<TicketRecordInterfaceBean.TicketRecordBean> list, boolean isFirstPage) {
        // A null data list leaves the rows, the empty text and the load-more state as they were.
        if (list == null) {
            return;
        }
        if (isFirstPage) {
            mList.clear();
        }
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        // Load-more is enabled only after a full page of 20; a shorter page, such as 7 records,
        // marks the end and disables it.
        mRefreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
    }
}

/*
 * Shows a pageable, filterable list of credit purchase records and opens any tapped record in
 * CreditRecordActivity. Each filter change (search text, store, salesperson, start or end date),
 * each pull-to-refresh and each resume calls getData(true), which numbers the request and asks the
 * server for page 1. Load more calls getData(false) for the next page. Accepted replies go to
 * updateView, which replaces or extends mList, the list the adapter reads. Picking a store or
 * salesperson first fetches the options from the server, then shows a CommonOptionDialog whose
 * choice sets the filter id that later getData calls send.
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
import com.welnevan.admin.entity.CreditRecordInterfaceBean;
import com.welnevan.admin.entity.PersonListInterfaceBean;
import com.welnevan.admin.entity.StoresListInterfaceBean;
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
 * <p>Credit管理</p>
 */
public class CreditManagerActivity extends BaseActivity {

    /**
     * Built in initView over mList itself, so changing what is shown means mutating mList and then
     * notifying this adapter.
     */
    private CommonAdapter<CreditRecordInterfaceBean.CreditBean> mAdapter;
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
     * First page number sent to the server; getData also adds it when working out later page
     * numbers.
     */
    private int PAGE_START = 1;
    /**
     * Rows in a full page. A reply with exactly this many rows keeps load more enabled in
     * updateView.
     */
    private int PAGE_SIZE = 20;
    /**
     * Numbers the list requests; a first-page request makes the replies of earlier ones outdated.
     */
    private int mRequestNo;
    /**
     * Filter values passed as they are to getCreditRecord. Each stays null until the user picks
     * it, and no code here clears one once it is set.
     */
    private String mSaleId, mStartDate, mEndDate, mStoreId;
    /**
     * Rows currently shown, shared with mAdapter. Its size also decides which page a load-more
     * request asks for.
     */
    private ArrayList<CreditRecordInterfaceBean.CreditBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because initView reads the bound views.
        initView();
    }

    private void initView() {
        mTvTitle.setText("Credit 購買列表");
        InputUtils.addClearFunction(mActivity, mEtSearch);

        // 初始化列表
        mAdapter = new CommonAdapter<CreditRecordInterfaceBean.CreditBean>(mActivity, R.layout.item_credit_record, mList) {
            // Fills one row from a record. The currency is put before both the total value and the
            // remaining value with a space between, so a currency code C and a value 500 show as
            // "C 500".
            @Override
            protected void convert(ViewHolder holder, CreditRecordInterfaceBean.CreditBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getCustomer_name());
                holder.setText(R.id.tv_phone, bean.getCustomer_telephone());
                holder.setText(R.id.tv_name_record, bean.getProduct_name());
                holder.setText(R.id.tv_total, bean.getCurrency() + " " + bean.getValue());
                holder.setText(R.id.tv_balance, bean.getCurrency() + " " + bean.getValue_remainder());
                holder.setText(R.id.tv_date, bean.getPurchase_date());
                holder.setText(R.id.tv_time, bean.getExpeir_date());
                holder.setText(R.id.tv_store, bean.getStore_name());
                holder.setText(R.id.tv_sale, bean.getWork_name());

                // Tapping a row opens CreditRecordActivity with the whole record as the KEY_BEAN
                // extra.
                holder.setOnClickListener(R.id.layout_record, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, CreditRecordActivity.class);
                        intent.putExtra(Key.KEY_BEAN, bean);
                        startActivity(intent);
                    }
                });
            }
        };
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView never
        // scrolls on its own.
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

            // Every edit, down to a single typed character, starts a new first-page request. The
            // request numbering in getData drops replies to earlier keystrokes that arrive late.
            @Override
            public void afterTextChanged(Editable s) {
                getData(true);
            }
        });

        // 设置刷新和加载更多监听
        RefreshUtils.initRefresh(mActivity, mRefreshLayout);
        // Pull-to-refresh reloads from page 1 with the current filters.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        // Load more asks for the page after the rows already held.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loads page 1 on every resume, including the first one after onCreate, so no separate
        // initial load is needed and returning to the screen reloads the list.
        getData(true);
    }

    @OnClick({R.id.iv_back, R.id.tv_date_start,
            R.id.tv_date_end, R.id.tv_sale, R.id.tv_store})
    public void onClick(View view) {
        // Handles the click targets wired in the binding class. Indexes 0 and 1 tell selectDate
        // which end of the date range to set.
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
        // 显示加载弹窗
        showLoadingDialog(true);

        // 构造请求参数
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_STORES_LIST);
        // 开始请求
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getStoresList(Urls.BASE_URL + Urls.URL_STORES_LIST,
                params).enqueue(new Callback<StoresListInterfaceBean>() {
            // The loading dialog is hidden before the body is checked, so it closes whether or not
            // RequestHandler accepts the reply. Only an accepted reply opens the store picker.
            @Override
            public void onResponse(Call<StoresListInterfaceBean> call,
                                   Response<StoresListInterfaceBean> response) {
                // 隐藏加载弹窗
                showLoadingDialog(false);

                StoresListInterfaceBean bean = response.body();
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    // 展示列表让用户选择
                    selectStore(bean.getData());
                }
            }

            // A failed store request shows a toast and leaves the current store filter as it was.
            @Override
            public void onFailure(Call<StoresListInterfaceBean> call, Throwable t) {
                // 隐藏加载弹窗
                showLoadingDialog(false);

                // 显示错误消息
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /**
     * Same flow as getStores but for salespeople. The extra "2" argument is passed unchanged to
     * getPersonsList.
     */
    private void getSales() {
        // 显示加载弹窗
        showLoadingDialog(true);

        // 构造请求参数
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_SALES_LIST);
        // 开始请求
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getPersonsList(Urls.BASE_URL + Urls.URL_SALES_LIST,
                params, "2").enqueue(new Callback<PersonListInterfaceBean>() {
            // Only a reply that RequestHandler accepts opens the salesperson picker. The loading
            // dialog closes in every case.
            @Override
            public void onResponse(Call<PersonListInterfaceBean> call,
                                   Response<PersonListInterfaceBean> response) {
                // 隐藏加载弹窗
                showLoadingDialog(false);

                PersonListInterfaceBean bean = response.body();
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    // 展示列表让用户选择
                    selectSale(bean.getData());
                }
            }

            @Override
            public void onFailure(Call<PersonListInterfaceBean> call, Throwable t) {
                // 隐藏加载弹窗
                showLoadingDialog(false);

                // 显示错误消息
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /**
     * An index of 0 sets the start date and any other value sets the end date. The picker opens on
     * today's date, not on a date already chosen.
     */
    private void selectDate(final int index) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(mActivity,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The chosen day is written into the same Calendar, so the display text
                        // and the request value are formatted from one date.
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        if (index == 0) {
                            mTvStartDate.setText(TimeUtils.getDateDisplay(c));
                            mStartDate = TimeUtils.getDate(c);
                        } else {
                            mTvEndDate.setText(TimeUtils.getDateDisplay(c));
                            mEndDate = TimeUtils.getDate(c);
                        }
                        // 重新获取数据
                        getData(true);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    /**
     * Names are added in list order, so a dialog position is also an index into storeList. That
     * lets the choice map straight back to the store's id.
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
                mStoreId = storeList.get(position).getStore_id();

                getData(true);
            }
        }).show();
    }

    /**
     * Mirrors selectStore. A salesperson's work_id becomes mSaleId, and the list reloads from page
     * 1.
     */
    private void selectSale(final List<PersonListInterfaceBean.PersonBean> salesList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < salesList.size(); i++) {
            list.add(salesList.get(i).getName());
        }

        new CommonOptionDialog(mActivity, list, -1, new CommonOptionDialog.OptionSelectCallBack() {
            @Override
            public void onOptionClick(int position) {
                mTvSale.setText(salesList.get(position).getName());
                mSaleId = salesList.get(position).getWork_id();

                getData(true);
            }
        }).show();
    }

    /**
     * 获取 Credit 购买记录
     */
    private void getData(final boolean isFirstPage) {
        // 获取搜索内容
        String content = mEtSearch.getText().toString();
        // Pages are 1-based, so the next page is the number of full pages already held plus one.
        // For example, 40 rows held at PAGE_SIZE 20 gives 40 / 20 + 1 = 3. This is exact only
        // while mList grows by whole pages, which updateView keeps true by disabling load more
        // after a short page.
        int pageNo = isFirstPage ? PAGE_START : mList.size() / PAGE_SIZE + PAGE_START;
        // A first-page request takes a new number, which makes every pending reply outdated. A
        // load-more request reuses the current number, so its reply is also dropped if a
        // first-page request starts before it returns.
        final int requestNo = isFirstPage ? ++mRequestNo : mRequestNo;

        // 构造请求参数
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CREDIT_RECORD);
        // 开始请求
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getCreditRecord(Urls.BASE_URL + Urls.URL_CREDIT_RECORD,
                        params, content, mStoreId, mSaleId, mStartDate, mEndDate, String.valueOf(pageNo)).
                enqueue(new Callback<CreditRecordInterfaceBean>() {
            @Override
            public void onResponse(Call<CreditRecordInterfaceBean> call,
                                   Response<CreditRecordInterfaceBean> response) {
                // An outdated reply returns before ending the refresh indicators, so they stay
                // under the control of the newer request.
                if (requestNo != mRequestNo) {
                    return;
                }
                // 结束刷新和加载更多
                mRefreshLayout.finishRefresh();
                // Both indicators are ended whichever one was started, because the same callback
                // serves refresh and load more.
                mRefreshLayout.finishLoadMore();

                CreditRecordInterfaceBean bean = response.body();
                // Only a reply that RequestHandler accepts reaches updateView. Any other reply
                // leaves the rows unchanged.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    updateView(bean.getData(), isFirstPage);
                }
            }

            // On failure the indicators stop and a toast shows, but mList and the rows on screen
            // stay as they were.
            @Override
            public void onFailure(Call<CreditRecordInterfaceBean> call, Throwable t) {
                // 结束刷新和加载更多
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                // 显示错误消息
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /**
     * 刷新Adapter
     *
     * @param list 新的数据源
     */
    private void updateView(List<CreditRecordInterfaceBean.CreditBean> list, boolean isFirstPage) {
        // A null data list leaves the current rows, the empty-state text and the load-more setting
        // unchanged.
        if (list == null) {
            return;
        }

        // A first page replaces the rows and any later page appends to them.
        if (isFirstPage) {
            mList.clear();
        }
        mList.addAll(list);

        mAdapter.notifyDataSetChanged();
        // The empty-state text shows only when no rows remain after the merge, for example after a
        // first page with zero rows.
        mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        // Load more stays on only after a full page. A reply of 20 rows enables it and one of 7
        // disables it. Any full first-page reply turns it back on.
        mRefreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
    }
}

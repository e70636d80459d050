/*
 * Shows a paged list of consumption records filtered by search text, store, staff member and a
 * date range, and lets each row either show its signature picture or open SignActivity to sign. A
 * filter change, a pull-to-refresh or a return to the screen through onResume calls getData(true),
 * which requests page 1 and replaces mList; load-more calls getData(false) and appends the next
 * page. The filter values live in the activity's fields and are read when a request is built, so
 * each request uses the filters current at that moment. mRequestNo lets only replies to the newest
 * first-page request, and to load-more requests sent after it, update the list.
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
import com.welnevan.admin.entity.ConsumptionRecordInterfaceBean;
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
import com.welnevan.admin.utils.PictureUtils;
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

public class ConsumptionManagerActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_store)
    TextView mTvStore;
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

    /**
     * First page number sent to the server; it is also the offset added when the next page number
     * is derived from mList's size.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 20; //預設一次多少筆
    /**
     * Numbers the list requests; a first-page request makes the replies of earlier ones outdated.
     */
    private int mRequestNo;

    // variables
    private ArrayList<ConsumptionRecordInterfaceBean.ConsumptionBean> mList = new ArrayList<>();
    private CommonAdapter<ConsumptionRecordInterfaceBean.ConsumptionBean> mAdapter;
    /**
     * Store and staff ids picked in the option dialogs, null until a choice is made; they are
     * passed as they are into every record request.
     */
    private String mStoreId;
    private String mSaleId;
    /**
     * Dates in TimeUtils.getDate format, set by selectDate and null until picked; the views show a
     * separate display format of the same day.
     */
    private String mStartDate;
    private String mEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Called from onCreate after ButterKnife.bind, because it uses the bound views; sets up the
     * row adapter over mList, the list layout, and the triggers that reload data: text edits,
     * pull-to-refresh and load-more.
     */
    private void initView() {
        mTvTitle.setText("消費記錄");
        mTvSale.setHint("全部美甲師");
        InputUtils.addClearFunction(mActivity, mEtSearch);

        // The adapter renders mList itself, so updateView changes mList in place and then calls
        // notifyDataSetChanged rather than handing over a new list.
        mAdapter = new CommonAdapter<ConsumptionRecordInterfaceBean.ConsumptionBean>(mActivity, R.layout.item_consumption_record, mList) {
            @Override
            protected void convert(ViewHolder holder, ConsumptionRecordInterfaceBean.ConsumptionBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getCustomer_name());
                holder.setText(R.id.tv_phone, bean.getCustomer_telephone());
                holder.setText(R.id.tv_id, bean.getOrder_id());
                holder.setText(R.id.tv_money, bean.getMoney());
                holder.setText(R.id.tv_type, bean.getPayment());
                holder.setText(R.id.tv_store, bean.getStore_name());
                holder.setText(R.id.tv_worker, bean.getWork_name());
                holder.setText(R.id.tv_time, bean.getDate_added());

                // 處理按鈕
                boolean flag = "1".equals(bean.getSign_status());
                // A sign_status of exactly "1" counts as signed; any other value, null included,
                // shows the sign-confirm button instead. The same flag picks the label, text
                // colour and background so the three stay in step.
                holder.setText(R.id.tv_function, flag ? "查看簽名" : "簽名確認");
                holder.setTextColorRes(R.id.tv_function, flag ? R.color.common_text : R.color.common_white);
                holder.setBackgroundRes(R.id.tv_function, flag ? R.drawable.bg_item_violet_20 : R.drawable.bg_item_blue_light_20);
                holder.setOnClickListener(R.id.tv_function, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Signed rows open the stored sign value as a one-entry photo list in the
                        // viewer.
                        if (flag) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(bean.getSign());
                            PictureUtils.showBigPhoto(mActivity, list, -1, false);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mActivity, SignActivity.class);
                            // The order id is passed under Key.KEY_ID. When the user comes back,
                            // onResume reloads page 1, so the button shows the new sign status.
                            intent.putExtra(Key.KEY_ID, bean.getOrder_id());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // Vertical scrolling is switched off in the RecyclerView itself, so it lays out its rows
        // without scrolling them on its own.
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAdapter);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts a new first-page request; fast typing sends several, and the
                // mRequestNo check lets only the last one's reply fill the list.
                getData(true);
            }
        });

        // refresh
        RefreshUtils.initRefresh(mActivity, mRefreshLayout);
        // Pull-to-refresh reloads from page 1, while load-more asks for the page after the rows
        // already held.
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

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so this is the first load as well; coming back
        // from SignActivity reloads page 1 the same way.
        getData(true);
    }

    /**
     * Both date views share selectDate, with 0 for the start date and 1 for the end date; the
     * store and staff views first fetch their option lists from the server.
     */
    @OnClick({R.id.iv_back, R.id.tv_date_end, R.id.tv_date_start, R.id.tv_sale, R.id.tv_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date_end:
                selectDate(1);
                break;
            case R.id.tv_date_start:
                selectDate(0);
                break;
            case R.id.tv_sale:
                getSales();
                break;
            case R.id.tv_store:
                getStores();
                break;
            default:
                break;
        }
    }


    /* =============================================================================================================================================================================================
     * Get Data
     * ============================================================================================================================================================================================= */
    //取的店家清單
    private void getStores() {
        // The loading dialog is shown before the request and hidden first thing in both callbacks,
        // so it closes whether the call succeeds or fails.
        showLoadingDialog(true);

        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_STORES_LIST);

        RetrofitManager.getInstance().createReq(RequestApi.class).getStoresList(Urls.BASE_URL + Urls.URL_STORES_LIST, params).enqueue(new Callback<StoresListInterfaceBean>() {
            @Override
            public void onResponse(Call<StoresListInterfaceBean> call, Response<StoresListInterfaceBean> response) {
                showLoadingDialog(false);

                StoresListInterfaceBean bean = response.body();
                // The store list is shown only when RequestHandler.handleResponse accepts the
                // body; Retrofit's body() is null for an unsuccessful HTTP reply, and that null is
                // passed to handleResponse too.
                if (RequestHandler.handleResponse(mActivity, bean)) {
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

    //取得員工清單（可用於查詢）
    private void getSales() {
        showLoadingDialog(true);

        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_SALES_LIST);

        // Same flow as getStores, but the staff request carries an extra "1" argument and its
        // result goes to selectSale.
        RetrofitManager.getInstance().createReq(RequestApi.class).getPersonsList(Urls.BASE_URL + Urls.URL_SALES_LIST, params, "1").enqueue(new Callback<PersonListInterfaceBean>() {
            @Override
            public void onResponse(Call<PersonListInterfaceBean> call, Response<PersonListInterfaceBean> response) {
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
     * @param index 0:起始日期 1:結束日期
     */
    private void selectDate(int index) {
        // The picker opens at today's date each time, not at the date picked before. DatePicker
        // months are zero-based like Calendar.MONTH, so monthOfYear goes in unchanged; picking 15
        // March gives monthOfYear 2.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Any index other than 0 is treated as the end date.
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

    /* =============================================================================================================================================================================================
     * 其他方法
     * ============================================================================================================================================================================================= */
    private void selectStore(List<StoresListInterfaceBean.StoreBean> storeList) {
        // Names are copied in list order, so the position the dialog returns indexes straight back
        // into storeList for the id.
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
     * Works like selectStore; the chosen person's work id becomes the staff filter.
     */
    private void selectSale(List<PersonListInterfaceBean.PersonBean> salesList) {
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

    //取得資料
    private void getData(boolean isRefresh) {
        // Example: with 40 rows held and PAGE_SIZE 20, load-more asks for page 40 / 20 + 1 = 3,
        // while a refresh always asks for page 1.
        String search = mEtSearch.getText().toString();
        int pageNum = isRefresh ? PAGE_START : mList.size() / PAGE_SIZE + PAGE_START;
        // A refresh takes a new number and load-more reuses the current one, so a load-more reply
        // is dropped if a refresh started after it.
        final int requestNo = isRefresh ? ++mRequestNo : mRequestNo;

        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CONSUMPTION_RECORD);

        RetrofitManager.getInstance().createReq(RequestApi.class).getConsumptionRecord(Urls.BASE_URL + Urls.URL_CONSUMPTION_RECORD, params, search, mStoreId, mSaleId, mStartDate, mEndDate, String.valueOf(pageNum)).enqueue(new Callback<ConsumptionRecordInterfaceBean>() {
            @Override
            public void onResponse(Call<ConsumptionRecordInterfaceBean> call, Response<ConsumptionRecordInterfaceBean> response) {
                // An outdated reply returns before touching the refresh layout; the reply to the
                // newer request ends the spinner instead.
                if (requestNo != mRequestNo) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                ConsumptionRecordInterfaceBean bean = response.body();
                // updateView gets the isRefresh of the request that was sent, so a first-page
                // reply replaces the rows and a later page appends to them.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    updateView(bean.getData(), isRefresh);
                }
            }

            @Override
            public void onFailure(Call<ConsumptionRecordInterfaceBean> call, Throwable t) {
                // A failure ends both the refresh and the load-more spinners and shows a toast,
                // leaving mList as it was.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /**
     * Replaces or extends mList, then updates the empty-state text and load-more. Load-more stays
     * on only when the reply held exactly PAGE_SIZE rows: 20 rows keep it on, and 7 turn it off
     * because a short page is treated as the last one.
     */
    private void updateView(List<ConsumptionRecordInterfaceBean.ConsumptionBean> list, boolean isRefresh) {
        // A null data list leaves the rows, the empty-state text and the load-more setting
        // untouched.
        if (list == null) {
            return;
        }

        if (isRefresh) {
            mList.clear();
        }

        // 添加資料
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();

        // 沒有資料顯示提示
        mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);

        //	是否允許加载更多
        mRefreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
    }
}

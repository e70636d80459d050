/*
 * Shows one credit purchase passed in through the launching Intent and lists the usage records
 * fetched for it from the server. onCreate reads the purchase in initData, then initView fills the
 * header views from it and attaches an adapter backed by mList. onResume calls getData on every
 * return to the screen, so the list reloads after SignActivity closes. getData refills mList in
 * place and notifies the adapter, and each row then opens either a signature preview or
 * SignActivity, depending on its sign status.
 */
package com.welnevan.admin.ui.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevan.admin.R;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.entity.CreditRecordInterfaceBean;
import com.welnevan.admin.entity.CreditUsageRecordInterfaceBean;
import com.welnevan.admin.net.RequestApi;
import com.welnevan.admin.net.RequestHandler;
import com.welnevan.admin.net.RequestParamsUtils;
import com.welnevan.admin.net.RetrofitManager;
import com.welnevan.admin.net.Urls;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.utils.PictureUtils;
import com.welnevan.admin.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CreditRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_name_record)
    TextView mTvNameRecord;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_store)
    TextView mTvStore;
    @BindView(R.id.tv_sale)
    TextView mTvSale;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Set once from the Intent extra; initView and getData both read it, so both must run after
     * initData.
     */
    private CreditRecordInterfaceBean.CreditBean mCreditBean;
    /**
     * Shared by reference with mAdapter, so getData must change its contents in place rather than
     * assign a new list, or the adapter would keep showing the old rows.
     */
    private ArrayList<CreditUsageRecordInterfaceBean.DataBean> mList = new ArrayList<>();
    private CommonAdapter<CreditUsageRecordInterfaceBean.DataBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_record);
        ButterKnife.bind(this);
        // initData has to come first because initView reads mCreditBean for every header field.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only after creation, so a record signed in SignActivity shows
        // its new status when the user returns here.
        getData();
    }

    private void initData() {
        // The extra under Key.KEY_BEAN must be a serialized CreditBean; if it is absent the cast
        // yields null and finish() is requested.
        mCreditBean = (CreditRecordInterfaceBean.CreditBean) getIntent().getSerializableExtra(Key.KEY_BEAN);
        if (mCreditBean == null) {
            finish();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        mTvTitle.setText("Credit 消費記錄");
        mTvName.setText(mCreditBean.getCustomer_name());
        mTvPhone.setText(mCreditBean.getCustomer_telephone());
        mTvNameRecord.setText(mCreditBean.getProduct_name());
        // Amounts show the currency, a space, then the value; for example currency "USD" and value
        // "500" give "USD 500". The balance line below uses the same format.
        mTvTotal.setText(mCreditBean.getCurrency() + " " + mCreditBean.getValue());
        mTvBalance.setText(mCreditBean.getCurrency() + " " + mCreditBean.getValue_remainder());
        mTvDate.setText(mCreditBean.getPurchase_date());
        mTvTime.setText(mCreditBean.getExpeir_date());
        mTvStore.setText(mCreditBean.getStore_name());
        mTvSale.setText(mCreditBean.getWork_name());

        mAdapter = new CommonAdapter<CreditUsageRecordInterfaceBean.DataBean>(mActivity, R.layout.item_ticket_usage_record, mList) {
            @Override
            protected void convert(ViewHolder holder, final CreditUsageRecordInterfaceBean.DataBean bean, int position) {
                // Alternates row colours by position: rows 0, 2 and 4 get common_gray, and rows 1,
                // 3 and 5 get common_white.
                holder.setBackgroundRes(R.id.root, position % 2 == 1 ? R.color.common_white : R.color.common_gray);
                holder.setText(R.id.tv_time, bean.getDate_added());
                holder.setText(R.id.tv_id, bean.getOrder_id());
                holder.setText(R.id.tv_store, bean.getStore_name());
                holder.setText(R.id.tv_sales, bean.getWork_name());
                // Only a sign_status of exactly "1" counts as signed; null, "0" or any other value
                // gets the confirm-signature style and action.
                final boolean flag = "1".equals(bean.getSign_status());
                holder.setText(R.id.tv_function, flag ? "查看簽名" : "簽名確認");
                holder.setTextColorRes(R.id.tv_function, flag ? R.color.common_text : R.color.common_white);
                holder.setBackgroundRes(R.id.tv_function, flag ? R.drawable.bg_item_violet_20 : R.drawable.bg_item_blue_light_20);
                // The listener is replaced on every bind, so a recycled holder always acts on the
                // bean and flag captured for the row it now shows.
                holder.setOnClickListener(R.id.tv_function, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (flag) {
                            ArrayList<String> list = new ArrayList<>();
                            // The viewer takes a list, so the single stored signature reference is
                            // wrapped in a one-element list.
                            list.add(bean.getSign());
                            PictureUtils.showBigPhoto(mActivity, list, -1, false);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mActivity, SignActivity.class);
                            // SignActivity reads this order id as its record id and finishes at
                            // once if the id is empty.
                            intent.putExtra(Key.KEY_ID, bean.getOrder_id());
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        // Overrides canScrollVertically to return false, so the RecyclerView itself never scrolls
        // vertically.
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    private void getData() {
        // Both callbacks hide this dialog, so it closes whether the request succeeds or fails.
        showLoadingDialog(true);
        Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CREDIT_USAGE_RECORD);
        // The credit order id of the passed-in purchase selects which usage records the server
        // returns.
        Call<CreditUsageRecordInterfaceBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getCreditUsageRecord(Urls.BASE_URL + Urls.URL_CREDIT_USAGE_RECORD, map, mCreditBean.getCredit_order_id());
        call.enqueue(new retrofit2.Callback<CreditUsageRecordInterfaceBean>() {
            @Override
            public void onResponse(Call<CreditUsageRecordInterfaceBean> call, Response<CreditUsageRecordInterfaceBean> response) {
                showLoadingDialog(false);
                CreditUsageRecordInterfaceBean bean = response.body();
                // When handleResponse rejects the body, the current list and the empty-state view
                // are left as they were.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    mList.clear();
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                    // The empty-state text shows only when the server returned zero records;
                    // otherwise it is removed from the layout.
                    mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CreditUsageRecordInterfaceBean> call, Throwable t) {
                showLoadingDialog(false);
                // A network failure keeps the previously shown list and only reports the error in
                // a toast.
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }
}

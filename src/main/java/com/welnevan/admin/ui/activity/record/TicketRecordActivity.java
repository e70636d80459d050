/*
 * Shows one ticket package: the header fields come from the TicketRecordBean passed in the Intent,
 * and the usage list below them is fetched from the server. onCreate reads the bean and builds the
 * views only if it is present. onResume then requests the usage records by the bean's ticket order
 * id, so the list reloads each time the screen comes back to the front, for instance after
 * SignActivity closes. Each row either opens its stored signature image or starts SignActivity for
 * that order.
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
import com.welnevan.admin.entity.TicketRecordInterfaceBean;
import com.welnevan.admin.entity.TicketUsageRecordInterfaceBean;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 套票记录
 */
public class TicketRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_name_record)// 套票名称
    TextView mTvNameRecord;
    @BindView(R.id.tv_times)// 共计次数
    TextView mTvTimes;
    @BindView(R.id.tv_balance)// 剩餘次數
    TextView mTvBalance;
    @BindView(R.id.tv_date)// 購票日期
    TextView mTvDate;
    @BindView(R.id.tv_time)// 到期時間
    TextView mTvTime;
    @BindView(R.id.tv_store)// 購買门店
    TextView mTvStore;
    @BindView(R.id.tv_sale)// 建單業務
    TextView mTvSale;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * Built in initView over mList; getData refills that same list instance, so
     * notifyDataSetChanged picks up the new rows.
     */
    private CommonAdapter<TicketUsageRecordInterfaceBean.UsageRecordBean> mAdapter;
    private ArrayList<TicketUsageRecordInterfaceBean.UsageRecordBean> mList = new ArrayList<>();
    /**
     * Set once in initData from the Intent; null means the activity is already finishing and
     * initView was skipped.
     */
    private TicketRecordInterfaceBean.TicketRecordBean mTicketBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_record);
        ButterKnife.bind(this);
        initData();
        // initData has already called finish() here; returning skips initView, which reads fields
        // of the bean.
        if (mTicketBean == null) {
            return;
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to this screen, so a signature made in
        // SignActivity shows up as soon as this screen resumes.
        getData();
    }

    private void initData() {
        // The caller must put a Serializable TicketRecordBean under Key.KEY_BEAN. Without it the
        // screen closes.
        mTicketBean = (TicketRecordInterfaceBean.TicketRecordBean) getIntent().getSerializableExtra(Key.KEY_BEAN);
        if (mTicketBean == null) {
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
        mTvTitle.setText("套票消費記錄");
        mTvName.setText(mTicketBean.getCustomer_name());
        mTvPhone.setText(mTicketBean.getCustomer_telephone());
        mTvNameRecord.setText(mTicketBean.getProduct_name());
        mTvTimes.setText(mTicketBean.getVoucher());
        mTvBalance.setText(mTicketBean.getVoucher_remainder());
        mTvDate.setText(mTicketBean.getPurchase_date());
        mTvTime.setText(mTicketBean.getExpeir_date());
        mTvStore.setText(mTicketBean.getStore_name());
        mTvSale.setText(mTicketBean.getWork_name());
        mAdapter = new CommonAdapter<TicketUsageRecordInterfaceBean.UsageRecordBean>(mActivity, R.layout.item_ticket_usage_record, mList) {
            @Override
            protected void convert(ViewHolder holder, TicketUsageRecordInterfaceBean.UsageRecordBean bean, int position) {
                // Alternates row backgrounds by position: 0 gray, 1 white, 2 gray, and so on.
                holder.setBackgroundRes(R.id.root, position % 2 == 1 ? R.color.common_white : R.color.common_gray);
                holder.setText(R.id.tv_time, bean.getDate_added());
                holder.setText(R.id.tv_id, bean.getOrder_id());
                holder.setText(R.id.tv_store, bean.getStore_name());
                holder.setText(R.id.tv_sales, bean.getWork_name());
                // Only a sign_status of exactly "1" counts as signed; any other value, including
                // null, shows the confirm button. Calling equals on the literal keeps a null
                // status from throwing.
                boolean flag = "1".equals(bean.getSign_status());
                holder.setText(R.id.tv_function, flag ? "查看簽名" : "簽名確認");
                holder.setTextColorRes(R.id.tv_function, flag ? R.color.common_text : R.color.common_white);
                holder.setBackgroundRes(R.id.tv_function, flag ? R.drawable.bg_item_violet_20 : R.drawable.bg_item_blue_light_20);
                // flag and bean are captured on each bind, so a recycled holder gets a fresh
                // listener for its new row.
                holder.setOnClickListener(R.id.tv_function, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (flag) {
                            ArrayList<String> list = new ArrayList<>();
                            // The single signature image is wrapped in a one-item list for the
                            // photo viewer.
                            list.add(bean.getSign());
                            PictureUtils.showBigPhoto(mActivity, list, -1, false);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mActivity, SignActivity.class);
                            // SignActivity receives the order id under Key.KEY_ID.
                            intent.putExtra(Key.KEY_ID, bean.getOrder_id());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // canScrollVertically returns false, so the RecyclerView never scrolls on its own.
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
        // The dialog is shown here and hidden in both callbacks, so every request path closes it.
        showLoadingDialog(true);
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_TICKET_USAGE_RECORD);
        // The ticket order id of the passed-in bean selects which usage records come back; the
        // common params keyed by KEY_TICKET_USAGE_RECORD are sent with it.
        Call<TicketUsageRecordInterfaceBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getTicketUsageRecord(Urls.BASE_URL + Urls.URL_TICKET_USAGE_RECORD, params, mTicketBean.getTicket_order_id());
        call.enqueue(new Callback<TicketUsageRecordInterfaceBean>() {
            @Override
            public void onResponse(Call<TicketUsageRecordInterfaceBean> call, Response<TicketUsageRecordInterfaceBean> response) {
                showLoadingDialog(false);
                TicketUsageRecordInterfaceBean bean = response.body();
                // The list is replaced only when handleResponse accepts the body; otherwise the
                // rows from the last good load stay on screen.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    mList.clear();
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                    // The empty-state text is shown only when the server returned zero records.
                    mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TicketUsageRecordInterfaceBean> call, Throwable t) {
                showLoadingDialog(false);
                // On a network or parsing failure the previous list is kept and a generic error
                // toast is shown.
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

}

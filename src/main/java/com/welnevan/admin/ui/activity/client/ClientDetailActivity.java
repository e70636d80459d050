/*
 * Shows one client's details. The client bean passed in the intent under Key.KEY_BEAN fills the
 * header fields. A request by its customer id fetches four record lists, which are shown under
 * four tabs. onCreate runs initData, initView and getData in that order, so the bean and all four
 * adapters exist before a response arrives. updateView refills the adapter-backed lists in place
 * and selects the first tab. changeTab swaps the single RecyclerView's adapter and the tab
 * highlight. Phone and email taps hand off to a dialer helper and a mailto intent.
 */
package com.welnevan.admin.ui.activity.client;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevan.admin.R;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.entity.ClientDetailInterfaceBean;
import com.welnevan.admin.entity.ClientListInterfaceBean;
import com.welnevan.admin.net.RequestApi;
import com.welnevan.admin.net.RequestHandler;
import com.welnevan.admin.net.RequestParamsUtils;
import com.welnevan.admin.net.RetrofitManager;
import com.welnevan.admin.net.Urls;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.utils.InputUtils;
import com.welnevan.admin.utils.SystemUtils;
import com.welnevan.admin.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * The tab labels and the underline views are listed in the same order. Index i in both lists
     * refers to the same tab, and changeTab's index 0 to 3 follows that order.
     */
    @BindViews({R.id.tv_tab_a, R.id.tv_tab_b, R.id.tv_tab_c, R.id.tv_tab_d})
    List<TextView> mTabList;
    @BindViews({R.id.line_a, R.id.line_b, R.id.line_c, R.id.line_d})
    List<View> mLineList;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Set from the intent in initData. initView, the phone and email taps, and getData all read
     * it.
     */
    private ClientListInterfaceBean.ClientBean mClientBean;
    /**
     * Each of the four lists is passed to its adapter in initView. updateView clears and refills
     * these lists rather than replacing them, so each adapter keeps reading the same list object.
     */
    private ArrayList<ClientDetailInterfaceBean.InquiryBean> mTabAList = new ArrayList<>();
    private ArrayList<ClientDetailInterfaceBean.CreditBean> mTabBList = new ArrayList<>();
    private ArrayList<ClientDetailInterfaceBean.TicketBean> mTabCList = new ArrayList<>();
    private ArrayList<ClientDetailInterfaceBean.ConsumptionBean> mTabDList = new ArrayList<>();
    private CommonAdapter<ClientDetailInterfaceBean.InquiryBean> mTabAAdapter;
    private CommonAdapter<ClientDetailInterfaceBean.CreditBean> mTabBAdapter;
    private CommonAdapter<ClientDetailInterfaceBean.TicketBean> mTabCAdapter;
    private CommonAdapter<ClientDetailInterfaceBean.ConsumptionBean> mTabDAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail);
        ButterKnife.bind(this);
        initData();
        initView();
        getData();
    }

    private void initData() {
        // The bean comes from a Serializable extra under Key.KEY_BEAN. A missing extra yields
        // null, which leads to finish().
        mClientBean = (ClientListInterfaceBean.ClientBean) getIntent().getSerializableExtra(Key.KEY_BEAN);
        if (mClientBean == null) {
            finish();
        }
    }

    private void initView() {
        mTvTitle.setText("客戶詳情");
        mTvName.setText(mClientBean.getName());
        // Phone, email and birthday go through InputUtils.getContent. Name and date added are set
        // as received.
        mTvPhone.setText(InputUtils.getContent(mClientBean.getTelephone()));
        mTvEmail.setText(InputUtils.getContent(mClientBean.getEmail()));
        mTvBirthday.setText(InputUtils.getContent(mClientBean.getBirthday()));
        mTvTime.setText(mClientBean.getDate_added());

        // Returning false from canScrollVertically stops this RecyclerView from scrolling
        // vertically on its own.
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mTabAAdapter = new CommonAdapter<ClientDetailInterfaceBean.InquiryBean>(mActivity, R.layout.item_client_record_a, mTabAList) {
            @Override
            protected void convert(ViewHolder viewHolder, ClientDetailInterfaceBean.InquiryBean bean, int position) {
                // Row backgrounds alternate: even positions are gray and odd positions are white,
                // so positions 0, 1 and 2 are gray, white and gray. All four adapters use this
                // same rule.
                viewHolder.setBackgroundRes(R.id.root, position % 2 == 1 ? R.color.common_white : R.color.common_gray);
                viewHolder.setText(R.id.tv_date, bean.getBook_date());
                viewHolder.setText(R.id.tv_time, bean.getBook_time());
                viewHolder.setText(R.id.tv_status, bean.getStatus());
                // Color.parseColor throws on a malformed or null color string. The broad catch
                // turns any such failure into the common text color, so one bad value does not
                // break the row.
                try {
                    TextView tv = viewHolder.getView(R.id.tv_status);
                    tv.setTextColor(Color.parseColor(bean.getStatus_color()));
                } catch (Exception ex) {
                    ((TextView) viewHolder.getView(R.id.tv_status)).setTextColor(getColor(R.color.common_text));
                }
            }
        };
        mTabBAdapter = new CommonAdapter<ClientDetailInterfaceBean.CreditBean>(mActivity, R.layout.item_client_record_b, mTabBList) {
            @Override
            protected void convert(ViewHolder viewHolder, ClientDetailInterfaceBean.CreditBean bean, int position) {
                viewHolder.setBackgroundRes(R.id.root, position % 2 == 1 ? R.color.common_white : R.color.common_gray);
                viewHolder.setText(R.id.tv_name, bean.getProduct_name());
                viewHolder.setText(R.id.tv_money, bean.getValue());
                viewHolder.setText(R.id.tv_balance, bean.getValue_remainder());
                viewHolder.setText(R.id.tv_date, bean.getPurchase_date());
                viewHolder.setText(R.id.tv_time, bean.getExpire_date());
                viewHolder.setText(R.id.tv_shop, bean.getStore_name());
                viewHolder.setText(R.id.tv_sale, bean.getWork_name());
            }
        };
        mTabCAdapter = new CommonAdapter<ClientDetailInterfaceBean.TicketBean>(mActivity, R.layout.item_client_record_c, mTabCList) {
            @Override
            protected void convert(ViewHolder viewHolder, ClientDetailInterfaceBean.TicketBean bean, int position) {
                viewHolder.setBackgroundRes(R.id.root, position % 2 == 1 ? R.color.common_white : R.color.common_gray);
                viewHolder.setText(R.id.tv_name, bean.getName());
                viewHolder.setText(R.id.tv_times, bean.getVoucher());
                viewHolder.setText(R.id.tv_balance, bean.getVoucher_remainder());
                viewHolder.setText(R.id.tv_date, bean.getPurchase_date());
                viewHolder.setText(R.id.tv_time, bean.getExpire_date());
                viewHolder.setText(R.id.tv_shop, bean.getStore_name());
                viewHolder.setText(R.id.tv_sale, bean.getWork_name());
            }
        };
        mTabDAdapter = new CommonAdapter<ClientDetailInterfaceBean.ConsumptionBean>(mActivity, R.layout.item_client_record_d, mTabDList) {
            @Override
            protected void convert(ViewHolder viewHolder, ClientDetailInterfaceBean.ConsumptionBean bean, int position) {
                viewHolder.setBackgroundRes(R.id.root, position % 2 == 1 ? R.color.common_white : R.color.common_gray);
                // Amount and currency are joined with no separator. For example, money "100" and
                // currency "X" display as "100X".
                viewHolder.setText(R.id.tv_money, bean.getMoney() + bean.getCurrency());
                viewHolder.setText(R.id.tv_type, bean.getPayment());
                viewHolder.setText(R.id.tv_shop, bean.getStore_name());
                viewHolder.setText(R.id.tv_sale, bean.getWork_name());
                viewHolder.setText(R.id.tv_time, bean.getCompletion_time());
            }
        };
    }

    /**
     * Phone and email taps do nothing when that field is empty. Tab taps pass indexes 0 to 3,
     * matching the order of mTabList.
     */
    @OnClick({R.id.iv_back, R.id.tv_phone, R.id.tv_email, R.id.tv_tab_a, R.id.tv_tab_b, R.id.tv_tab_c, R.id.tv_tab_d})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                if (!TextUtils.isEmpty(mClientBean.getTelephone())) {
                    SystemUtils.callPhone(mActivity, mClientBean.getTelephone());
                }
                break;
            case R.id.tv_email:
                if (!TextUtils.isEmpty(mClientBean.getEmail())) {
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mClientBean.getEmail())));
                }
                break;
            case R.id.tv_tab_a:
                changeTab(0);
                break;
            case R.id.tv_tab_b:
                changeTab(1);
                break;
            case R.id.tv_tab_c:
                changeTab(2);
                break;
            case R.id.tv_tab_d:
                changeTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * Recolors every tab first. The chosen tab turns orange with its underline visible, and the
     * others turn white with their underlines INVISIBLE, so the underlines keep their space.
     */
    private void changeTab(int index) {
        for (int i = 0; i < mTabList.size(); i++) {
            TextView textView = mTabList.get(i);
            textView.setTextColor(getColor(index == i ? R.color.common_orange : R.color.common_white));
            mLineList.get(i).setVisibility(index == i ? View.VISIBLE : View.INVISIBLE);
        }
        // Swaps which adapter the single RecyclerView uses, with indexes 0 to 3 mapping to the A
        // to D adapters.
        switch (index) {
            case 0:
                mRvList.setAdapter(mTabAAdapter);
                break;
            case 1:
                mRvList.setAdapter(mTabBAdapter);
                break;
            case 2:
                mRvList.setAdapter(mTabCAdapter);
                break;
            case 3:
                mRvList.setAdapter(mTabDAdapter);
                break;
            default:
                break;
        }
        // The empty notice follows the newly set adapter's count. A tab with zero records shows
        // mTvNoData, and any other count hides it with GONE.
        mTvNoData.setVisibility(mRvList.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the customer id from the passed bean. The loading dialog is hidden on both the response
     * path and the failure path.
     */
    private void getData() {
        showLoadingDialog(true);
        // Common request parameters signed with the endpoint's key
        Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CLIENT_DETAIL);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getClientDetail(Urls.BASE_URL + Urls.URL_CLIENT_DETAIL, map, mClientBean.getCustomer_id())
                .enqueue(new Callback<ClientDetailInterfaceBean>() {
                    @Override
                    public void onResponse(Call<ClientDetailInterfaceBean> call, Response<ClientDetailInterfaceBean> response) {
                        showLoadingDialog(false);
                        ClientDetailInterfaceBean bean = response.body();
                        // Only a body that RequestHandler accepts reaches updateView. Otherwise
                        // the lists keep whatever they held before.
                        if (RequestHandler.handleResponse(mActivity, bean)) {
                            updateView(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClientDetailInterfaceBean> call, Throwable t) {
                        showLoadingDialog(false);
                        ToastUtils.toast(mActivity, R.string.toast_request_error);
                    }
                });
    }

    /**
     * Copies each of the four response lists into its adapter-backed list, then calls
     * changeTab(0). That call selects the first tab and attaches its adapter. No adapter is
     * attached before this, so the list area stays blank until a response is handled or a tab is
     * tapped.
     */
    private void updateView(ClientDetailInterfaceBean bean) {
        if (bean == null) {
            return;
        }
        mTabAList.clear();
        mTabAList.addAll(bean.getInquiry());
        mTabBList.clear();
        mTabBList.addAll(bean.getCredit());
        mTabCList.clear();
        mTabCList.addAll(bean.getTicket());
        mTabDList.clear();
        mTabDList.addAll(bean.getConsumption());
        changeTab(0);
    }
}

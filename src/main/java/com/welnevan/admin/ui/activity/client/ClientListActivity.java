/*
 * Shows a paged, searchable list of clients loaded from the server, and opens the client detail
 * screen when a row is tapped. Loading starts in onCreate and again on every change to the search
 * text, on pull to refresh, and on a load-more gesture. All of these go through getData, which
 * asks either for the first page or for the page after the rows already held. updateView merges
 * replies into mList and also drives the empty-state text and whether load-more stays enabled.
 * mRequestNo ties replies to the latest first-page request so stale results are dropped.
 */
package com.welnevan.admin.ui.activity.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.welnevan.admin.entity.ClientListInterfaceBean;
import com.welnevan.admin.net.RequestApi;
import com.welnevan.admin.net.RequestHandler;
import com.welnevan.admin.net.RequestParamsUtils;
import com.welnevan.admin.net.RetrofitManager;
import com.welnevan.admin.net.Urls;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.utils.InputUtils;
import com.welnevan.admin.utils.RefreshUtils;
import com.welnevan.admin.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>客户列表</p>
 */
public class ClientListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Server page numbers start at 1 and a full page holds 20 rows; getData and updateView both
     * rely on these values.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 20;
    /**
     * Numbers the list requests; a first-page request makes the replies of earlier ones outdated.
     */
    private int mRequestNo;
    /**
     * Backing list shared with mAdapter; it changes only in updateView, which then calls
     * notifyDataSetChanged.
     */
    private ArrayList<ClientListInterfaceBean.ClientBean> mList = new ArrayList<>();
    private CommonAdapter<ClientListInterfaceBean.ClientBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_list);
        ButterKnife.bind(this);

        initView();
        getData(true);
    }

    private void initView() {
        mTvTitle.setText("客戶列表");
        InputUtils.addClearFunction(mActivity, mEtSearch);

        mAdapter = new CommonAdapter<ClientListInterfaceBean.ClientBean>(mActivity, R.layout.item_client, mList) {
            @Override
            protected void convert(ViewHolder holder, ClientListInterfaceBean.ClientBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_phone, InputUtils.getContent(bean.getTelephone()));
                holder.setText(R.id.tv_time, bean.getDate_added());
                // The tapped row's bean is put into the intent under Key.KEY_BEAN for the detail
                // screen to read.
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, ClientDetailActivity.class);
                        intent.putExtra(Key.KEY_BEAN, bean);
                        startActivity(intent);
                    }
                });
            }
        };
        // Vertical scrolling is turned off in the RecyclerView itself, so it does not take
        // vertical scroll gestures.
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

            // Each edit, including one that empties the field, restarts from page 1 with the
            // current text as the search content.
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

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        finish();
    }

    /**
     * 获取客户列表
     */
    private void getData(final boolean isFirstPage) {
        String content = mEtSearch.getText().toString();
        // For the next page, the number comes from the rows already held: with 40 rows, 40 / 20 +
        // 1 = 3.
        int pageNo = isFirstPage ? PAGE_START : mList.size() / PAGE_SIZE + PAGE_START;
        // A first-page request takes a new number, while a load-more request shares the current
        // one. A load-more reply is therefore discarded if a first-page request starts before it
        // arrives.
        final int requestNo = isFirstPage ? ++mRequestNo : mRequestNo;
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CLIENT_LIST);
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getClientList(Urls.BASE_URL + Urls.URL_CLIENT_LIST, params, content, String.valueOf(pageNo)).
                enqueue(new Callback<ClientListInterfaceBean>() {
            @Override
            public void onResponse(Call<ClientListInterfaceBean> call, Response<ClientListInterfaceBean> response) {
                // A reply to an outdated request is ignored entirely, leaving the list and refresh
                // indicators to the newer request.
                if (requestNo != mRequestNo) {
                    return;
                }
                // Both indicators are stopped because the same callback serves both a refresh and
                // a load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ClientListInterfaceBean bean = response.body();
                // The list is updated only when RequestHandler.handleResponse accepts the body.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    updateView(bean.getData(), isFirstPage);
                }
            }

            @Override
            public void onFailure(Call<ClientListInterfaceBean> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    private void updateView(List<ClientListInterfaceBean.ClientBean> list, boolean isFirstPage) {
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
        // Load-more stays on only after a full page: 20 rows keep it enabled, while 13 rows mean
        // the last page was reached and turn it off.
        mRefreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
    }
}

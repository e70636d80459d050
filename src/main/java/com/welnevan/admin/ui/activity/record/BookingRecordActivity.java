/*
 * Shows one store's bookings for a month: a month grid of day cells above the list of bookings for
 * the selected day. Start-up loads the store list, picks its first store and requests that month's
 * records. Each response is kept in mBean, and updateView draws from it. mMonthCalendar sets the
 * month shown and mTargetCalendar the selected day. Picking a day in the same month reuses mBean
 * without a new request. Changing the month, changing the store or pulling to refresh sends a new
 * request.
 */
package com.welnevan.admin.ui.activity.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welnevan.admin.R;
import com.welnevan.admin.entity.BookingRecordInterfaceBean;
import com.welnevan.admin.entity.DataNoteBean;
import com.welnevan.admin.entity.StoresListInterfaceBean;
import com.welnevan.admin.net.RequestApi;
import com.welnevan.admin.net.RequestHandler;
import com.welnevan.admin.net.RequestParamsUtils;
import com.welnevan.admin.net.RetrofitManager;
import com.welnevan.admin.net.Urls;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.ui.view.CommonOptionDialog;
import com.welnevan.admin.utils.DateUtils;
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

public class BookingRecordActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rv_day)
    RecyclerView mRvDate;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * Only its year and month are read; they choose the grid shown and the month requested.
     */
    private Calendar mMonthCalendar; // 月曆
    /**
     * The selected day. The grid highlights it, and it picks which day's records fill the list.
     */
    private Calendar mTargetCalendar; // 目標日曆
    /**
     * Holds the last successful month response. It stays null until the first one, and updateView
     * does nothing while it is null.
     */
    private BookingRecordInterfaceBean mBean; // 返回資料
    private CommonAdapter<BookingRecordInterfaceBean.DataBean.RecordBean> mAdapter; // 列表
    /**
     * The day strings of response entries, compared with TimeUtils.formatTime of each grid day to
     * mark days that have records.
     */
    private List<String> mNotedDays = new ArrayList<>();
    private CommonAdapter<DataNoteBean> mDataAdapter;
    /**
     * Cells for the date grid: blank padding cells first, then one cell per day of the month.
     */
    private ArrayList<DataNoteBean> mDataList = new ArrayList<>();
    /**
     * The records of the selected day only, refilled by updateView.
     */
    private ArrayList<BookingRecordInterfaceBean.DataBean.RecordBean> mList = new ArrayList<>();
    private List<StoresListInterfaceBean.StoreBean> mStoresList = new ArrayList<>();

    private String mStoreId; // 商店 ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_record);
        ButterKnife.bind(this);
        initView();
        getStores();
    }

    private void initView() {
        mTvTitle.setText("預約記錄");
        mTargetCalendar = Calendar.getInstance();
        mMonthCalendar = Calendar.getInstance();
        // Seven columns, one per weekday. Vertical scrolling is off so the grid scrolls with the
        // page.
        mRvDate.setLayoutManager(new GridLayoutManager(mActivity, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mDataAdapter = new CommonAdapter<DataNoteBean>(mActivity, R.layout.item_date, mDataList) {
            @Override
            protected void convert(ViewHolder holder, DataNoteBean dataNoteBean, int position) {
                TextView tvDate = holder.getView(R.id.tv_date);
                tvDate.setText(dataNoteBean.getDate());
                // Background priority is target over today over noted over none, because each
                // later assignment overrides the earlier one.
                int bgColor = dataNoteBean.isNoted() ? R.drawable.bg_note_noted : R.color.transparent;
                bgColor = dataNoteBean.isToday() ? R.drawable.bg_note_today : bgColor;
                int txtColor;
                if (dataNoteBean.isTarget()) {
                    txtColor = R.color.common_gold;
                    bgColor = R.drawable.bg_note_target;
                } else {
                    txtColor = R.color.common_text;
                }
                tvDate.setTextColor(mContext.getResources().getColor(txtColor));
                holder.getView(R.id.root).setBackgroundResource(bgColor);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The blank cells before the 1st hold no date and select nothing.
                        if (TextUtils.isEmpty(dataNoteBean.getDate())) {
                            return;
                        }
                        // Year and month come from the shown month, so a click always selects a
                        // day inside the grid on screen.
                        mTargetCalendar.set(Calendar.YEAR, mMonthCalendar.get(Calendar.YEAR));
                        mTargetCalendar.set(Calendar.MONTH, mMonthCalendar.get(Calendar.MONTH));
                        mTargetCalendar.set(Calendar.DATE, Integer.valueOf(dataNoteBean.getDate()));
                        setCalendar();
                        // Redraws from the cached mBean with no new request, which is enough
                        // because that response covers the whole shown month.
                        updateView();
                    }
                });
            }
        };
        mRvDate.setAdapter(mDataAdapter);

        mAdapter = new CommonAdapter<BookingRecordInterfaceBean.DataBean.RecordBean>(mActivity, R.layout.item_booking_record, mList) {
            @Override
            protected void convert(ViewHolder holder, final BookingRecordInterfaceBean.DataBean.RecordBean bean, int position) {
                holder.setText(R.id.tv_time_start, bean.getStart_time());
                holder.setText(R.id.tv_time_end, bean.getEnd_time());
                // A fresh nested adapter is built on every bind, listing the customers booked in
                // that time slot.
                CommonAdapter<BookingRecordInterfaceBean.DataBean.RecordBean.InfoBean> infoAdapter = new CommonAdapter<BookingRecordInterfaceBean.DataBean.RecordBean.InfoBean>(mActivity, R.layout.item_booking_record_child, bean.getInfo()) {
                    @Override
                    protected void convert(ViewHolder holder, BookingRecordInterfaceBean.DataBean.RecordBean.InfoBean beanInfo, int position) {
                        // Customers are numbered from 1 within each slot.
                        holder.setText(R.id.tv_position, String.valueOf(position + 1));
                        holder.setText(R.id.tv_name, beanInfo.getCustomer_name());
                        holder.setText(R.id.tv_store, "(" + beanInfo.getStore_name() + ")");
                        holder.setText(R.id.tv_remark, beanInfo.getRemark());
                        holder.getView(R.id.tv_remark).setVisibility(TextUtils.isEmpty(beanInfo.getRemark()) ? View.GONE : View.VISIBLE);
                    }
                };
                RecyclerView rvList = holder.getView(R.id.rv_list);
                rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                rvList.setAdapter(infoAdapter);
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAdapter);

        // Draws the current month straight away, before any data arrives, so no day is marked as
        // noted yet.
        setCalendar(); // 設定日曆
        RefreshUtils.initRefresh(mActivity, mRefreshLayout); // 初始化 Refresh
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(); // 取得資料
            }
        });
    }

    @OnClick({R.id.tv_type, R.id.iv_back, R.id.iv_before, R.id.iv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                // With no stores loaded, a tap retries the store request; on success that selects
                // the first store and loads its data, with no dialog.
                if (mStoresList == null || mStoresList.size() == 0) {
                    getStores();
                } else {
                    selectStore();
                }
                break;
            case R.id.iv_before:
                // Calendar.roll on MONTH wraps without carrying into the year, so January needs a
                // manual year roll first. For example, January 2024 rolls to 2023 and then to
                // December, giving December 2023.
                if (mMonthCalendar.get(Calendar.MONTH) == 0) {
                    mMonthCalendar.roll(Calendar.YEAR, false);
                }
                mMonthCalendar.roll(Calendar.MONTH, false);
                // The selected day keeps its day of month, or the last day of a shorter month, and
                // moves into the newly shown month.
                mTargetCalendar.set(Calendar.DATE, Math.min(mTargetCalendar.get(Calendar.DATE), mMonthCalendar.getActualMaximum(Calendar.DATE)));
                mTargetCalendar.set(Calendar.YEAR, mMonthCalendar.get(Calendar.YEAR));
                mTargetCalendar.set(Calendar.MONTH, mMonthCalendar.get(Calendar.MONTH));
                setCalendar();
                getData();
                break;
            case R.id.iv_next:
                // add carries into the year by itself, so December 2023 becomes January 2024 with
                // no special case.
                mMonthCalendar.add(Calendar.MONTH, 1);
                mTargetCalendar.set(Calendar.DATE, Math.min(mTargetCalendar.get(Calendar.DATE), mMonthCalendar.getActualMaximum(Calendar.DATE)));
                mTargetCalendar.set(Calendar.YEAR, mMonthCalendar.get(Calendar.YEAR));
                mTargetCalendar.set(Calendar.MONTH, mMonthCalendar.get(Calendar.MONTH));
                setCalendar();
                getData();
                break;
        }
    }

    /**
     * Rebuilds every cell from the two calendars and mNotedDays, so it must run again after any of
     * them changes.
     */
    private void setCalendar() { // 設定日曆
        mDataList.clear();
        int month = mMonthCalendar.get(Calendar.MONTH) + 1;
        // Pads the month to two digits for the "MM/yyyy" title; for example, 3 gives "03/2024".
        String showDate = month > 9 ? String.valueOf(month) : "0" + month;
        int year = mMonthCalendar.get(Calendar.YEAR);
        mTvDate.setText(showDate + "/" + year);
        int weekDay = DateUtils.getWeekDay(year, month); // 1號周幾
        int num = DateUtils.getMonthLastDay(year, month); // 本月總天數
        // Adds one empty cell per count returned by DateUtils.getWeekDay, which pushes day 1 into
        // its weekday column.
        for (int i = 0; i < weekDay; i++) { // 補第一周空白
            mDataList.add(new DataNoteBean());
        }
        for (int i = 1; i <= num; i++) { // 設定日期
            DataNoteBean bean = new DataNoteBean();
            bean.setDate(String.valueOf(i));
            // Day, month and year must all match, so after a month change the old selection is not
            // highlighted in the new month.
            bean.setTarget((mTargetCalendar.get(Calendar.DATE) == i
                    && mTargetCalendar.get(Calendar.MONTH) == mMonthCalendar.get(Calendar.MONTH)
                    && mTargetCalendar.get(Calendar.YEAR) == mMonthCalendar.get(Calendar.YEAR)));
            // The grid day goes through the same TimeUtils.formatTime as the request month, so it
            // compares with the server's day strings.
            bean.setNoted(mNotedDays.contains(TimeUtils.formatTime(Integer.valueOf(bean.getDate()))));
            // Gets the current date once per cell, and today is marked only in the month that
            // contains it.
            Calendar todayCal = Calendar.getInstance();
            bean.setToday((todayCal.get(Calendar.DATE) == i
                    && todayCal.get(Calendar.MONTH) == mMonthCalendar.get(Calendar.MONTH)
                    && todayCal.get(Calendar.YEAR) == mMonthCalendar.get(Calendar.YEAR)));
            mDataList.add(bean);
        }
        mDataAdapter.notifyDataSetChanged();
    }

    /** 取得商店列表 */
    private void getStores() {
        // 顯示讀取框
        showLoadingDialog(true);
        Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_STORES_LIST);
        // 發送請求
        RequestApi webApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<StoresListInterfaceBean> call = webApi.getStoresList(Urls.BASE_URL + Urls.URL_STORES_LIST, map);
        call.enqueue(new Callback<StoresListInterfaceBean>() {
            @Override
            public void onResponse(Call<StoresListInterfaceBean> call, Response<StoresListInterfaceBean> response) {
                showLoadingDialog(false);
                StoresListInterfaceBean data = response.body();
                // Only a body that passes RequestHandler.handleResponse reaches updateStores.
                if (RequestHandler.handleResponse(mActivity, data)) {
                    updateStores(data.getData());
                }
            }

            @Override
            public void onFailure(Call<StoresListInterfaceBean> call, Throwable t) {
                showLoadingDialog(false);
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    private void getData() { // 取得資料
        // Store, year and month are read when the request is built; a store or month change sends
        // its own new request.
        final String store_id = mStoreId;
        final String year = String.valueOf(mMonthCalendar.get(Calendar.YEAR));
        final String month = TimeUtils.formatTime(mMonthCalendar.get(Calendar.MONTH) + 1);
        // 顯示讀取畫面
        showLoadingDialog(true);
        Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_BOOKING_RECORD);
        // 發送請求
        RequestApi webApi = RetrofitManager.getInstance().createReq(RequestApi.class);
        Call<BookingRecordInterfaceBean> call = webApi.getBookingRecord(Urls.BASE_URL + Urls.URL_BOOKING_RECORD, map, store_id, year, month);
        call.enqueue(new Callback<BookingRecordInterfaceBean>() {
            @Override
            public void onResponse(Call<BookingRecordInterfaceBean> call, Response<BookingRecordInterfaceBean> response) {
                showLoadingDialog(false);
                // Both outcomes end the pull-to-refresh animation and hide the loading dialog.
                mRefreshLayout.finishRefresh();
                BookingRecordInterfaceBean data = response.body();
                if (RequestHandler.handleResponse(mActivity, data)) {
                    // A failed or rejected response leaves the previous mBean and screen
                    // unchanged.
                    mBean = data;
                    updateView();
                }
            }

            @Override
            public void onFailure(Call<BookingRecordInterfaceBean> call, Throwable t) {
                showLoadingDialog(false);
                mRefreshLayout.finishRefresh();
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /**
     * Rebuilds the noted days from mBean, redraws the grid, then fills the list for the selected
     * day.
     */
    private void updateView() {
        if (mBean == null) {
            return;
        }
        mNotedDays.clear();
        for (int i = 0; i < mBean.getData().size(); i++) {
            this.mNotedDays.add(mBean.getData().get(i).getDay());
        }

        // Runs after mNotedDays is rebuilt so the grid marks reflect the new response.
        setCalendar();

        mList.clear();
        for (int i = 0; i < mBean.getData().size(); i++) {
            // Matches the selected day against each entry. The clear inside the loop means that if
            // two entries share a day, the last one wins.
            if (TimeUtils.formatTime(mTargetCalendar.get(Calendar.DATE)).equals(mBean.getData().get(i).getDay())) {
                mList.clear();
                mList.addAll(mBean.getData().get(i).getRes());
            }
        }
        mAdapter.notifyDataSetChanged();
        // The "no data" view is shown when the list is empty.
        mTvNoData.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            // Counts customers, not time slots: two slots with 3 and 2 people give 5.
            count += mList.get(i).getInfo().size();
        }
        // The summary line gives the selected date and that count.
        mTvCount.setText(TimeUtils.getDateDisplay(mTargetCalendar) + " 共有" + count + "個預約");
    }

    /** 更新商店列表 */
    private void updateStores(List<StoresListInterfaceBean.StoreBean> storeList) {
        // A null list leaves the current stores and selection unchanged.
        if (storeList == null) {
            return;
        }

        mStoresList.clear();
        mStoresList.addAll(storeList);
        // An empty list clears the stores and requests nothing; the next tap on the store label
        // then asks for stores again.
        if (mStoresList.size() != 0) {
            mTvType.setText(mStoresList.get(0).getName());
            this.mStoreId = mStoresList.get(0).getStore_id();
            getData();
        }
    }

    /** 選取商店 */
    private void selectStore() {
        if (mStoresList == null) {
            return;
        }

        ArrayList<String> storesList = new ArrayList<>();
        for (int i = 0; i < mStoresList.size(); i++) {
            storesList.add(mStoresList.get(i).getName());
        }
        // Names are added in mStoresList order, so the clicked index `which` points to the same
        // store.
        CommonOptionDialog dialog = new CommonOptionDialog(mActivity, storesList, -1, new CommonOptionDialog.OptionSelectCallBack() {
            @Override
            public void onOptionClick(int which) {
                mTvType.setText(mStoresList.get(which).getName());
                mStoreId = mStoresList.get(which).getStore_id();
                // A new store reloads the shown month, keeping the selected day.
                getData();
            }
        });
        dialog.show();
    }

}

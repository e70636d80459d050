/*
 * Sets up a SmartRefreshLayout for pull-down refresh only. Refresh is on, load-more is off, and
 * content may scroll after a refresh. The header is a Material header with the Bezier wave shown.
 */
package com.welnevan.admin.utils;

import android.content.Context;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

public class RefreshUtils {

    /**
     * 初始化上拉下拉
     *
     * @param refreshLayout
     */
    public static void initRefresh(Context context, SmartRefreshLayout refreshLayout) {
        // 设置是否可以下拉刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);

        // 下拉刷新样式
        MaterialHeader materialHeader = new MaterialHeader(context);
        materialHeader.setShowBezierWave(true);
        refreshLayout.setRefreshHeader(materialHeader);

        // 上拉加载样式
        BallPulseFooter ballPulseFooter = new BallPulseFooter(context);
        // The ball-pulse footer is installed even though load-more is disabled above, so a caller
        // that turns load-more on later gets this style.
        refreshLayout.setRefreshFooter(ballPulseFooter);
    }
}

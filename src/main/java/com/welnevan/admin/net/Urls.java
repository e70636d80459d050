/*
 * URL constants for the admin API. BASE_URL is read from the system property once, when the class
 * loads, so setting the property later has no effect. The other constants are paths relative to
 * it.
 */
package com.welnevan.admin.net;

/**
 * Des: 请求URL
 */

public class Urls {

    // JVM 系統屬性 admin.base_url 可指向其他服務器
    public static final String BASE_URL = System.getProperty("admin.base_url", "https://www.admin-portal.example/api/Admin/");
    /**
     * These paths have no leading slash and BASE_URL ends in one, so standard URL resolution keeps
     * the /api/Admin/ prefix: Login.php lands under that prefix, while "/Login.php" would replace
     * the whole path.
     */
    public static final String URL_LOGIN = "Login.php";// 登录
    public static final String URL_VERSION_INFO = "version/versionAndroid.php";// 获取版本信息
    public static final String URL_TICKET_LIST = "report/getReportTypes.php";// 获取tickets分类信息
    /**
     * Each URL_ constant has a KEY_ constant with the same suffix in RequestParamsUtils, e.g.
     * URL_SALES_LIST and KEY_SALES_LIST.
     */
    public static final String URL_SALES_LIST = "work/getWorks.php";// 根据tickets分类信息获取对应的sales
    public static final String URL_EDIT_PASSWORD = "account/editPassword.php";// 修改密码
    public static final String URL_FORGET_PASSWORD = "account/forgetPassword.php";// 忘记密码
    public static final String URL_FORGET_PASSWORD_CODE = "account/getVerificationCode.php";// 发送验证码
    public static final String URL_STORES_LIST = "store/getStores.php";// 获取门店列表
    public static final String URL_TICKET_RECORD = "order/getTicketOrderList.php";// 获取ticket记录列表
    public static final String URL_TICKET_USAGE_RECORD = "order/getTicketOrderRecord.php";// 获取ticket详情记录列表
    public static final String URL_CREDIT_USAGE_RECORD = "order/getCreditOrderRecord.php";// 获取credit详情记录列表
    public static final String URL_BOOKING_RECORD = "inquiry/getInquiryList.php";// Booking获取列表
    public static final String URL_CREDIT_RECORD = "order/getCreditOrderList.php";// 获取credit记录列表
    public static final String URL_CONSUMPTION_RECORD = "order/getConsumptionOrderList.php";// 获取消费记录列表
    public static final String URL_SIGN = "order/SignConsumptionOrder.php";// 签字
    public static final String URL_NEWS_LIST = "message/getMessageList.php";// 获取消息列表
    public static final String URL_CLIENT_LIST = "customer/getCustomerList.php";// 获取消费者列表
    public static final String URL_CLIENT_DETAIL = "customer/getCustomerDetail.php";// 消费者详情
    public static final String URL_ANALYSIS_BUSINESS = "report/getSaleReport.php";// 分析- -企业
    public static final String URL_ANALYSIS_CLIENT = "report/getCustomerReport.php";// 分析- -消费者
}

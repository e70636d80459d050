/*
 * Builds the fields every form request shares: an endpoint key k, a millisecond timestamp t, a
 * SHA-1 signature s over them and, once a user is signed in, user_id and token from
 * MyApplication.mUserInfo. The result fits the @FieldMap argument of RequestApi methods.
 */
package com.welnevan.admin.net;

import com.welnevan.admin.app.MyApplication;
import com.welnevan.admin.app.UserManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class RequestParamsUtils {

    /**
     * Each KEY_ constant is the k value for one endpoint and pairs with the URL_ constant of the
     * same suffix in Urls, e.g. KEY_LOGIN with URL_LOGIN.
     */
    public static final String KEY_LOGIN = "@!Login$#!"; // 登录
    public static final String KEY_VERSION_INFO = "@!versionAndroid$#!"; // 获取版本信息
    public static final String KEY_TICKET_LIST = "@!getReportTypes$#!"; // 获取tickets分类信息
    public static final String KEY_SALES_LIST = "@!getWorks$#!"; // 根据tickets分类信息获取对应的sales
    public static final String KEY_EDIT_PASSWORD = "@!editPassword$#!"; // 修改密码
    public static final String KEY_FORGET_PASSWORD = "@!forgePassword$#!"; // 忘记密码
    public static final String KEY_FORGET_PASSWORD_CODE = "@!getVerificateCode$#!"; // 发送验证码
    public static final String KEY_STORES_LIST = "@!getStores$#!"; // 获取门店列表
    public static final String KEY_TICKET_RECORD = "@!getTicketOrderList$#!"; // 获取tickets记录列表
    public static final String KEY_TICKET_USAGE_RECORD = "@!getTicketOrderRecord$#!"; // 获取tickets详情记录列表
    public static final String KEY_CREDIT_USAGE_RECORD = "@!getCreditOrderRecord$#!"; // 获取credit使用详情记录列表
    public static final String KEY_BOOKING_RECORD = "@!getInquiryList$#!"; // 获取BOOKING记录列表
    public static final String KEY_CREDIT_RECORD = "@!getCreditOrderList$#!"; // 获取credit记录列表
    public static final String KEY_CONSUMPTION_RECORD = "@!getConsumptionOrderList$#!"; // 获取消费记录列表
    public static final String KEY_SIGN = "@!SignConsumptionOrder$#!"; // 签字
    public static final String KEY_NEWS_LIST = "@!getMessageList$#!"; // 获取消息列表
    public static final String KEY_CLIENT_LIST = "@!getCustomerList$#!"; // 获取消费者列表
    public static final String KEY_ANALYSIS_BUSINESS = "@!getSaleReport$#!"; // 分析- -企业
    public static final String KEY_CLIENT_DETAIL = "@!getCustomerDetail$#!"; // 消费者详情
    public static final String KEY_ANALYSIS_CLIENT = "@!getCustomerReport$#!"; // 分析- -消费者


    public static Map<String, String> getCommonParams(String key) {
        // A fresh timestamp on each call makes each signature differ; reusing a map reuses its t
        // and s.
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("k", key);
        map.put("t", time);
        // 签名：SHA1(key + 时间戳 + key)
        String source = key + time + key;
        // With k "@!Login$#!" and t "123", the signed text is "@!Login$#!123@!Login$#!".
        String s = SHA1(source);
        map.put("s", s);
        // Checks the in-memory user only, so a session saved in preferences but not yet restored
        // sends no user_id or token.
        if (UserManager.isLogin()) {
            map.put("user_id", MyApplication.mUserInfo.getUser_id());
            map.put("token", MyApplication.mUserInfo.getToken());
        }
        return map;
    }


    /**
     * SHA1摘要
     *
     * @param source 源字符串
     *               return 十六进制摘要字符串，失败时为空字符串
     */
    public static String SHA1(String source) {
        MessageDigest digest;
        String newStr = "";
        try {
            digest = MessageDigest.getInstance("SHA-1");
            digest.update(source.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF reads the signed byte as 0 to 255: byte -1 gives "ff" instead
                // of "ffffffff".
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                // Pads single digits so each byte takes two characters, e.g. 10 gives "0a"; the
                // 20-byte digest becomes 40 hex characters.
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            newStr = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return newStr;
    }

}

/*
 * Declares the admin server calls for Retrofit. Every method is a POST whose address comes from
 * its @Url argument on each call, and every method except uploadPhoto is form-encoded. The
 * commonParams map, such as the one built by RequestParamsUtils.getCommonParams, is written into
 * the body beside the named @Field values, so one call carries the signing fields k, t and s,
 * user_id and token when present, and its own fields. Each method returns a Call that does nothing
 * until it is executed or enqueued, and the response types extend CommonBean, whose status
 * RequestHandler checks.
 */
package com.welnevan.admin.net;

import com.welnevan.admin.entity.AnalysisInterfaceBean;
import com.welnevan.admin.entity.BookingRecordInterfaceBean;
import com.welnevan.admin.entity.ClientDetailInterfaceBean;
import com.welnevan.admin.entity.ClientListInterfaceBean;
import com.welnevan.admin.entity.CommonBean;
import com.welnevan.admin.entity.ConsumptionRecordInterfaceBean;
import com.welnevan.admin.entity.CreditRecordInterfaceBean;
import com.welnevan.admin.entity.CreditUsageRecordInterfaceBean;
import com.welnevan.admin.entity.LoginInterfaceBean;
import com.welnevan.admin.entity.NewsInterfaceBean;
import com.welnevan.admin.entity.PersonListInterfaceBean;
import com.welnevan.admin.entity.StoresListInterfaceBean;
import com.welnevan.admin.entity.TicketRecordInterfaceBean;
import com.welnevan.admin.entity.TicketUsageRecordInterfaceBean;
import com.welnevan.admin.entity.TicketsTypeInterfaceBean;
import com.welnevan.admin.entity.UploadPhotoBean;
import com.welnevan.admin.entity.VersionInterfaceBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface RequestApi {

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST
    Call<LoginInterfaceBean> login(@Url String url, @FieldMap Map<String, String> commonParams,
            @Field("account") String account,
                                   @Field("password") String password);

    /**
     * 获取版本信息
     */
    @FormUrlEncoded
    @POST
    Call<VersionInterfaceBean> getVersionInfo(@Url String url, @FieldMap Map<String, String> commonParams);


    /**
     * 获取tickets分类列表
     */
    @FormUrlEncoded
    @POST
    Call<TicketsTypeInterfaceBean> getTicketsList(@Url String url, @FieldMap Map<String, String> commonParams);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST
    Call<CommonBean> editPassword(@Url String url, @FieldMap Map<String, String> commonParams,
                                  @Field("old_password") String old_password,
                                  @Field("password") String password,
                                  @Field("confirm") String confirm);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST
    Call<CommonBean> forgetPassword(@Url String url, @FieldMap Map<String, String> commonParams,
                                    @Field("email") String email,
                                    @Field("code") String code,
                                    @Field("password") String password,
                                    @Field("confirm") String confirm);


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST
    Call<CommonBean> getCode(@Url String url, @FieldMap Map<String, String> commonParams,
                             @Field("email") String email);

    /**
     * 上传图片
     */
    @Multipart
    @POST
    Call<UploadPhotoBean> uploadPhoto(@Url String url, @Part List<MultipartBody.Part> part);

    /**
     * 获取人员列表
     */
    @FormUrlEncoded
    @POST
    Call<PersonListInterfaceBean> getPersonsList(@Url String url, @FieldMap Map<String, String> commonParams,
                                                 @Field("type") String type);


    /**
     * 获取门店列表
     */
    @FormUrlEncoded
    @POST
    Call<StoresListInterfaceBean> getStoresList(@Url String url, @FieldMap Map<String, String> commonParams);


    /**
     * 获取tickets记录
     */
    @FormUrlEncoded
    @POST
    Call<TicketRecordInterfaceBean> getTicketRecord(@Url String url, @FieldMap Map<String, String> commonParams,
    @Field("search") String search,
                                                    @Field("store_id") String store_id,
    @Field("work_id") String work_id,
    @Field("start_date") String start_date,
            @Field("end_date") String end_date,
            @Field("page") String page);

    /**
     * 获取tickets详情记录
     */
    @FormUrlEncoded
    @POST
    Call<TicketUsageRecordInterfaceBean> getTicketUsageRecord(@Url String url, @FieldMap Map<String, String> commonParams,
    @Field("ticket_order_id") String ticket_order_id);

    /**
     * 获取credit使用记录
     */
    @FormUrlEncoded
    @POST
    Call<CreditUsageRecordInterfaceBean> getCreditUsageRecord(@Url String url, @FieldMap Map<String, String> commonParams,
                                                            @Field("credit_order_id") String credit_order_id);

    /**
     * 获取credit记录
     */
    @FormUrlEncoded
    @POST
    Call<CreditRecordInterfaceBean> getCreditRecord(@Url String url, @FieldMap Map<String, String> commonParams,
                                                      @Field("search") String search,
                                                      @Field("store_id") String store_id,
                                                      @Field("work_id") String work_id,
                                                      @Field("start_date") String start_date,
                                                      @Field("end_date") String end_date,
                                                      @Field("page") String page);

    /**
     * 获取Booking记录
     */
    @FormUrlEncoded
    @POST
    Call<BookingRecordInterfaceBean> getBookingRecord(@Url String url, @FieldMap Map<String, String> commonParams,
                                                     @Field("store_id") String store_id,
                                                    @Field("year") String year,
                                                      @Field("month") String month);


    /**
     * 获取消费记录
     */
    @FormUrlEncoded
    @POST
    Call<ConsumptionRecordInterfaceBean> getConsumptionRecord(@Url String url, @FieldMap Map<String, String> commonParams,
                                                     @Field("search") String search,
                                                     @Field("store_id") String store_id,
                                                     @Field("work_id") String work_id,
                                                     @Field("start_date") String start_date,
                                                     @Field("end_date") String end_date,
                                                     @Field("page") String page);


    /**
     * 确定签名
     */
    @FormUrlEncoded
    @POST
    Call<CommonBean> sign(@Url String url, @FieldMap Map<String, String> commonParams,
                                                              @Field("consumption_order_id") String consumption_order_id,
                                                              @Field("sign") String sign);

    /**
     * 获取news列表
     */
    @FormUrlEncoded
    @POST
    Call<NewsInterfaceBean> getNewsList(@Url String url, @FieldMap Map<String, String> commonParams,
                                                             @Field("page") String page);

    /**
     * 获取消费者列表
     */
    @FormUrlEncoded
    @POST
    Call<ClientListInterfaceBean> getClientList(@Url String url, @FieldMap Map<String, String> commonParams,
    @Field("search") String search,
                                                @Field("page") String page);

    /**
     * 获取消费者详细资料
     */
    @FormUrlEncoded
    @POST
    Call<ClientDetailInterfaceBean> getClientDetail(@Url String url, @FieldMap Map<String, String> commonParams,
    @Field("customer_id") String customer_id);

    /**
     * 企业分析
     */
    @FormUrlEncoded
    @POST
    Call<AnalysisInterfaceBean> getBusinessAnalysis(@Url String url, @FieldMap Map<String, String> commonParams,
                                                              @Field("year") String year,
                                                              @Field("type") String type,
                                                              @Field("store_id") String store_id);

    /**
     * 消费者分析
     */
    @FormUrlEncoded
    @POST
    Call<AnalysisInterfaceBean> getClientAnalysis(@Url String url, @FieldMap Map<String, String> commonParams,
                                                @Field("year") String year);

}

package com.welnevan.admin.net;

import static com.welnevan.admin.TestUtils.login;
import static com.welnevan.admin.TestUtils.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.welnevan.admin.app.MyApplication;
import com.welnevan.admin.entity.CommonBean;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

/** The request signature, the session cookie and the API calls with no screen. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    @Test
    public void paramsAreSignedAndCarryTheUser() throws Exception {
        // SHA-1 of "abc" is the standard test vector, which pins the lowercase 40-digit hex
        // output.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", RequestParamsUtils.SHA1("abc"));
        // The signature s must equal SHA1 of k, then t, then k again; the login key's parameters
        // must carry no token.
        Map<String, String> params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_LOGIN);
        String k = params.get("k");
        assertEquals(RequestParamsUtils.SHA1(k + params.get("t") + k), params.get("s"));
        assertFalse(params.containsKey("token"));

        login("admin", "123456");
        params = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_CLIENT_LIST);
        assertEquals(MyApplication.mUserInfo.getToken(), params.get("token"));
        assertEquals("1", params.get("user_id"));
    }

    @Test
    public void callsWithNoScreenAreAnsweredWithTheSessionCookie() throws Exception {
        login("admin", "123456");
        // mCookie holds a JSON array of Set-Cookie strings; cutting the first one at its first ';'
        // keeps name=value, for example "PHPSESSID=x; path=/" becomes "PHPSESSID=x". A cookie with
        // no ';' would make substring throw.
        String cookie = new Gson().fromJson(MyApplication.mCookie, String[].class)[0];
        String session = cookie.substring(0, cookie.indexOf(';'));
        assertTrue(session.startsWith("PHPSESSID="));
        // a later reply that sets another cookie keeps the session's
        new OkHttpClient.Builder().addInterceptor(new CookiesInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").header("Set-Cookie", "lang=zh; Path=/")
                        .body(ResponseBody.create(null, "")).build())
                .build().newCall(new Request.Builder().url(server.baseUrl()).build()).execute().close();
        // Each call is signed with its own endpoint key; the trailing string arguments are passed
        // exactly as the API method declares them.
        RequestApi api = RetrofitManager.getInstance().createReq(RequestApi.class);
        List<Call<? extends CommonBean>> calls = Arrays.asList(
                api.getVersionInfo(Urls.BASE_URL + Urls.URL_VERSION_INFO,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_VERSION_INFO)),
                api.getTicketsList(Urls.BASE_URL + Urls.URL_TICKET_LIST,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_TICKET_LIST)),
                api.getNewsList(Urls.BASE_URL + Urls.URL_NEWS_LIST,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_NEWS_LIST), "1"),
                api.getBusinessAnalysis(Urls.BASE_URL + Urls.URL_ANALYSIS_BUSINESS,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_ANALYSIS_BUSINESS), "2026", "1", "1"),
                api.getClientAnalysis(Urls.BASE_URL + Urls.URL_ANALYSIS_CLIENT,
                        RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_ANALYSIS_CLIENT), "2026"));
        for (Call<? extends CommonBean> call : calls) {
            CommonBean bean = call.execute().body();
            assertNotNull(bean);
            assertEquals(bean.getMsg(), "1", bean.getStatus());
            assertTrue(server.lastCookie().contains(session));
            assertTrue(server.lastCookie().contains("lang=zh"));
        }
    }
}

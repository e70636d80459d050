/*
 * Lazily builds one Retrofit instance over an OkHttp client with a cookie interceptor and a Gson
 * converter, then hands out service proxies from it. getInstance is synchronized, so concurrent
 * first calls build the client only once.
 */
package com.welnevan.admin.net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static RetrofitManager mInstance;
    private Retrofit mRetrofit;

    private RetrofitManager() {
        // Bound to the main looper, whichever thread first calls getInstance.
        final Handler handler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CookiesInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // 回调在主线程执行
                .callbackExecutor(handler::post)
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitManager();
        }
        return mInstance;
    }

    /**
     * Each call creates a new proxy for the given interface; all proxies share the same client,
     * converter and base URL.
     */
    public <T> T createReq(Class<T> reqServer) {
        return mRetrofit.create(reqServer);
    }
}

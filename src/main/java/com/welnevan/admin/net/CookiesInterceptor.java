/*
 * Keeps a cookie jar for OkHttp calls in the static MyApplication.mCookie string, as a JSON array
 * of full Set-Cookie values. Each saved value goes out as a cookie header, and new Set-Cookie
 * values are merged back in by name.
 */
package com.welnevan.admin.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevan.admin.app.MyApplication;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class CookiesInterceptor implements Interceptor {

    public CookiesInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // 将保存的Cookie加入请求头
        String mCookie = MyApplication.mCookie;
        Type type = new TypeToken<List<String>>(){}.getType();
        if (!TextUtils.isEmpty(mCookie)) {
            List<String> sessions;
            sessions = new Gson().fromJson(mCookie,type);
            for (String cookie : sessions) {
                builder.addHeader("cookie", cookie);
            }
        }
        // The request sent is the copy with cookie headers added, not the original chain request.
        Response response = chain.proceed(builder.build());
        // 取出Cookie
        List<String> cookies = response.headers("Set-Cookie");
        // headers returns an empty list when there is no Set-Cookie, so mCookie is left as it was.
        if (!cookies.isEmpty()) {
            // 保存Cookie: a new cookie replaces only the saved one of the same name
            List<String> saved = new ArrayList<>();
            if (!TextUtils.isEmpty(MyApplication.mCookie)) {
                saved = new Gson().fromJson(MyApplication.mCookie, type);
            }
            for (String cookie : cookies) {
                // The name plus "=" is the match prefix: saved ["sid=a; Path=/"] and new "sid=b;
                // Path=/" give "sid=", so the old entry is removed and the new one appended.
                String name = cookie.split("=")[0] + "=";
                for (Iterator<String> it = saved.iterator(); it.hasNext(); ) {
                    if (it.next().startsWith(name)) {
                        it.remove();
                    }
                }
                saved.add(cookie);
            }
            MyApplication.mCookie = new Gson().toJson(saved);
        }
        return response;
    }
}

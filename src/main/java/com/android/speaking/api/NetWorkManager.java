/*
 * Builds one Retrofit-backed ApiRequest and keeps it in a static field, so init() must run before
 * getRequest() returns anything but null. Every call passes CommonInterceptor first. When the
 * speaking.host_url property is set, a second interceptor moves requests for any other host onto
 * that host. Calls come back as RxJava2 observables with Gson-decoded bodies.
 */
package com.android.speaking.api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {

    private static NetWorkManager mInstance;
    private static ApiRequest request;

    /**
     * Lazily creates the one instance; the second null check inside the lock stops two threads
     * that both passed the first check from each building one.
     */
    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化OkHttp和Retrofit。The system property speaking.host_url (set only by the start command and
     * tests) replaces ApiRequest.HOST; then requests to any other host, such as the absolute QQ
     * user-info URL, are sent to that server too.
     */
    public void init() {
        // Without the property this is ApiRequest.HOST, and the rewriting interceptor below is not
        // added.
        String hostUrl = System.getProperty("speaking.host_url", ApiRequest.HOST);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                // 应用拦截器：OkHttp随后按请求体设置Content-Type
                .addInterceptor(new CommonInterceptor());
        if (System.getProperty("speaking.host_url") != null) {
            HttpUrl base = HttpUrl.get(hostUrl);
            builder.addInterceptor(chain -> {
                Request req = chain.request();
                if (!req.url().host().equals(base.host())) {
                    // Only scheme, host and port are swapped; path and query stay as they were.
                    HttpUrl url = req.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    req = req.newBuilder().url(url).build();
                }
                return chain.proceed(req);
            });
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(hostUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Stored in the static field that getRequest reads; calling init again replaces it for
        // later callers.
        request = retrofit.create(ApiRequest.class);
    }

    public static ApiRequest getRequest() {
        return request;
    }
}

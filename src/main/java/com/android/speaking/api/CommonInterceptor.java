/*
 * Runs on every request of the OkHttp client it is installed on. It rewrites the request headers,
 * forwards the call, then looks at successful JSON responses. When respCode is "401", it logs the
 * user out and sends them to LoginActivity. The response object itself is returned unchanged, so
 * later parsing still sees the full body.
 */
package com.android.speaking.api;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebSettings;

import com.android.speaking.base.MyApplication;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.main.LoginActivity;
import com.android.speaking.main.MainActivity;
import com.android.speaking.utils.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonInterceptor implements Interceptor {
    /**
     * The lock is held across chain.proceed, so requests through one instance run one at a time.
     */
    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 这里是重新构建请求的方法
        request = rebuildRequest(request);

        Response response = chain.proceed(request);

        // 这里是重新构建响应的方法
        response = rebuildResponse(response);
        return response;
    }

    /**
     * header("token") replaces any token header the call already set. User-Agent is removed first,
     * so only the generated one remains.
     */
    private Request rebuildRequest(Request request) throws IOException {
        // 替换User-Agent，并添加Content-Type和token请求头
        request = request.newBuilder().removeHeader("User-Agent").addHeader("User-Agent", getUserAgent()).addHeader("Content-Type", "application/json").header("token", AppUtils.getToken()).build();
        return request;
    }


    private static String getUserAgent() {
        String userAgent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(MyApplication.get());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        // 非可打印ASCII字符转义为\\uXXXX，避免请求头非法
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private Response rebuildResponse(Response response) {
        // 成功响应时读取响应体副本，检查respCode判断登录是否失效
        try {
            if (response.isSuccessful()) {
                ResponseBody dataPack = response.body();
                if (dataPack != null) {
                    BufferedSource source = dataPack.source();
                    // Buffers the whole body. Reading a clone of that buffer leaves the original
                    // unread for the caller.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    Charset charset = Charset.defaultCharset();
                    MediaType mediaType = dataPack.contentType();
                    if (mediaType != null) {
                        charset = mediaType.charset(charset);
                    }
                    Buffer clone = buffer.clone();
                    String body = clone.readString(charset);
                    // A non-JSON body throws JSONException, which is caught below, so such
                    // responses skip the check.
                    JSONObject object = new JSONObject(body);
                    String result = object.optString("respCode");
                    checkToken(result);
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    private void checkToken(String result) {
        // The interceptor runs on an OkHttp worker thread, so the toast and activity calls are
        // moved to the main thread. Any code other than "401" emits false and does nothing.
        Observable.just("401".equals(result)).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean) {
                ToastUtils.showShort("您尚未登录或登录已过期");
                AppUtils.setLogin(false, null);
                // Closes every activity except MainActivity and broadcasts GO_TO_HOME_ACTION
                // before LoginActivity opens on top.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                MyApplication.get().sendBroadcast(new Intent(AppConstant.GO_TO_HOME_ACTION));
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
    }

}

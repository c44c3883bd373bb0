/*
 * Runs each request on OkHttp's dispatcher threads and hands its outcome back to the main thread
 * as a call to either onSuccess or onFail. One shared client means one dispatcher, which
 * cancelBySign scans. Every result is posted to the main handler with the sign as its token, so
 * cancelBySign can also drop results already queued. Success bodies are parsed with Gson into the
 * callback's declared type.
 */
package com.ixvera.network.noHttp;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NetworkInterceptor;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求队列：在 OkHttp 的线程上发请求，结果回到主线程；按 sign（发起请求的页面）取消。
 * onFail 的 code：-1 网络失败或地址无效，-2 响应体无法解析，其余为 HTTP 状态码。
 */
public class CallServer {
    private static final CallServer instance = new CallServer();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static CallServer getRequestInstance() {
        return instance;
    }

    /**
     * Sends request (null when its URL was not absolute) tagged with sign; loading, when not
     * null, is dismissed once the result arrives.
     */
    public <T> void add(Object sign, Request request, Dialog loading, ICallback<T> callback) {
        // With no call to run, the failure still goes through deliver so it reaches the main
        // thread and dismisses the dialog.
        if (request == null) {
            deliver(sign, null, loading, () -> callback.onFail(-1, "invalid url"));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(sign, call, loading, () -> callback.onFail(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // A body that fails mid-read is reported like a network failure, code -1.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Interceptors run before the status check, so they also see bodies of error
                // responses.
                for (NetworkInterceptor interceptor : NetSetting.getInstance().getNetworkInterceptors()) {
                    interceptor.interceptor(body);
                }
                if (!response.isSuccessful()) {
                    deliver(sign, call, loading, () -> callback.onFail(response.code(), response.message()));
                    return;
                }
                try {
                    T data = gson.fromJson(body, typeOf(callback));
                    // Gson returns null for an empty body or a literal null, which becomes a parse
                    // failure so onSuccess never receives null.
                    if (data == null) {
                        throw new JsonParseException("empty body");
                    }
                    deliver(sign, call, loading, () -> callback.onSuccess(data));
                } catch (RuntimeException e) {
                    deliver(sign, call, loading, () -> callback.onFail(-2, e.getMessage()));
                }
            }
        });
    }

    /**
     * Cancels every request of sign: those still running, and results already waiting for the
     * main thread. None of them reaches its callback.
     */
    public void cancelBySign(Object sign) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() == sign) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == sign) {
                call.cancel();
            }
        }
        // A null sign would clear every pending result on this handler, since Handler treats a
        // null token as matching everything.
        mainHandler.removeCallbacksAndMessages(sign);
    }

    private void deliver(Object sign, Call call, Dialog loading, Runnable result) {
        // The current uptime runs the result as soon as possible while sign is kept as its
        // removable token.
        mainHandler.postAtTime(() -> {
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            // The dialog is dismissed even for a cancelled call, and only the callback is skipped.
            if (call == null || !call.isCanceled()) {
                result.run();
            }
        }, sign, SystemClock.uptimeMillis());
    }

    /** T as written by the anonymous subclass: new ICallback<BaseBean<X>>() {...}. */
    private static Type typeOf(ICallback<?> callback) {
        return ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}

/*
 * Builds an OkHttp request from a URL, an ordered parameter map and optional files, and hands it
 * to the shared CallServer queue. RequestBuilder collects the state, and each send method reads it
 * at call time to make a form body, a multipart body or GET query parameters. All three paths meet
 * in send, which adds NetSetting's global headers, tags the request with the sign for cancellation
 * and may open a progress dialog that CallServer dismisses with the result.
 */
package com.ixvera.network;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求：ProRequest.get(sign).setUrl(url).addParam(k, v)...build()，再用 postAsync（表单 POST）、
 * getAsync（GET，参数在地址上）或 uploadFiles（multipart，文件加表单参数）发出。
 * sign 是发起请求的页面，CallServer.cancelBySign(sign) 取消它的请求；回调见 ICallback。
 */
public class ProRequest {
    /**
     * Shared with the builder, not copied, so parameters added after build still reach a later
     * send.
     */
    private final RequestBuilder builder;

    private ProRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public static RequestBuilder get(Context sign) {
        return new RequestBuilder(sign);
    }

    public <T> void postAsync(ICallback<T> callback) {
        postAsync(false, callback);
    }

    /**
     * loading: shows a loading dialog on the sign's page until the result arrives.
     */
    public <T> void postAsync(boolean loading, ICallback<T> callback) {
        // Values become text through String.valueOf in insertion order, e.g. addParam("page", 2)
        // sends page=2; with no parameters an empty form is still posted.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : builder.params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        send(form.build(), loading, callback);
    }

    public <T> void getAsync(ICallback<T> callback) {
        send(null, false, callback);
    }

    public <T> void uploadFiles(ICallback<T> callback) {
        // MultipartBody.Builder.build throws when no part was added, so at least one parameter or
        // file is required.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : builder.params.entrySet()) {
            body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        for (Map.Entry<String, List<String>> field : builder.files.entrySet()) {
            for (String path : field.getValue()) {
                File file = new File(path);
                // The type comes from the extension, e.g. a.png gives image/png; an unknown
                // extension yields null and falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                body.addFormDataPart(field.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse(type != null ? type : "application/octet-stream")));
            }
        }
        send(body.build(), false, callback);
    }

    /** body null: GET with the parameters in the query. */
    private <T> void send(RequestBody body, boolean loading, ICallback<T> callback) {
        // HttpUrl.parse returns null for anything but an absolute http or https URL; request then
        // stays null and CallServer reports onFail(-1).
        HttpUrl url = builder.url == null ? null : HttpUrl.parse(builder.url);
        Request request = null;
        if (url != null) {
            HttpUrl.Builder target = url.newBuilder();
            // Only GET copies parameters to the query, because POST bodies already carry them.
            if (body == null) {
                for (Map.Entry<String, Object> param : builder.params.entrySet()) {
                    target.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            // The sign is the tag that cancelBySign matches by identity.
            Request.Builder requestBuilder = new Request.Builder().url(target.build())
                    .method(body == null ? "GET" : "POST", body).tag(builder.sign);
            for (Map.Entry<String, Object> header : NetSetting.getInstance().getHeaders().entrySet()) {
                requestBuilder.header(header.getKey(), String.valueOf(header.getValue()));
            }
            request = requestBuilder.build();
        }
        Dialog dialog = null;
        // Either flag shows the dialog, so setLoading also applies to getAsync and uploadFiles;
        // the sign must be an Activity that is not finishing.
        if ((loading || builder.loading) && builder.sign instanceof Activity && !((Activity) builder.sign).isFinishing()) {
            dialog = ProgressDialog.show((Activity) builder.sign, null, "加载中...");
        }
        CallServer.getRequestInstance().add(builder.sign, request, dialog, callback);
    }

    public static class RequestBuilder {
        private final Context sign;
        private String url;
        /**
         * Insertion order is kept, and it is the order in which parameters are sent.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * Empty by default, so uploadFiles without upLoadImages sends only parameters.
         */
        private Map<String, List<String>> files = Collections.emptyMap();
        private boolean loading;

        private RequestBuilder(Context sign) {
            this.sign = sign;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * A null value is left out; a key given twice keeps the later value.
         */
        public RequestBuilder addParam(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public RequestBuilder addParams(Map<String, Object> params) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                addParam(param.getKey(), param.getValue());
            }
            return this;
        }

        public RequestBuilder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        /**
         * Form field name (the server's, e.g. "file[]") to local file paths.
         */
        public RequestBuilder upLoadImages(Map<String, List<String>> files) {
            this.files = files;
            return this;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }
    }
}

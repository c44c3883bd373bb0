// The app's backend stand-in (stubs/server; the server at http://app.example can't be had): one parsed request.
package com.ixvera.server;

import java.util.List;
import java.util.Map;

/**
 * A request as a path's handler sees it. params hold the query string and the form fields
 * (url-encoded or multipart).
 */
public final class ApiRequest {
    public final String method;
    public final String path;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final Map<String, String> params;
    /** Multipart file parts by field name, e.g. "file[]". */
    public final Map<String, List<Store.Upload>> files;
    /** The server's state, set when the request is dispatched. */
    public Store store;

    ApiRequest(String method, String path, Map<String, String> headers, Map<String, String> params,
               Map<String, List<Store.Upload>> files) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.params = params;
        this.files = files;
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * The user of the "token" header. No token: code 0 "请先登录". A token that is unknown or was
     * replaced by a newer login: code -401 (the app logs out and asks to log in again).
     */
    public Store.User user() {
        String token = headers.get("token");
        if (token == null || token.isEmpty()) {
            throw new Reply.Refusal(Reply.fail(0, "请先登录"));
        }
        Store.User user = store.tokens.get(token);
        if (user == null) {
            throw new Reply.Refusal(Reply.fail(-401, "登录已失效，请重新登录"));
        }
        return user;
    }
}

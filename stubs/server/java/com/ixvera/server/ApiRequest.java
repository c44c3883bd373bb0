// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): one parsed request.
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
    /** The request body as sent. */
    public final byte[] body;
    /** The server's state, set when the request is dispatched. */
    public Store store;

    ApiRequest(String method, String path, Map<String, String> headers, Map<String, String> params,
               Map<String, List<Store.Upload>> files, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.params = params;
        this.files = files;
        this.body = body;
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

    /** The page of rows this request asks for: page (from 1) of pagesize rows (10 when not sent). */
    public <T> List<T> page(List<T> rows) {
        return page(rows, intParam("page", 1), Math.max(1, intParam("pagesize", 10)));
    }

    /** Page page (from 1) of rows, size rows a page (none when size is not above 0). */
    public static <T> List<T> page(List<T> rows, long page, int size) {
        size = Math.max(0, size);
        int from = (int) Math.min(rows.size(), (Math.max(1, page) - 1) * size);
        return rows.subList(from, (int) Math.min(rows.size(), (long) from + size));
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

// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): what a path answers.
package com.ixvera.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Most answers are the app's envelope {code, msg, data} (code 1 = success); bare JSON and files
 * are sent as they are.
 */
public final class Reply {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String type;
    final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** code 1 with data (any object, list or map; Gson writes it under its field names). */
    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return envelope(200, 1, msg, data);
    }

    /** A refusal: code 0 with the message the app shows, or another code the app knows (-401, -1). */
    public static Reply fail(int code, String msg) {
        return envelope(200, code, msg, null);
    }

    /** JSON with no envelope, for the calls that parse a bare list. */
    public static Reply bare(Object json) {
        return bare(200, json);
    }

    /** Bare JSON with an HTTP status, for the outside services that answer that way. */
    public static Reply bare(int status, Object json) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply file(String type, byte[] bytes) {
        return new Reply(200, type, bytes);
    }

    /** An HTTP error status (the client's onFail), e.g. 404 for a path nobody serves. */
    static Reply status(int status, String msg) {
        return envelope(status, 0, msg, null);
    }

    private static Reply envelope(int status, int code, String msg, Object data) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("code", code);
        json.put("msg", msg);
        json.put("data", data);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** Thrown by helpers such as ApiRequest.user(); the server sends its reply. */
    public static final class Refusal extends RuntimeException {
        final Reply reply;

        public Refusal(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}

// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): SMS codes (no SMS is sent).
package com.ixvera.server;

import java.util.Random;

/**
 * /api/sms/send: a fresh 4-digit code per mobile and event, kept in Store.smsCodes (checked with
 * Store.checkSms); the code goes out in no reply.
 */
final class SmsApi {
    private static final Random RANDOM = new Random();

    private SmsApi() {
    }

    static void register(AppServer server) {
        server.route("/api/sms/send", request -> send(request, request.param("event")));
    }

    /** Also the mine area's code call (/api/v2/5b5bdc44796e8), which names the event "type". */
    static Reply send(ApiRequest request, String event) {
        String mobile = request.param("mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            return Reply.fail(0, "手机号格式不正确");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        request.store.smsCodes.put(mobile + "|" + event, new Store.Sms(code));
        return Reply.ok("发送成功", null);
    }
}

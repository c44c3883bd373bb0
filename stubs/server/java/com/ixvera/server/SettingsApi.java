// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): the settings paths.
package com.ixvera.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * SMS code check, password, phone and pay password changes, feedback and its records, about us,
 * account deletion and the update check. Each change takes the SMS code sent for its own event.
 */
final class SettingsApi {
    private SettingsApi() {
    }

    static void register(AppServer server) {
        server.route("/api/sms/check", SettingsApi::checkSms);
        server.route("/api/user/changepwds", SettingsApi::changePassword);
        server.route("/api/user/changemobile", SettingsApi::changeMobile);
        server.route("/api/user/paypwd", SettingsApi::payPassword);
        server.route("/api/user/feedback", SettingsApi::feedback);
        server.route("/api/user/feedback_log", SettingsApi::feedbackLog);
        server.route("/api/user/cancellation", SettingsApi::cancellation);
        server.route("/api/common/version_check", request -> Reply.ok(request.store.appVersion));
        // MineRequestApi.URL_ABOUT_US; the path is shared with other mine constants
        server.route("/api/v1/60d9aaf19f356", SettingsApi::aboutUs);
    }

    /** The code stays valid for the change it was sent for. */
    private static Reply checkSms(ApiRequest request) {
        String mobile = request.param("mobile");
        String event = request.param("event");
        Store.Sms sms = request.store.smsCodes.get(mobile + "|" + event);
        if (!request.store.checkSms(mobile, event, request.param("captcha"))) {
            return Reply.fail(0, "验证码不正确");
        }
        request.store.smsCodes.put(mobile + "|" + event, sms);
        return Reply.ok("验证成功", null);
    }

    private static Reply changePassword(ApiRequest request) {
        Store.User user = request.user();
        String password = request.param("newpassword");
        if (password == null || !password.matches("[A-Za-z0-9]{6,12}")) {
            return Reply.fail(0, "请输入数字和字母6~12位密码");
        }
        if (!request.store.checkSms(user.mobile, "changepwd", request.param("captcha"))) {
            return Reply.fail(0, "验证码不正确");
        }
        user.password = password;
        return Reply.ok("修改密码成功", null);
    }

    private static Reply changeMobile(ApiRequest request) {
        Store.User user = request.user();
        String mobile = request.param("mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            return Reply.fail(0, "手机号格式不正确");
        }
        for (Store.User other : request.store.users.values()) {
            if (other != user && mobile.equals(other.mobile)) {
                return Reply.fail(0, "手机号已被占用");
            }
        }
        if (!request.store.checkSms(mobile, "changemobile", request.param("captcha"))) {
            return Reply.fail(0, "验证码不正确");
        }
        user.mobile = mobile;
        return Reply.ok("手机号修改成功", null);
    }

    /** Set with the code of event "6"; an old pay password, when sent, must be the current one. */
    private static Reply payPassword(ApiRequest request) {
        Store.User user = request.user();
        String password = request.param("password");
        String old = request.param("oldpassword");
        if (password == null || !password.matches("\\d{6}")) {
            return Reply.fail(0, "支付密码为6位数字");
        }
        if (!password.equals(request.param("confirm_password"))) {
            return Reply.fail(0, "两次输入密码不一致");
        }
        if (old != null && user.pay_password != null && !old.equals(user.pay_password)) {
            return Reply.fail(0, "原支付密码不正确");
        }
        if (!request.store.checkSms(user.mobile, "6", request.param("captcha"))) {
            return Reply.fail(0, "验证码不正确");
        }
        user.pay_password = password;
        return Reply.ok("支付密码设置成功", null);
    }

    private static Reply feedback(ApiRequest request) {
        Store.User user = request.user();
        String text = request.param("back_text");
        if (text == null || text.trim().isEmpty()) {
            return Reply.fail(0, "请输入反馈内容");
        }
        Store.Feedback feedback = new Store.Feedback();
        feedback.id = request.store.nextId();
        feedback.user_id = user.id;
        feedback.avatar = user.avatar;
        String images = request.param("images");
        feedback.images = images == null || images.isEmpty() ? new ArrayList<>() : Arrays.asList(images.split(","));
        feedback.back_text = text;
        feedback.contact = request.param("contact");
        feedback.type = request.param("type_data");
        feedback.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        request.store.feedbacks.add(0, feedback);
        return Reply.ok("提交成功", null);
    }

    /** The user's feedback, newest first, a page at a time. */
    private static Reply feedbackLog(ApiRequest request) {
        Store.User user = request.user();
        List<Store.Feedback> own = new ArrayList<>();
        for (Store.Feedback feedback : request.store.feedbacks) {
            if (feedback.user_id.equals(user.id)) {
                own.add(feedback);
            }
        }
        return Reply.ok(Map.of("list", request.page(own)));
    }

    /** The user is gone: the token stops working and the phone can no longer log in. */
    private static Reply cancellation(ApiRequest request) {
        Store.User user = request.user();
        request.store.users.remove(user.id);
        request.store.tokens.remove(user.token);
        return Reply.ok("注销成功", null);
    }

    static Reply aboutUs(ApiRequest request) {
        return Reply.ok(request.store.pages.get("about"));
    }
}

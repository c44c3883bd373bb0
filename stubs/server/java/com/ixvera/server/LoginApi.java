// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): log in, register, reset the password, WeChat sign-in and bind.
package com.ixvera.server;

import java.util.Map;

/**
 * The /api/user paths of the login screens. Every login answers data.userinfo (the app's UserInfo,
 * with a new token). The SMS codes are those of /api/sms/send under the event each screen sends:
 * "login", "register", "resetpwd", "third_band".
 */
final class LoginApi {
    private LoginApi() {
    }

    static void register(AppServer server) {
        server.route("/api/user/login", LoginApi::login);
        server.route("/api/user/mobilelogin", LoginApi::mobileLogin);
        server.route("/api/user/register", LoginApi::register);
        server.route("/api/user/resetpwd", LoginApi::resetPassword);
        server.route("/api/user/third_login", LoginApi::thirdLogin);
        server.route("/api/user/third_band", LoginApi::thirdBind);
    }

    /** account (the phone), password. */
    private static Reply login(ApiRequest request) {
        Store.User user = byMobile(request.store, request.param("account"));
        if (user == null || user.password == null || !user.password.equals(request.param("password"))) {
            return Reply.fail(0, "账号或密码错误");
        }
        return loggedIn(request.store, user, "登录成功");
    }

    /** mobile, captcha (sent for "login"). */
    private static Reply mobileLogin(ApiRequest request) {
        return loggedIn(request.store, provenUser(request, "login"), "登录成功");
    }

    /** mobile, code (sent for "register"), password. */
    private static Reply register(ApiRequest request) {
        String mobile = request.param("mobile");
        if (byMobile(request.store, mobile) != null) {
            return Reply.fail(0, "该手机号已注册");
        }
        if (!request.store.checkSms(mobile, "register", request.param("code"))) {
            return Reply.fail(0, "验证码不正确");
        }
        return loggedIn(request.store, request.store.addUser(mobile, request.param("password")), "注册成功");
    }

    /** mobile, captcha (sent for "resetpwd"), newpassword. */
    private static Reply resetPassword(ApiRequest request) {
        provenUser(request, "resetpwd").password = request.param("newpassword");
        return Reply.ok("密码重置成功", null);
    }

    /** type ("weixin"), open_key (the WeChat openid); code -1: no account is bound to it yet. */
    private static Reply thirdLogin(ApiRequest request) {
        Store.User user = request.store.wxUsers.get(request.param("open_key"));
        if (user == null) {
            return Reply.fail(-1, "请绑定手机号");
        }
        return loggedIn(request.store, user, "登录成功");
    }

    /**
     * mobile, captcha (sent for "third_band"), password, wx_openid, avatar, sex: binds the openid to
     * the phone's account, made with that password when the phone has none; WeChat's avatar and sex
     * fill what the account lacks.
     */
    private static Reply thirdBind(ApiRequest request) {
        String mobile = request.param("mobile");
        if (!request.store.checkSms(mobile, "third_band", request.param("captcha"))) {
            return Reply.fail(0, "验证码不正确");
        }
        Store.User user = byMobile(request.store, mobile);
        if (user == null) {
            user = request.store.addUser(mobile, request.param("password"));
        }
        if (user.avatar == null) {
            user.avatar = request.param("avatar");
        }
        if (user.sex == null) {
            user.sex = request.param("sex");
        }
        request.store.wxUsers.put(request.param("wx_openid"), user);
        return loggedIn(request.store, user, "绑定成功");
    }

    /** The account of the param mobile when captcha is the code sent to it for event; else the refusal. */
    private static Store.User provenUser(ApiRequest request, String event) {
        Store.User user = byMobile(request.store, request.param("mobile"));
        if (user == null) {
            throw new Reply.Refusal(Reply.fail(0, "该手机号未注册"));
        }
        if (!request.store.checkSms(user.mobile, event, request.param("captcha"))) {
            throw new Reply.Refusal(Reply.fail(0, "验证码不正确"));
        }
        return user;
    }

    private static Store.User byMobile(Store store, String mobile) {
        for (Store.User user : store.users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private static Reply loggedIn(Store store, Store.User user, String msg) {
        store.login(user);
        return Reply.ok(msg, Map.of("userinfo", user));
    }
}

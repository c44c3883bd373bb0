// Stand-in for WeChat's sign-in API (https://api.weixin.qq.com), answered by the backend stand-in: sign-in
// services are not rebuilt; this lets the app's own WeChat login and binding run.
package com.ixvera.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * The two calls the app makes after WeChat hands it a code: the openid and an access token for the
 * code, and the profile of the openid. The WeChat app is not here, so a code stands for its WeChat
 * user: the same code gives the same openid.
 */
final class WeChatApi {
    private WeChatApi() {
    }

    static void register(AppServer server) {
        server.route("api.weixin.qq.com/sns/oauth2/access_token", WeChatApi::accessToken);
        server.route("api.weixin.qq.com/sns/userinfo", WeChatApi::userInfo);
    }

    private static Reply accessToken(ApiRequest request) {
        String code = request.param("code");
        if (code == null || code.isEmpty()) {
            return Reply.bare(Map.of("errcode", 40029, "errmsg", "invalid code"));
        }
        String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        request.store.wxTokens.put(token, openid);
        return Reply.bare(Map.of("access_token", token, "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo"));
    }

    /** The profile of openid, for an access token given for it. */
    private static Reply userInfo(ApiRequest request) {
        String openid = request.param("openid");
        if (openid == null || !openid.equals(request.store.wxTokens.get(request.param("access_token")))) {
            return Reply.bare(Map.of("errcode", 40001, "errmsg", "invalid credential"));
        }
        return Reply.bare(Map.of("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 1,
                "headimgurl", "http://app.example/static/start.png"));
    }
}

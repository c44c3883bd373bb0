/*
 * Builds the request header map from the signed-in account. A "token" entry is added only when
 * account info exists and its token is non-empty; otherwise the map is empty.
 */
package com.ixvera.inhere.base.utils;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.network.noHttp.core.NetSetting;

import java.util.HashMap;

public class CommonConfig {
    public static HashMap getHeaders() {
        HashMap map = new HashMap();
        map.clear();
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        if (userInfo != null) {
            if (!StringUtils.isEmpty(userInfo.getToken())) {
                map.put("token", userInfo.getToken());
            }
        }
        return map;
    }

    /**
     * Builds the same map as getHeaders, typed String to Object. Instead of returning it, this
     * method passes it to the NetSetting singleton.
     */
    public static void setHeaders() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.clear();
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        if (userInfo != null) {
            if (!StringUtils.isEmpty(userInfo.getToken())) {
                map.put("token", userInfo.getToken());
            }
        }
        NetSetting.getInstance().setHeaders(map);
    }
}

/*
 * Typed reply wrapper whose getData returns the inherited data field as UserInfo, or null when the
 * reply has none.
 */
package com.ixvera.inhere.mine.bean;

import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.inhere.base.http.MyBaseResponse;

/**
 * /api/user/get_user_info 的返回：data 为自己的用户信息（含获赞、收藏、足迹数，会员起止时间）。
 */
public class UserInfoBean extends MyBaseResponse<UserInfo> {

    public UserInfo getData() {
        return data;
    }
}

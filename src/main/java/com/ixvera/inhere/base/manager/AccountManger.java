/*
 * A process-wide holder of the logged-in user, created lazily as a singleton that loads the saved
 * UserInfo from the SPUtils store when constructed. setUserInfo updates memory and the store
 * together. isLogin needs a user with a non-empty id and token. logout removes the stored record,
 * clears the in-memory user and id, then rebuilds the request headers. Because it reads
 * BaseApplication.mContext, it must not be used before the application's onCreate.
 */
package com.ixvera.inhere.base.manager;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.base.app.BaseApplication;
import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.inhere.base.utils.CommonConfig;

/**
 * 用户信息管理
 *
 *
 */
public class AccountManger {

    private static AccountManger instance;

    private UserInfo mUserInfo;

    private String userId;
    private String userName;
    /**
     * The constructor is public, so direct construction builds an instance separate from
     * getInstance's that reloads the saved user.
     */
    public AccountManger() {
        getSpUserInfo();
    }

    public static AccountManger getInstance() {
        // double check 单例方式
        if (instance == null) {
            synchronized (AccountManger.class) {
                if (instance == null) {
                    instance = new AccountManger();
                }
            }
        }
        return instance;
    }


    public void setFaceMethod(String first, String second, int certifyId) {
    }


    /**
     * 保存用户信息
     *
     * @param userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        // Passing null keeps the previous userId but still saves null under user_info.
        if (mUserInfo != null){
            userId = mUserInfo.getId();
        }
        SPUtils.getInstance().saveObject(BaseApplication.mContext, "user_info", mUserInfo);
    }

    /**
     * 读取用户信息
     *
     * @return
     */
    public UserInfo getUserInfo() {
        // Never returns null: with no user, a blank UserInfo is created and cached in memory only,
        // without being saved.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    public void getSpUserInfo(){
        // mUserInfo is replaced even when the read yields null, while userId is refreshed only
        // when a user was read.
        mUserInfo  = SPUtils.getInstance().readObject(BaseApplication.mContext, "user_info", UserInfo.class);
        if (mUserInfo != null){
            userId = mUserInfo.getId();
        }
    }

    /**
     * 保存手机号
     *
     * @param phone 手机
     */
    public void setPhone(String phone) {
        SPUtils.getInstance().put(BaseApplication.mContext, "inhere_phone", phone);
    }

    /**
     * 获取保存的手机号
     *
     * @return val
     */
    public String getPhone() {
        // Returns "-1" when no phone has been saved.
        return SPUtils.getInstance().get(BaseApplication.mContext, "inhere_phone", "-1");
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 清空保存用户信息
     */
    public void clearUserInfo() {
        // Removes only the stored record, and the in-memory user and id remain until logout clears
        // them.
        SPUtils.getInstance().remove(BaseApplication.mContext, "user_info");
    }

    /**
     * 判断用户是否登录
     *
     * @return true 则为已登录
     */
    public boolean isLogin() {
        // All three conditions must hold, so after logout, where mUserInfo is null, this returns
        // false.
        return mUserInfo != null && !StringUtils.isEmpty(userId)&& !StringUtils.isEmpty(mUserInfo.getToken());
    }

    /**
     * 注销登录
     */
    public void logout() {
        logoutTim();
        clearUserInfo();

        // userName is left untouched. The headers are rebuilt once the user is gone, so the token
        // stops going out.
        mUserInfo = null;
        userId = "";
        CommonConfig.setHeaders();
    }

    /**
     * 登录云通信
     */
    public void loginTim() {
        if (mUserInfo != null) {

        }
    }

    /**
     * 注销云通信
     */
    public void logoutTim() {
    }
}

/*
 * Persists the user's authentication status as an int in a private SharedPreferences file, reached
 * through AppApplication.mContext.
 */
package com.ixvera.inhere;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * CacheUtil
 *
 * @Describe: 缓存信息操作类
 */

public class CacheUtil {

    //sp名称
    private static final String PRENAME = "QiShiBao_DaShi";

    private Context mContext;

    private SharedPreferences userInfoPref;

    private SharedPreferences.Editor editor;

    public CacheUtil() {
        // Requires AppApplication.onCreate to have run first, or mContext is still null.
        mContext = AppApplication.mContext;

        // 缓存文件的名称，和操作模式（私有）
        userInfoPref = mContext.getSharedPreferences(PRENAME,
                Context.MODE_PRIVATE);
        // 获取编辑器
        editor = userInfoPref.edit();
    }
    
    /*****************************
     * 登录相关
     ********************************/

    //获取用户认证信息
    public int getUserStatus() {
        int code;
        // A value of -1 means no status has been saved yet.
        code = userInfoPref.getInt("UserStatus", -1);
        if (code == -1) {
            return -1;
        }
        return code;
    }

    //设置用户认证状态
    public void saveUserStatus(int status) {
        editor.putInt("UserStatus", status);
        // commit writes synchronously and blocks the caller until the file is written.
        editor.commit();
    }
}

/*
 * Collects the relative endpoint paths used by the user-centre screens as string constants:
 * other-user info and dynamics, own profile, wallet, recharge and payment, withdrawal accounts,
 * follows and fans, invites, favourites, footprints, orders and the GREATJOIN group. The class
 * holds no state or logic. Callers join a path to a base address elsewhere, as SplashActivity does
 * with RequestApi by passing its constant to LoginRequestApi.getUrl. Several constants share one
 * string, so a value alone cannot tell which feature a request belongs to.
 */
package com.ixvera.inhere;

import com.ixvera.inhere.base.app.BaseRequestApi;

/**
 * Seven constants hold the same v1 path: URL_ATTENTION_LIST, URL_FENSI_LIST, URL_INVITE_SHARE,
 * URL_INVITE_SHARE_URL, URL_ABOUT_US, URL_CANCEL_OR_FOLLOW and URL_CONSULT_ORDER_LIST.
 * URL_RECHARGE_MONEY, URL_PAY_ZFBPAY, URL_PAY_WXPAY and URL_TEAM_LIST also share one value, as do
 * URL_USER_DISTRI_BUTION and URL_USER_VIRTUAL_MONEY_LIST. Editing one of these values changes only
 * that constant and leaves its twins alone.
 */
public class MineRequestApi extends BaseRequestApi {

    /**
     * 我的:其他用户信息
     */
    public static final String URL_GET_HIS_INFO = "/api/common/get_his_info";
    /**
     * 动态列表
     */
    public static final String URL_GET_HIS_DYNAMIC = "/api/common/get_his_dynamic";
    /**
     * 删除动态
     */
    public static final String URL_DEL_DYNAMIC = "/api/dynamic/del_dynamic";
    /**
     * 获取我的用户信息
     */
    public static final String URL_USER_INFORMATION = "/api/user/get_user_info";
    /***
     * 更新用户信息
     */
    public static final String URL_USER_INFORMATION_UP = "/api/user/update_filed_values";

    /**
     * 用户钱包
     */
    public final static String URL_USER_MONEY = "/api/v2/5f72df70afafb";


    /**
     * 会员充值金额列表
     */
    public final static String URL_RECHARGE_MONEY = "/api/v1/5d7868c138418";


    /**
     * 支付宝支付
     */
    public final static String URL_PAY_ZFBPAY = "/api/v1/5d7868c138418";
    /**
     * 会员支付:微信支付
     */
    public final static String URL_PAY_WXPAY = "/api/v1/5d7868c138418";

    /**
     * 获取已绑定账号信息
     */
    public final static String URL_BINDING_ACC = "/api/v2/5d7b7d4007529";


    /**
     * 绑定提现账号
     */
    public final static String URL_BINDING_ACC_DATA = "/api/v2/5d7b9bd1c7d7c";


    /**
     * 提现申请
     */
    public final static String URL_WITHDRAW = "/api/v2/6012623d13a5e";

    /**
     * 删除足迹
     */
    public final static String URL_DEL_FOOTPRINT = "/api/user/del_footprint";

    /**
     * 提现规则
     */
    public final static String URL_WITHD_RAWRULE = "/api/v1/5ff560e8c3278";

    /**
     * 用户分销
     */
    public final static String URL_USER_DISTRI_BUTION = "/api/v1/5ff58181dfd63";

    /**
     * 个人虚拟币
     */
    public final static String URL_USER_VIRTUAL_MONEY_LIST = "/api/v1/5ff58181dfd63";

    /**
     * 关注用户列表[会员]
     */
    public final static String URL_ATTENTION_LIST = "/api/v1/60d9aaf19f356";

    /**
     * 粉丝列表
     */
    public final static String URL_FENSI_LIST = "/api/v1/60d9aaf19f356";


    /**
     * 检测验证码
     */
    public final static String URL_CODE = "/api/v2/5b5bdc44796e8";

    /**
     * 获取邀请码
     */
    public final static String URL_INVITE_SHARE = "/api/v1/60d9aaf19f356";
    /**
     * 分享下载地址
     */
    public final static String URL_INVITE_SHARE_URL = "/api/v1/60d9aaf19f356";

    /**
     * 收藏列表
     */
    public final static String URL_MINE_COLLECT = "/api/user/my_collection";

    /**
     * 收藏删除
     */
    public final static String URL_MINE_COLLECT_DELETE = "/api/v2/5d8a1c18cf048";

    /**
     * 我的足迹列表
     */
    public final static String URL_MY_FOOTPRINT = "/api/user/my_footprint";


    /**
     * 关于我们
     */
    public final static String URL_ABOUT_US="/api/v1/60d9aaf19f356";

    /**
     * 系统未读消息数接口
     */
    public final static String URL_GET_READ_NUM = "/api/notice/get_read_num";


    /**
     * 取消关注 或 关注[粉丝]
     */
    public final static String URL_CANCEL_OR_FOLLOW = "/api/v1/60d9aaf19f356";

    /**
     * 团队列表
     */
    public final static String URL_TEAM_LIST = "/api/v1/5d7868c138418";


    /**
     * 动态失效
     */
    public final static String URL_INVALID_DYNAMIC = "/api/user/invalid_dynamic";

    /**
     * 创建订单[支付]
     */
    public final static String URL_CREATE_ORDER = "/api/v1/5d784b976769e";

    /**
     * 支付下单
     */
    public final static String URL_PAY_WRITE_ORDER = "/api/pay/write_order";

    /**
     * 我的接单
     */
    public final static String URL_CONSULT_ORDER_LIST = "/api/v1/60d9aaf19f356";

    /**
     * Each path starts with a slash and has no host or query, so it must be joined to a base
     * address before use. Because these are static final String literals, Java inlines them into
     * callers at compile time, so a changed value reaches a caller only after that caller is
     * recompiled.
     */
    public final static String URL_V_GOODS_LIST = "/api/common/v_goods_list";
    public final static String  URL_USER_MONEY_DETAIL = "/api/v2/611f61b8872e0";
    public final static String  URL_MY_MONEY_LIST = "/api/v2/61139c07f0cce";
    public final static String  URL_WITHDRAW_PASSWORD_TESTING= "/api/v2/611f7887bc080";
    /**
     * The four GREATJOIN constants are distinct v2 paths, unlike the shared v1 values above.
     */
    public final static String  URL_GREATJOIN_SUBMIT= "/api/v2/6114fed35877a";
    public final static String  URL_GREATJOIN_INFO= "/api/v2/611526349bc8b";
    public final static String  URL_GREATJOIN_EMPLOY= "/api/v2/6115280beaed2";
    public final static String  URL_GREATJOIN_SCOPE= "/api/v2/6115290617219";



}

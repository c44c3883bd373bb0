/*
 * Central table of ARouter route paths, used with routeActivity in the activity and fragment
 * bases. Every value uses the /group/name form, and ARouter loads routes by the group in the first
 * segment, so /mine/collect is looked up in the mine group.
 */
package com.ixvera.inhere.base;

/**
 * desc:路由跳转路径
 */
public class RoutePathCommon {

    //------------------------------------------------活动跳转路径---------------------------------------------
    public static final String FRAGMENT_HOME = "/home/home";
    public static final String ACTIVITY_MAIN = "/main/main";
    public static final String ACTIVITY_LOGIN = "/login/login";
    public static final String ACTIVITY_REGISTER = "/login/register";
    public static final String ACTIVITY_FORGET_PWD = "/login/forget";
    public static final String ACTIVITY_SETTINGS = "/settings/settings";
    public static final String ACTIVITY_COLLECT = "/mine/collect";
    public static final String ACTIVITY_LIKE = "/mine/like";
    public static final String ACTIVITY_FOLLOW = "/mine/follow";
    public static final String ACTIVITY_PLAYBACK = "/mine/playback";
    public static final String ACTIVITY_SEARCH = "/home/search";
    public static final String ACTIVITY_MESSAGE = "/message/message";
    public static final String ACTIVITY_CHAT = "/message/chat";
    /**
     * The group is release and the name is mascot; it is a different group from the mascot-group
     * paths further down.
     */
    public static final String FRAGMENT_RELEASE = "/release/mascot";
    public static final String FRAGMENT_MINE = "/mine/mine";
    public static final String ACTIVITY_LIVE = "/live/live";
    public static final String ACTIVITY_RECHARGE = "/mine/recharge";
    public static final String ACTIVITY_USER_WALLET = "/mine/user_wallet";
    public static final String ACTIVITY_WITHDRAW = "/mine/withdraw";
    public static final String ACTIVITY_USER_WALLET_DETAIL = "/mine/user_wallet_detail";
    public static final String ACTIVITY_WITHDRAW_DETAIL = "/mine/withdraw_detail";
    public static final String ACTIVITY_PERSON_DETAIL = "/mine/person_detail";
    public static final String ACTIVITY_MODIFY_PHONE = "/settings/modifyPhone";
    public static final String ACTIVITY_USER_ATTENTION="/mine/user_attention";
    /**
     * Not the same route as ACTIVITY_MODIFY_PASSWORD below: the strings differ in spelling and
     * case, so each constant reaches only its own target.
     */
    public static final String ACTIVITY_MODIFY_PWD = "/settings/modifyPwd";
    public static final String ACTIVITY_CONTACT_US = "/settings/contact";
    public static final String ACTIVITY_AGREEMENT = "/settings/agreement";
    /**
     * Name segments mix styles, such as FeedBackActivity here and feedback_record next; paths are
     * compared as exact, case-sensitive strings.
     */
    public static final String ACTIVITY_FEED_BACK = "/settings/FeedBackActivity";
    public static final String ACTIVITY_Feedback_Record = "/settings/feedback_record";
    public static final String ACTIVITY_BINDING_BANK_PAY = "/mine/binding_bank_pay";
    public static final String ACTIVITY_BINDING_WX_PAY = "/mine/binding_wx_pay";
    public static final String ACTIVITY_BINDING_ALI_PAY = "/mine/binding_ali_pay";
    public static final String ACTIVITY_BINDING_ACC = "/mine/binding_acc_ac";
    public static final String ACTIVITY_MODIFY_PASSWORD = "/settings/modify_password";
    public static final String ACTIVITY_ABOUT_US = "/settings/about";
    public static final String ACTIVITY_ACCOUNT_SAFE = "/settings/safe";
    public static final String ACTIVITY_TEAM = "/mine/team";
    public static final String ACTIVITY_TEAM_PERFORMANCE = "/mine/team_performance";
    public static final String ACTIVITY_USER_HOME = "/mine/UserHomeActivity";
    public static final String ACTIVITY_TEAM_DIRECT_DETAILS = "/mine/team_direct_details";
    public static final String ACTIVITY_INVITE_SHARE = "/mine/invite_share";
    public static final String ACTIVITY_MASTER_JOIN = "/mine/MasterJoinActivity";
    public static final String ACTIVITY_CONSULT_ORDER = "/mine/consult_order";
    public static final String ACTIVITY_CARGO_DATA = "/mine/cargo_data";
    public static final String ACTIVITY_SUBMIT_REVIEW = "/mine/submit_review";
    /**
     * FRAGMENT paths are resolved the same way, but ARouter's navigation() returns a Fragment
     * instance for them instead of opening a screen. routeActivity ignores that return value, so
     * it does not display these.
     */
    public static final String FRAGMENT_PLATFORM_MASTER = "/home/master";
    public static final String FRAGMENT_TIKTOK = "/home/tiktok";
    public static final String ACTIVITY_SEARCH_RESULT = "/home/search_result";
    public static final String ACTIVITY_WORKS = "/home/user_works";
    /**
     * Groups follow the first segment only, so the video group holds this single route and the
     * live group holds five.
     */
    public static final String ACTIVITY_VIDEO_CAMERA = "/video/camera";
    public static final String ACTIVITY_CREATE_TAG = "/release/CreateTagActivity";
    public static final String ACTIVITY_SELECT_TAG = "/release/SelectTagActivity";
    public static final String ACTIVITY_SUBMIT_RODER = "/release/SubmitOrderActivity";
    public static final String ACTIVITY_DAY_SELECT = "/release/ReleaseDaySelectActivity";
    public static final String ACTIVITY_SELECT_LOCATION = "/release/SelectLocationActivity";
    public static final String ACTIVITY_LIVE_TELECAST = "/live/live_telecast";
    public static final String ACTIVITY_LIVE_GOODS = "/live/live_goods";
    public static final String ACTIVITY_CONNECT = "/live/connect";
    public static final String ACTIVITY_COMPASS = "/live/compass";
    /**
     * The constant's name does not decide the group: this cargo route is in mascot, while
     * ACTIVITY_CARGO_DATA is in mine.
     */
    public static final String ACTIVITY_CARGO_GOODS_DATE = "/mascot/goods_cargo_date";
    public static final String ACTIVITY_PASSWORD_UP = "/settings/password_up";
    public static final String ACTIVITY_REPORT = "/home/ReportActivity";
    public static final String ACTIVITY_COMMODITY_EVALUATION = "/mascot/CommodityEvaluationActivity";
    public static final String ACTIVITY_VIEW_LOGISTICS = "/mascot/ViewLogisticsActivity";
    public static final String ACTIVITY_INHERE_DETAILS = "/home/InhereDetActivity";
    public static final String ACTIVITY_ADD_ADDRESS = "/mascot/add_address";
    public static final String ACTIVITY_NAVIGATION = "/home/NavigationActivity";
}

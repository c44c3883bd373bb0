package com.ixvera.inhere;

import com.ixvera.inhere.base.app.BaseRequestApi;

/**
 * 设置：网络请求
 *
 */
public class SettingsRequestApi extends BaseRequestApi {

    /**
     * 更换手机号验证
     */
    public final static String URL_CHECK = "/api/sms/check";
    /**
     * 提交反馈
     */
    public final static String URL_FEEDBACK_TO = "/api/user/feedback";

    /**
     * 反馈记录列表
     */
    public final static String URL_FEEDBACK_RECORD_LIST = "/api/user/feedback_log";

    /**
     * 修改密码
     */
    public final static String URL_CHANGE_PASSWORD = "/api/user/changepwds";

    /**
     * 通过验证码直接修改密码
     */
    public final static String URL_FORGET_PWD = "/api/user/resetpwd";

    /**
     * 更换手机号
     */
    public final static String URL_MODIFY_PHONE = "/api/user/changemobile";

    /**
     * 获取协议注册<注册协议、充值提现、会员注册>
     */
    public final static String URL_AGREEMENT_REGISTER = "/api/common/page_detail";
    /**
     * 获取阿里云OSS AccessKeyId, AccessKeySecret，存储空间名, 指定地域（请用id）
     */
    public final static String URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS = "/api/v1/60e02e247b18e";

    /**
     * 检查版本更新
     */
    public final static String URL_CHECK_UPDATE = "/api/common/version_check";
    /**
     * 验证码发送
     */
    public final static String URL_CODE = "/api/sms/send";
    /**
     * 注销账号
     */
    public final static String URL_CANCELLATION = "/api/user/cancellation";


}

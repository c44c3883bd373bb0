package com.ixvera.release_lib.bean;

/**
 * Description：微信支付成功
 */
public class WxPaySuccEvent {
}

/*
 * Holds two public string constants, a WeChat app id and app secret, for use elsewhere in the app.
 */
package com.ixvera.inhere.base;

public class WxConstants {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";
}

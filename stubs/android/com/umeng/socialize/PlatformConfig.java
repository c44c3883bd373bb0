// Stand-in for UMeng share's PlatformConfig (com.umeng.socialize), which no registry here serves.
// With no QQ or WeChat share SDK behind it there is nothing to configure: the keys are accepted and
// not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String id, String secret) {
    }

    public static void setQQFileProvider(String authority) {
    }
}

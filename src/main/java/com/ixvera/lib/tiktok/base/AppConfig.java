/*
 * Builds request URLs by plain string concatenation of a host and a path. No slash is inserted, so
 * each path has to begin with one.
 */
package com.ixvera.lib.tiktok.base;

public class AppConfig {

    public final static String URL_HOST = "https://app.host.example";

    public final static String URL_COMMENT_LIST = "/api/v2/5db26b1866354";

    public final static String URL_SEND_COMMENT = "/api/v2/5db268982240f";

    /**
     * Prefixes the fixed host; the two-argument overload lets a caller choose another host.
     */
    public static String getUrl(String overUrl) {
        return URL_HOST + overUrl;
    }

    public static String getUrl(String host,String overUrl) {
        return host + overUrl;
    }
}

/*
 * Holds the site-list path that SplashActivity.configure requests at launch to fetch and cache the
 * configuration.
 */
package com.ixvera.inhere;

import com.ixvera.inhere.base.app.BaseRequestApi;

public class RequestApi extends BaseRequestApi {

    /**
     * 底站列表
     */
    public final static String URL_SITE_LIST = "/api/common/site_list";

}

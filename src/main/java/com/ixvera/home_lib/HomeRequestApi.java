/*
 * Holds the relative request paths used by the home module as named string constants, alongside
 * whatever BaseRequestApi supplies; callers pass these names instead of repeating raw path
 * strings.
 */
package com.ixvera.home_lib;

import com.ixvera.inhere.base.app.BaseRequestApi;

/**
 * Has no state or methods; every path starts with a slash, and all sit under either /api/common or
 * /api/dynamic.
 */
public class HomeRequestApi extends BaseRequestApi {

    /**
     * 标签推荐列表
     */
    public static final String URL_PUSH_LABEL = "/api/common/push_label";
    /**
     * 动态评论
     */
    public static final String URL_DYNAMIC_COMMENT = "/api/dynamic/dynamic_comment";
    /**
     * 动态点赞
     */
    public static final String URL_DYNAMIC_FABULOUS = "/api/dynamic/fabulous";
    /**
     * 动态分类
     */
    public static final String URL_DYNAMIC_CATEGORY = "/api/common/dynamic_category";

    /**
     * 动态详情
     */
    public static final String URL_DYNAMIC_DETAIL = "/api/dynamic/detail";

    /**
     * 地图动态列表
     */
    public static final String URL_INDEX_MAP_LIST = "/api/dynamic/index_map_list";
    /**
     * 删除记录
     */
    public static final String URL_DEL_LOG = "/api/dynamic/del_log";
    /**
     * 搜索记录
     */
    public static final String URL_SEARCH_LOG = "/api/dynamic/search_log";
    /**
     * 清空记录
     */
    public static final String URL_SEARCH_CLEAR_LOG = "/api/dynamic/clear_log";
    /**
     * 收藏动态
     */
    public static final String URL_COLLECTION_DYNAMIC = "/api/dynamic/collection_dynamic";
    /**
     * 发表评论
     */
    public static final String URL_CREATE_COMMENT = "/api/dynamic/create_comment";

    /**
     * 删除动态
     */
    public static final String URL_DEL_DYNAMIC = "/api/dynamic/del_dynamic";

    /**
     * 举报动态
     */
    public static final String URL_DYNAMIC_REPORT = "/api/dynamic/report";

}

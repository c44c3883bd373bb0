package com.ixvera.release_lib;

import com.ixvera.inhere.base.app.BaseRequestApi;

/**
 * 发布模块的接口地址：getUrl 由 BaseRequestApi 拼上 URL_HOST。
 */
public class ReleaseRequestApi extends BaseRequestApi {
}

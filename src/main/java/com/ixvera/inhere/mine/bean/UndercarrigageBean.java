package com.ixvera.inhere.mine.bean;

import com.ixvera.inhere.base.bean.HomeListBean;

/**
 * 下架内容的一行（/api/user/invalid_dynamic）：与首页列表的动态字段相同。
 */
public class UndercarrigageBean extends HomeListBean {
}

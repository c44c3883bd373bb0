package com.ixvera.inhere.base.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseBeanTest {

    private BaseBean<ListBean<HomeListBean>> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseBean<ListBean<HomeListBean>>>() {
        }.getType());
    }

    @Test
    public void codeOneIsSuccessAndCarriesTheServerFields() {
        BaseBean<ListBean<HomeListBean>> bean = parse("{\"code\":1,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":\"7\","
                + "\"latitude\":28.1,\"fabulous_num\":3,\"user\":{\"username\":\"u\",\"is_vip\":1},\"category\":{\"image\":\"c.png\"}}]}}");
        assertTrue(bean.isSucc(true));
        HomeListBean item = bean.getData().getList().get(0);
        assertEquals("7", item.getId());
        assertEquals(28.1, item.getLatitude(), 0);
        assertEquals("u", item.getUser().getUsername());
        assertEquals("c.png", item.getCategory().getImage());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void otherCodesFailAndOnlyIsSuccTrueShowsTheMessage() {
        BaseBean<ListBean<HomeListBean>> bean = parse("{\"code\":0,\"msg\":\"请先登录\"}");
        assertFalse(bean.isSucc(false));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(bean.isSucc(true));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}

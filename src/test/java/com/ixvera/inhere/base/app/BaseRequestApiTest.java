package com.ixvera.inhere.base.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestApiTest {

    @Test
    public void pathsGetTheHostAndFullUrlsPassThrough() {
        assertEquals("http://app.example/api/user/login", BaseRequestApi.getUrl("/api/user/login"));
        assertEquals("https://other.example/x", BaseRequestApi.getUrl("https://other.example/x"));
        assertEquals("http://app.example/uploads/a.png", BaseRequestApi.getImageUrl("/uploads/a.png"));
        assertEquals("http://cdn.example/a.png", BaseRequestApi.getImageUrl("http://cdn.example/a.png"));
        assertEquals("", BaseRequestApi.getImageUrl(null));
        assertEquals("", BaseRequestApi.getImageUrl(""));
    }
}

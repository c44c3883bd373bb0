package com.ixvera.share.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixvera.inhere.Backend;
import com.ixvera.share.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** UMeng's stand-in: with QQ and WeChat not installed, a share ends in the failure message. */
@RunWith(RobolectricTestRunner.class)
public class UMShareUtilsTest {

    @Test
    public void aShareWithoutTheAppFails() {
        Backend.start();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        String[] result = {null};
        UMShareUtils.getInstance().shareUMWebToWx(screen, "http://app.example/d/1", "印记", "附近的印记", "", R.mipmap.logo, message -> result[0] = message);
        assertEquals("分享失败", result[0]);
    }
}

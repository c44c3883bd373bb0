package com.ixvera.inhere.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ixvera.inhere.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WxShareUtilsTest {

    @Test
    public void aWebPageGoesToWeChatsSdkWhichDeclinesWithoutTheApp() {
        Backend.start();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(WxShareUtils.isWxAppInstalledAndSupported(screen));
        WxShareUtils.shareWeb(screen, true, "http://app.example/d/1", "印记", "附近的印记", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.contains("sendReq failed")));
    }
}

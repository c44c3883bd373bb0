/*
 * Verifies that WXPayEntryActivity posts a WxPaySuccEvent on the default EventBus for a successful
 * payment and posts none when the payment is cancelled. A subscriber registered in setUp collects
 * the events, and the screen is built from the intent that WXEntryActivityTest.fromWeChat
 * produces.
 */
package com.ixvera.inhere.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvera.inhere.Backend;
import com.ixvera.release_lib.bean.WxPaySuccEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** Stands where the order screen subscribes. */
    public static class Subscriber {
        /**
         * Events in the order they were delivered; a fresh list for each test instance.
         */
        final List<WxPaySuccEvent> events = new ArrayList<>();

        @Subscribe
        public void onPaid(WxPaySuccEvent event) {
            events.add(event);
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @Before
    public void setUp() {
        Backend.start();
        // Registration follows the backend start, and it happens before any screen is built, so
        // events posted during setup are caught.
        EventBus.getDefault().register(subscriber);
    }

    /**
     * Builds and sets up the pay entry screen for a PayResp carrying the given error code.
     */
    private WXPayEntryActivity pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return Robolectric.buildActivity(WXPayEntryActivity.class, WXEntryActivityTest.fromWeChat(WXPayEntryActivity.class, resp)).setup().get();
    }

    @Test
    public void aPaymentPostsItsEvent() {
        WXPayEntryActivity screen = pay(BaseResp.ErrCode.ERR_OK);
        // The count is checked right after setup, so the event must be posted while the screen is
        // being created.
        assertEquals(1, subscriber.events.size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelledPaymentPostsNothing() {
        pay(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancel must show the toast and deliver no event at all.
        assertEquals("取消支付", WXEntryActivityTest.toastText());
        assertTrue(subscriber.events.isEmpty());
    }
}

/*
 * Drives SplashActivity under Robolectric against a fresh Backend for each test. The first launch
 * shows a UserTreatyDialog. Its registration link opens WebViewActivity and its agree button
 * dismisses it, after which the guide banner stays until tv_time is clicked. agreeOnFirstStart
 * builds the activity into the splash field that assertStarted reads, so it has to run before any
 * assertStarted call. A second launch in the same test relies on the first agreement being
 * remembered: it shows no new dialog and moves on by a timer instead.
 */
package com.ixvera.inhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.inhere.dialog.UserTreatyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Set by agreeOnFirstStart or by a direct build; assertStarted reads the started intents of
     * whichever activity it currently holds.
     */
    private SplashActivity splash;

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void aFirstStartAsksForTheAgreementThenShowsTheGuideUntilSkipped() {
        agreeOnFirstStart();

        // Once the agreement is accepted on a first start, the start image is hidden and the guide
        // banner shown.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.iv_start).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.banner).getVisibility());
        // tv_time acts as the skip control: clicking it starts MainActivity and finishes the
        // splash.
        splash.findViewById(R.id.tv_time).performClick();
        assertStarted(MainActivity.class.getName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aReturningUserGoesOnAfterTwoSecondsWithoutTheAgreementOrTheGuide() {
        agreeOnFirstStart();
        splash.findViewById(R.id.tv_time).performClick();
        // Drains the MainActivity intent of the first launch so that only the second launch's
        // intents are checked below.
        shadowOf(splash).getNextStartedActivity();

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The shown-dialog list still holds just the first launch's agreement, so the second build
        // added no UserTreatyDialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(UserTreatyDialog.class::isInstance).count());
        // The main looper advances 1900 ms with nothing started, then 200 ms more (2100 ms in
        // all), which places the move to MainActivity between 1.9 s and 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertStarted(MainActivity.class.getName());
        // A returning user never sees the guide banner.
        assertEquals(View.GONE, splash.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancelling the agreement finishes the splash and leaves user status -1 in CacheUtil.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(-1, new CacheUtil().getUserStatus());
    }

    /** Starts the app for the first time, opens the registration agreement and agrees. */
    private void agreeOnFirstStart() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof UserTreatyDialog && agreement.isShowing());
        // Waits until a ConfigureBean is stored under "config" before the protocol link is
        // clicked.
        Backend.waitFor(() -> SPObjectUtils.getInstance().readObject("config", ConfigureBean.class) != null);

        agreement.findViewById(R.id.tv_registration_protocol).performClick();
        // The WebViewActivity start can follow a backend round trip, so it is awaited with peek,
        // which leaves the intent for assertStarted to consume.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("用户注册协议", assertStarted("com.ixvera.inhere.base.WebViewActivity").getStringExtra("title"));
        agreement.findViewById(R.id.tv_garee).performClick();
        assertFalse(agreement.isShowing());
    }

    private Intent assertStarted(String screen) {
        // getNextStartedActivity removes the intent it returns, so each start can be asserted only
        // once; if nothing was started, the next line fails with a NullPointerException.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen, started.getComponent().getClassName());
        return started;
    }
}

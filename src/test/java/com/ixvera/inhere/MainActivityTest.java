/*
 * Drives the main screen's tab bar, its unread badge, the home map, the event-driven return to
 * home and the double-back exit. open() builds and resumes MainActivity and keeps its controller
 * for later lifecycle calls. tab(position) takes tab views from the tab layout's first child, and
 * badge() finds the MsgView inside one tab. assertShown waits until the given tab is selected and
 * one visible fragment of the expected type is shown. Position 0 holds the release fragment, 1 the
 * home fragment and 2 the mine fragment, and home is selected at start.
 */
package com.ixvera.inhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.home_lib.Posts;
import com.ixvera.home_lib.ui.HomeFragment;
import com.ixvera.inhere.base.event.GoHomeEvent;
import com.ixvera.inhere.login.LoginActivity;
import com.ixvera.inhere.mine.MineFragment;
import com.ixvera.inhere.widget.tablayout.widget.MsgView;
import com.ixvera.message_lib.ui.MessageActivity;
import com.ixvera.release_lib.ui.ReleaseFragment;
import com.ixvera.server.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Store store;
    /**
     * Kept so a test can drive the lifecycle after setup, as the badge test does with pause and
     * resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        store = Backend.start().store();
    }

    @Test
    public void releaseAndMineSendALoggedOutUserToLoginAndTheBarStaysOnHome() {
        open();
        assertShown(HomeFragment.class, 1);

        // Positions 2 and 0 need a login: each tap starts the login screen and the selection
        // returns to home.
        for (int gated : new int[]{2, 0}) {
            tab(gated).performClick();
            Backend.waitFor(() -> tab(1).isSelected());
            // getNextStartedActivity consumes the intent, so each pass of the loop sees only its
            // own start.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertShown(HomeFragment.class, 1);
        }
    }

    @Test
    public void theMineTabsBadgeCountsUnreadNoticesUntilTheMessagesAreRead() {
        Store.User me = Backend.login("13800000001");
        // One unread notice for the logged-in user, so the badge on tab 2 should read 1.
        store.addNotice(me.id, "审核通过", "你的印记已发布");
        open();
        MsgView badge = badge(2);
        Backend.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        tab(2).performClick();
        MineFragment mine = assertShown(MineFragment.class, 2);
        // Robolectric does not launch started activities, so the message screen is built from the
        // captured intent.
        mine.getView().findViewById(R.id.iv_message).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, started).setup().get();
        RecyclerView rows = messages.findViewById(R.id.rv_content);
        // Waiting for the child count as well ensures the row is laid out before its title is
        // read.
        Backend.waitFor(() -> ((CommonQuickAdapter<?>) rows.getAdapter()).getData().size() == 1 && rows.getChildCount() == 1);
        assertEquals("审核通过", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Resuming refreshes the badge; after the messages have been opened, the badge is hidden.
        controller.pause().resume();
        Backend.waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void theHomeMapHoldsOneMarkerPerPost() {
        Store.User owner = store.addUser("13800000001", "abc123");
        for (double latitude : new double[]{28.12, 28.13, 28.14}) {
            Posts.add(store, owner, "1", latitude, 112.59, "2024-01-01 10:00:00", "post");
        }
        // the home tab is resumed by MainActivity and by its own lifecycle: two searches, two replies
        open();
        MapView map = main.findViewById(R.id.mv_map);
        // One marker per post: three posts give three map children.
        Backend.waitFor(() -> map.getChildCount() == 3);
        // The looper keeps running for another second so the second search's reply also arrives.
        // The count must still be three afterwards, so a repeated reply replaces the markers
        // rather than adding more.
        long settled = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(3, map.getChildCount());
    }

    @Test
    public void publishingReturnsToHome() {
        Backend.login("13800000001");
        open();
        tab(0).performClick();
        assertShown(ReleaseFragment.class, 0);

        // A GoHomeEvent on the default EventBus is enough to move the main screen back to the home
        // tab.
        EventBus.getDefault().post(new GoHomeEvent());
        assertShown(HomeFragment.class, 1);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        open();
        // The first back press only warns with a toast and keeps the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The current security manager is saved so the finally block can restore it whatever
        // happens.
        SecurityManager none = System.getSecurityManager();
        // This manager allows everything except exiting the JVM. System.exit then throws a
        // SecurityException, so the second back press can be observed without ending the test run.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            // Reached only if the second back press returned without calling System.exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exit) {
            // The app exits with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        // Besides requesting the exit, the second press also finished the activity.
        assertTrue(main.isFinishing());
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private View tab(int position) {
        // The tab layout's first child holds one view per tab, in tab order.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main)).getChildAt(0)).getChildAt(position);
    }

    private MsgView badge(int position) {
        View tab = tab(position);
        // The badge is a MsgView child of the tab view; if the tab has none, the test fails.
        for (int i = 0; i < ((ViewGroup) tab).getChildCount(); i++) {
            if (((ViewGroup) tab).getChildAt(i) instanceof MsgView) {
                return (MsgView) ((ViewGroup) tab).getChildAt(i);
            }
        }
        throw new AssertionError("no badge on tab " + position);
    }

    /** The only fragment shown is of that type, on the selected tab at position. */
    private <T extends Fragment> T assertShown(Class<T> type, int position) {
        // The list is cleared and refilled on each pass of the wait, so afterwards it holds the
        // fragment found by the passing check.
        List<Fragment> shown = new ArrayList<>();
        Backend.waitFor(() -> {
            shown.clear();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    shown.add(fragment);
                }
            }
            // Only visible fragments are counted, so fragments of other tabs may stay in the
            // manager while the check passes.
            return tab(position).isSelected() && shown.size() == 1 && type.isInstance(shown.get(0));
        });
        return type.cast(shown.get(0));
    }
}

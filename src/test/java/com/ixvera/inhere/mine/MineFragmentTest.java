/*
 * Tests the Mine tab hosted in HomeFragmentTest.Host against the in-process backend. open() adds a
 * fresh MineFragment to the host's content view with commitNow, so its view exists as soon as the
 * call returns. The first test seeds posts, likes, collections, footprints, a notice and the
 * account's group straight into the Store. It checks the header counts, the VIP badge and the
 * unread dot, then changes the group and the notice and pauses and resumes the host to see the
 * header follow. The second test taps each menu entry and checks the screen or route it starts.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvera.home_lib.ui.HomeFragmentTest;
import com.ixvera.home_lib.Posts;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The Mine tab, hosted in a plain screen until MainActivity is in the build. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private AppServer server;
    private ActivityController<HomeFragmentTest.Host> host;
    private MineFragment tab;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    private void open() {
        host = Robolectric.buildActivity(HomeFragmentTest.Host.class).setup();
        tab = new MineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    private View view(int id) {
        return tab.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        // Idles the main looper for a simulated second, so delayed work the tap posts also runs
        // before the started screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theHeaderShowsTheCountsAndTheUnreadDotAndTheVipBadgeFollowsTheGroup() {
        Store store = server.store();
        Store.User me = Backend.login("13800000001");
        Store.User other = store.addUser("13800000002", "abc123");
        Store.Dynamic mine = Posts.add(store, me, "1", 0, 0, "2024-05-01 10:00", "我的印记");
        Store.Dynamic theirs = Posts.add(store, other, "1", 0, 0, "2024-05-01 10:00", "他的印记");
        // One like is received on my post and one is given on theirs, so the zan count of 1 holds
        // whichever of the two the header counts. One collection and two footprints of mine give
        // the counts 1 and 2.
        Seed.mark(store, store.fabulous, other, mine, 1);
        Seed.mark(store, store.fabulous, me, theirs, 1);
        Seed.mark(store, store.collections, me, theirs, 2);
        Seed.mark(store, store.footprints, me, theirs, 3);
        Seed.mark(store, store.footprints, me, mine, 4);
        Store.Notice notice = store.addNotice(me.id, "审核通过", "你的印记已发布");
        me.username = "小明";
        // group_id 2 shows the VIP badge and the unread notice shows the dot; both are switched
        // further down.
        me.group_id = 2;

        open();
        Backend.waitFor(() -> "小明".equals(text(R.id.tv_mine_user_name)));
        assertEquals("1", text(R.id.tv_zan_num));
        assertEquals("1", text(R.id.tv_collect_num));
        assertEquals("2", text(R.id.tv_footprint_num));
        assertEquals(View.VISIBLE, view(R.id.iv_vip).getVisibility());
        Backend.waitFor(() -> view(R.id.v_number).getVisibility() == View.VISIBLE);

        me.group_id = 1;
        notice.read = true;
        // Pausing and resuming the host makes the tab load the header again, which picks up the
        // changed group and the read notice.
        host.pause().resume();
        Backend.waitFor(() -> view(R.id.iv_vip).getVisibility() == View.GONE);
        // A read notice hides the dot as INVISIBLE, while the badge for the lost membership goes
        // GONE.
        Backend.waitFor(() -> view(R.id.v_number).getVisibility() == View.INVISIBLE);
        assertTrue(AccountManger.getInstance().isLogin());
    }

    @Test
    public void theMenuOpensItsScreens() {
        Store.User me = Backend.login("13800000001");
        open();

        click(R.id.tv_vip);
        assertEquals(MyVipActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        click(R.id.ll_footprint_num);
        assertEquals(MyFootprintActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        click(R.id.tv_undercarriage);
        assertEquals(UndercarriageActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        click(R.id.tv_edit);
        Routes.started("/mine/person_detail");
        click(R.id.ll_collect_num);
        Routes.started("/mine/collect");
        click(R.id.cl_info);
        Intent home = Routes.started("/mine/UserHomeActivity");
        // The user home route is given the account's own id as userId.
        assertEquals(me.id, home.getStringExtra("userId"));
        click(R.id.iv_message);
        Routes.started("/message/message");
        click(R.id.iv_set_up);
        Routes.started("/settings/settings");
        click(R.id.tv_service);
        Routes.started("/settings/contact");
        click(R.id.tv_feedback);
        Routes.started("/settings/FeedBackActivity");
    }
}

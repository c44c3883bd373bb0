/*
 * Checks the screen of taken-down posts (status 2): which posts it lists, how its paging recovers
 * from a failed load-more and resets on resume, and how a post is put up again. openEleven seeds
 * eleven such posts, so the first page holds ten and a load-more brings the eleventh. The relist
 * test follows the row's tv_delete button into the duration screen and pays there.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.home_lib.Posts;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.mine.adapter.UndercarriageAdapter;
import com.ixvera.release_lib.ui.ReleaseDaySelectActivity;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class UndercarriageActivityTest {
    private AppServer server;

    private ActivityController<UndercarriageActivity> controller;
    private SmartRefreshLayout refresh;
    private UndercarriageAdapter rows;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Eleven taken-down posts: the screen shows the first page of ten. */
    private void openEleven() {
        Store.User me = Backend.login("13800000001");
        for (int i = 0; i < 11; i++) {
            // Status 2 marks each post taken down; with eleven of them, one is left for page 2.
            Posts.add(server.store(), me, "1", 0, 0, "2024-05-01 10:00", "过期" + i).status = 2;
        }
        controller = Robolectric.buildActivity(UndercarriageActivity.class).setup();
        refresh = controller.get().findViewById(R.id.srl_refresh);
        rows = (UndercarriageAdapter) ((RecyclerView) controller.get().findViewById(R.id.rv_content)).getAdapter();
        // Blocks until the first page of ten is shown, so each load-more test starts from a known
        // state.
        Backend.waitFor(() -> rows.getData().size() == 10);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        openEleven();
        // The next page-2 request is answered once with a 500. The later autoLoadMore reaches
        // eleven rows only if it asks for page 2 again rather than page 3.
        AtomicBoolean failed = Backend.answerOnce(server, "/api/user/invalid_dynamic", 2, Reply.bare(500, Map.of()));
        Screen.loadMore(refresh, failed);
        refresh.autoLoadMore();
        Backend.waitFor(() -> rows.getData().size() == 11);
    }

    @Test
    public void comingBackAfterALoadMoreShowsTheFirstPageOnce() {
        openEleven();
        refresh.autoLoadMore();
        Backend.waitFor(() -> rows.getData().size() == 11);
        // Pausing and resuming reloads the list. Ten rows, rather than twenty or eleven, means the
        // reload replaced the rows with page 1 instead of adding to them.
        controller.pause().resume();
        Backend.waitFor(() -> rows.getData().size() == 10);
    }

    @Test
    public void theTakenDownPostsAreListedAndRelistedThroughTheDurationScreen() {
        Store store = server.store();
        Store.User me = Backend.login("13800000001");
        // Only 过期二 and 过期一 belong on the list: 在线 keeps its default status, and 别人的 belongs to
        // another user.
        Posts.add(store, me, "1", 0, 0, "2024-05-01 10:00", "在线");
        Posts.add(store, me, "1", 0, 0, "2024-05-01 10:00", "过期一").status = 2;
        Store.Dynamic newest = Posts.add(store, me, "1", 0, 0, "2024-05-01 10:00", "过期二");
        newest.status = 2;
        Posts.add(store, store.addUser("13800000002", "abc123"), "1", 0, 0, "2024-05-01 10:00", "别人的").status = 2;

        UndercarriageActivity screen = Robolectric.buildActivity(UndercarriageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        UndercarriageAdapter rows = (UndercarriageAdapter) list.getAdapter();
        // Waits for exactly the two matching posts; 过期二, the newest, leads.
        Backend.waitFor(() -> rows.getData().size() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("过期二", rows.getData().get(0).getContent());

        // In this row tv_delete starts the relist flow.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        Intent relist = Routes.started("/release/ReleaseDaySelectActivity");
        // The post's id travels as the string extra list_id.
        assertEquals(newest.id, relist.getStringExtra("list_id"));

        // the first duration (1天) costs nothing: its order is paid at once and the post is listed again
        ReleaseDaySelectActivity days = Robolectric.buildActivity(ReleaseDaySelectActivity.class, relist).setup().get();
        // Waits for the three durations before paying for the first.
        Backend.waitFor(() -> ((RecyclerView) days.findViewById(R.id.rv_content)).getAdapter().getItemCount() == 3);
        Screen.click(days, R.id.tv_pay);
        Backend.waitFor(days::isFinishing);
        // Paying puts the post back to status 1 and marks the single order paid.
        assertEquals(1, newest.status);
        assertEquals(1, store.orders.values().iterator().next().pay_status);
    }
}

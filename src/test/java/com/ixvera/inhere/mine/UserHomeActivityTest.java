/*
 * Checks a user's homepage against posts and marks seeded in the store: what a stranger's page
 * shows and hides, that the owner can delete a post, and how loading a second page copes with a
 * failed or empty reply. open() starts the screen for an owner and waits until a given number of
 * rows is shown. loadMoreAnswered seeds eleven posts so that page 2 exists, then runs a load-more
 * whose page-2 request gets the chosen reply.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.home_lib.Posts;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.base.adapter.HomeListAdapter;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {
    private AppServer server;
    private Store store;
    private Store.User me;
    private Store.User stranger;
    private UserHomeActivity screen;
    private RecyclerView list;
    private HomeListAdapter rows;

    @Before
    public void setUp() {
        server = Backend.start();
        store = server.store();
        me = Backend.login("13800000001");
        stranger = store.addUser("13800000002", "abc123");
        // The name the stranger's page header is expected to show.
        stranger.username = "路人";
    }

    private void open(Store.User owner, int posts) {
        // The owner's id is passed as the userId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class).putExtra("userId", owner.id);
        screen = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.rv_content);
        rows = (HomeListAdapter) list.getAdapter();
        // Also waits for the first row's holder, so posts must be at least 1 or the wait cannot
        // end.
        Backend.waitFor(() -> rows.getData().size() == posts && list.findViewHolderForAdapterPosition(0) != null);
    }

    /** A load-more of the stranger's page 2, after a first page of ten, answered with reply. */
    private void loadMoreAnswered(Reply reply) {
        for (int i = 0; i < 11; i++) {
            Posts.add(store, stranger, "1", 0, 0, "2024-05-01 10:00", "公开" + i);
        }
        open(stranger, 10);
        // Screen.loadMore runs the first load-more while the one-off page-2 answer is in place.
        Screen.loadMore(refresh(), Backend.answerOnce(server, "/api/common/get_his_dynamic", 2, reply));
    }

    private SmartRefreshLayout refresh() {
        return screen.findViewById(R.id.srl_refresh);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        loadMoreAnswered(Reply.bare(500, Map.of()));
        // After the 500, a second load-more must ask for page 2 again to reach the eleventh post.
        refresh().autoLoadMore();
        Backend.waitFor(() -> rows.getData().size() == 11);
    }

    @Test
    public void aSuccessWithoutDataFinishesTheLoadMore() {
        loadMoreAnswered(Reply.ok(null));
        // A successful reply with no data adds nothing and leaves the ten rows.
        assertEquals(10, rows.getData().size());
    }

    private View rowDelete() {
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete);
    }

    @Test
    public void aStrangersHomepageShowsTheirCountsAndPublishedPostsAndOffersNoDelete() {
        Store.Dynamic post = Posts.add(store, stranger, "1", 0, 0, "2024-05-01 10:00", "公开的");
        // The taken-down post must not be listed, leaving one row.
        Posts.add(store, stranger, "1", 0, 0, "2024-05-01 10:00", "下架的").status = 2;
        // My like on the stranger's post and, on the next line, the stranger's collection of my
        // post each make one of the counts checked below.
        Seed.mark(store, store.fabulous, me, post, 1);
        Seed.mark(store, store.collections, stranger, Posts.add(store, me, "1", 0, 0, "2024-05-01 10:00", "我的"), 2);

        open(stranger, 1);
        Backend.waitFor(() -> "路人".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_zanNum)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_collection)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_number).getVisibility());
        assertEquals("公开的", rows.getData().get(0).getContent());
        // is_fabulous is 1 because the viewer, me, liked this post.
        assertEquals(1, rows.getData().get(0).getIs_fabulous());
        // No delete button is shown on someone else's post.
        assertEquals(View.GONE, rowDelete().getVisibility());
    }

    @Test
    public void theOwnerMayDeleteAPostOfTheirOwnHomepage() {
        Store.Dynamic post = Posts.add(store, me, "1", 0, 0, "2024-05-01 10:00", "我的");

        open(me, 1);
        // The counts row is hidden on the viewer's own page.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_number).getVisibility());
        rowDelete().performClick();
        // Lets the confirmation dialog show before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes the post from the store first, and then the list empties.
        Backend.waitFor(() -> !store.dynamics.containsKey(post.id));
        Backend.waitFor(() -> rows.getData().isEmpty());
    }
}

/*
 * Opens the search-result screen for a keyword at fixed coordinates and checks which posts its
 * list shows. The posts are created directly in the store by the owner set up in setUp. open()
 * builds the activity from an intent carrying keyword, latitude and longitude extras, and shown()
 * reads the row texts through Posts.shown. The tests cover paging by ten with a history entry for
 * the searcher, and narrowing by type and reordering by time. They also cover recovery from a
 * refused page request and from a refused type-list request, each injected through the server's
 * routes.
 */
package com.ixvera.home_lib.ui.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixvera.home_lib.Posts;
import com.ixvera.home_lib.R;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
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

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {
    private AppServer server;
    private Store store;
    private Store.User owner;
    private SearchResultActivity screen;

    @Before
    public void setUp() {
        server = Backend.start();
        store = server.store();
        // The owner of every post is a separate account from any searcher a test logs in.
        owner = store.addUser("13800000001", "abc123");
    }

    private void open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("keyword", keyword).putExtra("latitude", 30.0).putExtra("longitude", 114.0);
        screen = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    private List<String> shown() {
        return Posts.shown(screen.findViewById(R.id.rv_result));
    }

    @Test
    public void aKeywordPagesThroughMatchingPostsAndJoinsTheHistory() {
        Store.User user = Backend.login("13800000002");
        // Eleven matching posts, one more than a full first page. Each lies 0.001 degrees further
        // north, so the nearest, 东湖0, leads the list.
        for (int i = 0; i < 11; i++) {
            Posts.add(store, owner, "1", 30.0 + i / 1000.0, 114.0, "2024-01-01 10:00:00", "东湖" + i);
        }
        // This post lacks the keyword, so it never appears and the total stays at eleven.
        Posts.add(store, owner, "1", 30.0, 114.0, "2024-01-01 10:00:00", "山顶");
        open("湖");
        Backend.waitFor(() -> shown().size() == 10);
        assertEquals("东湖0", shown().get(0));

        // onLoadMore is called directly rather than through a drag on the refresh layout.
        screen.onLoadMore((SmartRefreshLayout) screen.findViewById(R.id.srl_refresh));
        Backend.waitFor(() -> shown().size() == 11);
        // The search is also recorded on the server under the logged-in user's id.
        assertEquals("湖", store.searchLogs.get(0).keyword);
        assertEquals(user.id, store.searchLogs.get(0).user_id);
    }

    @Test
    public void typeAndSortNarrowAndReorderTheResults() {
        // Three posts at growing distance from the opened position. Their time stamps and types
        // are set so that distance order, time order and the type filter each give a different
        // list.
        Posts.add(store, owner, "1", 30.00, 114.0, "2024-01-01 10:00:00", "近湖");
        Posts.add(store, owner, "2", 30.01, 114.0, "2024-01-03 10:00:00", "新湖");
        Posts.add(store, owner, "1", 30.02, 114.0, "2024-01-02 10:00:00", "远湖");
        open("湖");
        // The default order is by distance from the coordinates passed in open().
        Backend.waitFor(() -> shown().equals(List.of("近湖", "新湖", "远湖")));

        Screen.click(screen.findViewById(R.id.tv_store));
        // After switching to time order, the newest post, 新湖, leads and the oldest, 近湖, moves to
        // the end.
        Posts.tap("按时间");
        Backend.waitFor(() -> shown().equals(List.of("新湖", "远湖", "近湖")));

        Screen.click(screen.findViewById(R.id.tv_type));
        // The type list comes from the server, as the refused case below shows, so the test waits
        // for the dialog before tapping a type.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        // Choosing this type drops 新湖, the only post of type "2", and keeps the time order chosen
        // before.
        Posts.tap("生活");
        Backend.waitFor(() -> shown().equals(List.of("远湖", "近湖")));
    }

    @Test
    public void aRefusedPageIsAskedForAgain() {
        for (int i = 0; i < 11; i++) {
            Posts.add(store, owner, "1", 30.0 + i / 1000.0, 114.0, "2024-01-01 10:00:00", "东湖" + i);
        }
        // Only the first request for page 2 is refused; page 1 and the retry reach the normal
        // handler.
        Backend.answerOnce(server, "/api/dynamic/index_map_list", 2, Reply.fail(0, "繁忙"));
        open("湖");
        Backend.waitFor(() -> shown().size() == 10);

        screen.onLoadMore((SmartRefreshLayout) screen.findViewById(R.id.srl_refresh));
        Backend.waitFor(() -> Screen.toastShows("繁忙"));
        // The eleventh post can only come from page 2, so this second load-more must ask for page
        // 2 again rather than moving on.
        screen.onLoadMore((SmartRefreshLayout) screen.findViewById(R.id.srl_refresh));
        Backend.waitFor(() -> shown().size() == 11);
    }

    @Test
    public void aRefusedTypeListLeavesTheScreenUsable() {
        AtomicBoolean refused = new AtomicBoolean();
        // getAndSet makes the predicate true only for the first category request, so that request
        // is refused and later ones reach the normal handler.
        server.route("/api/common/dynamic_category", r -> !refused.getAndSet(true), r -> Reply.fail(0, "繁忙"));
        open("湖");

        Screen.click(screen.findViewById(R.id.tv_type));
        Backend.waitFor(() -> Screen.toastShows("繁忙"));
        Screen.click(screen.findViewById(R.id.tv_type));
        // The second tap must still open the dialog, so the failed first request leaves the type
        // button working.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}

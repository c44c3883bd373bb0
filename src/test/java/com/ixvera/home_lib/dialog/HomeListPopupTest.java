/*
 * Runs HomeListPopup against a freshly started local server seeded with posts. The first test
 * checks distance order, re-sorting by time, the type filter and its callback, and the more
 * button's intent. The second checks that a failed page request does not stop paging. Each test
 * waits on the texts the popup's list shows.
 */
package com.ixvera.home_lib.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvera.home_lib.Posts;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.ui.HomeFragmentTest;
import com.ixvera.home_lib.ui.search.SearchResultActivity;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.base.bean.HomeListBean;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeListPopupTest {
    @Test
    public void thePopupListsNearbyPostsFiltersThemAndOpensMore() {
        Store store = Backend.start().store();
        Store.User owner = store.addUser("13800000001", "abc123");
        // "近" sits on the popup's centre and "新" lies 0.01 degrees north but is newer, so distance
        // order and time order disagree.
        Posts.add(store, owner, "1", 30.00, 114.0, "2024-01-01 10:00:00", "近");
        Posts.add(store, owner, "2", 30.01, 114.0, "2024-01-03 10:00:00", "新");
        HomeFragmentTest.Host host = Robolectric.buildActivity(HomeFragmentTest.Host.class).setup().get();
        List<List<HomeListBean>> refreshed = new ArrayList<>();
        // Arguments go longitude then latitude, matching the seeded posts. refreshed collects
        // every list the popup reports through its callback.
        HomeListPopup popup = new HomeListPopup(host, 114.0, 30.0, refreshed::add);
        new XPopup.Builder(host).asCustom(popup).show();
        Backend.waitFor(() -> Posts.shown(popup.findViewById(R.id.rv_content)).equals(List.of("近", "新")));

        Screen.click(popup.findViewById(R.id.tv_store));
        // After this sort the newer post must lead.
        Posts.tap("按时间");
        Backend.waitFor(() -> Posts.shown(popup.findViewById(R.id.rv_content)).equals(List.of("新", "近")));
        Screen.click(popup.findViewById(R.id.tv_type));
        // The type menu must be showing before one of its entries can be tapped.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Posts.tap("美食");
        // The filter leaves only the category "2" post, and the callback must have fired exactly
        // once by then.
        Backend.waitFor(() -> Posts.shown(popup.findViewById(R.id.rv_content)).equals(List.of("新")) && refreshed.size() == 1);

        Screen.click(popup.findViewById(R.id.iv_more));
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), more.getComponent().getClassName());
        // The more screen receives the popup's latitude, 30.0.
        assertEquals(30.0, more.getDoubleExtra("latitude", 0), 0);
    }

    @Test
    public void aRefusedPageIsAskedForAgain() {
        AppServer server = Backend.start();
        Store.User owner = server.store().addUser("13800000001", "abc123");
        for (int i = 0; i < 12; i++) {
            // Twelve posts spaced 0.001 degrees apart fill a ten-row first page and a two-row
            // second page.
            Posts.add(server.store(), owner, "1", 30.0 + i / 1000.0, 114.0, "2024-01-01 10:00:00", "post" + i);
        }
        // Arms one failing reply with message "繁忙" on the list route, so exactly one load-more
        // fails and shows that toast.
        Backend.answerOnce(server, "/api/dynamic/index_map_list", 2, Reply.fail(0, "繁忙"));
        HomeFragmentTest.Host host = Robolectric.buildActivity(HomeFragmentTest.Host.class).setup().get();
        HomeListPopup popup = new HomeListPopup(host, 114.0, 30.0, null);
        new XPopup.Builder(host).asCustom(popup).show();
        Backend.waitFor(() -> Posts.shown(popup.findViewById(R.id.rv_content)).size() == 10);

        popup.onLoadMore(popup.findViewById(R.id.srl_refresh));
        Backend.waitFor(() -> Screen.toastShows("繁忙"));
        // The second load-more must fetch the page again and bring the total to 12.
        popup.onLoadMore(popup.findViewById(R.id.srl_refresh));
        Backend.waitFor(() -> Posts.shown(popup.findViewById(R.id.rv_content)).size() == 12);
    }
}

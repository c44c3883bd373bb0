/*
 * Exercises HomeFragment inside a minimal Host activity against a local server whose posts each
 * test seeds. setUp starts the server and adds the one user who owns every post. open then
 * attaches the fragment, taps tv_see and discards the intents recorded so far. shown and
 * waitForList read the post texts from the list adapter and compare them, in order, with what a
 * test expects. The tests cover ordering around the default position, sort and type filters,
 * paging, a lost page, a picked place, the location client and the screens that taps open.
 */
package com.ixvera.home_lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ixvera.home_lib.Posts;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.ui.search.SearchActivity;
import com.ixvera.home_lib.ui.search.SearchResultActivity;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.base.BaseActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** Stands in for MainActivity (not in the build yet), which hosts HomeFragment as tab 1. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate, so it is in place before any view is
            // built.
            setTheme(com.ixvera.inhere.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getContentViewLayoutID() {
            // Any small module layout serves here; the fragment is added over
            // android.R.id.content.
            return R.layout.layout_information_view_no_data;
        }

        @Override
        protected void initViewsAndEvents() {
        }
    }

    private AppServer server;
    private Store store;
    private Store.User owner;
    /**
     * Assigned by open, so tests read it only after calling open.
     */
    private HomeFragment home;

    @Before
    public void setUp() {
        server = Backend.start();
        store = server.store();
        owner = store.addUser("13800000001", "abc123");
    }

    private void open() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        home = new HomeFragment();
        // commitNow makes the fragment's view available right after this line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Screen.click(home.getView().findViewById(R.id.tv_see));
        // Clearing here means getNextStartedActivity later returns only the activities the test
        // itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private List<String> shown() {
        return Posts.shown(home.getView().findViewById(R.id.rv_content));
    }

    private void waitForList(String... contents) {
        // List.of with equals requires the same texts, in the same count and order.
        Backend.waitFor(() -> shown().equals(List.of(contents)));
    }

    @Test
    public void postsAroundTheFallbackPlaceShowNearestFirstOnTheMapAndInTheList() {
        // Latitudes 28.121, 28.15 and 28.20 lie at growing distance from the default centre at
        // 28.12, so the expected order ignores insertion order, time and category.
        Posts.add(store, owner, "1", 28.20, 112.59, "2024-01-03 10:00:00", "far");
        Posts.add(store, owner, "2", 28.121, 112.59, "2024-01-01 10:00:00", "near");
        Posts.add(store, owner, "1", 28.15, 112.59, "2024-01-02 10:00:00", "middle");
        open();

        waitForList("near", "middle", "far");
        MapView map = home.getView().findViewById(R.id.mv_map);
        // One map child is expected per post.
        Backend.waitFor(() -> map.getChildCount() == 3);
    }

    @Test
    public void sortAndTypeFilterReloadTheList() {
        // The liked post is both the farthest and the oldest, so only the heat sort can put it
        // first.
        Store.Dynamic liked = Posts.add(store, owner, "1", 28.20, 112.59, "2024-01-01 10:00:00", "liked");
        Posts.add(store, owner, "2", 28.13, 112.59, "2024-01-03 10:00:00", "newest");
        Posts.add(store, owner, "1", 28.12, 112.59, "2024-01-02 10:00:00", "nearest");
        Store.Mark like = new Store.Mark();
        like.user_id = owner.id;
        like.list_id = liked.id;
        // One Mark in fabulous gives this post the only like.
        store.fabulous.add(like);
        open();
        waitForList("nearest", "newest", "liked");

        Screen.click(home.getView().findViewById(R.id.tv_store));
        Posts.tap("按时间");
        // By time, the latest createtime leads; "liked" has the earliest.
        waitForList("newest", "nearest", "liked");
        Screen.click(home.getView().findViewById(R.id.tv_store));
        Posts.tap("按热度");
        // By heat, the liked post leads and the two unliked ones stay in distance order.
        waitForList("liked", "nearest", "newest");

        Screen.click(home.getView().findViewById(R.id.tv_type));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Posts.tap("生活");
        // The type filter drops the category "2" post and keeps the heat order.
        waitForList("liked", "nearest");
    }

    @Test
    public void theListPagesToItsEnd() {
        for (int i = 0; i < 12; i++) {
            // Twelve posts spaced 0.001 degrees apart give a first page of ten and a second page
            // of two.
            Posts.add(store, owner, "1", 28.12 + i / 1000.0, 112.59, "2024-01-01 10:00:00", "post" + i);
        }
        open();
        Backend.waitFor(() -> shown().size() == 10);

        SmartRefreshLayout refresh = home.getView().findViewById(R.id.srl_refresh);
        home.onLoadMore(refresh);
        Backend.waitFor(() -> shown().size() == 12);
        home.onLoadMore(refresh);
        // mFooterNoMoreData is a private SmartRefreshLayout field read by reflection. It turning
        // true shows the third request found nothing more, and the count stays at 12.
        Backend.waitFor(() -> ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        assertEquals(12, shown().size());
    }

    @Test
    public void aPageLostOnTheNetworkStopsTheSpinnerAndIsAskedForAgain() {
        for (int i = 0; i < 12; i++) {
            Posts.add(store, owner, "1", 28.12 + i / 1000.0, 112.59, "2024-01-01 10:00:00", "post" + i);
        }
        // Arms a single bare 500 reply on the list route; lost turns true once that reply is used.
        AtomicBoolean lost = Backend.answerOnce(server, "/api/dynamic/index_map_list", 2, Reply.bare(500, "down"));
        open();
        Backend.waitFor(() -> shown().size() == 10);

        SmartRefreshLayout refresh = home.getView().findViewById(R.id.srl_refresh);
        Screen.loadMore(refresh, lost);
        // A fresh load-more after the lost one must bring in the last two posts.
        refresh.autoLoadMore();
        Backend.waitFor(() -> shown().size() == 12);
    }

    @Test
    public void aPickedPlaceReordersTheListAroundIt() {
        Posts.add(store, owner, "1", 28.12, 112.59, "2024-01-01 10:00:00", "here");
        Posts.add(store, owner, "1", 30.00, 114.00, "2024-01-01 10:00:00", "there");
        open();
        waitForList("here", "there");

        // The picked place matches the coordinates of "there", so that post must move to the
        // front.
        PoiItem place = new PoiItem("p1", new LatLonPoint(30.00, 114.00), "江滩", "江边");
        place.setCityName("武汉市");
        // Request code 110 with a "poiItem" extra is what the fragment takes as a picked place;
        // its city name replaces the location label.
        home.onActivityResult(110, Activity.RESULT_OK, new Intent().putExtra("poiItem", place));

        waitForList("there", "here");
        assertEquals("武汉市", ((android.widget.TextView) home.getView().findViewById(R.id.tv_loacaion)).getText().toString());
    }

    @Test
    public void withLocationAllowedAndOnReLocateRunsTheLocationClient() {
        Application app = RuntimeEnvironment.getApplication();
        // the consent SplashActivity gives
        MapsInitializer.updatePrivacyShow(app, true, true);
        MapsInitializer.updatePrivacyAgree(app, true);
        // Location permission and an enabled GPS provider let the location client start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Posts.add(store, owner, "1", 28.12, 112.59, "2024-01-01 10:00:00", "here");
        open();

        Screen.click(home.getView().findViewById(R.id.iv_loacation));
        // The test reads mLocationClient directly, so the field must stay visible to this package.
        assertTrue(home.mLocationClient.isStarted());
        // no fix comes here: the list stays around the fallback place
        waitForList("here");
    }

    @Test
    public void aTappedPostMoreAndSearchOpenTheirScreens() {
        Store.Dynamic post = Posts.add(store, owner, "1", 28.12, 112.59, "2024-01-01 10:00:00", "one");
        open();
        waitForList("one");
        RecyclerView list = home.getView().findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        // An exact 320 by 320 layout creates row 0, so it can be clicked.
        list.layout(0, 0, 320, 320);
        Screen.click(list.getChildAt(0));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InhereDetActivity.class.getName(), detail.getComponent().getClassName());
        // dataId carries the post's id.
        assertEquals(post.id, detail.getStringExtra("dataId"));

        // a marker: the first tap selects it, the second opens the post
        MapView map = home.getView().findViewById(R.id.mv_map);
        Backend.waitFor(() -> map.getChildCount() == 1);
        map.getChildAt(0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The marker is looked up again before the second tap.
        Backend.waitFor(() -> map.getChildCount() == 1);
        map.getChildAt(0).performClick();
        assertEquals(post.id, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("dataId"));

        Screen.click(home.getView().findViewById(R.id.iv_more));
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), more.getComponent().getClassName());
        // The more intent carries the default centre latitude, 28.12.
        assertEquals(28.12, more.getDoubleExtra("latitude", 0), 0);
        assertTrue(more.getStringExtra("keyword").isEmpty());

        Screen.click(home.getView().findViewById(R.id.tv_search));
        // tv_search opens SearchActivity.
        assertEquals(SearchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

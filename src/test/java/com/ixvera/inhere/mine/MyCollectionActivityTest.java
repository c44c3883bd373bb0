/*
 * Checks the collections list fed by the in-process backend. Twelve posts collected by the account
 * and one collected by another user are seeded. The first page shows ten rows, and a load more
 * brings the total to twelve. Tapping a row opens the post detail route with that row's list id.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.home_lib.Posts;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.base.adapter.InhereAdapter;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void theCollectedPostsComeNewestFirstTenAPageAndOpenTheirDetail() {
        Store store = server.store();
        Store.User me = Backend.login("13800000001");
        Store.User other = store.addUser("13800000002", "abc123");
        for (int i = 1; i <= 12; i++) {
            // The last Seed.mark argument runs from 1 to 12, and the page is expected to start at
            // 12 and end at 1.
            Seed.mark(store, store.collections, me, Posts.add(store, other, "1", 0, 0, "2024-05-01 10:00", "印记" + i), i);
        }
        // This post is collected by the other user, so a count that stops at 12 shows it is left
        // out.
        Seed.mark(store, store.collections, other, Posts.add(store, other, "1", 0, 0, "2024-05-01 10:00", "别人收藏的"), 99);

        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        InhereAdapter rows = (InhereAdapter) list.getAdapter();
        Backend.waitFor(() -> rows.getData().size() == 10);
        assertEquals("印记12", rows.getData().get(0).getDynamic().getContent());
        ((SmartRefreshLayout) screen.findViewById(R.id.srl_refresh)).autoLoadMore();
        Backend.waitFor(() -> rows.getData().size() == 12);
        assertEquals("印记1", rows.getData().get(11).getDynamic().getContent());

        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(rows.getData().get(0).getList_id(), Routes.started("/home/InhereDetActivity").getStringExtra("dataId"));
    }
}

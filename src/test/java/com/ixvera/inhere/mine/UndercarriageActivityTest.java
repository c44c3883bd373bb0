package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.mine.adapter.UndercarriageAdapter;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UndercarriageActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void theTakenDownPostsAreListedAndRelistedThroughTheDurationScreen() {
        Store store = server.store();
        Store.User me = Backend.login("13800000001");
        Seed.post(store, me, "在线", 1);
        Seed.post(store, me, "过期一", 2);
        Store.Dynamic newest = Seed.post(store, me, "过期二", 2);
        Seed.post(store, store.addUser("13800000002", "abc123"), "别人的", 2);

        UndercarriageActivity screen = Robolectric.buildActivity(UndercarriageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        UndercarriageAdapter rows = (UndercarriageAdapter) list.getAdapter();
        Backend.waitFor(() -> rows.getData().size() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("过期二", rows.getData().get(0).getContent());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        assertEquals(newest.id, Routes.started("/release/ReleaseDaySelectActivity").getStringExtra("list_id"));
    }
}

/*
 * Tests the footprint list and its edit mode on the in-process backend. setUp seeds three
 * footprints of the account and one of another user on the account's own post. It keeps that other
 * footprint for the last check, opens the screen and waits for the three rows, so each test starts
 * from a loaded first page. Deletions go through the bottom bar's delete button and the
 * AlertDialog it opens. The store is checked afterwards to see that only the chosen footprints of
 * the account were removed.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.home_lib.Posts;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.base.adapter.InhereAdapter;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MyFootprintActivityTest {
    private AppServer server;
    private Store store;
    private Store.User me;
    /**
     * Another user's footprint on my post, which a select-all delete has to leave in the store.
     */
    private Store.Mark othersFootprint;
    private MyFootprintActivity screen;
    private RecyclerView list;
    private InhereAdapter rows;

    @Before
    public void setUp() {
        server = Backend.start();
        store = server.store();
        me = Backend.login("13800000001");
        Store.User other = store.addUser("13800000002", "abc123");
        for (int i = 1; i <= 3; i++) {
            Seed.mark(store, store.footprints, me, Posts.add(store, other, "1", 0, 0, "2024-05-01 10:00", "看过" + i), i);
        }
        othersFootprint = Seed.mark(store, store.footprints, other, Posts.add(store, me, "1", 0, 0, "2024-05-01 10:00", "我的"), 4);
        screen = Robolectric.buildActivity(MyFootprintActivity.class).setup().get();
        list = screen.findViewById(R.id.rv_content);
        rows = (InhereAdapter) list.getAdapter();
        Backend.waitFor(() -> rows.getData().size() == 3);
    }

    /** Looked up in the bottom bar first: each row holds a tv_delete of its own. */
    private void click(int id) {
        View bar = screen.findViewById(R.id.rl_bottom).findViewById(id);
        (bar != null ? bar : screen.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirmDelete() {
        // Goes through click(), so the bottom bar's delete is tapped and the looper idled before
        // the dialog is read.
        click(R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aFailedLoadMoreFinishesAndTheNextAsksForTheSamePage() {
        // Both one-off replies are keyed to the same path and to 2, so the second one only answers
        // if the retry repeats the request the failed load made.
        AtomicBoolean failed = Backend.answerOnce(server, "/api/user/my_footprint", 2, Reply.bare(500, Map.of()));
        SmartRefreshLayout refresh = screen.findViewById(R.id.srl_refresh);
        Screen.loadMore(refresh, failed);
        AtomicBoolean again = Backend.answerOnce(server, "/api/user/my_footprint", 2, Reply.ok(Map.of("list", List.of())));
        refresh.autoLoadMore();
        // Waiting on the second flag shows that the new load more reached the server with the same
        // argument.
        Backend.waitFor(again::get);
    }

    @Test
    public void oneSelectedFootprintIsDeleted() {
        click(R.id.right_title);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_bottom).getVisibility());
        click(R.id.tv_delete);
        // With no row selected, the delete stops at this toast.
        assertEquals("请选择要删除的足迹", ShadowToast.getTextOfLatestToast());

        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select).performClick();
        // The row's id is read before the delete, because the row leaves the adapter afterwards.
        String chosen = rows.getData().get(1).getId();
        confirmDelete();
        Backend.waitFor(() -> rows.getData().size() == 2);

        assertTrue(store.footprints.stream().noneMatch(mark -> mark.id.equals(chosen)));
        // Four seeded footprints minus the chosen one leave three in the store.
        assertEquals(3, store.footprints.size());
    }

    @Test
    public void selectAllThenDeleteClearsOnlyMine() {
        click(R.id.right_title);
        click(R.id.iv_check_all);
        assertTrue(rows.getData().stream().allMatch(row -> row.isSelect()));
        confirmDelete();
        Backend.waitFor(() -> rows.getData().isEmpty());

        assertEquals(1, store.footprints.size());
        assertEquals(othersFootprint, store.footprints.get(0));
    }
}

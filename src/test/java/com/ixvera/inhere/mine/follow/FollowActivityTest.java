/*
 * Robolectric tests for the follow screen, which has two pager tabs: whom the user follows and the
 * user's fans. Each test seeds users and follow links in the Store before it builds the screen. It
 * then waits until the tab's list has the expected rows before reading names and follow-button
 * labels. One test follows a fan back from the row and then unfollows, checking both the button
 * label and the Store.
 */
package com.ixvera.inhere.mine.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.mine.R;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest {
    private Store store;
    private Store.User me;
    /**
     * Assigned by each test after the follows are seeded, because the screen loads its lists when
     * it is built.
     */
    private FollowActivity screen;

    @Before
    public void setUp() {
        store = Backend.start().store();
        me = Backend.login("13800000001");
    }

    private Store.User user(String mobile, String name) {
        // Every added user gets the password abc123; only the name is set afterwards.
        Store.User user = store.addUser(mobile, "abc123");
        user.username = name;
        return user;
    }

    private void follow(Store.User who, Store.User whom) {
        // follows maps a follower's id to the ids they follow; the LinkedHashSet keeps the order
        // the follows were added.
        store.follows.computeIfAbsent(who.id, id -> new LinkedHashSet<>()).add(whom.id);
    }

    /** The list of the pager's page (FollowAttentionFragment or FollowFensFragment) once it shows rows. */
    private RecyclerView page(Class<?> fragment, int rows) {
        RecyclerView list = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Keeps the last fragment of the requested class that is attached, taking its list
            // view.
            list = fragment.isInstance(page) ? page.getView().findViewById(R.id.rv_content) : list;
        }
        // The lambda below needs an effectively final copy of the loop result.
        RecyclerView shown = list;
        // The rows are loaded asynchronously, so the test waits for both the row count and a
        // laid-out first row with a label.
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) shown.getAdapter()).getData().size() == rows && label(shown, 0) != null);
        return shown;
    }

    private String title() {
        return ((TextView) screen.findViewById(R.id.center_title)).getText().toString();
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private static TextView button(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_unFollow);
    }

    /** The row's follow button text; null while the list is laid out again. */
    private static String label(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        TextView button = holder == null ? null : holder.itemView.findViewById(R.id.tv_unFollow);
        return button == null ? null : button.getText().toString();
    }

    @Test
    public void theTabsShowWhomOneFollowsAndOnesFansWithTheirCounts() {
        Store.User friend = user("13800000002", "老友");
        Store.User star = user("13800000003", "明星");
        follow(me, friend);
        follow(me, star);
        // The friend follows back, so the friend's row shows as mutual, while the star's row does
        // not.
        follow(friend, me);

        screen = Robolectric.buildActivity(FollowActivity.class).setup().get();
        RecyclerView follows = page(FollowAttentionFragment.class, 2);
        Backend.waitFor(() -> title().equals("关注(2)"));
        // The star was followed second but comes first in the list.
        assertEquals("明星", name(follows, 0));
        assertEquals("关注", label(follows, 0));
        assertEquals("互相关注", label(follows, 1));

        // Clicking rl_live switches the pager to the fans tab, whose title carries the fan count.
        screen.findViewById(R.id.rl_live).performClick();
        RecyclerView fans = page(FollowFensFragment.class, 1);
        Backend.waitFor(() -> title().equals("粉丝(1)"));
        assertEquals("老友", name(fans, 0));
    }

    @Test
    public void aFanIsFollowedBackFromTheRowAndThenUnfollowed() {
        Store.User fan = user("13800000002", "粉丝甲");
        follow(fan, me);
        // isFollow 1 opens the screen directly on the fans tab.
        screen = Robolectric.buildActivity(FollowActivity.class, new Intent().putExtra("isFollow", 1)).setup().get();
        RecyclerView fans = page(FollowFensFragment.class, 1);
        assertEquals("关注", label(fans, 0));

        // Following back from the row changes the label only after the request returns, hence the
        // wait.
        button(fans, 0).performClick();
        Backend.waitFor(() -> "互相关注".equals(label(fans, 0)));
        // The user had no follow set before this; the backend created it when the user followed
        // back.
        assertTrue(store.follows.get(me.id).contains(fan.id));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        button(fans, 0).performClick();
        Backend.waitFor(() -> "关注".equals(label(fans, 0)));
        // Unfollowing leaves an empty set rather than removing the entry; Set.of() equals any
        // empty set.
        assertEquals(Set.of(), store.follows.get(me.id));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }
}

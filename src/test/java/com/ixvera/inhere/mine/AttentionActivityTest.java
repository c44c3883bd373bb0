/*
 * Checks the followed-users screen against the in-process backend. Three users followed by the
 * logged-in account and one unfollowed user are seeded straight into the Store, then the screen's
 * adapter is polled until the server data arrives. The list puts the last-followed user first, and
 * a nickname search sent from the keyboard narrows it to followed users only.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.mine.adapter.FollowUserAdapter;
import com.ixvera.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttentionActivityTest {

    @Test
    public void theFollowedUsersAreListedAndSearchedByNickname() {
        Store store = Backend.start().store();
        Store.User me = Backend.login("13800000001");
        for (String name : List.of("张三", "李四", "张飞")) {
            // All three names are two characters long, so the phone number differs only through
            // store.users.size() at the time of each call.
            Store.User user = store.addUser("1390000000" + name.length() + store.users.size(), "abc123");
            user.username = name;
            store.follows.computeIfAbsent(me.id, id -> new LinkedHashSet<>()).add(user.id);
        }
        // This user is not followed, yet its nickname also contains 张, so the search result of two
        // rows shows the search stays within follows.
        store.addUser("13900000009", "abc123").username = "张粉丝";

        AttentionActivity screen = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        FollowUserAdapter rows = (FollowUserAdapter) list.getAdapter();
        Backend.waitFor(() -> rows.getData().size() == 3);
        assertEquals("张飞", rows.getData().get(0).getUser_nickname());

        EditText search = screen.findViewById(R.id.ed_search);
        search.setText("张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> rows.getData().size() == 2);
        assertEquals("张三", rows.getData().get(1).getUser_nickname());
    }
}

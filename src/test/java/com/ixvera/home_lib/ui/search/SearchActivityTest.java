/*
 * Exercises the search screen's history list and its search button, with the backend reset in
 * setUp. history() reads the adapter behind the history RecyclerView, and confirm() presses the
 * positive button of the latest AlertDialog, so each delete is a click followed by confirm(). One
 * test seeds three search logs for a logged-in user and checks their order, a single deletion and
 * delete-all. The other checks an empty search and the keyword handed to the results screen.
 */
package com.ixvera.home_lib.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.home_lib.Posts;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.adapter.SearchHistoryAdapter;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Store store;
    private SearchActivity screen;

    @Before
    public void setUp() {
        store = Backend.start().store();
    }

    /**
     * The adapter is looked up on each call, so waitFor conditions always read the list's current
     * contents.
     */
    private SearchHistoryAdapter history() {
        return (SearchHistoryAdapter) ((RecyclerView) screen.findViewById(R.id.rlv_search_history)).getAdapter();
    }

    /**
     * Assumes the latest dialog is the confirmation just opened by the delete click; if no dialog
     * was shown, this fails with a NullPointerException.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aLoggedInUsersHistoryShowsAndIsDeletedOneByOneOrAll() {
        Store.User user = Backend.login("13800000002");
        for (String keyword : new String[]{"湖", "山", "桥"}) {
            Store.SearchLog log = new Store.SearchLog();
            // nextId returns a String, so it is parsed into the log's int id.
            log.id = Integer.parseInt(store.nextId());
            log.user_id = user.id;
            log.keyword = keyword;
            store.searchLogs.add(log);
        }
        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Logs were added as 湖, 山, 桥, and 桥 comes first, so the list shows the newest entry on
        // top.
        Backend.waitFor(() -> history().getData().size() == 3);
        assertEquals("桥", history().getData().get(0).getKeyword());

        // Layout is needed before getViewByPosition can find row 0's delete icon.
        Posts.layOut(screen.findViewById(R.id.rlv_search_history));
        history().getViewByPosition(0, R.id.iv_del).performClick();
        confirm();
        Backend.waitFor(() -> history().getData().size() == 2);
        assertEquals("山", history().getData().get(0).getKeyword());

        // Screen.click first idles a second and clears the click guards, so this tap is not
        // swallowed as a repeat of the delete click above.
        Screen.click(screen.findViewById(R.id.dtv_delAll));
        confirm();
        Backend.waitFor(() -> history().getData().isEmpty());
        assertTrue(store.searchLogs.isEmpty());
        // Once the history is empty, the delete-all button is hidden as well.
        assertEquals(View.GONE, screen.findViewById(R.id.dtv_delAll).getVisibility());
    }

    @Test
    public void aTypedKeywordOpensTheResultsAndNoneAsksForOne() {
        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();

        Screen.click(screen.findViewById(R.id.tv_search));
        // With an empty field, the search is refused by a toast that repeats the field's hint.
        assertEquals(((EditText) screen.findViewById(R.id.edit_search)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_search)).setText(" 湖 ");
        // The field holds the keyword with spaces around it, while the extra asserted below is the
        // bare keyword, so the input is trimmed before it is passed on.
        Screen.click(screen.findViewById(R.id.tv_search));
        // The results screen is not built here; the test only inspects the intent that the search
        // started.
        Intent results = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("湖", results.getStringExtra("keyword"));
    }
}

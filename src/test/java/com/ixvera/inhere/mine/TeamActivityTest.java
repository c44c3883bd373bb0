/*
 * Checks the team screens against invitations seeded in the server's store. setUp makes the
 * logged-in user the inviter of 小王 and 小李, makes 小王 the inviter of 小张, and adds one user with no
 * inviter. The direct tab should list the first level and the room tab the second. A member's
 * details screen should list only the users that member invited, and the room tab should still
 * work after the activity is recreated. Tab lists are reached through the pager's fragments,
 * either by their index in the fragment manager or by the pager's fragment tag.
 */
package com.ixvera.inhere.mine;

import static com.ixvera.inhere.Screen.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.mine.adapter.TeamAdapter;
import com.ixvera.inhere.mine.adapter.TeamPerformanceAdapter;
import com.ixvera.inhere.mine.bean.TeamBean;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {
    private Store store;
    /**
     * Kept so tests can open details for, or add invitees under, these two.
     */
    private Store.User wang;
    private Store.User li;

    /** I invited 小王 and 小李; 小王 invited 小张. */
    @Before
    public void setUp() {
        store = Backend.start().store();
        Store.User me = Backend.login("13800000001");
        wang = member("13800000002", "小王", me);
        li = member("13800000003", "小李", me);
        member("13800000004", "小张", wang);
        // A user with no entry in inviters, who should appear in no list.
        store.addUser("13800000005", "abc123");
    }

    /**
     * Adds a user under the given name and maps the new user's id to the inviter's id in
     * store.inviters.
     */
    private Store.User member(String mobile, String name, Store.User inviter) {
        Store.User user = store.addUser(mobile, "abc123");
        user.username = name;
        store.inviters.put(user.id, inviter.id);
        return user;
    }

    private static List<String> names(List<TeamBean> rows) {
        List<String> names = new ArrayList<>();
        for (TeamBean row : rows) {
            names.add(row.getName());
        }
        return names;
    }

    private static RecyclerView list(TeamActivity screen, int tab) {
        // Depends on the fragment manager holding the pager's fragments in tab order: 0 is the
        // direct tab, 1 the room tab.
        return screen.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_content);
    }

    @Test
    public void theTabsShowTheDirectAndTheRoomMembersAndADirectMemberOpensTheirMembers() {
        TeamActivity screen = Robolectric.buildActivity(TeamActivity.class).setup().get();
        TeamAdapter direct = (TeamAdapter) list(screen, 0).getAdapter();
        // Waits for both rows and for the holder at position 1, which the later click needs.
        Backend.waitFor(() -> direct.getData().size() == 2 && list(screen, 0).findViewHolderForAdapterPosition(1) != null);
        // The server's order puts 小李 first, though 小王 was added first.
        assertEquals(List.of("小李", "小王"), names(direct.getData()));

        screen.findViewById(R.id.tv_room_member).performClick();
        TeamAdapter room = (TeamAdapter) list(screen, 1).getAdapter();
        Backend.waitFor(() -> room.getData().size() == 1);
        assertEquals(List.of("小张"), names(room.getData()));

        // Position 1 is 小王, whose only invitee is 小张.
        list(screen, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click starts the details screen through the router, and Routes.started checks the
        // target before returning the intent used to build it.
        Intent details = Routes.started("/mine/team_direct_details");
        TeamDirectDetailsActivity members = Robolectric.buildActivity(TeamDirectDetailsActivity.class, details).setup().get();
        // the refresh layout starts a refresh asked for before it is attached 400 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = members.findViewById(R.id.rv_content);
        Backend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null);
        assertEquals("小张", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aMembersDetailsListOnlyTheMembersThatMemberInvited() {
        // 小赵 is invited by 小李, so a details screen for 小王 must leave them out.
        member("13800000006", "小赵", li);
        Intent details = new Intent(RuntimeEnvironment.getApplication(), TeamDirectDetailsActivity.class).putExtra("userid", wang.id);
        TeamDirectDetailsActivity screen = Robolectric.buildActivity(TeamDirectDetailsActivity.class, details).setup().get();
        // The same delayed refresh as in the first test, so the main looper is run ahead by a
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TeamAdapter rows = (TeamAdapter) ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter();
        Backend.waitFor(() -> !rows.getData().isEmpty());
        assertEquals(List.of("小张"), names(rows.getData()));
    }

    @Test
    public void theRoomTabStillListsTheRoomMembersAfterARotation() {
        ActivityController<TeamActivity> controller = Robolectric.buildActivity(TeamActivity.class).setup();
        controller.recreate();
        click(controller.get(), R.id.tv_room_member);
        // After recreation the restored fragments are found by the pager's tag for position 1
        // rather than by their index in the fragment manager.
        RecyclerView list = controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":1")
                .requireView().findViewById(R.id.rv_content);
        Backend.waitFor(() -> !((TeamAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals(List.of("小张"), names(((TeamAdapter) list.getAdapter()).getData()));
    }

    @Test
    public void theCargoDataListsTheTeamFromTheServer() {
        // With this seed, the cargo data screen's team list comes back with one row, 小张.
        CargoDataActivity screen = Robolectric.buildActivity(CargoDataActivity.class).setup().get();
        TeamPerformanceAdapter rows = (TeamPerformanceAdapter) ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter();
        Backend.waitFor(() -> rows.getData().size() == 1);
        assertEquals("小张", rows.getData().get(0).getName());
    }
}

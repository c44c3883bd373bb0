/*
 * Opens InhereDetActivity on one post seeded in setUp, then checks what it shows and what its taps
 * do on the local server. open passes the post id as dataId and returns only once the post's
 * content is on screen, so later assertions see a loaded detail. comment seeds comments directly
 * into the store, comments reads the comment adapter, and send posts from the open comment box.
 * Most tests log a second user in first; one stays logged out to check the redirect to login.
 */
package com.ixvera.home_lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.ixvera.home_lib.Posts;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.adapter.InhereCommentAdapter;
import com.ixvera.home_lib.bean.CommentBean;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.login.LoginActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class InhereDetActivityTest {
    private AppServer server;
    private Store store;
    private Store.User owner;
    private Store.Dynamic post;
    private InhereDetActivity screen;

    @Before
    public void setUp() {
        server = Backend.start();
        store = server.store();
        owner = store.addUser("13800000001", "abc123");
        // Posts.add gives the post an address derived from its id, which the place tests compare
        // against.
        post = Posts.add(store, owner, "1", 28.12, 112.59, "2024-01-01 10:00:00", "江边的日落");
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InhereDetActivity.class).putExtra("dataId", post.id);
        screen = Robolectric.buildActivity(InhereDetActivity.class, intent).setup().get();
        Backend.waitFor(() -> text(R.id.tv_content).equals(post.content));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Store.Comment comment(Store.User user, String content) {
        Store.Comment comment = new Store.Comment();
        comment.id = store.nextId();
        comment.dynamic_id = post.id;
        comment.user_id = user.id;
        // Both ids set to "0" make a top-level comment; a reply sets both to its top comment's id.
        comment.parent_id = "0";
        comment.f_id = "0";
        comment.content = content;
        store.comments.add(comment);
        return comment;
    }

    private InhereCommentAdapter comments() {
        return (InhereCommentAdapter) ((RecyclerView) screen.findViewById(R.id.rv_comment)).getAdapter();
    }

    /** Sends from the open comment box and waits until the list has reloaded (its loading dialog closed). */
    private void send(String text) {
        // Clearing toasts first keeps an earlier "评论成功" from ending the wait at once.
        ShadowToast.reset();
        ((EditText) Posts.inDialog(R.id.tv_temp)).setText(text);
        Posts.inDialog(R.id.tv_send).performClick();
        Backend.waitFor(() -> Screen.toastShows("评论成功") && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPostShowsItsAuthorPlaceAndCountsTheViewAsAFootprint() {
        Store.User viewer = Backend.login("13800000002");
        open();

        assertEquals("用户0001", text(R.id.tv_name));
        assertEquals(post.address, text(R.id.tv_loacaion));
        // Opening the post counts one view, which is stored as a single footprint of the viewer.
        assertEquals("浏览 1", text(R.id.tv_see_num));
        assertEquals(1, store.footprints.size());
        assertEquals(viewer.id, store.footprints.get(0).user_id);
    }

    @Test
    public void likeTwiceTogglesBackAndCollectLikewise() {
        Store.User viewer = Backend.login("13800000002");
        open();

        Screen.click(screen.findViewById(R.id.iv_zan));
        Backend.waitFor(() -> store.fabulous.size() == 1);
        assertEquals(viewer.id, store.fabulous.get(0).user_id);
        // Each tap toggles: the second tap removes the like the first one stored, and collect
        // behaves the same way.
        Screen.click(screen.findViewById(R.id.iv_zan));
        Backend.waitFor(() -> store.fabulous.isEmpty());
        Screen.click(screen.findViewById(R.id.iv_collect));
        Backend.waitFor(() -> store.collections.size() == 1);
        Screen.click(screen.findViewById(R.id.iv_collect));
        Backend.waitFor(() -> store.collections.isEmpty());
    }

    @Test
    public void aCommentGoesOnTopAndRepliesLandUnderTheirTopComment() {
        Store.User other = store.addUser("13800000003", "abc123");
        Store.Comment first = comment(other, "好看");
        Store.Comment answer = comment(owner, "谢谢");
        // answer is the owner's reply under first, so the thread starts with one top comment
        // holding one reply.
        answer.parent_id = answer.f_id = first.id;
        Backend.login("13800000002");
        open();
        RecyclerView list = screen.findViewById(R.id.rv_comment);
        // Layout is needed so getViewByPosition finds the rows and the reply list nested in row 0.
        Posts.layOut(list);

        // Tapping the top comment opens a reply box addressed to that comment's author.
        Screen.click(comments().getViewByPosition(0, R.id.tv_content));
        assertEquals("用户0003：", ((TextView) Posts.inDialog(R.id.tv_name)).getText().toString());
        send("同感");
        // Tapping the nested reply answers its author, the owner, while the new reply stays under
        // the same top comment.
        Screen.click(((RecyclerView) comments().getViewByPosition(0, R.id.rv_comment)).getChildAt(0));
        send("不客气");
        // tv_comment starts a new top-level comment instead of a reply.
        Screen.click(screen.findViewById(R.id.tv_comment));
        send("我也来过");

        // Expected: the new top comment comes first, then first with answer, "同感" and "不客气" in the
        // order they were sent.
        Backend.waitFor(() -> comments().getData().size() == 2 && comments().getData().get(1).getComment_list().size() == 3);
        assertEquals("我也来过", comments().getData().get(0).getContent());
        assertEquals(first.id, comments().getData().get(1).getId());
        List<CommentBean> replies = comments().getData().get(1).getComment_list();
        assertEquals("同感", replies.get(1).getContent());
        // to_user is the author of the comment that was replied to.
        assertEquals(other.id, replies.get(1).getTo_user().getId());
        assertEquals("不客气", replies.get(2).getContent());
        assertEquals(owner.id, replies.get(2).getTo_user().getId());
    }

    @Test
    public void aLongPressedCommentIsReported() {
        Store.Comment first = comment(owner, "好看");
        Backend.login("13800000002");
        open();
        Posts.layOut(screen.findViewById(R.id.rv_comment));

        // A long press on a comment offers "举报".
        comments().getViewByPosition(0, R.id.tv_content).performLongClick();
        Posts.tap("举报");

        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(first.id, report.getStringExtra("id"));
        // Comments are reported with type 2, while the post itself is reported with type 1.
        assertEquals(2, report.getIntExtra("type", 0));
    }

    @Test
    public void theOwnerDeletesThePostFromTheMenu() {
        // The post is handed to the logged-in user before opening, which makes them its owner.
        post.user_id = Backend.login("13800000002").id;
        open();

        Screen.click(screen.findViewById(R.id.iv_right));
        Posts.tap("删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming the dialog removes the post from the store and closes the screen.
        Backend.waitFor(() -> screen.isFinishing());
        assertFalse(store.dynamics.containsKey(post.id));
    }

    @Test
    public void onlyTheOwnerMayDeleteOthersReportThePost() {
        Backend.login("13800000002");
        open();

        Screen.click(screen.findViewById(R.id.iv_right));
        Posts.tap("举报");
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(post.id, report.getStringExtra("id"));
        assertEquals(1, report.getIntExtra("type", 0));

        // Calling deleteDynamic directly checks the ownership rule itself: a non-owner gets the
        // toast and the post stays.
        screen.deleteDynamic();
        Backend.waitFor(() -> "只能删除自己的印记".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.dynamics.containsKey(post.id));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theShareSheetReportsTheMissingApp() {
        Backend.login("13800000002");
        open();

        Screen.click(screen.findViewById(R.id.iv_right));
        Posts.tap("分享");
        // No app for the tv_qq target exists in the test environment, so the share fails with
        // "分享失败".
        Posts.inDialog(R.id.tv_qq).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        open();

        // Without a login, like opens LoginActivity and stores nothing.
        Screen.click(screen.findViewById(R.id.iv_zan));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // fabulous staying empty shows the tap sent no like request.
        assertTrue(store.fabulous.isEmpty());
    }

    @Test
    public void thePlaceOpensOnTheMap() {
        open();

        Screen.click(screen.findViewById(R.id.tv_loacaion));
        Intent place = nextStarted();
        // The started intent is replayed into NavigationActivity, which must show the post's
        // address and one marker.
        NavigationActivity map = Robolectric.buildActivity(NavigationActivity.class, place).setup().get();
        assertEquals(post.address, ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(1, ((MapView) map.findViewById(R.id.mv_map)).getChildCount());
    }

    @Test
    public void aRefusedCommentPageIsAskedForAgain() {
        for (int i = 0; i < 12; i++) {
            comment(owner, "评论" + i);
        }
        // Twelve comments are seeded, and one load-more on the comment route is refused with "繁忙".
        AtomicBoolean refused = Backend.answerOnce(server, "/api/dynamic/dynamic_comment", 2, Reply.fail(0, "繁忙"));
        open();

        // Three load-more calls leave room for the refused try plus the retry; each waits until
        // the loading dialog has closed.
        for (int i = 0; i < 3; i++) {
            screen.onLoadMore((SmartRefreshLayout) screen.findViewById(R.id.srl_refresh));
            Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        assertTrue(refused.get());
        assertEquals(12, comments().getData().size());
    }

    @Test
    public void tapsBeforeThePostHasLoadedOpenNothing() {
        AtomicBoolean lost = new AtomicBoolean();
        // The predicate is true only on its first call, so just the first detail request gets the
        // bare 500 reply.
        server.route("/api/dynamic/detail", r -> !lost.getAndSet(true), r -> Reply.bare(500, "down"));
        Backend.login("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InhereDetActivity.class).putExtra("dataId", post.id);
        // No wait follows, since the post never loads.
        screen = Robolectric.buildActivity(InhereDetActivity.class, intent).setup().get();

        Screen.click(screen.findViewById(R.id.cl_auth));
        Screen.click(screen.findViewById(R.id.iv_right));
        Screen.click(screen.findViewById(R.id.tv_loacaion));
        // The author area, the menu and the place all open nothing while the detail is missing.
        assertNull(nextStarted());
    }
}

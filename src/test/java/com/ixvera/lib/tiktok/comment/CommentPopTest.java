/*
 * Drives CommentPop against the backend's store: comments are written straight into the store,
 * then show() loads the first page and shows the popup, and the tests read the RecyclerView rows.
 * The tests cover paging of top-level comments, a page lost to a server error, reply threading and
 * the reset of the reply target, paging of replies under a parent, and a refused send when logged
 * out. The row helpers read a row by adapter position, so callers wait until that row is laid out.
 */
package com.ixvera.lib.tiktok.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.lib.tiktok.R;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CommentPop has no opener in the app: these tests show it over a plain screen, as an opener would
 * (load the first page, then show), against tiktok's https host.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPopTest {
    private AppServer server;
    private Activity screen;
    /**
     * A detached TextView handed to the popup; its text is asserted as a running count after each
     * send.
     */
    private TextView tvMsg;
    /**
     * Set only by show(), so the view helpers must not run before show() is called.
     */
    private CommentPop pop;

    @Before
    public void setUp() {
        server = Backend.start();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        tvMsg = new TextView(screen);
    }

    private void show(String videoId) {
        VideoItemBean video = new VideoItemBean();
        video.video_id = videoId;
        video.user_id = "1";
        // The video's user_id "1" is what a plain comment is sent to, as moreover checked in
        // aReplyGoesUnderItsParent.
        pop = new CommentPop(screen, tvMsg, video, null, null);
        // The first page is requested before the popup is shown.
        pop.getCommentList(1, CommentPop.OPTION_FIRST_LOADING);
        pop.showPopupWindow();
    }

    private Store.VideoComment comment(Store.User author, String videoId, String parentId, String content) {
        Store.VideoComment comment = new Store.VideoComment();
        // Ids come from the store's nextId, so comments added here and comments sent through the
        // app share one sequence.
        comment.id = server.store().nextId();
        comment.video_id = videoId;
        // parentId "0" marks a top-level comment; replies pass their parent's id.
        comment.parent_id = parentId;
        comment.uid = author.id;
        comment.content = content;
        server.store().videoComments.add(comment);
        return comment;
    }

    private RecyclerView list() {
        return pop.getContentView().findViewById(R.id.rv_comment);
    }

    private View row(int position) {
        // Returns the row's view; this throws if the position has no view holder yet, which is why
        // callers wait first.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private ViewGroup replies(int position) {
        return row(position).findViewById(R.id.ll_child);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsTheVideosCommentsPageByPage() {
        Store.User author = server.store().addUser("13900000001", "abc123");
        // Twelve comments go on video "7" and one on video "8"; the extra one must count toward
        // neither the total nor the rows.
        for (int i = 1; i <= 12; i++) {
            comment(author, "7", "0", "评论" + i);
        }
        comment(author, "8", "0", "别的视频");
        show("7");
        TextView total = pop.getContentView().findViewById(R.id.tv_comment_num);
        // The first page holds 10 rows, while the total label already shows all 12.
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 10);
        assertEquals("12", total.getText().toString());
        assertEquals("评论1", text(row(0).findViewById(R.id.tv_content)));

        ((SmartRefreshLayout) pop.getContentView().findViewById(R.id.refresh_layout)).autoLoadMore();
        // Loading more fetches the remaining 2 rows, for 12 in all.
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 12);
    }

    @Test
    public void aPageLostOnTheNetworkStopsTheSpinnerAndIsAskedForAgain() {
        Store.User author = server.store().addUser("13900000001", "abc123");
        for (int i = 1; i <= 12; i++) {
            comment(author, "7", "0", "评论" + i);
        }
        // The server answers this path once with a bare 500 reply; the returned flag is handed to
        // Screen.loadMore below.
        AtomicBoolean lost = Backend.answerOnce(server, "/api/v2/5db26b1866354", 2, Reply.bare(500, "down"));
        show("7");
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 10);

        SmartRefreshLayout refresh = pop.getContentView().findViewById(R.id.refresh_layout);
        // After the failed load, autoLoadMore must ask for the page again, and all 12 rows
        // arriving shows that it did.
        Screen.loadMore(refresh, lost);
        refresh.autoLoadMore();
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 12);
    }

    @Test
    public void aReplyGoesUnderItsParent() {
        Store.User author = server.store().addUser("13900000001", "abc123");
        Store.VideoComment parent = comment(author, "7", "0", "好看");
        // Logging in happens after the author is created; the logged-in user is the sender of
        // every reply below.
        Store.User me = Backend.login("13800000000");
        show("7");
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 1);

        // Clicking a row makes its comment the reply target, and the input hint names that
        // comment's author.
        row(0).performClick();
        EditText input = pop.getContentView().findViewById(R.id.et_input_comment);
        assertEquals("回复" + author.username + ":", input.getHint().toString());
        input.setText("同意");
        pop.getContentView().findViewById(R.id.tv_send).performClick();
        Backend.waitFor(() -> replies(0) != null && replies(0).getChildCount() == 1);
        // The reply row shows the sender's name, a full-width colon and the text, unlike the hint,
        // which uses an ASCII colon.
        assertEquals(me.username + "：同意", text(replies(0).getChildAt(0)));
        assertEquals("评论已发布，等待平台审核中", ShadowToast.getTextOfLatestToast());
        assertEquals("1", tvMsg.getText().toString());

        // answering that reply keeps the thread: the new one is under the same parent, to its author
        replies(0).getChildAt(0).performClick();
        input.setText("谢谢");
        pop.getContentView().findViewById(R.id.tv_send).performClick();
        Backend.waitFor(() -> server.store().videoComments.size() == 3);
        // Index 2 is the third comment: parent, first reply, then this one.
        Store.VideoComment second = server.store().videoComments.get(2);
        assertEquals(parent.id, second.parent_id);
        assertEquals(me.id, second.to_user_id);

        // once a reply is sent, the next comment is a plain one on the video again
        Backend.waitFor(() -> "2".equals(tvMsg.getText().toString()));
        input.setText("收藏了");
        pop.getContentView().findViewById(R.id.tv_send).performClick();
        Backend.waitFor(() -> server.store().videoComments.size() == 4);
        // With the reply target cleared, the new comment is top-level ("0") and goes to the
        // video's user_id "1" set in show().
        assertEquals("0", server.store().videoComments.get(3).parent_id);
        assertEquals("1", server.store().videoComments.get(3).to_user_id);
    }

    @Test
    public void moreRepliesComeInPages() {
        Store.User author = server.store().addUser("13900000001", "abc123");
        Store.VideoComment parent = comment(author, "7", "0", "好看");
        for (int i = 1; i <= 12; i++) {
            comment(author, "7", parent.id, "回复" + i);
        }
        show("7");
        Backend.waitFor(() -> list().getAdapter().getItemCount() == 1 && replies(0) != null);
        // Only 2 of the 12 replies are shown with their parent at first.
        assertEquals(2, replies(0).getChildCount());

        TextView more = row(0).findViewById(R.id.tv_more);
        more.performClick();
        // The first "more" click brings the total to 10 replies, the second to all 12, and then
        // the button is hidden.
        Backend.waitFor(() -> replies(0).getChildCount() == 10);
        row(0).findViewById(R.id.tv_more).performClick();
        Backend.waitFor(() -> replies(0).getChildCount() == 12);
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void sendingLoggedOutShowsTheServersRefusal() {
        // No login happens in this test, so the server refuses the send: its message is shown as a
        // toast and nothing is stored.
        show("7");
        EditText input = pop.getContentView().findViewById(R.id.et_input_comment);
        input.setText("你好");
        pop.getContentView().findViewById(R.id.tv_send).performClick();
        Backend.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().videoComments.isEmpty());
    }
}

/*
 * Binds a single VideoItemBean to a TikTokListAdapter in a RecyclerView on a plain activity. It
 * then checks the author, caption, like count and follow-button visibility on the first page, and
 * that the comment button reports the bound bean to the listener.
 */
package com.ixvera.lib.tiktok.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;
import com.ixvera.lib.tiktok.R;
import com.ixvera.lib.tiktok.bean.VideoItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TikTokListAdapterTest {

    @Test
    public void showsAVideoPageAndReportsItsButtons() {
        Backend.start();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        TikTokListAdapter adapter = new TikTokListAdapter();
        list.setAdapter(adapter);
        // The list is attached as the content view so layout runs and view holders are created.
        screen.setContentView(list);
        VideoItemBean video = new VideoItemBean();
        video.user_nickname = "小明";
        video.file_name = "海边";
        video.comment_number = 3;
        video.heart_number = 12;
        // is_focus 1 is expected to hide the add-friend button, as asserted below.
        video.is_focus = 1;
        adapter.setList(Collections.singletonList(video));
        // A one-element array lets the anonymous listener store a value the test can read, since
        // captured locals must be effectively final.
        VideoItemBean[] clicked = {null};
        adapter.setOnAdapterClickListener(new TikTokListAdapter.onAdapterClickListener() {
            @Override
            public void commentClick(VideoItemBean videoItemBean, int position, TextView textView) {
                clicked[0] = videoItemBean;
            }

            // Only the comment callback is checked; the other three callbacks do nothing.
            @Override
            public void shareClick(VideoItemBean videoItemBean, int position, TextView textView) {
            }

            @Override
            public void likeClick(VideoItemBean videoItemBean, int position, TextView textView, ImageView iv) {
            }

            @Override
            public void headClick(VideoItemBean videoItemBean, int position) {
            }
        });
        // View holders exist only after a layout pass, so the test waits for position 0 before
        // reading it.
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View page = list.findViewHolderForAdapterPosition(0).itemView;

        assertEquals("小明", ((TextView) page.findViewById(R.id.tv_author)).getText().toString());
        assertEquals("海边", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        // heart_number 12 appears as the like text; comment_number 3 is not asserted.
        assertEquals("12", ((TextView) page.findViewById(R.id.tv_like_num)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.iv_add_friend).getVisibility());
        page.findViewById(R.id.iv_msg).performClick();
        // assertSame requires the listener to receive the very same instance that was set, not a
        // copy.
        assertSame(video, clicked[0]);
    }
}

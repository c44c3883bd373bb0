/*
 * Checks sharing with WeChat absent. One test taps the invite screen's share, then the WeChat
 * item, and expects the SDK's failed-send log and a closed popup. The other asks WXHelper to share
 * a page whose icon URL returns JSON rather than a picture, and waits for the 分享失败 toast.
 */
package com.ixvera.share.pop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.mine.InviteShareActivity;
import com.ixvera.share.R;
import com.ixvera.share.utils.WXHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SharePopTest {

    @Test
    public void weChatGetsTheInvitePicture() {
        Backend.start();
        InviteShareActivity screen = Robolectric.buildActivity(InviteShareActivity.class).setup().get();
        screen.findViewById(com.ixvera.inhere.mine.R.id.ll_share).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());

        pop.getContentView().findViewById(R.id.tv_share_wx).performClick();
        // WeChat is not installed here: its SDK takes the request and declines it
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.contains("sendReq failed")));
        // The popup closes after the tap even though the send fails.
        assertFalse(pop.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWebShareWhoseIconIsNoPictureFailsWithAMessage() {
        Backend.start();
        WXHelper.shareInstance().sendWebMessage(RuntimeEnvironment.getApplication(), "印记", "江边",
                "http://app.example/api/common/dynamic_category", "http://app.example/share/dynamic/1", 0);
        Backend.waitFor(() -> Screen.toastShows("分享失败"));
    }
}

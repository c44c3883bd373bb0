/*
 * Checks the invite screen end to end. Once the QR image is drawn, the backend's file store must
 * hold the account's invite PNG. A tap on the album button inserts a row into the external images
 * MediaStore table, and a tap on share shows the screen's private sharePop popup, read through
 * reflection. The main looper is idled after each tap so posted work finishes before the checks.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixvera.inhere.Backend;
import com.ixvera.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InviteShareActivityTest {

    @Test
    public void theInviteQrCodeIsShownSavedAndShared() {
        Store store = Backend.start().store();
        Store.User me = Backend.login("13800000001");

        InviteShareActivity screen = Robolectric.buildActivity(InviteShareActivity.class).setup().get();
        ImageView qrCode = screen.findViewById(R.id.iv_invite_img);
        Backend.waitFor(() -> qrCode.getDrawable() != null);
        assertTrue(store.files.containsKey("/uploads/invite_" + me.id + ".png"));

        screen.findViewById(R.id.ll_upalbum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
        screen.findViewById(R.id.ll_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PopupWindow) ReflectionHelpers.getField(screen, "sharePop")).isShowing());
    }
}

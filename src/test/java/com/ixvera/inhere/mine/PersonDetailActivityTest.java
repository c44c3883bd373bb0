/*
 * Tests the personal details screen on the in-process backend. setUp logs in as 小明, opens the
 * screen and waits until the nickname field is filled from the server. One test picks a cropped
 * avatar from a temporary file, which is uploaded before saving, then changes the nickname, sex
 * and birthday and saves. It expects the stored user, the toast and the local login to carry the
 * new values. The other test saves a blank nickname and expects a toast with nothing changed.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest {
    /**
     * Holds the image written for the avatar test; JUnit removes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppServer server;
    private Store.User me;
    private PersonDetailActivity screen;

    @Before
    public void setUp() {
        server = Backend.start();
        me = Backend.login("13800000001");
        me.username = "小明";
        screen = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        Backend.waitFor(() -> "小明".equals(text(R.id.edt_nick_name)));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps an entry in the most recent dialog without idling the looper.
     */
    private void choose(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /**
     * Depth-first search of the view tree for the first DatePicker, returning null when none is
     * found; it is used to reach the picker inside the birthday dialog.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theAvatarIsUploadedAtOnceAndSavingKeepsTheLogin() throws Exception {
        click(R.id.llyt_header);
        choose(R.id.tv_album);
        // The album choice starts the picker for a result, and its intent is needed to send the
        // result back.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = folder.newFile("avatar.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/7");
        // The media is marked as cut, with its cut path on the temporary file, while its plain
        // path is a content URI.
        media.setCut(true);
        media.setCutPath(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // The avatar is uploaded as soon as the result arrives, before any save; the wait ends
        // once a file appears under /uploads/.
        Backend.waitFor(() -> server.store().files.keySet().stream().anyMatch(path -> path.startsWith("/uploads/")));

        ((EditText) screen.findViewById(R.id.edt_nick_name)).setText("小红");
        click(R.id.llyt_sex);
        choose(R.id.tv_man);
        click(R.id.llyt_birthday);
        // DatePicker months are zero-based, so month 5 is shown as 06 in the birthday text.
        datePicker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).updateDate(1995, 5, 20);
        choose(R.id.tv_finish);
        assertEquals("1995-06-20", text(R.id.tv_birthday));
        click(R.id.tv_submit);
        Backend.waitFor(screen::isFinishing);

        assertEquals("小红", me.username);
        // Choosing tv_man is stored as sex "1".
        assertEquals("1", me.sex);
        assertEquals("1995-06-20", me.birthday);
        assertTrue(me.avatar.matches("https://app\\.example/uploads/\\d+\\.png"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountManger.getInstance().isLogin());
        assertEquals("小红", AccountManger.getInstance().getUserInfo().getUsername());
    }

    @Test
    public void aRefusedSaveKeepsTheLoginAndTheScreen() {
        ((EditText) screen.findViewById(R.id.edt_nick_name)).setText(" ");
        click(R.id.tv_submit);
        Backend.waitFor(() -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("小明", me.username);
        assertFalse(screen.isFinishing());
        assertTrue(AccountManger.getInstance().isLogin());
    }
}

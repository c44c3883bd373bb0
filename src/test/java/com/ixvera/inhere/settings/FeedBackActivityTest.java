/*
 * Robolectric tests for the feedback form and the feedback record list. A helper fills in the
 * content, the contact, the second type and one photo, then submits the form. The photo is
 * uploaded first, and the feedback is saved only after the upload succeeds. Another test writes a
 * reply into the stored record and opens the records screen, checking that the reply shows and
 * that tapping the photo opens an enlarged view with one page. The Store is read to confirm what
 * was or was not saved.
 */
package com.ixvera.inhere.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.google.gson.Gson;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.base.widget.NineGridTestLayout;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // The feedback is sent as the user with phone 13800000003, which is also typed as the
        // contact.
        Backend.login("13800000003");
        // the site config as the app keeps it at start
        SPObjectUtils.getInstance().saveObject("config", new Gson().fromJson(server.store().config, ConfigureBean.class));
    }

    /** Content, contact, the second type and a photo, submitted. */
    private static FeedBackActivity submitWithAPhoto() throws IOException {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edt_content)).setText("地图加载太慢");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13800000003");
        RecyclerView types = form.findViewById(R.id.rlv_type);
        // Row 1 is the second type; the saved feedback later records it as 内容问题.
        types.getChildAt(1).performClick();
        File photo = new File(form.getCacheDir(), "shot.png");
        // A small file in the activity's cache directory stands as the photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The photo is delivered as a picker result through onActivityResult with request code
        // 101, without going through the picker screen.
        form.onActivityResult(101, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        form.findViewById(R.id.tv_submit).performClick();
        return form;
    }

    @Test
    public void aFailedPhotoUploadIsShownAndSendsNothing() throws IOException {
        Store store = server.store();
        // While the server still holds this test's store, the upload route answers 500 with an
        // empty body.
        server.route("/api/common/uploads", request -> server.store() == store, request -> Reply.bare(500, Map.of()));
        FeedBackActivity form = submitWithAPhoto();
        // A failed upload shows an Error toast, saves no feedback and leaves the form open.
        Backend.waitFor(() -> Screen.toastShows("Error"));
        assertTrue(store.feedbacks.isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void feedbackWithAPhotoIsListedWithItsReplyAndThePhotoEnlarges() throws IOException {
        FeedBackActivity form = submitWithAPhoto();

        // The form finishes only after both the upload and the submit have succeeded.
        Backend.waitFor(form::isFinishing);
        Store.Feedback sent = server.store().feedbacks.get(0);
        assertEquals("内容问题", sent.type);
        assertEquals("13800000003", sent.contact);
        // The image is saved as the uploaded URL, not as the local path.
        assertTrue(sent.images.get(0).startsWith("https://app.example/uploads/"));

        // The reply is written into the stored record before the records screen is built, so the
        // first load shows it.
        sent.call_back = "已优化，感谢反馈";
        sent.status = 1;
        FeedbackRecordActicity records = Robolectric.buildActivity(FeedbackRecordActicity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_content);
        // The reply block exists only for answered records; the test waits until it is laid out
        // and visible.
        Backend.waitFor(() -> list.findViewById(R.id.tv_reply_connet) != null
                && list.findViewById(R.id.ll_reply).getVisibility() == View.VISIBLE);
        assertEquals("地图加载太慢", ((TextView) list.findViewById(R.id.tv_connet)).getText().toString());
        assertEquals("已优化，感谢反馈", ((TextView) list.findViewById(R.id.tv_reply_connet)).getText().toString());

        ((NineGridTestLayout) list.findViewById(R.id.ngv_view)).getChildAt(0).performClick();
        // The enlarge screen is started from the application context, so it is read from the
        // application's shadow.
        Intent enlarge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EnlargePhotoActivity photos = Robolectric.buildActivity(EnlargePhotoActivity.class, enlarge).setup().get();
        // Running pending main-looper tasks lets the pager get its adapter before its page count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // One attached photo gives exactly one page.
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.preview_pager)).getAdapter().getCount());
    }

    @Test
    public void feedbackNeedsContentAndAType() {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        form.findViewById(R.id.tv_submit).performClick();
        // The content check runs first, so an empty form only complains about the content.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.edt_content)).setText("地图加载太慢");
        // Pending main-looper work is run after the text is set, before submitting again.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        // Neither refusal sends anything to the backend.
        assertTrue(server.store().feedbacks.isEmpty());
    }
}

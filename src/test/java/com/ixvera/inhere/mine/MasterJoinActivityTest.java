/*
 * Exercises the master application form on the in-process backend, with an account logged in
 * before each test. Helpers open the screen, type into fields, tap and then idle the main looper,
 * feed a picked video back through onActivityResult, and work the industry and specialty pickers
 * by polling until they open. The tests cover a full submission stored as pending (status 0) and
 * the validation toasts that stop a submission before any Master is stored. They also cover a
 * refused application (status 2) that is shown, reopened for editing and sent again.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;
import com.ixvera.server.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MasterJoinActivityTest {
    private Store store;
    private Store.User me;
    private MasterJoinActivity screen;

    @Before
    public void setUp() {
        store = Backend.start().store();
        me = Backend.login("13800000001");
    }

    private void open() {
        screen = Robolectric.buildActivity(MasterJoinActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper runs whatever the click posted, such as dialogs, before the caller
     * checks the result.
     */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickVideo() {
        click(R.id.iv_video);
        // Chooses the album entry of the dialog the video tap opened; the chosen media is then
        // delivered by hand below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        LocalMedia video = new LocalMedia();
        video.setPath("/sdcard/DCIM/me.mp4");
        video.setMimeType("video/mp4");
        // Hands the screen a one-item PictureSelector result with request code 110 and RESULT_OK,
        // as if the album had returned the video.
        screen.onActivityResult(110, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(video))));
    }

    /** The industry picker's second option (教育培训) and the first and third specialties. */
    private void pickIndustryAndSpecialties() {
        // Keeps idling and tapping the industry row until a dialog is showing, so the test does
        // not depend on how many polls the screen needs before its picker opens.
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            click(R.id.llyt_type);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's ListView is private to the industryOpt field, so it is reached through
        // reflection; checking index 1 selects the second option.
        ListView options = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "industryOpt"), "list");
        options.setItemChecked(1, true);
        picker.findViewById(R.id.tv_finish).performClick();
        Backend.waitFor(() -> {
            click(R.id.llyt_good);
            RecyclerView shown = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
            // && binds tighter than ||, so the poll ends once the latest dialog shows five
            // specialty rows. Otherwise a showing dialog is dismissed and false is returned, so
            // the next poll reopens it.
            return shown != null && shown.getAdapter().getItemCount() == 5 || ShadowDialog.getLatestDialog().isShowing() && dismiss();
        });
        RecyclerView tags = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        // A RecyclerView only creates view holders during layout, so the dialog's list is measured
        // 1000 px wide and laid out by hand before rows 0 and 2 are tapped.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        tags.layout(0, 0, 1000, tags.getMeasuredHeight());
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Always returns false, so a dismissal inside the wait's condition never ends the wait by
     * itself.
     */
    private static boolean dismiss() {
        ShadowDialog.getLatestDialog().dismiss();
        return false;
    }

    private void fillForm() {
        type(R.id.edt_nick_name, "王大师");
        type(R.id.edt_age, "45");
        type(R.id.edt_mobile, "13900000000");
        type(R.id.edt_introduce, "二十年经验");
    }

    @Test
    public void anApplicationWithVideoIndustryAndSpecialtiesGoesUnderReview() {
        open();
        fillForm();
        pickVideo();
        pickIndustryAndSpecialties();
        assertEquals("教育培训", text(R.id.tv_type));
        assertEquals("情感咨询、投资理财", text(R.id.tv_good));

        click(R.id.tv_submit);
        Backend.waitFor(() -> screen.findViewById(R.id.cl_ing).getVisibility() == View.VISIBLE);
        Store.Master master = store.masters.get(me.id);
        assertEquals("王大师", master.name);
        assertEquals("/sdcard/DCIM/me.mp4", master.video);
        // Index 1 of the industry list is stored as employ_id 2, and rows 0 and 2 of the
        // specialties as "1,3"; the refused test maps employ_id 1 back to 餐饮.
        assertEquals(2, master.employ_id);
        assertEquals("1,3", master.scope_id);
        assertEquals(0, master.status);
        assertEquals(View.GONE, screen.findViewById(R.id.nsv_submit).getVisibility());
    }

    @Test
    public void eachRequiredFieldIsAskedForBeforeAnythingIsSent() {
        open();
        click(R.id.tv_submit);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_nick_name, "王大师");
        click(R.id.tv_submit);
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_age, "45");
        click(R.id.tv_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_mobile, "13900000000");
        click(R.id.tv_submit);
        assertEquals("请添加认证视频", ShadowToast.getTextOfLatestToast());

        pickVideo();
        click(R.id.tv_submit);
        // With the video added, the next missing field is the industry, and its toast is waited
        // for rather than read at once.
        Backend.waitFor(() -> "请选择从事行业".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.masters.isEmpty());
    }

    @Test
    public void aRefusedApplicationIsShownAndCanBeEditedAndSentAgain() {
        Store.Master refused = new Store.Master();
        refused.name = "王大师";
        refused.age = "45";
        refused.mobile = "13900000000";
        refused.introduction = "旧简介";
        refused.video = "/sdcard/DCIM/old.mp4";
        refused.employ_id = 1;
        refused.scope_id = "2";
        refused.status = 2;
        // The screen shows status 2 as 审核失败, and it shows employ_id 1 and scope_id "2" as 餐饮 and
        // 职业规划 further down.
        store.masters.put(me.id, refused);

        open();
        Backend.waitFor(() -> screen.findViewById(R.id.cl_fail).getVisibility() == View.VISIBLE);
        assertEquals("审核失败", text(R.id.center_title));
        click(R.id.tv_modify);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nsv_submit).getVisibility());
        assertEquals("王大师", text(R.id.edt_nick_name));
        assertEquals("餐饮", text(R.id.tv_type));
        assertEquals("职业规划", text(R.id.tv_good));

        type(R.id.edt_introduce, "新简介");
        click(R.id.tv_submit);
        Backend.waitFor(() -> screen.findViewById(R.id.cl_ing).getVisibility() == View.VISIBLE);
        assertEquals("新简介", store.masters.get(me.id).introduction);
        // Only the introduction was retyped, so the resent application keeps the old video while
        // its status goes back to 0.
        assertEquals("/sdcard/DCIM/old.mp4", store.masters.get(me.id).video);
        assertEquals(0, store.masters.get(me.id).status);
    }
}

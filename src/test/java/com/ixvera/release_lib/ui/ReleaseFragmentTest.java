/*
 * Drives ReleaseFragment inside a plain host activity against an AppServer whose Store records
 * what the app sends. Each test fills the form through the fragment's own views, and through
 * onActivityResult with the intents the picker screens would return. It then taps confirm and
 * waits for the store to change. chooseType, choosePlace and media build those inputs. click moves
 * the main looper clock one second before each tap and then runs the work the tap queued.
 */
package com.ixvera.release_lib.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.home_lib.ui.HomeFragmentTest;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.R;
import com.google.gson.Gson;
import com.ixvera.inhere.base.bean.TagBean;
import com.ixvera.inhere.base.bean.TypeBean;
import com.ixvera.picture.selectgvimage.CustomSelectImageView;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ReleaseFragmentTest {

    /**
     * Shared by each test and its helpers; setUp assigns them again before every test.
     */
    private AppServer server;
    private Store store;
    private ReleaseFragment fragment;
    private View root;

    @Before
    public void setUp() {
        server = Backend.start();
        store = server.store();
        // Logged in before the fragment is added, so the fragment starts with a signed-in user.
        Backend.login("13800000001");
        // MainActivity, whose tab 0 it is, is not in the build yet: a plain screen hosts it
        QuickActivity host = Robolectric.buildActivity(HomeFragmentTest.Host.class).setup().get();
        fragment = new ReleaseFragment();
        // commitNow runs the transaction at once, so getView on the next line already returns the
        // inflated layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
    }

    @Test
    public void confirmUploadsTheImagesCreatesThePostAndOpensTheDurations() throws IOException {
        chooseType("美食");
        ((TextView) root.findViewById(R.id.et_input)).setText("好吃的米粉");
        // Request code 102 is the album's, as the image-popup test asserts; two three-byte PNG
        // files become the post's two images.
        fragment.onActivityResult(102, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media("a.png", "image/png"), media("b.png", "image/png")))));
        ((RecyclerView) root.findViewById(R.id.rv_tag)).getChildAt(0).performClick();
        Intent tags = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(SelectTagActivity.class.getName(), tags.getComponent().getClassName());
        assertEquals("2", ((TypeBean) tags.getSerializableExtra("type")).getId());
        // Only the tag parsed with select true counts: label_ids ends as 7, so the unselected 小吃
        // is dropped.
        TagBean other = new TagBean("小吃");
        TagBean tag = new Gson().fromJson("{\"id\":\"7\",\"name\":\"探店\",\"select\":true}", TagBean.class);
        fragment.onActivityResult(103, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result", new ArrayList<>(List.of(other, tag))));
        click(R.id.ll_location);
        assertEquals(SelectLocationActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        choosePlace();

        click(R.id.tv_confirm);
        // The post reaches the store asynchronously, so the test polls instead of asserting right
        // after the tap.
        Backend.waitFor(() -> !store.dynamics.isEmpty());

        Store.Dynamic post = store.dynamics.values().iterator().next();
        assertEquals("2", post.category_id);
        assertEquals("好吃的米粉", post.content);
        assertEquals(2, post.images.size());
        // Image URLs carry the server's host; stripping it leaves the key under which the uploaded
        // file was stored.
        assertTrue(store.files.containsKey(post.images.get(0).replace("https://app.example", "")));
        assertEquals("7", post.label_ids);
        // The address is the POI's city name, a space, then its title, taken from choosePlace's
        // 长沙市 and 中心广场.
        assertEquals("长沙市 中心广场", post.address);
        assertEquals(1, post.status);
        // The duration screen is started only after publishing completes, so this needs its own
        // wait.
        Backend.waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ReleaseDaySelectActivity.class.getName(), next.getComponent().getClassName());
        // The new post's id travels as list_id, and the text box is emptied after success.
        assertEquals(post.id, next.getStringExtra("list_id"));
        assertEquals("", ((TextView) root.findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void aBuiltInCoverPickedAfterAFailedPublishIsTheOnePosted() throws IOException {
        AtomicBoolean failed = new AtomicBoolean();
        // The predicate holds only on the first call because getAndSet flips the flag. That call
        // gets a bare 500 with msg busy, and later calls are not matched by this route.
        server.route("/api/dynamic/create_dynamic", request -> !failed.getAndSet(true), request -> Reply.bare(500, Map.of("msg", "busy")));
        chooseType("美食");
        ((TextView) root.findViewById(R.id.et_input)).setText("好吃的米粉");
        // Request code 101 also takes a picture-selector result, here a single PNG.
        fragment.onActivityResult(101, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media("c.png", "image/png")))));
        choosePlace();
        click(R.id.tv_confirm);
        // Waits until the failure has been served and the latest dialog is closed, so the next
        // confirm is not made while it shows.
        Backend.waitFor(() -> failed.get() && !ShadowDialog.getLatestDialog().isShowing());

        ArrayList<String> builtIn = new ArrayList<>(List.of("http://app.example/static/system1.png"));
        // A built-in cover chosen after the failure must be the one posted: the post's image field
        // equals that URL.
        fragment.onActivityResult(91, Activity.RESULT_OK, new Intent().putExtra("select", builtIn));
        click(R.id.tv_confirm);
        Backend.waitFor(() -> !store.dynamics.isEmpty());
        assertEquals(builtIn.get(0), store.dynamics.values().iterator().next().image);
    }

    @Test
    public void aRefusedTypeListIsAskedForAgainOnTheNextTap() {
        AtomicBoolean refused = new AtomicBoolean();
        // Only the first category request is refused with a toast. chooseType then taps again and
        // must get the list, which shows the refusal is not kept.
        server.route("/api/common/dynamic_category", request -> !refused.getAndSet(true), request -> Reply.fail(0, "请稍后再试"));
        click(R.id.tv_type);
        Backend.waitFor(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        chooseType("美食");
    }

    @Test
    public void confirmRefusesAMissingTypeTextOrPlace() {
        // The checks run in a fixed order: type, then text or image, then place. Each toast
        // appears only once the earlier field is set, and nothing is posted.
        click(R.id.tv_confirm);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());

        chooseType("生活");
        click(R.id.tv_confirm);
        assertEquals("选择图片或输入内容", ShadowToast.getTextOfLatestToast());

        ((TextView) root.findViewById(R.id.et_input)).setText("晚霞");
        click(R.id.tv_confirm);
        assertEquals("请选择定位", ShadowToast.getTextOfLatestToast());
        assertTrue(store.dynamics.isEmpty());
    }

    @Test
    public void aVideoIsUploadedToQiniuInBlocksAndItsPostPlaysItBack() throws IOException {
        // over 4 MiB: the SDK sends it in blocks (mkblk, bput, mkfile)
        byte[] video = new byte[4 * 1024 * 1024 + 3];
        // Seed 7 makes the bytes repeatable. The size is just over 4 MiB, so a second block of
        // only 3 bytes follows the first full one.
        new Random(7).nextBytes(video);
        assertArrayEquals(video, publishVideo(video));
    }

    @Test
    public void aSmallVideoIsUploadedToQiniuAsOneForm() throws IOException {
        // Three bytes stay below the block threshold, so the single form upload is taken.
        assertArrayEquals(new byte[]{1, 2, 3}, publishVideo(new byte[]{1, 2, 3}));
    }

    /** Publishes a post with a video of these bytes; returns what its video URL answers. */
    private byte[] publishVideo(byte[] bytes) throws IOException {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        chooseType("风景");
        fragment.onActivityResult(102, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media("v.mp4", "video/mp4", bytes)))));
        // A chosen video caps the selection grid at one item, so no image can sit beside it.
        assertEquals(1, ((CustomSelectImageView) root.findViewById(R.id.iv_selectImg)).getMaxPhoto());
        choosePlace();

        click(R.id.tv_confirm);
        Backend.waitFor(() -> !store.dynamics.isEmpty());

        String url = store.dynamics.values().iterator().next().images.get(0);
        // The URL belongs to the video host, not the app server, and keeps the .mp4 suffix; on
        // failure the message shows the actual URL.
        assertTrue(url, url.startsWith("http://video.example/") && url.endsWith(".mp4"));
        // Fetching the URL returns what was stored for it, which callers compare with the bytes
        // sent.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theImagePopupOpensTheAlbumOrTheBuiltInImagesOfTheType() {
        chooseType("生活");
        ArrayList<String> builtIn = new ArrayList<>(List.of("http://app.example/static/system1.png"));

        // The popup's select_photo item starts the album for result with code 102, the code the
        // other tests feed back.
        openImagePopup().findViewById(R.id.select_photo).performClick();
        ShadowActivity.IntentForResult album = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(102, album.requestCode);

        // edit_pictures opens the built-in image screen for category 1, the id of 生活, with a limit
        // of 9.
        openImagePopup().findViewById(R.id.edit_pictures).performClick();
        ShadowActivity.IntentForResult library = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        assertEquals(ImageSelectActivity.class.getName(), library.intent.getComponent().getClassName());
        assertEquals("1", library.intent.getStringExtra("category_id"));
        assertEquals(9, library.intent.getIntExtra("maxNum", 0));
        // Returning the result under the screen's own request code puts the URLs into the grid as
        // its selection.
        fragment.onActivityResult(library.requestCode, Activity.RESULT_OK, new Intent().putExtra("select", builtIn));
        assertEquals(builtIn, ((CustomSelectImageView) root.findViewById(R.id.iv_selectImg)).getSelectsImageList());
    }

    /**
     * Finds the grid's add cell by its + text, taps it and returns the content of the dialog that
     * opened; if no + cell shows, add.get(0) throws.
     */
    private View openImagePopup() {
        RecyclerView grid = root.findViewById(R.id.iv_selectImg);
        ArrayList<View> add = new ArrayList<>();
        grid.findViewsWithText(add, "+", View.FIND_VIEWS_WITH_TEXT);
        add.get(0).performClick();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Opens the type dialog and checks every row whose item equals name, then confirms with 确定 and
     * asserts the type label shows name. If no row matches, nothing is checked and the final
     * assertion fails.
     */
    private void chooseType(String name) {
        click(R.id.tv_type);
        // Waits for both the dialog and a ListView inside it, since the list may fill only after
        // the category reply.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.setItemChecked(i, true);
            }
        }
        ArrayList<View> confirm = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        assertEquals(name, ((TextView) root.findViewById(R.id.tv_type)).getText().toString());
    }

    /**
     * Returns a POI in 长沙市 titled 中心广场 under request code 104, which the fragment reads from the
     * poiItem extra.
     */
    private void choosePlace() {
        PoiItem place = new PoiItem("p1", new LatLonPoint(28.1204, 112.5903), "中心广场", "人民中路1号");
        place.setCityName("长沙市");
        fragment.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("poiItem", place));
    }

    private static LocalMedia media(String name, String mimeType) throws IOException {
        return media(name, mimeType, new byte[]{1, 2, 3});
    }

    /**
     * Writes the bytes to a temp file whose name ends with name, so the extension survives, and
     * points both path and real path at it.
     */
    private static LocalMedia media(String name, String mimeType, byte[] bytes) throws IOException {
        File file = File.createTempFile("media", name);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        return media;
    }

    /**
     * Moving the clock one second first puts consecutive taps a second apart in looper time; idle
     * afterwards runs what the tap posted.
     */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null when none is.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

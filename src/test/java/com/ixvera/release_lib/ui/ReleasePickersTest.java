/*
 * Each test opens one picker screen directly with the extras ReleaseFragment would send, drives it
 * against the backend, and reads back the result intent it sets. The screens are
 * ImageSelectActivity for built-in images, SelectTagActivity with CreateTagActivity for tags, and
 * SelectLocationActivity for a place. item forces a list through measure and layout before a row
 * is clicked. Some tests first grow the store's release data so that paging or distance filtering
 * becomes visible.
 */
package com.ixvera.release_lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.R;
import com.ixvera.inhere.base.bean.MyLocationBean;
import com.ixvera.inhere.base.bean.TagBean;
import com.ixvera.inhere.base.bean.TypeBean;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The screens ReleaseFragment opens to pick built-in images, tags and a place. */
@RunWith(RobolectricTestRunner.class)
public class ReleasePickersTest {
    private AppServer server;
    private Store store;

    @Before
    public void setUp() {
        server = Backend.start();
        store = server.store();
        Backend.login("13800000002");
    }

    @Test
    public void builtInImagesOfTheTypeAreReturnedUpToTheLimit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectActivity.class)
                .putExtra("category_id", "1").putExtra("maxNum", 1);
        ImageSelectActivity screen = Robolectric.buildActivity(ImageSelectActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_content);
        // Category 1 holds two built-in images in the store.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 2);

        item(grid, 0).performClick();
        // A second pick beyond maxNum 1 is refused with a toast, leaving only the first selected.
        item(grid, 1).performClick();
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_confirm);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Only the first image's URL comes back under select.
        assertEquals(List.of("http://app.example/static/system1.png"), shadowOf(screen).getResultIntent().getStringArrayListExtra("select"));
    }

    @Test
    public void aRefusedPageOfBuiltInImagesIsAskedForAgain() {
        JsonArray images = store.release.getAsJsonArray("system_images");
        // Ten more copies give category 1 twelve images: the first page shows 10 and the second
        // page holds the other 2.
        for (int i = 0; i < 10; i++) {
            images.add(images.get(0));
        }
        // The 2 aims the one-time refusal at the second request, which is the first load-more.
        Backend.answerOnce(server, "/api/common/system_image", 2, Reply.fail(0, "请稍后再试"));
        ImageSelectActivity screen = Robolectric.buildActivity(ImageSelectActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImageSelectActivity.class)
                .putExtra("category_id", "1").putExtra("maxNum", 9)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_content);
        SmartRefreshLayout refresh = screen.findViewById(R.id.srl_refresh);
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 10);

        screen.onLoadMore(refresh);
        Backend.waitFor(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The refused page adds nothing, and the next load-more asks for that page again, reaching
        // 12.
        screen.onLoadMore(refresh);
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 12);
    }

    @Test
    public void tagsOfTheTypeAreChosenAndANewOneIsCreated() {
        Bundle type = new Bundle();
        // Type 2 has two tags in the store.
        type.putSerializable("type", new TypeBean("2", "美食"));
        SelectTagActivity screen = Robolectric.buildActivity(SelectTagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectTagActivity.class).putExtras(type)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        item(list, 1).performClick();

        click(screen, R.id.right_title);
        ShadowActivity.IntentForResult create = shadowOf(screen).getNextStartedActivityForResult();
        CreateTagActivity creating = Robolectric.buildActivity(CreateTagActivity.class, create.intent).setup().get();
        ((TextView) creating.findViewById(R.id.tv_content)).setText(" 夜市 ");
        click(creating, R.id.tv_add);
        Backend.waitFor(creating::isFinishing);
        // The created label joins the store under the screen's type, 2.
        assertEquals("2", store.labels.get(store.labels.size() - 1).category_id);
        // Robolectric does not pass results between activities built separately, so the creator's
        // result is handed to the tag screen here.
        shadowOf(screen).receiveResult(create.intent, shadowOf(creating).getResultCode(), shadowOf(creating).getResultIntent());
        click(screen, R.id.tv_confirm);

        ArrayList<TagBean> result = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("result");
        List<String> chosen = new ArrayList<>();
        for (TagBean tag : result) {
            if (tag.isSelect()) {
                chosen.add(tag.getName());
            }
        }
        // The result holds every tag, three now, each with its select flag; the new tag comes back
        // already selected and first.
        assertEquals(3, result.size());
        assertEquals(List.of("夜市", "小吃"), chosen);
    }

    @Test
    public void aPlaceNearTheLastLocationIsReturnedAsAPoiItem() {
        // AMap's place search (its SDK, answered by the stand-in): a place beyond the search radius is left out
        JsonArray places = store.release.getAsJsonArray("places");
        // At latitude 39.9 a degree of longitude is about 85 km. So 远处 lies about 1.7 km east, 王府井
        // about 430 m east and 天安门 about 110 m north; only the last two are listed, nearest first.
        places.add(JsonParser.parseString("{\"id\":\"b3\",\"name\":\"远处\",\"location\":\"116.4200,39.9000\",\"address\":\"x\",\"pname\":\"北京市\",\"cityname\":\"北京市\",\"adname\":\"东城区\"}"));
        places.add(JsonParser.parseString("{\"id\":\"b2\",\"name\":\"王府井\",\"location\":\"116.4050,39.9000\",\"address\":\"王府井大街\",\"pname\":\"北京市\",\"cityname\":\"北京市\",\"adname\":\"东城区\"}"));
        places.add(JsonParser.parseString("{\"id\":\"b1\",\"name\":\"天安门\",\"location\":\"116.4000,39.9010\",\"address\":\"长安街\",\"pname\":\"北京市\",\"cityname\":\"北京市\",\"adname\":\"东城区\"}"));
        MyLocationBean location = new MyLocationBean();
        location.setLongitude(116.40);
        location.setLatitude(39.90);
        // The screen searches around the location saved under the key location.
        SPObjectUtils.getInstance().saveObject("location", location);
        // the user's consent in SplashActivity
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        SelectLocationActivity screen = Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        click(screen, R.id.right_title);
        // Confirming with nothing selected toasts and keeps the screen open.
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A row's description joins province, city, district and address with no separator.
        assertEquals("北京市北京市东城区长安街", ((TextView) item(list, 0).findViewById(R.id.tv_des)).getText().toString());
        item(list, 1).performClick();
        click(screen, R.id.right_title);

        PoiItem place = shadowOf(screen).getResultIntent().getParcelableExtra("poiItem");
        assertEquals("王府井", place.getTitle());
        assertEquals("北京市", place.getCityName());
        // The longitude comes from the first part of the place's location string.
        assertEquals(116.405, place.getLatLonPoint().getLongitude(), 1e-9);
        assertTrue(screen.isFinishing());
    }

    /**
     * The fixed 320 by 2000 size gives the rows view holders. A position not laid out within that
     * height yields null, and itemView then throws.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

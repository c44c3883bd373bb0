package com.ixvera.home_lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixvera.base.utils.ClickUtil;
import com.ixvera.server.Store;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Posts seeded straight into the backend stand-in, and taps on texts in the popup on top. */
public final class Posts {
    private Posts() {
    }

    public static Store.Dynamic add(Store store, Store.User owner, String category, double latitude, double longitude,
                                    String createtime, String content) {
        Store.Dynamic post = new Store.Dynamic();
        post.id = store.nextId();
        post.user_id = owner.id;
        post.category_id = category;
        post.latitude = latitude;
        post.longitude = longitude;
        post.createtime = createtime;
        post.content = content;
        post.address = "地点" + post.id;
        post.images = List.of("http://app.example/static/guide1.png");
        store.dynamics.put(post.id, post);
        return post;
    }

    /**
     * A tap past ButterKnife's debounce and the app's 800 ms repeat guard: both keep their state in
     * statics, which may come from an earlier test's looper and clock.
     */
    public static void click(View view) {
        idle();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", -1000L);
        view.performClick();
    }

    /** Lets a second pass, so that repeat guards, layout passes and frames run. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the view showing text in the latest dialog. */
    public static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }
}

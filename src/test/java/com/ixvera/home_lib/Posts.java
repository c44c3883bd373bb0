package com.ixvera.home_lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Screen;
import com.ixvera.inhere.base.adapter.HomeListAdapter;
import com.ixvera.inhere.base.bean.HomeListBean;
import com.ixvera.server.Store;

import org.robolectric.shadows.ShadowDialog;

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

    /** Lets a second pass, so that repeat guards, layout passes and frames run. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The view of that id in the latest dialog. */
    public static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    /** Lays a list out on a tall screen, so its rows (and lists inside them) exist. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, list.getMeasuredHeight());
    }

    /** The texts of the posts a HomeListAdapter list shows, in order. */
    public static List<String> shown(View list) {
        List<String> contents = new ArrayList<>();
        for (HomeListBean bean : ((HomeListAdapter) ((RecyclerView) list).getAdapter()).getData()) {
            contents.add(bean.getContent());
        }
        return contents;
    }

    /** Taps the view showing text in the latest dialog. */
    public static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Screen.click(found.get(0));
    }
}

package com.ixvera.inhere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvera.base.utils.ClickUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.internal.DebouncingOnClickListener;

/** Typing and tapping on a screen, loading more, and the toast it shows. */
public final class Screen {
    private final Activity activity;

    public Screen(Activity activity) {
        this.activity = activity;
    }

    public void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public void click(int id) {
        click(activity, id);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * A tap a second after the last, past ButterKnife's debounce and the app's 800 ms repeat guard
     * (both keep their state in statics, which may come from an earlier test's looper and clock);
     * the looper is idled after it.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", -1000L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the latest toast shows text: the app's own toasts, or blankj's with their own view. */
    /** Loads more on refresh and waits until answered and the footer has finished (its animation runs on the looper's clock). */
    public static void loadMore(SmartRefreshLayout refresh, AtomicBoolean answered) {
        refresh.autoLoadMore();
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return answered.get() && refresh.getState() == RefreshState.None;
        });
    }

    public static boolean toastShows(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        ArrayList<View> found = new ArrayList<>();
        if (toast != null && toast.getView() != null) {
            toast.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return text.equals(ShadowToast.getTextOfLatestToast()) || !found.isEmpty();
    }
}

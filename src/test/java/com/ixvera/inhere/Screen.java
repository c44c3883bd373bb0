package com.ixvera.inhere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Typing and tapping on a screen, and the toast it shows. */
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

    /** A tap; the looper is idled after it, as ButterKnife takes the next tap only then. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the latest toast shows text: the app's own toasts, or blankj's with their own view. */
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

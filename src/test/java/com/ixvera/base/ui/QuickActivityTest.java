package com.ixvera.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.ixvera.inhere.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class QuickActivityTest {

    /** A screen like the app's: it never binds ButterKnife itself. */
    public static class ScreenActivity extends QuickActivity {
        final List<String> calls = new ArrayList<>();
        TextView title;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getContentViewLayoutID() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void getBundleData(Bundle extras) {
            calls.add("bundle " + extras.getString("id"));
        }

        @Override
        protected void getIntentData(Intent intent) {
            calls.add("intent");
        }

        @Override
        protected boolean isUseEventBus() {
            return true;
        }

        @Override
        protected void initViewsAndEvents() {
            calls.add("init " + (title != null));
        }

        @Subscribe
        public void onEvent(String event) {
            calls.add("event " + event);
        }
    }

    /** Hand-written like the app's own *_ViewBinding classes. */
    public static class ScreenActivity_ViewBinding implements Unbinder {
        private final ScreenActivity target;

        public ScreenActivity_ViewBinding(ScreenActivity target, View source) {
            this.target = target;
            target.title = source.findViewById(android.R.id.text1);
        }

        @Override
        public void unbind() {
            target.title = null;
        }
    }

    static ActivityController<ScreenActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class).putExtra("id", "7");
        return Robolectric.buildActivity(ScreenActivity.class, intent).setup();
    }

    @Test
    public void onCreateBindsViewsHandsOnExtrasAndListensToEventsUntilDestroyed() {
        ActivityController<ScreenActivity> controller = start();
        ScreenActivity activity = controller.get();
        EventBus.getDefault().post("hi");
        assertEquals(List.of("bundle 7", "intent", "init true", "event hi"), activity.calls);

        controller.destroy();
        EventBus.getDefault().post("bye");
        assertEquals(4, activity.calls.size());
        assertNull(activity.title);
    }

    @Test
    public void twoButtonDialogClosesAndCallsTheTappedSide() {
        ScreenActivity activity = start().get();
        List<String> taps = new ArrayList<>();
        activity.showTwoBtnDialog("确定要删除吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
                taps.add("left");
            }

            @Override
            public void rightClick() {
                taps.add("right");
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(List.of("right"), taps);
        assertFalse(dialog.isShowing());
    }
}

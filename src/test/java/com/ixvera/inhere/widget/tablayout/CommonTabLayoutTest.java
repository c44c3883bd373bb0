package com.ixvera.inhere.widget.tablayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import com.ixvera.inhere.R;
import com.ixvera.inhere.bean.TabEntity;
import com.ixvera.inhere.widget.tablayout.listener.CustomTabEntity;
import com.ixvera.inhere.widget.tablayout.listener.OnTabSelectListener;
import com.ixvera.inhere.widget.tablayout.widget.MsgView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonTabLayoutTest {

    private final List<String> events = new ArrayList<>();

    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private CommonTabLayout threeTabs() {
        CommonTabLayout layout = new CommonTabLayout(RuntimeEnvironment.getApplication());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : new String[]{"发布", "首页", "我的"}) {
            tabs.add(new TabEntity(title, android.R.drawable.star_on, android.R.drawable.star_off));
        }
        layout.setTabData(tabs);
        layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public boolean onTabSelect(int position) {
                return events.add("select " + position);
            }

            @Override
            public boolean onTabReselect(int position) {
                return events.add("reselect " + position);
            }
        });
        return layout;
    }

    @Test
    public void tappingATabSelectsItAndTappingAgainReselects() {
        CommonTabLayout layout = threeTabs();
        layout.setCurrentTab(1);
        ViewGroup tabs = (ViewGroup) layout.getChildAt(0);
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(2).performClick();

        assertEquals(List.of("select 2", "reselect 2"), events);
        int selected = ContextCompat.getColor(layout.getContext(), R.color.main_color);
        List<TextView> titles = find(layout, TextView.class, new ArrayList<>());
        titles.removeAll(find(layout, MsgView.class, new ArrayList<>()));
        assertEquals("我的", titles.get(2).getText().toString());
        assertEquals(selected, titles.get(2).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(layout.getContext(), R.color.color_999999), titles.get(1).getCurrentTextColor());
    }

    @Test
    public void unreadCountShowsOnItsTabAndHides() {
        CommonTabLayout layout = threeTabs();
        List<MsgView> badges = find(layout, MsgView.class, new ArrayList<>());
        layout.showMsg(2, 5);
        assertEquals(View.VISIBLE, badges.get(2).getVisibility());
        assertEquals("5", badges.get(2).getText().toString());
        assertEquals(View.GONE, badges.get(0).getVisibility());
        layout.showMsg(2, 120);
        assertEquals("99+", badges.get(2).getText().toString());
        layout.hideMsg(2);
        assertEquals(View.GONE, badges.get(2).getVisibility());
    }
}

/*
 * Checks that QuickFragment runs initViewsAndEvents when its view is created, but runs lazyInit
 * only the first time the fragment is shown. It uses a fragment that counts both calls.
 */
package com.ixvera.base.ui;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixvera.home_lib.ui.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickFragmentTest {

    public static class PageFragment extends QuickFragment {
        int initCount;
        int lazyCount;

        @Override
        protected int getContentViewLayoutID() {
            // A platform layout, so the fragment needs no module resources.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
            initCount++;
        }

        @Override
        public void lazyInit(View view, Bundle savedInstanceState) {
            lazyCount++;
        }
    }

    @Test
    public void lazyInitRunsOnceWhenTheFragmentIsFirstShown() {
        FragmentManager fm = Robolectric.buildActivity(HomeFragmentTest.Host.class).setup().get().getSupportFragmentManager();
        PageFragment page = new PageFragment();
        // Added already hidden: the view exists, so init has run once, but lazyInit must not have
        // run yet.
        fm.beginTransaction().add(android.R.id.content, page).hide(page).commitNow();
        assertEquals(1, page.initCount);
        assertEquals(0, page.lazyCount);

        fm.beginTransaction().show(page).commitNow();
        // Hiding and then showing again must not trigger lazyInit a second time.
        fm.beginTransaction().hide(page).commitNow();
        fm.beginTransaction().show(page).commitNow();
        assertEquals(1, page.lazyCount);
    }
}

/*
 * Drives the report screen under Robolectric against the test backend. The site config is saved
 * into SPObjectUtils as the start screen saves it, a post is created for a logged-in user, and the
 * screen is opened with the post's id and type 1. Submitting with no reason chosen must only raise
 * a toast. After the second reason row is clicked, submitting must file exactly one report that
 * carries the post id, that row's reason text and the type extra.
 */
package com.ixvera.home_lib.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.home_lib.Posts;
import com.ixvera.home_lib.R;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void aPostIsReportedWithAReasonFromTheSiteConfig() {
        Store store = Backend.start().store();
        // as the start screen saves it
        SPObjectUtils.getInstance().saveObject("config", new Gson().fromJson(store.config, ConfigureBean.class));
        Store.User user = Backend.login("13800000002");
        Store.Dynamic post = Posts.add(store, user, "1", 28.12, 112.59, "2024-01-01 10:00:00", "广告");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("id", post.id).putExtra("type", 1);
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        screen.findViewById(R.id.tv_submit).performClick();
        // With no reason chosen, the click only raises a toast asking for a report type; the
        // single report counted at the end shows this click filed nothing.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());

        RecyclerView reasons = screen.findViewById(R.id.rv_report);
        // Rows exist as child views only after the RecyclerView is measured and laid out; without
        // this, getChildAt(1) would return null.
        Posts.layOut(reasons);
        reasons.getChildAt(1).performClick();
        screen.findViewById(R.id.tv_submit).performClick();

        // The report is sent asynchronously, so the test waits for the screen to finish before
        // reading the store.
        Backend.waitFor(screen::isFinishing);
        assertEquals(1, store.reports.size());
        assertEquals(post.id, store.reports.get(0).record_id);
        assertEquals("色情低俗", store.reports.get(0).report_type);
        assertEquals(1, store.reports.get(0).type);
    }
}

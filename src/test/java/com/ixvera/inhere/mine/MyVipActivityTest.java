/*
 * Tests the VIP screen on the in-process backend, with the site config parsed from the store and
 * saved locally before each test. A member with a period set sees it as start-end, picks the
 * second of the three plans and buys it. That stores an order for the second good and opens the
 * submit-order route with the order number. Renewing without picking a plan orders the first good,
 * and a non-member's hotline entry dials the configured number.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.inhere.base.bean.CreateOrderBean;
import com.ixvera.inhere.mine.adapter.VipAdapter;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class MyVipActivityTest {
    private AppServer server;
    private Store.User me;

    @Before
    public void setUp() {
        server = Backend.start();
        me = Backend.login("13800000001");
        // The hotline test depends on this saved ConfigureBean, which is built from the store's
        // config JSON.
        SPObjectUtils.getInstance().saveObject("config", new Gson().fromJson(server.store().config, ConfigureBean.class));
    }

    private void click(MyVipActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMemberSeesTheirPeriodPicksAPlanAndOrdersIt() {
        // group_id 2 makes the account a member, which shows the period and the renew button.
        me.group_id = 2;
        me.start_time = "2024-01-01";
        me.end_time = "2024-12-31";

        MyVipActivity screen = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        VipAdapter plans = (VipAdapter) list.getAdapter();
        Backend.waitFor(() -> plans.getData().size() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        TextView period = screen.findViewById(R.id.tv_vipType);
        // The period text is start_time and end_time joined by a hyphen.
        Backend.waitFor(() -> "2024-01-01-2024-12-31".equals(period.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_renew).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(screen, R.id.tv_buy);
        Backend.waitFor(() -> !server.store().orders.isEmpty());
        Store.Order order = server.store().orders.values().iterator().next();
        // Row 1 was tapped, so the order is for the second good.
        assertEquals(server.store().goods.get(1).id, order.product_id);
        assertEquals(2, order.type);
        // The route starts only after the order is stored, so the test waits until any start is
        // recorded on the application before Routes.started checks it.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent submit = Routes.started("/release/SubmitOrderActivity");
        assertEquals(order.order_sn, ((CreateOrderBean) submit.getSerializableExtra("createOrder")).getOrder_sn());
    }

    @Test
    public void aMemberRenewsWithTheSelectedPlan() {
        me.group_id = 2;
        MyVipActivity screen = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        VipAdapter plans = (VipAdapter) ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter();
        Backend.waitFor(() -> plans.getData().size() == 3 && screen.findViewById(R.id.tv_renew).getVisibility() == View.VISIBLE);
        click(screen, R.id.tv_renew);
        Backend.waitFor(() -> !server.store().orders.isEmpty());
        // No row was tapped, so renewing orders the first good.
        assertEquals(server.store().goods.get(0).id, server.store().orders.values().iterator().next().product_id);
    }

    @Test
    public void theHotlineFromTheSiteConfigOpensTheDialer() {
        MyVipActivity screen = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        // Without a member group, the period line reads 未开通会员.
        assertEquals("未开通会员", ((TextView) screen.findViewById(R.id.tv_vipType)).getText().toString());
        click(screen, R.id.right_title);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}

package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.mine.adapter.RechargeAdapter;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Billing is not rebuilt: the order is created and its pay call answered unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private AppServer server;
    private Store.User me;
    private final List<Map<String, String>> payCalls = new CopyOnWriteArrayList<>();
    private RechargeActivity screen;

    @Before
    public void setUp() {
        server = Backend.start();
        me = Backend.login("13800000001");
        // sees the pay calls and leaves them to the path's handler (the billing stand-in)
        server.route("/api/v1/5d7868c138418", request -> request.param("order_sn") != null && payCalls.add(request.params) && false, null);
        screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Store.Order order() {
        Backend.waitFor(() -> !payCalls.isEmpty());
        Store.Order order = server.store().orders.values().iterator().next();
        assertEquals(order.order_sn, payCalls.get(0).get("order_sn"));
        assertEquals(0, order.pay_status);
        assertEquals(new BigDecimal("0.00"), server.store().wallet(me).money);
        return order;
    }

    @Test
    public void aListedAmountByAlipayMakesAnOrderThatStaysUnpaid() {
        RecyclerView list = screen.findViewById(R.id.rlv_list);
        RechargeAdapter amounts = (RechargeAdapter) list.getAdapter();
        Backend.waitFor(() -> amounts.getData().size() == 4 && list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(R.id.rb_ali);
        click(R.id.tv_recharge);

        Store.Order order = order();
        assertEquals(String.valueOf(server.store().recharges.get(2).id), order.product_id);
        assertEquals("100", order.pay_money);
        assertNull(payCalls.get(0).get("wxpaytype"));
    }

    @Test
    public void aTypedAmountByWeChatMakesAnOrderOfThatAmount() {
        ((EditText) screen.findViewById(R.id.edt_money)).setText("66.6");
        click(R.id.tv_recharge);

        assertEquals("66.60", order().pay_money);
        assertEquals("app", payCalls.get(0).get("wxpaytype"));
    }
}

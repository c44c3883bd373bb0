/*
 * Drives the recharge screen against the in-process test server: each test picks an amount and a
 * way to pay, taps recharge, and checks the order the server stored and the pay call it received.
 * setUp records each pay call that carries an order number in payCalls. order() reads the first of
 * those calls back and checks that the one created order is still unpaid and the wallet untouched.
 * The last test replaces that route with one that marks the order paid, then opens the wallet to
 * read the new balance.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Billing is not rebuilt: the order is created and its pay call answered unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private AppServer server;
    private Store.User me;
    /**
     * Route predicates add to this list while the test's waits read it, so it is a copy-on-write
     * list; each entry is the parameter map of one pay call.
     */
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
        // Runs the work the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Store.Order order() {
        // Takes the store's first order, so a test must create just one before calling this. It
        // checks that the first pay call named that order, that the order is unpaid (pay_status 0)
        // and that the balance is still 0.00.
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
        // Waits for the four listed amounts and for position 2 to be bound, since the click needs
        // that row's view holder.
        Backend.waitFor(() -> amounts.getData().size() == 4 && list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(R.id.rb_ali);
        click(R.id.tv_recharge);

        Store.Order order = order();
        // The row at position 2 maps to the third stored recharge item, whose id becomes the
        // order's product_id and whose price here is 100.
        assertEquals(String.valueOf(server.store().recharges.get(2).id), order.product_id);
        assertEquals("100", order.pay_money);
        // The pay call made for Alipay carries no wxpaytype.
        assertNull(payCalls.get(0).get("wxpaytype"));
        Backend.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTypedAmountByWeChatMakesAnOrderOfThatAmount() {
        ((EditText) screen.findViewById(R.id.edt_money)).setText("0");
        // A typed amount of 0 is refused with the pick-an-amount toast, and no order reaches the
        // server.
        click(R.id.tv_recharge);
        Backend.waitFor(() -> "请选择充值金额".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().orders.isEmpty());

        ((EditText) screen.findViewById(R.id.edt_money)).setText("66.6");
        click(R.id.tv_recharge);

        // rb_ali is never clicked here, so the pay call carries wxpaytype=app, and the typed 66.6
        // is stored with two decimals as 66.60.
        assertEquals("66.60", order().pay_money);
        assertEquals("app", payCalls.get(0).get("wxpaytype"));
        // an unpaid order gives WeChat nothing to pay
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPaidRechargeClosesTheScreenAndTheWalletShowsTheNewBalance() {
        // billing is not rebuilt: the test pays the order as the pay call comes
        Store store = server.store();
        // The predicate sets pay_status to 1 and then compares it with 0, which gives false: the
        // order is paid, and the call still goes on to the path's handler.
        server.route("/api/v1/5d7868c138418", request -> store.orders.containsKey(request.param("order_sn"))
                && (store.orders.get(request.param("order_sn")).pay_status = 1) < 0, null);
        // Waits for the amounts to load before recharge is tapped; no amount is tapped in this
        // test.
        Backend.waitFor(() -> ((RechargeAdapter) ((RecyclerView) screen.findViewById(R.id.rlv_list)).getAdapter()).getData().size() == 4);
        click(R.id.rb_ali);
        click(R.id.tv_recharge);
        Backend.waitFor(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        // The balance started at 0.00, so the wallet showing 10.00 means the paid order was
        // credited.
        Backend.waitFor(() -> "10.00".equals(((TextView) wallet.findViewById(R.id.tv_wallet)).getText().toString()));
    }
}

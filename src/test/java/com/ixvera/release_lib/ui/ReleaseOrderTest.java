/*
 * Covers the duration screen, which turns a post id into an order, and the order screen, which
 * pays it. Duration tests open ReleaseDaySelectActivity with a list_id, wait for its three options
 * and tap pay. Order tests put a Store.Order straight into the store and open SubmitOrderActivity
 * through ARouter with it converted to a CreateOrderBean. They then check the toast or the next
 * started activity.
 */
package com.ixvera.release_lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.R;
import com.ixvera.inhere.base.bean.CreateOrderBean;
import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.release_lib.bean.WxPaySuccEvent;
import com.ixvera.server.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The publish duration, its order, and paying an order. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseOrderTest {
    private Store store;
    private Store.User user;

    @Before
    public void setUp() {
        store = Backend.start().store();
        // The returned Store.User is kept so a test can change its group later.
        user = Backend.login("13800000003");
    }

    @Test
    public void theFirstDurationIsOrderedForThePost() {
        ReleaseDaySelectActivity screen = durations("42");

        click(screen, R.id.tv_pay);
        // Success toasts and finishes the screen, so waiting on isFinishing guarantees the order
        // exists.
        Backend.waitFor(screen::isFinishing);

        Store.Order order = store.orders.values().iterator().next();
        // With nothing tapped, the first option, product 1, is ordered for list 42 with type 1.
        assertEquals("1", order.product_id);
        assertEquals("42", order.list_id);
        assertEquals(1, order.type);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipOnlyDurationNeedsGroupTwo() {
        ReleaseDaySelectActivity screen = durations("42");
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // The list must be measured and laid out before view holders exist; position 2 is the
        // third option, the VIP-only one.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        click(screen, R.id.tv_pay);
        // Without group 2 the tap is refused with a toast and no order is created.
        assertEquals("请先开通会员", ShadowToast.getTextOfLatestToast());
        assertTrue(store.orders.isEmpty());

        user.group_id = 2;
        // Changing the store's user alone is not enough, because the app reads AccountManger's
        // copy. So the user goes through JSON into a UserInfo and is set there.
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(user), UserInfo.class));
        click(screen, R.id.tv_pay);
        Backend.waitFor(() -> !store.orders.isEmpty());
        // The VIP option costs 9.90, and the new order starts unpaid with pay_status 0.
        assertEquals("9.90", store.orders.values().iterator().next().pay_money);
        assertEquals(0, store.orders.values().iterator().next().pay_status);
    }

    @Test
    public void anOrderThatIsNotPaidStaysUnpaid() {
        Store.Order order = order();
        SubmitOrderActivity screen = submit(order);
        // The amount is shown behind a yuan sign.
        assertEquals("¥9.90", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());

        // The first attempt, made before any method is picked, fails with 支付失败. After ll_zfb is
        // chosen the app checks the order and reports 订单未支付.
        click(screen, R.id.tv_pay);
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(screen, R.id.ll_zfb);
        click(screen, R.id.tv_pay);
        Backend.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // Neither attempt marks the order paid or opens the success page.
        assertEquals(0, order.pay_status);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPaidOrderOpensThePaymentSucceededPage() {
        Store.Order order = order();
        // Marked paid in the store before the screen opens, so the check after ll_zfb succeeds.
        order.pay_status = 1;
        SubmitOrderActivity screen = submit(order);

        click(screen, R.id.ll_zfb);
        click(screen, R.id.tv_pay);
        Backend.waitFor(screen::isFinishing);

        Intent paid = shadowOf(screen).getNextStartedActivity();
        // payType 2 goes with ll_zfb; the WeChat event in the next test gives 1.
        assertEquals(2, paid.getIntExtra("payType", 0));
        assertEquals(order.order_sn, paid.getStringExtra("order_sn"));
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, paid).setup().get();
        assertEquals("¥9.90", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void weChatsPaymentResultOpensThePaymentSucceededPage() {
        SubmitOrderActivity screen = submit(order());

        // The event is handled before post returns: the next line reads the started activity
        // without idling the looper.
        EventBus.getDefault().post(new WxPaySuccEvent());

        Intent paid = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(1, paid.getIntExtra("payType", 0));
    }

    /**
     * Opens the duration screen for listId and waits until the server's three options fill the
     * list.
     */
    private ReleaseDaySelectActivity durations(String listId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseDaySelectActivity.class).putExtra("list_id", listId);
        ReleaseDaySelectActivity screen = Robolectric.buildActivity(ReleaseDaySelectActivity.class, intent).setup().get();
        Backend.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter().getItemCount() == 3);
        return screen;
    }

    /** An order of the user's, as /api/pay/write_order makes it. */
    private Store.Order order() {
        Store.Order order = new Store.Order();
        // Stored under its order_sn, so the app's lookups find this same object, which tests then
        // change or inspect.
        order.order_sn = "202601010000001";
        order.user_id = user.id;
        order.type = 2;
        order.pay_money = "9.90";
        store.orders.put(order.order_sn, order);
        return order;
    }

    /** Opened as MyVipActivity opens it. */
    private static SubmitOrderActivity submit(Store.Order order) {
        Bundle bundle = new Bundle();
        // The round trip through JSON copies the fields whose names match into a CreateOrderBean.
        bundle.putSerializable("createOrder", new Gson().fromJson(new Gson().toJson(order), CreateOrderBean.class));
        ARouter.getInstance().build("/release/SubmitOrderActivity").with(bundle).navigation();
        // ARouter's start is recorded on the application, and the activity is built from that
        // intent, so the bundle arrives as the route packs it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SubmitOrderActivity.class, started).setup().get();
    }

    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives the consult-order list on the in-process backend, with orders written straight into the
 * Store. One test seeds an order in each direction between the account and a customer. It checks
 * that the first row names the customer and that the row's see button opens the playback route.
 * The other test seeds eleven orders to show a first page of ten and a load more that appends the
 * eleventh.
 */
package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.mine.adapter.ConsultOrderAdapter;
import com.ixvera.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConsultOrderActivityTest {

    @Test
    public void theOrdersTakenAreListedAndOneIsSeenInThePlayer() {
        Store store = Backend.start().store();
        Store.User me = Backend.login("13800000001");
        Store.User customer = store.addUser("13800000002", "abc123");
        customer.username = "客户甲";
        for (Store.User master : new Store.User[]{me, customer}) {
            Store.ConsultOrder order = new Store.ConsultOrder();
            order.id = store.nextId();
            // The account is master of the first order and customer of the second, so both sides
            // of the relation exist; the first row shows the customer's name 客户甲.
            order.user_id = master == me ? customer.id : me.id;
            order.master_id = master.id;
            store.consultOrders.add(order);
        }

        ConsultOrderActivity screen = Robolectric.buildActivity(ConsultOrderActivity.class).setup().get();
        // the refresh layout starts a refresh asked for before it is attached 400 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Polls until position 0 has a view holder that holds tv_name, as the orders only reach
        // the list after the refresh has run.
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null);
        assertEquals("客户甲", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_see).performClick();
        Routes.started("/mine/playback");
    }

    @Test
    public void aLoadMoreAddsTheNextPageBelowTheFirst() {
        Store store = Backend.start().store();
        Store.User me = Backend.login("13800000001");
        Store.User customer = store.addUser("13800000002", "abc123");
        for (int i = 0; i < 11; i++) {
            Store.ConsultOrder order = new Store.ConsultOrder();
            order.id = store.nextId();
            order.user_id = customer.id;
            order.master_id = me.id;
            store.consultOrders.add(order);
        }
        ConsultOrderActivity screen = Robolectric.buildActivity(ConsultOrderActivity.class).setup().get();
        // Same simulated second as in the first test, so the deferred refresh runs before the rows
        // are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ConsultOrderAdapter rows = (ConsultOrderAdapter) ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter();
        Backend.waitFor(() -> rows.getData().size() == 10);
        ((SmartRefreshLayout) screen.findViewById(R.id.srl_refresh)).autoLoadMore();
        // Eleven orders over a first page of ten leave exactly one row for the next page.
        Backend.waitFor(() -> rows.getData().size() == 11);
    }
}

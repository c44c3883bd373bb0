/*
 * Checks the wallet screen and its details screen against a wallet that setUp seeds with a balance
 * of 120.50 and three records: a 30.00 recharge on 1 May 2024, a -10.00 withdrawal on 3 May and a
 * 5.00 reward on 1 June. The wallet list should show them newest first, and its buttons start the
 * withdraw, account, recharge and details screens. The details screen splits records into all,
 * income and expense pages of a pager and filters them by a date range picked in a dialog. It also
 * pages ten at a time, opens on the tab its intent asks for and keeps working after recreation.
 */
package com.ixvera.inhere.mine;

import static com.ixvera.inhere.Screen.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.mine.adapter.UserWalletAdapter;
import com.ixvera.inhere.mine.bean.MoneyDetailBean;
import com.ixvera.inhere.mine.bean.MyMoneyBean;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserWalletActivityTest {
    /**
     * The logged-in user's wallet; log() appends records to it, so tests must add records before
     * opening a screen.
     */
    private Store.Wallet wallet;

    @Before
    public void setUp() {
        AppServer server = Backend.start();
        wallet = server.store().wallet(Backend.login("13800000001"));
        wallet.money = new BigDecimal("120.50");
        log("充值", "2024-05-01 10:00:00", "30.00");
        log("提现", "2024-05-03 09:00:00", "-10.00");
        log("奖励", "2024-06-01 08:00:00", "5.00");
    }

    /**
     * Adds one money record; change holds the signed amount as a string, and time is what the date
     * filter and the newest-first order act on.
     */
    private void log(String remark, String time, String change) {
        Store.MoneyLog log = new Store.MoneyLog();
        log.remark = remark;
        log.create_time = time;
        log.change_money = change;
        wallet.logs.add(log);
    }

    /** The amounts a wallet list shows, top down. */
    private static List<String> amounts(RecyclerView list) {
        List<String> amounts = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows that are not laid out still
        // count.
        for (MoneyDetailBean.DataBean row : ((UserWalletAdapter) list.getAdapter()).getData()) {
            amounts.add(row.getChange_money());
        }
        return amounts;
    }

    @Test
    public void theBalanceAndItsRecordsLeadToAccountsWithdrawRechargeAndDetails() {
        UserWalletActivity screen = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        Backend.waitFor(() -> amounts(list).size() == 3 && "120.50".equals(((TextView) screen.findViewById(R.id.tv_wallet)).getText().toString()));
        // Newest first: 1 June, then 3 May, then 1 May.
        assertEquals(List.of("5.00", "-10.00", "30.00"), amounts(list));
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // A positive change is shown with a leading plus sign.
        assertEquals("+5.00", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money)).getText().toString());

        click(screen, R.id.tv_withdraw);
        // Withdraw starts its activity directly rather than through the router, so it is checked
        // by class name.
        Intent withdraw = shadowOf(screen).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen receives the wallet data as a serializable extra, whose minimum
        // withdrawal is 10.00 with this server.
        assertEquals("10.00", ((MyMoneyBean) withdraw.getSerializableExtra("data")).getMin_withdraw_money());
        click(screen, R.id.right_title);
        Routes.started("/mine/binding_acc_ac");
        click(screen, R.id.tv_recharge);
        Routes.started("/mine/recharge");
        click(screen, R.id.tv_birthday);
        Routes.started("/mine/user_wallet_detail");
    }

    @Test
    public void theDetailsTabsSplitIncomeFromExpenseWithinTheChosenDates() {
        UserWalletDetailActivity screen = Robolectric.buildActivity(UserWalletDetailActivity.class).setup().get();
        RecyclerView all = page(screen, 0);
        Backend.waitFor(() -> amounts(all).size() == 3);

        // ll_lesson opens the income page (position 1), and ll_assess opens the expense page
        // (position 2).
        click(screen, R.id.ll_lesson);
        RecyclerView income = page(screen, 1);
        // Income keeps only the positive records, newest first.
        Backend.waitFor(() -> amounts(income).equals(List.of("5.00", "30.00")));
        click(screen, R.id.ll_assess);
        RecyclerView expense = page(screen, 2);
        Backend.waitFor(() -> amounts(expense).equals(List.of("-10.00")));

        click(screen, R.id.ll_lesson);
        pickMay2024(screen);
        // Within May 2024 only the 30.00 of 1 May is income; the 5.00 of 1 June drops out.
        Backend.waitFor(() -> amounts(income).equals(List.of("30.00")));
    }

    @Test
    public void theRecordsAndTheirDetailsLoadTenAPage() {
        for (int i = 1; i <= 9; i++) {
            // Times run from 08:00:01 to 08:00:09 on 2 June, and the single-digit suffix stays a
            // valid time because i never passes 9. With the three seeded records this makes
            // twelve.
            log("奖励", "2024-06-02 08:00:0" + i, i + ".00");
        }
        UserWalletActivity screen = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // The first page holds ten records.
        Backend.waitFor(() -> amounts(list).size() == 10);
        ((SmartRefreshLayout) screen.findViewById(R.id.srl_refresh)).autoLoadMore();
        // The second page brings the last two, ending with the oldest record, the 30.00 of 1 May.
        Backend.waitFor(() -> amounts(list).size() == 12 && "30.00".equals(amounts(list).get(11)));

        UserWalletDetailActivity details = Robolectric.buildActivity(UserWalletDetailActivity.class).setup().get();
        RecyclerView all = page(details, 0);
        // The details page's list sits directly inside its refresh layout, which the next line
        // loads more from.
        Backend.waitFor(() -> amounts(all).size() == 10);
        ((SmartRefreshLayout) all.getParent()).autoLoadMore();
        Backend.waitFor(() -> amounts(all).size() == 12 && "30.00".equals(amounts(all).get(11)));
    }

    @Test
    public void theDetailsOpenOnTheTabTheyAreAskedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserWalletDetailActivity.class).putExtra("type", 1);
        UserWalletDetailActivity screen = Robolectric.buildActivity(UserWalletDetailActivity.class, intent).setup().get();
        // type 1 selects the income page of the pager.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_content)).getCurrentItem());
        // The income tab's label is drawn in #FF2754 once that tab is selected by the intent.
        assertEquals(Color.parseColor("#FF2754"), ((TextView) screen.findViewById(R.id.tv_lesson)).getCurrentTextColor());
        RecyclerView income = page(screen, 1);
        Backend.waitFor(() -> amounts(income).equals(List.of("5.00", "30.00")));
    }

    @Test
    public void theDetailsTabsKeepTheirTypeAndTakeDatesAfterARotation() {
        ActivityController<UserWalletDetailActivity> controller = Robolectric.buildActivity(UserWalletDetailActivity.class).setup();
        // Recreation rebuilds the activity and the pager's fragments; the clicks below go to the
        // new instance.
        controller.recreate();
        UserWalletDetailActivity screen = controller.get();
        click(screen, R.id.ll_lesson);
        RecyclerView income = page(screen, 1);
        Backend.waitFor(() -> amounts(income).equals(List.of("5.00", "30.00")));
        pickMay2024(screen);
        Backend.waitFor(() -> amounts(income).equals(List.of("30.00")));
    }

    /** Picks May 2024 in the calendar the date icon opens. */
    private static void pickMay2024(UserWalletDetailActivity screen) {
        // The date icon opens a dialog with start and end pickers. DatePicker months count from 0,
        // so month 4 is May, and the range set is 1 to 31 May 2024.
        click(screen, R.id.iv_right);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dp_start)).updateDate(2024, 4, 1);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dp_end)).updateDate(2024, 4, 31);
        // Confirming applies the range to the page that is showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    private static RecyclerView page(UserWalletDetailActivity screen, int position) {
        // The fragment pager adapter tags its pages android:switcher:<pager id>:<position>, so a
        // page is found whatever order the fragment manager holds it in.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + position)
                .requireView().findViewById(R.id.rv_content);
    }
}

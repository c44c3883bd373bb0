/*
 * Robolectric tests that drive the withdrawal flow against a backend whose Store they seed and
 * read directly. Each test logs a user in with a 100.00 balance, reaches the withdraw screen
 * through the wallet, and enters an amount. A valid withdrawal passes through the pay-password
 * dialog and then ends on the review screen. Other tests cover the amount limits, the rules dialog
 * and the withdrawal record list. The record-list tests add withdrawals straight to the wallet, so
 * the record screens load them from the backend.
 */
package com.ixvera.inhere.mine;

import static com.ixvera.inhere.Screen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.base.dialog.PasswordDialog;
import com.ixvera.inhere.base.tablayout.PasswordView;
import com.ixvera.inhere.mine.adapter.WithdrawalDetailAdapter;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    /**
     * The logged-in user; setUp gives it the pay password that the successful withdrawal types.
     */
    private Store.User me;
    /**
     * The Store's own wallet for the user, so seeding it and asserting on it both see what the
     * backend sees.
     */
    private Store.Wallet wallet;

    @Before
    public void setUp() {
        AppServer server = Backend.start();
        me = Backend.login("13800000001");
        me.pay_password = "012345";
        wallet = server.store().wallet(me);
        // A balance of 100.00 sets the bounds used below: 100.01 is one cent over it, and
        // withdrawing 50 leaves 50.00.
        wallet.money = new BigDecimal("100.00");
        // Seeds an account under key 2, the same number that the Alipay withdrawal records as its
        // type.
        wallet.accounts.put(2, new Store.Account());
    }

    /** The withdraw screen as the wallet opens it, with the balance it loaded. */
    private WithdrawActivity open() {
        // The screen is opened the way a user opens it, so the withdraw screen gets whatever the
        // wallet puts in its intent.
        UserWalletActivity walletScreen = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        // Clicking before the balance shows 100.00 would start the withdraw screen before the
        // wallet has loaded.
        Backend.waitFor(() -> "100.00".equals(((TextView) walletScreen.findViewById(R.id.tv_wallet)).getText().toString()));
        click(walletScreen, R.id.tv_withdraw);
        // Building from the wallet's intent matters: built without it, as in
        // withoutTheBalanceNoAmountIsTaken, the screen refuses even 0.
        return Robolectric.buildActivity(WithdrawActivity.class, shadowOf(walletScreen).getNextStartedActivity()).setup().get();
    }

    private static void withdraw(WithdrawActivity screen, String money) {
        ((EditText) screen.findViewById(R.id.edt_money)).setText(money);
        // The amount is only checked when tv_withdraw is clicked, so this one click either shows a
        // toast or opens the password dialog.
        click(screen, R.id.tv_withdraw);
    }

    /** Types password into the pay-password dialog and confirms. */
    private static void pay(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be the pay-password dialog, which opens only after the amount has passed
        // its checks.
        assertTrue(dialog instanceof PasswordDialog);
        PasswordView digits = dialog.findViewById(R.id.et_text);
        for (char digit : password.toCharArray()) {
            // Digit key codes are consecutive, so '5' gives KEYCODE_0 + 5, which is KEYCODE_5.
            int key = KeyEvent.KEYCODE_0 + digit - '0';
            digits.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void aWithdrawalWithThePayPasswordGoesToReview() {
        WithdrawActivity screen = open();
        click(screen, R.id.rb_ali);
        withdraw(screen, "50");
        pay("012345");
        // The withdrawal request runs asynchronously, so the screen finishing is the signal that
        // it succeeded.
        Backend.waitFor(screen::isFinishing);

        // BigDecimal.equals compares scale as well as value, so the balance must come back as
        // 50.00 and not as 50.
        assertEquals(new BigDecimal("50.00"), wallet.money);
        assertEquals(2, wallet.withdrawals.get(0).type);
        // The newest log entry records the balance change as a signed, two-decimal string.
        assertEquals("-50.00", wallet.logs.get(0).change_money);
        Intent review = shadowOf(screen).getNextStartedActivity();
        SubmitReviewActicity submitted = Robolectric.buildActivity(SubmitReviewActicity.class, review).setup().get();
        assertEquals("提现方式：支付宝", ((TextView) submitted.findViewById(R.id.tv_type)).getText().toString());
        // The review screen shows the amount with one decimal place, while the wallet keeps two.
        assertEquals("提现金额：50.0元", ((TextView) submitted.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void anAmountOverTheBalanceOrUnderTheLeastIsRefusedBeforeThePassword() {
        WithdrawActivity screen = open();
        withdraw(screen, "100.01");
        // An amount over the balance gets the same prompt as an empty amount.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "9.99");
        // 9.99 is one cent under the 10.00 minimum.
        assertEquals("最低提现10.00", ShadowToast.getTextOfLatestToast());
        // Neither refusal opens the password dialog, and the balance stays untouched.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(new BigDecimal("100.00"), wallet.money);
    }

    @Test
    public void withoutTheBalanceNoAmountIsTaken() {
        // Built without the wallet's intent, the screen has no balance, so even 0 is refused as
        // 余额不足.
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        withdraw(screen, "0");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWrongPayPasswordStopsTheWithdrawal() {
        WithdrawActivity screen = open();
        withdraw(screen, "50");
        pay("123456");
        // A wrong password shows only a toast, so the test waits for that toast and not for the
        // screen to finish.
        Backend.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(screen.isFinishing());
        assertTrue(wallet.withdrawals.isEmpty());
        assertEquals(new BigDecimal("100.00"), wallet.money);
    }

    @Test
    public void theRulesShowNumberedAndTheDetailsListWithdrawalsByDate() {
        WithdrawActivity screen = open();
        click(screen, R.id.tv_fee);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("提现规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        // The rules text starts with a newline and numbers each rule, starting with the 10.00
        // minimum.
        assertTrue(((TextView) rules.findViewById(R.id.tv_content)).getText().toString().startsWith("\n1、单笔最低提现10.00元\n2、"));
        rules.findViewById(R.id.tv_confirm).performClick();
        click(screen, R.id.right_title);
        // The detail screen is reached by route path; the intent returned here is used to build
        // it.
        Intent detail = Routes.started("/mine/withdraw_detail");

        // The records are seeded before the detail screen is built, so they are in its first load.
        withdrawal("20.00", "2024-05-02 10:00:00", 1);
        withdrawal("30.00", "2024-06-02 10:00:00", 2);
        WithdrawDetailActivity records = Robolectric.buildActivity(WithdrawDetailActivity.class, detail).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_content);
        WithdrawalDetailAdapter rows = (WithdrawalDetailAdapter) list.getAdapter();
        Backend.waitFor(() -> rows.getData().size() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is the June 30.00 record, the later of the two, shown negative; its check_status 2
        // shows as 审核驳回.
        assertEquals("-30.00", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("审核驳回", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText().toString());

        pickMay2024(records);
        // A May range leaves only the 20.00 record dated 2024-05-02.
        Backend.waitFor(() -> rows.getData().size() == 1 && "20.00".equals(rows.getData().get(0).getCash_fee()));
    }

    @Test
    public void theWithdrawalRecordsLoadTenAPageAndADateRangeStartsAgain() {
        // Eleven records in total: one in May and ten in June.
        withdrawal("20.00", "2024-05-02 10:00:00", 1);
        for (int i = 1; i <= 10; i++) {
            withdrawal(i + ".00", "2024-06-02 10:00:00", 1);
        }
        WithdrawDetailActivity records = Robolectric.buildActivity(WithdrawDetailActivity.class).setup().get();
        WithdrawalDetailAdapter rows = (WithdrawalDetailAdapter) ((RecyclerView) records.findViewById(R.id.rv_content)).getAdapter();
        // The first page stops at ten rows.
        Backend.waitFor(() -> rows.getData().size() == 10);
        ((SmartRefreshLayout) records.findViewById(R.id.srl_refresh)).autoLoadMore();
        // Loading more adds the eleventh record.
        Backend.waitFor(() -> rows.getData().size() == 11);
        pickMay2024(records);
        // A date range starts again from the first page, so the list holds the single May record
        // and not eleven.
        Backend.waitFor(() -> rows.getData().size() == 1 && "20.00".equals(rows.getData().get(0).getCash_fee()));
    }

    /** Picks May 2024 in the calendar the date icon opens. */
    private static void pickMay2024(WithdrawDetailActivity records) {
        click(records, R.id.iv_right);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dp_start)).updateDate(2024, 4, 1);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dp_end)).updateDate(2024, 4, 31);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Adds a record straight to the wallet's withdrawal list, bypassing the screens; status
     * becomes its check_status.
     */
    private void withdrawal(String money, String time, int status) {
        Store.Withdrawal withdrawal = new Store.Withdrawal();
        withdrawal.cash_fee = money;
        withdrawal.create_time = time;
        withdrawal.check_status = status;
        wallet.withdrawals.add(withdrawal);
    }
}

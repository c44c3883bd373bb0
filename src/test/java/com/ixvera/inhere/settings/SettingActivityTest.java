/*
 * Checks the settings screen and the screens it leads to, against a local backend that is started
 * with a logged-in user before each test. Most tests click a row on the SettingActivity built in
 * setUp, then inspect the dialog it shows or the intent it starts. Others navigate by ARouter path
 * and build the started activity from the captured intent. The tests cover cache clearing, the
 * update check, the agreement and about pages, logout, account deletion, contacts and the pay
 * password change. The helpers confirm and clickRow wait for results that may appear only after
 * the click returns.
 */
package com.ixvera.inhere.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.login.LoginActivity;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Handle to the running backend, whose store the tests both read and edit.
     */
    private AppServer server;
    /**
     * The logged-in user; its token is compared against headers and the store after logout or
     * deletion.
     */
    private Store.User user;
    private SettingActivity settings;

    /**
     * The backend is started and the user logged in before the screen is built, so the screen is
     * created against that state.
     */
    @Before
    public void setUp() {
        server = Backend.start();
        user = Backend.login("13800000001");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Waits until a dialog is actually showing, presses its positive button, then drains the main
     * looper so work posted by the click runs before the caller asserts. The cast requires the
     * latest dialog to be an androidx AlertDialog.
     */
    private static void confirm() {
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The wait uses peek so it does not consume the intent; getNextStartedActivity then removes it
     * from the queue and returns it.
     */
    private Intent clickRow(int id) {
        settings.findViewById(id).performClick();
        Backend.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheShownSize() throws IOException {
        // Writes 200 * 1024 = 204800 zero bytes into the cache directory; the screen is expected
        // to show this as "200KB".
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "img.cache"))) {
            out.write(new byte[200 * 1024]);
        }
        // The screen from setUp was built before the file existed, so a fresh one is built so that
        // its shown size includes the file.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_clear_cache);
        assertEquals("200KB", size.getText().toString());

        settings.findViewById(R.id.ll_clear_cache).performClick();
        confirm();

        // Confirming the dialog must both reset the label and delete every file in the cache
        // directory.
        assertEquals("0KB", size.getText().toString());
        assertEquals(0, settings.getCacheDir().listFiles().length);
    }

    @Test
    public void theUpdateCheckDownloadsOnlyANewerRelease() {
        // With the installed 1.0.0 and a server release that is not newer, the check shows a
        // message dialog instead of downloading.
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tv_to_update)).getText().toString());
        settings.findViewById(R.id.ll_updates).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("您已是最新版本", message.getText().toString());

        // Raises the server's release one patch above the installed 1.0.0, so the second check
        // must start a download.
        server.store().appVersion.android_release = "1.0.1";
        // The old dialog is dismissed and the looper drained before the second click, so its
        // leftover work does not mix with the new check.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.ll_updates).performClick();
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request is expected, and its URI must be the store's
        // down_url.
        Backend.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(server.store().appVersion.down_url, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void aNewerReleaseIsFoundPastATwoDigitPartOfTheInstalledOne() {
        // The installed version has a two-digit middle part (1.10.0); release 2.0.0 must still be
        // judged newer, which the single download request shows.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "1.10.0";
        server.store().appVersion.android_release = "2.0.0";
        settings.findViewById(R.id.ll_updates).performClick();
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        Backend.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
    }

    @Test
    public void anAgreementOpensWithTheServersText() {
        // The "link" extra carries the content of the store's page "17", not a URL.
        Intent web = clickRow(R.id.rl_zhengce);
        assertEquals("隐私协议", web.getStringExtra("title"));
        assertEquals(server.store().pages.getAsJsonObject("17").get("content").getAsString(), web.getStringExtra("link"));
    }

    @Test
    public void aboutUsShowsTheServersPage() {
        // AboutUsActivity is built from the intent the row started, so any extras the row passes
        // reach it.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, clickRow(R.id.rl_about)).setup().get();
        TextView content = about.findViewById(R.id.tv_content);
        // The content arrives after the screen is set up, so the test waits for it instead of
        // asserting right away.
        Backend.waitFor(() -> content.getText().toString().startsWith("关于我们"));
    }

    @Test
    public void logoutReturnsToLoginAndStopsSendingTheToken() {
        settings.findViewById(R.id.bt_out_login).performClick();
        confirm();

        // The login screen is read from the application's queue of started activities, not from
        // the settings activity's queue.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(AccountManger.getInstance().isLogin());
        // The old token must no longer be among the header values that network requests send.
        assertFalse(NetSetting.getInstance().getHeaders().containsValue(user.token));
    }

    @Test
    public void aDeletedAccountIsGoneAndCannotLogIn() {
        CancellationActivity cancel = Robolectric.buildActivity(CancellationActivity.class, clickRow(R.id.rl_cancellation)).setup().get();
        // The token is captured before deletion, so the store check below uses the token issued at
        // login.
        String token = user.token;
        cancel.findViewById(R.id.tv_cancellation).performClick();
        confirm();
        Backend.waitFor(() -> !AccountManger.getInstance().isLogin());

        // No user with the deleted account's mobile may remain in the store.
        assertTrue(server.store().users.values().stream().noneMatch(u -> u.mobile.equals("13800000001")));
        assertFalse(server.store().tokens.containsKey(token));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void contactUsShowsTheSiteContactsAndDialsTheHotline() {
        // The store's config is saved as a ConfigureBean under "config" before the screen opens,
        // and the contact texts asserted below are expected to come from it.
        SPObjectUtils.getInstance().saveObject("config", new Gson().fromJson(server.store().config, ConfigureBean.class));
        // navigation() is called without a context, so the started intent is read from the
        // application's queue.
        ARouter.getInstance().build("/settings/contact").navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, started).setup().get();
        assertEquals("邮箱：service@app.example", contact.tvEmail.getText().toString());
        assertEquals("微信：inhere_service", contact.tvWeChat.getText().toString());

        // The hotline opens the dialer with ACTION_DIAL and a tel: URI; it does not place a call.
        contact.tvCustomerServiceTelephone.performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void theAgreementScreenShowsThePageOfItsCategory() {
        // category_id 17 is passed as an int extra; the page content is expected to start with the
        // same title the privacy row uses.
        ARouter.getInstance().build("/settings/agreement").withInt("category_id", 17).navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, started).setup().get();
        TextView content = agreement.findViewById(R.id.tv_content);
        Backend.waitFor(() -> content.getText().toString().startsWith("隐私协议"));
    }

    @Test
    public void accountSafeOpensThePayPasswordChange() {
        ARouter.getInstance().build("/settings/safe").navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class, started).setup().get();
        safe.findViewById(R.id.tv_pay_password).performClick();
        Intent next = shadowOf(safe).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), next.getComponent().getClassName());
        // The extra must be 2; the default of 0 would mean the extra is missing.
        assertEquals(2, next.getIntExtra("modifyType", 0));
    }
}

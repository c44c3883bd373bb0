/*
 * Robolectric tests for the account-binding screens: the chooser, the WeChat and Alipay forms with
 * a QR picture and an SMS code, and the bank-card form. Each form submits to the backend, and the
 * tests check the user's wallet accounts map in the Store. From these tests, key 1 is WeChat, key
 * 2 is Alipay and key 3 is the bank card. Reopening a bound form must load the saved details back
 * into its fields.
 */
package com.ixvera.inhere.mine.binding;

import static com.ixvera.inhere.Screen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.Routes;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BindingAccActivityTest {
    /**
     * Holds the QR picture files the picker hands back; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppServer server;
    /**
     * The Store's live accounts map for the logged-in user, keyed by account type.
     */
    private Map<Integer, Store.Account> accounts;

    @Before
    public void setUp() {
        server = Backend.start();
        accounts = server.store().wallet(Backend.login("13800000001")).accounts;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A real name, a QR picture from the picker and the SMS code sent to the user's phone. */
    private String fillQrForm(Activity screen, String name) throws Exception {
        type(screen, R.id.et_name, name);
        click(screen, R.id.iv_addImg);
        // The QR button starts the picker for a result; this intent is needed to deliver the
        // result back.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File qr = folder.newFile();
        // The picture is 2048 zero bytes written to a temporary file; its path is what the WeChat
        // test later finds stored as the qrcode.
        Files.write(qr.toPath(), new byte[2048]);
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(qr.getPath());
        // The picture is marked compressed and its compressed path points at the file before it is
        // handed back as the picker's result.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // Clearing the codes lets the wait below see only the code this click sends, under the key
        // "13800000001|8".
        server.store().smsCodes.clear();
        click(screen, R.id.tv_code);
        Backend.waitFor(() -> server.store().smsCodes.containsKey("13800000001|8"));
        return qr.getPath();
    }

    @Test
    public void eachAccountTypeOpensItsForm() {
        BindingAccActivity screen = Robolectric.buildActivity(BindingAccActivity.class).setup().get();
        click(screen, R.id.tv_ali);
        // WeChat and Alipay are started by class.
        assertEquals(BindingAliPayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.tv_wx);
        assertEquals(BindingWxPayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen, R.id.tv_bank);
        // The bank form is reached by route path.
        Routes.started("/mine/binding_bank_pay");
    }

    @Test
    public void aBoundWeChatAccountIsShownWhenReopened() throws Exception {
        BindingWxPayActivity screen = Robolectric.buildActivity(BindingWxPayActivity.class).setup().get();
        // The WeChat form shows the logged-in user's phone before anything is typed.
        assertEquals("绑定的用户手机13800000001", text(screen, R.id.tv_phone));
        String qr = fillQrForm(screen, "张三");
        type(screen, R.id.edt_code, server.store().smsCodes.get("13800000001|8").code);
        click(screen, R.id.tv_confirm);
        Backend.waitFor(screen::isFinishing);
        // A successful WeChat binding is stored under key 1 with the picked file's path.
        assertEquals(qr, accounts.get(1).qrcode);

        BindingWxPayActivity again = Robolectric.buildActivity(BindingWxPayActivity.class).setup().get();
        // A new screen loads the bound account asynchronously, so the test waits for the name to
        // appear.
        Backend.waitFor(() -> "张三".equals(text(again, R.id.et_name)));
    }

    @Test
    public void alipayTakesOnlyTheCodeThatWasSent() throws Exception {
        BindingAliPayActivity screen = Robolectric.buildActivity(BindingAliPayActivity.class).setup().get();
        fillQrForm(screen, "李四");
        type(screen, R.id.edt_code, "99999");
        click(screen, R.id.tv_confirm);
        // A code that was not sent is refused with a toast, and no Alipay account (key 2) is
        // created.
        Backend.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(accounts.containsKey(2));

        BindingAliPayActivity again = Robolectric.buildActivity(BindingAliPayActivity.class).setup().get();
        // A fresh screen repeats the form, which clears the codes and requests a new one.
        fillQrForm(again, "李四");
        type(again, R.id.edt_code, server.store().smsCodes.get("13800000001|8").code);
        click(again, R.id.tv_confirm);
        Backend.waitFor(() -> accounts.containsKey(2));
        assertEquals("李四", accounts.get(2).true_name);
        // Binding Alipay leaves the WeChat key absent.
        assertFalse(accounts.containsKey(1));
    }

    @Test
    public void aBoundBankCardKeepsItsNumberAndIsShownWhenReopened() {
        BindingBankPayActivity screen = Robolectric.buildActivity(BindingBankPayActivity.class).setup().get();
        type(screen, R.id.et_name, "王五");
        type(screen, R.id.et_bank_name, "招商银行");
        type(screen, R.id.et_bank_card, "6225880112345678");
        type(screen, R.id.et_opening_bank, "杭州分行");
        // The bank card form needs no SMS code or picture.
        click(screen, R.id.tv_confirm);
        Backend.waitFor(screen::isFinishing);
        // The card number is stored unchanged as the key-3 account's account_id.
        assertEquals("6225880112345678", accounts.get(3).account_id);

        BindingBankPayActivity again = Robolectric.buildActivity(BindingBankPayActivity.class).setup().get();
        Backend.waitFor(() -> "王五".equals(text(again, R.id.et_name)));
        assertEquals("招商银行", text(again, R.id.et_bank_name));
        assertEquals("6225880112345678", text(again, R.id.et_bank_card));
        assertEquals("杭州分行", text(again, R.id.et_opening_bank));
    }
}

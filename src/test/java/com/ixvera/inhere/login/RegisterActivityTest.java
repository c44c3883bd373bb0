/*
 * Drives RegisterActivity in three ways: from LoginActivity's register link, opened directly, or
 * opened with a WeChat WxDataBean extra. All tests run against the Backend store. open builds the
 * screen and its Screen helper, and sendCode fills in the phone, requests a code for an event and
 * reads it back from store.smsCodes under the key mobile|event, so open must run before sendCode.
 * The tests cover the order of the local checks, the 60-second code countdown, an HTTP failure,
 * and the resulting user, token and request headers.
 */
package com.ixvera.inhere.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.R;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.login.bean.WxDataBean;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String MOBILE = "13900000002";

    private AppServer server;
    private Store store;
    /**
     * screen and register are set only by open, so each test calls open before using them.
     */
    private RegisterActivity screen;
    private Screen register;

    @Before
    public void setUp() {
        server = Backend.start();
        store = server.store();
    }

    @Test
    public void registeringFromTheLoginScreenLogsInAndClosesBoth() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new Screen(login).click(R.id.tv_regist);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // LoginActivity starts registration with request code 100; feeding the result back below
        // is what closes LoginActivity.
        assertEquals(100, started.requestCode);
        open(started.intent);
        register.type(R.id.edt_code, sendCode("register"));
        register.type(R.id.edt_pwd, "abc123");
        register.click(R.id.cb_treaty);
        register.click(R.id.tv_register);
        Backend.waitFor(screen::isFinishing);

        // The store starts with no users here, so the first value is the user just registered.
        Store.User user = store.users.values().iterator().next();
        assertEquals(MOBILE, user.mobile);
        assertEquals("abc123", user.password);
        assertEquals(user.token, AccountManger.getInstance().getUserInfo().getToken());
        assertEquals(user.token, NetSetting.getInstance().getHeaders().get("token"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Delivers RegisterActivity's result code to LoginActivity under the original intent, as
        // the framework would when the screen returns.
        shadowOf(login).receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void theCodeLabelCountsDownAndSendsNoOtherCodeMeanwhile() {
        open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        sendCode("register");
        TextView label = screen.findViewById(R.id.tv_code);
        // During the countdown the label shows a number of seconds followed by s.
        assertTrue(label.getText().toString().matches("\\d+s"));

        Dialog loading = ShadowDialog.getLatestDialog();
        register.click(R.id.tv_code);
        // A second tap during the countdown opens no new loading dialog, so no second request goes
        // out.
        assertSame(loading, ShadowDialog.getLatestDialog());
        // Sixty simulated seconds run the countdown out, restoring the label text and enabling it
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", label.getText().toString());
        assertTrue(label.isEnabled());
    }

    @Test
    public void theFieldsAndTheAgreementAreCheckedAndAWrongCodeIsRefused() {
        open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // Checks run in the order phone, code length, password rule and agreement; ten digits fail
        // the phone check first.
        register.type(R.id.edt_phone, "1390000000");
        register.click(R.id.tv_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        register.type(R.id.edt_phone, MOBILE);
        register.type(R.id.edt_code, "123");
        register.click(R.id.tv_register);
        // Three digits are refused locally, while four pass to the next check.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        register.type(R.id.edt_code, "1234");
        register.type(R.id.edt_pwd, "abcdefg");
        register.click(R.id.tv_register);
        assertEquals("请输入数字和字母6~12位密码", ShadowToast.getTextOfLatestToast());
        register.type(R.id.edt_pwd, "abc123");
        register.click(R.id.tv_register);
        assertEquals("请阅读并同意《用户注册协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());

        register.click(R.id.cb_treaty);
        register.click(R.id.tv_register);
        // With every field valid, the unsent 1234 is refused by the server, and no user is
        // created.
        Backend.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(store.users.isEmpty());
    }

    @Test
    public void aFailedRegistrationRequestIsShown() {
        // Matches only while the server serves this test's store, so the 500 reply stays limited
        // to this test.
        server.route("/api/user/register", request -> server.store() == store, request -> Reply.bare(500, Map.of()));
        open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        register.type(R.id.edt_phone, MOBILE);
        register.type(R.id.edt_code, "1234");
        register.type(R.id.edt_pwd, "abc123");
        register.click(R.id.cb_treaty);
        register.click(R.id.tv_register);
        Backend.waitFor(() -> Screen.toastShows("Error"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void bindingWeChatMakesTheAccountAndLogsIn() {
        // the access token WeChat's API (its stand-in) gave for the openid
        store.wxTokens.put("wx-token", "wx-openid");
        // The bean is parsed from JSON with access_token and openid keys, where the token matches
        // the one mapped in the store above.
        WxDataBean weChat = new Gson().fromJson("{\"access_token\":\"wx-token\",\"openid\":\"wx-openid\"}", WxDataBean.class);
        open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("WxDataBean", weChat));
        // A WeChat bind hides the agreement row and relabels the button, and it goes through
        // without the agreement box ever being ticked.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.llyt_agree).getVisibility());
        assertEquals("确定", ((TextView) screen.findViewById(R.id.tv_register)).getText().toString());
        // Binding sends its code under the event third_band.
        register.type(R.id.edt_code, sendCode("third_band"));
        register.type(R.id.edt_pwd, "abc123");
        register.click(R.id.tv_register);

        Backend.waitFor(screen::isFinishing);
        // The registration is recorded as a WeChat binding under the openid from the bean.
        Store.User user = store.wxUsers.get("wx-openid");
        assertEquals(MOBILE, user.mobile);
        // The bound account's avatar is checked against the server's static start image.
        assertEquals("http://app.example/static/start.png", user.avatar);
        assertEquals(user.token, AccountManger.getInstance().getUserInfo().getToken());
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        register = new Screen(screen);
    }

    /** Sends a code for event to MOBILE; the label counts down once it is sent. */
    private String sendCode(String event) {
        register.type(R.id.edt_phone, MOBILE);
        register.click(R.id.tv_code);
        Backend.waitFor(() -> !screen.findViewById(R.id.tv_code).isEnabled());
        // The key joins mobile and event, e.g. MOBILE + "|register".
        return store.smsCodes.get(MOBILE + "|" + event).code;
    }
}

/*
 * Exercises LoginActivity against the AppServer returned by Backend.start, whose Store holds
 * users, SMS codes, pages and WeChat bindings that the tests set up and read. Each test types and
 * clicks through a shared Screen, then uses Backend.waitFor for the asynchronous answer.
 * server.route lets a test watch or replace the replies of one endpoint. A successful login is
 * checked by assertLoggedInAs, which reads the saved session from AccountManger and NetSetting and
 * consumes the started MainActivity intent.
 */
package com.ixvera.inhere.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.MainActivity;
import com.ixvera.inhere.R;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.login.bean.WxDataBean;
import com.ixvera.inhere.wxapi.WXEntryActivity;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * LoginActivity against the backend stand-in. /main/main (MainActivity) is not in the build yet, so
 * a login is seen by the screen closing with the user, token and headers saved.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String MOBILE = "13800000001";

    private AppServer server;
    private Store store;
    private LoginActivity screen;
    private Screen login;

    @Before
    public void setUp() {
        server = Backend.start();
        store = server.store();
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Built once per test after Backend.start, so each test's screen talks to that test's
        // fresh store.
        login = new Screen(screen);
    }

    @Test
    public void passwordLoginSavesTheUserAndTokenAndLeaves() {
        Store.User user = store.addUser(MOBILE, "abc123");
        login.type(R.id.edt_phone, MOBILE);
        login.type(R.id.edt_password, "abc123");
        tickAndLogIn();
        assertLoggedInAs(user);
    }

    @Test
    public void codeLoginWithTheCodeSentForLogin() {
        Store.User user = store.addUser(MOBILE, "abc123");
        login.click(R.id.tv_codeLogin);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlyt_code).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_password).getVisibility());
        // Code login reuses the phone that sendCode typed; the password row is hidden at this
        // point.
        login.type(R.id.edt_code, sendCode());
        tickAndLogIn();
        assertLoggedInAs(user);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        store.addUser(MOBILE, "abc123");
        login.click(R.id.tv_codeLogin);
        String code = sendCode();
        login.click(R.id.cb_treaty);
        // Picks a code that differs from the one sent: 0000, or 1111 if 0000 happens to be the
        // real code.
        login.type(R.id.edt_code, code.equals("0000") ? "1111" : "0000");
        login.click(R.id.tv_login);
        Backend.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void theCodeRequestIsNotMarkedAsATest() {
        List<Map<String, String>> sent = new CopyOnWriteArrayList<>();
        // The list's add returns true, so "&& false" makes the predicate false on every call while
        // still recording each request's params, which is why a null handler can go with it.
        server.route("/api/sms/send", request -> sent.add(request.params) && false, null);
        sendCode();
        // Only the first send is checked: its params must not carry an is_test key.
        assertFalse(sent.get(0).containsKey("is_test"));
    }

    @Test
    public void aFailedLoginRequestIsShown() {
        // this test's server answers both logins with an HTTP error
        server.route("/api/user/login", request -> server.store() == store, request -> Reply.bare(500, Map.of()));
        server.route("/api/user/mobilelogin", request -> server.store() == store, request -> Reply.bare(500, Map.of()));
        login.type(R.id.edt_phone, MOBILE);
        login.type(R.id.edt_password, "abc123");
        login.click(R.id.cb_treaty);
        login.click(R.id.tv_login);
        Backend.waitFor(() -> Screen.toastShows("Error"));
        // Clearing toasts makes the second wait see only the code-login failure, not the earlier
        // one.
        ShadowToast.reset();
        login.click(R.id.tv_codeLogin);
        login.type(R.id.edt_code, "1234");
        login.click(R.id.tv_login);
        Backend.waitFor(() -> Screen.toastShows("Error"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theAgreementBoxMustBeTicked() {
        login.type(R.id.edt_phone, MOBILE);
        login.type(R.id.edt_password, "abc123");
        login.click(R.id.tv_login);
        assertEquals("请阅读并同意《注册协议》", ShadowToast.getTextOfLatestToast());
        login.click(R.id.cb_treaty);
        // Ticking the box and then tapping the agreement text leaves it unticked, as the same
        // toast on the WeChat button shows.
        login.click(R.id.cb_treatyTxt);
        ShadowToast.reset();
        login.click(R.id.iv_wxLogin);
        assertEquals("请阅读并同意《注册协议》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhoneAndPasswordAreCheckedBeforeTheServersAnswer() {
        store.addUser(MOBILE, "abc123");
        login.click(R.id.cb_treaty);
        // Ten digits fail the phone check before any password rule is applied.
        login.type(R.id.edt_phone, "1380000000");
        login.type(R.id.edt_password, "abc123");
        login.click(R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login.type(R.id.edt_phone, MOBILE);
        login.type(R.id.edt_password, "abc12");
        login.click(R.id.tv_login);
        // A five-character password gets the field's hint as its message, while seven letters with
        // no digit get the fixed letters-and-digits message below.
        assertEquals(((EditText) screen.findViewById(R.id.edt_password)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        login.type(R.id.edt_password, "abcdefg");
        login.click(R.id.tv_login);
        assertEquals("请输入数字和字母6~12位密码", ShadowToast.getTextOfLatestToast());
        // The field drops characters other than letters and digits, so abc-124 becomes abc124;
        // that passes the local checks and reaches the server, which refuses the wrong password.
        login.type(R.id.edt_password, "abc-124");
        assertEquals("abc124", ((EditText) screen.findViewById(R.id.edt_password)).getText().toString());
        login.click(R.id.tv_login);
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void thePrivacyLinkOpensThePrivacyPolicy() {
        login.click(R.id.tv_rivacy_protocol);
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Page 17 of the store holds the privacy policy content that is sent as the link extra.
        assertWebView("隐私协议", 17);
    }

    @Test
    public void weChatSignInOpensTheBindScreenUntilTheOpenidIsBoundThenLogsIn() {
        login.click(R.id.cb_treaty);
        login.click(R.id.iv_wxLogin);
        // With no WeChat app found, the button only shows the install toast and sends nothing.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat's answer, as the SDK hands it to WXEntryActivity; LoginActivity asks WeChat's API (its
        // stand-in) for the openid, which no account is bound to yet
        weChatAnswers("wx-code", BaseResp.ErrCode.ERR_OK);
        // An openid bound to no account makes LoginActivity start RegisterActivity for a result
        // instead of logging in.
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), bind.getComponent().getClassName());
        assertFalse(AccountManger.getInstance().isLogin());

        Store.User user = store.addUser(MOBILE, "abc123");
        // Binds the openid carried by the bind intent's WxDataBean to a user, so the next
        // identical answer logs in.
        store.wxUsers.put(((WxDataBean) bind.getParcelableExtra("WxDataBean")).getOpenid(), user);
        weChatAnswers("wx-code", BaseResp.ErrCode.ERR_OK);
        Backend.waitFor(() -> AccountManger.getInstance().isLogin());
        assertLoggedInAs(user);

        // A cancelled auth shows the cancel toast and does not log in again.
        weChatAnswers("wx-code", BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(Screen.toastShows("取消登录"));
    }

    private static void weChatAnswers(String code, int errCode) {
        // A fresh WXEntryActivity is built for each answer, and the response goes straight to
        // onResp, the SDK callback; the entry screen must finish afterwards.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    private void tickAndLogIn() {
        login.click(R.id.cb_treaty);
        login.click(R.id.tv_login);
        // The screen finishing marks a successful login; the assertions on the session come only
        // after it.
        Backend.waitFor(screen::isFinishing);
    }

    private void assertLoggedInAs(Store.User user) {
        assertEquals(user.token, AccountManger.getInstance().getUserInfo().getToken());
        assertEquals(user.id, AccountManger.getInstance().getUserId());
        assertEquals(user.token, NetSetting.getInstance().getHeaders().get("token"));
        assertEquals(MOBILE, AccountManger.getInstance().getPhone());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Consumes the started MainActivity intent, so after one login this helper can pass only
        // once.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertWebView(String title, int page) {
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.ixvera.inhere.base.WebViewActivity", started.getComponent().getClassName());
        assertEquals(title, started.getStringExtra("title"));
        // For agreement pages the link extra carries the page content from the store, not a URL.
        assertEquals(store.pages.getAsJsonObject(String.valueOf(page)).get("content").getAsString(), started.getStringExtra("link"));
    }

    /** Sends a login code to MOBILE from the code row; the label counts down once it is sent. */
    private String sendCode() {
        login.type(R.id.edt_phone, MOBILE);
        login.click(R.id.tv_code);
        // tv_code is disabled once the code is sent, so this wait orders the store read after the
        // code exists.
        Backend.waitFor(() -> !screen.findViewById(R.id.tv_code).isEnabled());
        // The key joins mobile and event, e.g. MOBILE + "|login".
        return store.smsCodes.get(MOBILE + "|login").code;
    }

}

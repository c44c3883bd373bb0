/*
 * Checks two app-wide behaviours against a freshly reset backend. First, an ARouter path
 * registered by the app starts its activity. Second, a request sent with a token the server has
 * replaced logs the user out. In that test the user is logged in on the server a second time, so
 * the token the app holds is no longer current. The next ProRequest must clear the login and its
 * header, and show a popup whose re-login button opens the login screen.
 */
package com.ixvera.inhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.login.ForgetPasswordActivity;
import com.ixvera.inhere.login.LoginActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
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

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void aRegisteredRouteOpensItsScreen() {
        // navigation() is called without a context, so the start is recorded on the Application
        // that Backend.start() set on ARouter.
        ARouter.getInstance().build("/login/forget").navigation();

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aReplacedTokenLogsOutAndOffersLogin() {
        // Backend.login has already logged this user in on the server once and put this token into
        // the app's headers.
        Store.User user = Backend.login("13800000000");
        String oldToken = user.token;
        // A second server login replaces the user's token, so the one the app still sends is
        // stale.
        server.store().login(user);
        // ProRequest.get takes this activity as the request's context.
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();

        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read. Success and failure both count, since the test checks only the app-wide effects.
        boolean[] answered = {false};
        ProRequest.get(screen).setUrl(RequestApi.getUrl("/api/common/uploads")).build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        answered[0] = true;
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                        answered[0] = true;
                    }
                });
        // Waiting for a dialog as well keeps the assertions from running before the logout popup
        // exists.
        Backend.waitFor(() -> answered[0] && ShadowDialog.getLatestDialog() != null);

        assertFalse(AccountManger.getInstance().isLogin());
        // The stale token must be gone from the shared request headers, not only from the account.
        assertFalse(NetSetting.getInstance().getHeaders().containsValue(oldToken));
        Dialog popup = ShadowDialog.getLatestDialog();
        ArrayList<View> relogin = new ArrayList<>();
        // The button is found by its text through the popup window's view tree.
        popup.getWindow().getDecorView().findViewsWithText(relogin, "重新登录", View.FIND_VIEWS_WITH_TEXT);
        relogin.get(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}

/*
 * Exercises ForgetPasswordActivity through Screen's type and click helpers, against a backend
 * store from which the tests read back the SMS codes it sent. One test resets a password using the
 * real code and then logs in with the new password through LoginActivity. The other walks the
 * local checks in the order the screen applies them (phone, code, empty password, password rule)
 * before a wrong code reaches the server.
 */
package com.ixvera.inhere.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.R;
import com.ixvera.inhere.Screen;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private static final String MOBILE = "13700000003";

    private Store store;
    private ForgetPasswordActivity screen;
    private Screen forget;

    @Before
    public void setUp() {
        store = Backend.start().store();
        screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        forget = new Screen(screen);
    }

    @Test
    public void aResetPasswordLogsIn() {
        Store.User user = store.addUser(MOBILE, "abc123");
        forget.type(R.id.edt_phone, MOBILE);
        forget.click(R.id.tv_code);
        // tv_code becomes disabled once the code has been sent, so waiting on it orders the store
        // read after the code exists.
        Backend.waitFor(() -> !screen.findViewById(R.id.tv_code).isEnabled());
        // Codes are keyed by mobile and event, and the reset flow uses the event resetpwd, giving
        // a key of the form mobile|resetpwd.
        forget.type(R.id.edt_code, store.smsCodes.get(MOBILE + "|resetpwd").code);
        forget.type(R.id.edt_pwd, "new456");
        forget.click(R.id.iv_watch);
        // After the iv_watch click the password shows as plain text, which is what
        // HideReturnsTransformationMethod does.
        assertTrue(((EditText) screen.findViewById(R.id.edt_pwd)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        forget.click(R.id.tv_register);
        // The reset is judged successful by the screen finishing; the toast is read only after
        // that.
        Backend.waitFor(screen::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen login = new Screen(activity);
        login.type(R.id.edt_phone, MOBILE);
        login.type(R.id.edt_password, "new456");
        login.click(R.id.cb_treaty);
        login.click(R.id.tv_login);
        Backend.waitFor(activity::isFinishing);
        // Logging in with the new password returns the stored user's token, which shows that the
        // reset changed the password on the server.
        assertEquals(user.token, AccountManger.getInstance().getUserInfo().getToken());
    }

    @Test
    public void theFieldsAreCheckedAndAWrongCodeIsRefused() {
        store.addUser(MOBILE, "abc123");
        forget.click(R.id.tv_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        forget.type(R.id.edt_phone, MOBILE);
        forget.click(R.id.tv_register);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        forget.type(R.id.edt_code, "1234");
        forget.click(R.id.tv_register);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        forget.type(R.id.edt_pwd, "abc12");
        forget.click(R.id.tv_register);
        // A five-character password is refused with the field's own hint as the message, so the
        // test reads the hint instead of a fixed string.
        assertEquals(((EditText) screen.findViewById(R.id.edt_pwd)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        forget.type(R.id.edt_pwd, "new456");
        forget.click(R.id.tv_register);
        // No code was ever sent in this test, so 1234 is refused by the server, and that answer
        // arrives as a toast.
        Backend.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}

/*
 * Robolectric tests for three changes that each sit behind an SMS code: the login password, the
 * phone number and the pay password. Each flow opens a code-check screen and asks the server to
 * send a code, then reads that code from the Store's smsCodes. After the check screen it follows
 * the started intent to the next form. The tests then check the user record in the Store, or a
 * refusal toast when the passwords differ or the code is wrong.
 */
package com.ixvera.inhere.settings;

import static com.ixvera.inhere.Screen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;


import com.ixvera.inhere.Backend;
import com.ixvera.inhere.base.dialog.PasswordDialog;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.base.tablayout.PasswordView;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password, phone and pay password changes, each behind an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {
    /**
     * The logged-in user's phone, which receives the codes for the first step.
     */
    private static final String PHONE = "13800000002";
    private AppServer server;
    private Store.User user;

    @Before
    public void setUp() {
        server = Backend.start();
        user = Backend.login(PHONE);
    }

    private static void type(PasswordView view, String digits) {
        for (char digit : digits.toCharArray()) {
            // Digit key codes are consecutive, so '0' maps to KEYCODE_0; this lets a leading zero
            // be typed.
            int key = KeyEvent.KEYCODE_0 + digit - '0';
            view.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    /** Asks for the code of event on the first step's screen and waits until the server sent it. */
    private String code(Activity screen, int button, String mobile, String event) {
        click(screen, button);
        // Codes are stored under "mobile|event"; the events used here are changepwd, login,
        // changemobile and 6.
        Backend.waitFor(() -> server.store().smsCodes.containsKey(mobile + "|" + event));
        return server.store().smsCodes.get(mobile + "|" + event).code;
    }

    private static String wrong(String code) {
        // Changes only the first digit, so the result has the same length but never matches:
        // "1234" becomes "9234", and "9876" becomes "8876".
        return (code.charAt(0) == '9' ? "8" : "9") + code.substring(1);
    }

    private static Intent next(Activity screen) {
        // peek does not consume the intent, so the test can wait for it to appear before taking
        // it.
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The first step as SettingActivity opens it for the login password (1) or the phone (3). */
    private static ModifyPwdActivity firstStep(int modifyType) {
        Bundle extras = new Bundle();
        extras.putInt("modifyType", modifyType);
        // Sets the same extras SettingActivity sends, selecting which change the check screen
        // leads to.
        extras.putInt("isModify", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
    }

    /** Through the code check to the new password form. */
    private ModifyPasswordActivity passwordForm(boolean rightCode) {
        ModifyPwdActivity check = firstStep(1);
        String code = code(check, R.id.tv_change_password_code, PHONE, "changepwd");
        type(check.findViewById(R.id.et_text), rightCode ? code : wrong(code));
        // With a wrong code this step still opens the password form; the code is refused only when
        // the new password is submitted.
        click(check, R.id.btn_next);
        return Robolectric.buildActivity(ModifyPasswordActivity.class, next(check)).setup().get();
    }

    private static void submitPassword(ModifyPasswordActivity form, String password, String again) {
        ((EditText) form.findViewById(R.id.edt_modify_new_password)).setText(password);
        ((EditText) form.findViewById(R.id.edt_modify_password)).setText(again);
        click(form, R.id.tv_modify_password_submit);
    }

    @Test
    public void theLoginPasswordChangesWithTheSmsCode() {
        ModifyPasswordActivity form = passwordForm(true);
        submitPassword(form, "newpass1", "newpass1");

        Backend.waitFor(form::isFinishing);
        assertEquals("newpass1", user.password);
    }

    @Test
    public void thePasswordStaysWhenTheNewOnesDifferOrTheCodeIsWrong() {
        ModifyPasswordActivity form = passwordForm(true);
        submitPassword(form, "newpass1", "newpass2");
        // The mismatch is caught before any request, so the toast is checked at once without
        // waiting.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        form = passwordForm(false);
        submitPassword(form, "newpass1", "newpass1");
        Backend.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The password stays abc123, the one the user had before the change.
        assertEquals("abc123", user.password);
    }

    /** Through the old phone's code check to the new phone form. */
    private ModifyPhoneActivity phoneForm() {
        ModifyPwdActivity check = firstStep(3);
        // The phone change first checks a code sent to the old phone under the login event.
        type(check.findViewById(R.id.et_text), code(check, R.id.tv_change_password_code, PHONE, "login"));
        click(check, R.id.btn_next);
        return Robolectric.buildActivity(ModifyPhoneActivity.class, next(check)).setup().get();
    }

    @Test
    public void thePhoneChangesWithTheNewPhonesCode() {
        ModifyPhoneActivity form = phoneForm();
        ((EditText) form.findViewById(R.id.edt_modify_new_phone)).setText("13900000009");
        // The second code goes to the new number under the changemobile event.
        String code = code(form, R.id.tv_modify_code, "13900000009", "changemobile");
        ((EditText) form.findViewById(R.id.edt_modify_code)).setText(code);
        click(form, R.id.tv_modify_confirm);

        Backend.waitFor(form::isFinishing);
        assertEquals("13900000009", user.mobile);
        // The locally kept account phone is updated as well as the server's user record.
        assertEquals("13900000009", AccountManger.getInstance().getPhone());
    }

    @Test
    public void aWrongCodeStopsThePhoneChange() {
        ModifyPwdActivity check = firstStep(3);
        type(check.findViewById(R.id.et_text), wrong(code(check, R.id.tv_change_password_code, PHONE, "login")));
        click(check, R.id.btn_next);
        Backend.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike the password flow, a wrong code here stops at the first step and starts no
        // activity.
        assertNull(shadowOf(check).getNextStartedActivity());

        ModifyPhoneActivity form = phoneForm();
        ((EditText) form.findViewById(R.id.edt_modify_new_phone)).setText("13900000009");
        String code = code(form, R.id.tv_modify_code, "13900000009", "changemobile");
        ((EditText) form.findViewById(R.id.edt_modify_code)).setText(wrong(code));
        click(form, R.id.tv_modify_confirm);
        Backend.waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code for the new phone leaves the old number in place.
        assertEquals(PHONE, user.mobile);
    }

    @Test
    public void aCodeBeginningWithZeroPassesThePhoneCheck() {
        ModifyPwdActivity check = firstStep(3);
        code(check, R.id.tv_change_password_code, PHONE, "login");
        // After a real code is requested, the stored code is replaced with one that begins with
        // zero, and the typed 0123 must match it for the next screen to start.
        server.store().smsCodes.put(PHONE + "|login", new Store.Sms("0123"));
        type(check.findViewById(R.id.et_text), "0123");
        click(check, R.id.btn_next);
        assertEquals(ModifyPhoneActivity.class.getName(), next(check).getComponent().getClassName());
    }

    /** From the pay password dialog's "forgot" link through the code to the new pay password. */
    private PasswordUpActivity payPasswordForm(boolean rightCode) {
        Activity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The dialog is shown on a settings screen with a callback that does nothing; only its
        // link is used here.
        new PasswordDialog(host, pwd -> { }).show();
        shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.tv_password);
        // The started activity is read from the application's shadow, not the host activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ModifyPwdActivity check = Robolectric.buildActivity(ModifyPwdActivity.class, started).setup().get();
        // Pay-password codes are stored under the event "6".
        String code = code(check, R.id.tv_change_password_code, PHONE, "6");
        type(check.findViewById(R.id.et_text), rightCode ? code : wrong(code));
        click(check, R.id.btn_next);
        return Robolectric.buildActivity(PasswordUpActivity.class, next(check)).setup().get();
    }

    @Test
    public void aNewPayPasswordIsSetWithTheSmsCode() {
        PasswordUpActivity form = payPasswordForm(true);
        PasswordView field = form.findViewById(R.id.et_text);
        // The first six digits set the new pay password, and the same six again confirm it; no
        // submit button is clicked.
        type(field, "135790");
        type(field, "135790");

        Backend.waitFor(form::isFinishing);
        assertEquals("135790", user.pay_password);
    }

    @Test
    public void thePayPasswordStaysWhenTheNewOnesDifferOrTheCodeIsWrong() {
        PasswordUpActivity form = payPasswordForm(true);
        PasswordView field = form.findViewById(R.id.et_text);
        type(field, "135790");
        type(field, "135791");
        // Differing entries are refused at once with a toast.
        assertEquals("两次输入密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());

        form = payPasswordForm(false);
        PasswordView again = form.findViewById(R.id.et_text);
        type(again, "135790");
        type(again, "135790");
        // With a wrong code the field is cleared and the screen stays open.
        Backend.waitFor(() -> again.getPassword().isEmpty());
        assertFalse(form.isFinishing());
        // The user had no pay password, and after the refusal it is still null.
        assertNull(user.pay_password);
    }
}

/*
 * Builds the intent that the WeChat open SDK checks when a response is handed back to an entry
 * activity, and verifies that WXEntryActivity shows a toast and finishes for a successful share.
 * fromWeChat and toastText are package-visible, so the pay test reuses them.
 */
package com.ixvera.inhere.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvera.inhere.Backend;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The intent WeChat starts an entry screen with to hand back resp (checksummed as its SDK checks). */
    static Intent fromWeChat(Class<?> entry, BaseResp resp) {
        // toBundle writes the response's fields, its error code among them, into the extras the
        // entry screen reads back.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        // The checksum extra is computed from the same three values put in the content,
        // SDK-version and package extras, so these must change together.
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
    }

    /** The text of the latest toast of blankj's ToastUtils (its own view, with the text in android:id/message). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise it reads the text from the
        // android.R.id.message view inside the toast's own view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aSharedResultIsShownAndTheScreenCloses() {
        Backend.start();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // setup() runs onCreate, so the response is handled and the toast shown before the
        // assertions run.
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp)).setup().get();
        assertEquals("分享成功", toastText());
        assertTrue(screen.isFinishing());
    }
}

/*
 * Checks both ways WebViewActivity gets its content. A link extra is loaded as a URL under the
 * given title. The agreement launch from LoginActivity carries the store's page content in that
 * same extra, and it is shown as HTML data. open builds the activity and passes through
 * Backend.waitFor before any test inspects the shadow WebView.
 */
package com.ixvera.inhere.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.R;
import com.ixvera.inhere.login.LoginActivity;
import com.ixvera.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    private WebViewActivity open(Intent intent) {
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The condition is true at once, so the call returns after whatever processing
        // Backend.waitFor does first; the assertions that follow expect the page load to have
        // happened by then.
        Backend.waitFor(() -> true);
        return screen;
    }

    @Test
    public void loadsALink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "帮助").putExtra("link", "https://app.example/help.html");
        WebViewActivity screen = open(intent);
        WebView web = screen.findViewById(R.id.web_view);
        // A plain link is handed to loadUrl unchanged.
        assertEquals("https://app.example/help.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("帮助", ((TextView) screen.findViewById(R.id.center_title)).getText().toString());
    }

    @Test
    public void anAgreementOpensAsHtml() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_registration_protocol).performClick();
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        // The agreement intent is taken from LoginActivity's real click rather than built by hand,
        // so the test covers the extras LoginActivity actually sends.
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("用户注册协议", started.getStringExtra("title"));

        WebViewActivity screen = open(started);
        WebView web = screen.findViewById(R.id.web_view);
        // Page "16" in the store's pages holds the agreement HTML, and the activity must pass it
        // unchanged to loadDataWithBaseURL.
        String html = server.store().pages.getAsJsonObject("16").get("content").getAsString();
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
        // HTML content is shown at a text zoom of 200 percent, double the WebSettings default of
        // 100.
        assertEquals(200, web.getSettings().getTextZoom());
    }
}

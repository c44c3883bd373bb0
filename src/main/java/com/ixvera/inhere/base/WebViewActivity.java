/*
 * Shows a web page or an HTML string from the intent extras in a WebView, with JavaScript and DOM
 * storage on, file access off, and no cache. Before each load, synCookies reads the cookies held
 * for the link, clears the cookie store, writes those pairs back, and only then loads the link.
 * CustomWebViewClient keeps http and https navigation inside the WebView, hands other schemes to
 * external apps, and scales images to the screen after each page load. Back, from the button or
 * the key, walks the page history before closing the activity, and onDestroy tears down the
 * WebView and nulls the field.
 */
package com.ixvera.inhere.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgBack;
    private WebView webView;
    private CustomWebViewClient webClient;
    private JSObject jsObject;
    private WebSettings webSettings;
    private String strTitle;
    private String link;
    private Map<String, String> cookieMap;

    @Override
    protected void getIntentData(Intent intent) {
        // The link may be a URL or raw HTML; synCookies tells them apart by an "http" prefix.
        strTitle = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        webView = findViewById(R.id.web_view);
        // When no title extra was given, the chrome client below fills the title in from the page
        // instead.
        initTitle(strTitle);
        webClient = new CustomWebViewClient();
        jsObject = new JSObject();
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging follows the debuggable flag of the installed app, so it is on in
            // debug builds and off in release builds.
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        webSettings.setUseWideViewPort(true);
        /*扩大比例的缩放*/
        webSettings.setSupportZoom(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webView.addJavascriptInterface(jsObject, "jsObject");
        webView.setWebViewClient(webClient);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (url != null && url.toLowerCase().trim().endsWith("apk")) {
                openByExternalExplorer(url);
            }
        });
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title is used only when the caller passed no title.
                if (TextUtils.isEmpty(strTitle))
                    initTitle(title);
            }
        };
        webView.setWebChromeClient(mWebChromeClient);
        // Hands any download URL to an activity that can handle VIEW with the browsable category,
        // such as a browser.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);// 意图
            Uri uri = Uri.parse(url);// 获取网址
            intent.addCategory(Intent.CATEGORY_BROWSABLE);// 设置类别是网站类别
            intent.setData(uri);
            startActivity(intent);
        });
        // The first load happens here, inside the cookie sync, and not through a direct loadUrl.
        synCookies(link);
    }

    /**
     * Repeats the whole sync-and-load sequence for the same link.
     */
    public void reLoadUrl() {
        synCookies(link);
    }

    /**
     * 调用系统浏览器打开提示用户下载
     */
    private void openByExternalExplorer(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 适应屏幕，图片加载后，自适应屏幕
     */
    private void imgReset() {
        if (webView == null) {
            return;
        }
        // Runs after every page finish and sets each img to max-width 100% and auto height, so
        // wide images fit the viewport.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i]; " +
                "   img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * Clearing the component and selector leaves the intent to be resolved only by its action,
     * category and data.
     */
    private Intent createBrowsableIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setSelector(null);
        }
        return intent;
    }

    /**
     * True when at least one installed activity resolves the alipays scheme URI.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    private MyHandler mHandler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Mirrors onBackPressed: step back through WebView history, and finish only when there
            // is none.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    class JSObject {
        @JavascriptInterface
        public void onClickAction() {

        }
    }

    class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Alipay links are started only when some app can resolve them; otherwise the tap does
            // nothing.
            if (url.contains("alipays://platformapi")) {
                if (checkAliPayInstalled(WebViewActivity.this)) {
                    try {
                        Intent intent = createBrowsableIntent(url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (!url.startsWith("http")) {
                try {
                    Intent intent = createBrowsableIntent(url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // http and https both pass the prefix test and are reloaded in this WebView.
                webView.loadUrl(url);
            }
            // Returning true for every URL means the WebView never navigates by itself; each
            // branch above decides what happens.
            return true;
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 同步Cookie
     */
    public void synCookies(String cookieDomain) {
        // A null or empty link loads nothing at all.
        if (TextUtils.isEmpty(cookieDomain)) {
            return;
        }
        try {
            cookieMap = new HashMap<>();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookies = cookieManager.getCookie(cookieDomain);
            // For example, "a=1; b=2" becomes {a=1, b=2}; these pairs are written back after the
            // store is cleared.
            cookieMap = getCookieMap(cookieMap, cookies);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(value -> {

                });
                // The rewrite and the load run in the callback, so they happen only after the
                // clear has finished.
                cookieManager.removeAllCookies(value -> {
                    for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                        String cookie = entry.getKey() + "=" + entry.getValue();
                        cookieManager.setCookie(cookieDomain, cookie);
                    }
                    cookieManager.flush();
                    // The callback can arrive after onDestroy has set webView to null, hence the
                    // check.
                    if (null != webView) {
                        if (cookieDomain.startsWith("http")) {
                            webView.loadUrl(cookieDomain);
                        } else {
                            // A non-URL link is shown as HTML content with text doubled to 200
                            // percent.
                            webSettings.setTextZoom(200);
                            webView.loadDataWithBaseURL(null, cookieDomain, "text/html", "utf-8", null);
                        }
                    }
                });
            } else {
                // Below Lollipop the same steps run synchronously on the calling thread, with
                // pauses between clearing, writing and syncing.
                CookieSyncManager.createInstance(this);
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                Thread.sleep(300);
                for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                    String cookie = entry.getKey() + "=" + entry.getValue();
                    cookieManager.setCookie(cookieDomain, cookie);
                }
                Thread.sleep(200);
                CookieSyncManager.getInstance().sync();
                webView.loadUrl(cookieDomain);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将cooke转换为Map
     */
    public Map<String, String> getCookieMap(Map<String, String> cookieMap, String cookieString) {
        try {
            if (!TextUtils.isEmpty(cookieString)) {
                // Splits at each ';' and then at the first '=' of each piece, so "k=a=b" gives key
                // k and value "a=b"; a later duplicate name overwrites the earlier one.
                String[] cookieNVs = cookieString.split(";");
                for (String cookieNV : cookieNVs) {
                    int idx = cookieNV.indexOf("=");
                    // A piece with no '=' makes indexOf return -1 and substring throw; the catch
                    // logs it and the map keeps only the pairs parsed before it.
                    String name = cookieNV.substring(0, idx);
                    String value = cookieNV.substring(idx + 1);
                    cookieMap.put(name.trim(), value.trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookieMap;
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            // Blank content and cleared history come first; the view is then detached from its
            // parent before destroy so the layout no longer holds it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}

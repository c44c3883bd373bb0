package com.ixvera.inhere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.ixvera.base.utils.ClickUtil;
import com.google.gson.Gson;
import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.base.utils.CommonConfig;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Tests' access to the backend stand-in (stubs/server, com.ixvera.server.AppServer), which the app
 * reaches at https://app.example through the JVM's proxy settings.
 * <ul>
 * <li>{@link #start()}: call in {@code @Before}. Starts the server once (per JVM and Robolectric
 * sandbox) on 127.0.0.1 at a free port, points {@code http.proxyHost}/{@code http.proxyPort} at it
 * (clearing {@code http.nonProxyHosts}) and {@code https.proxyHost}/{@code https.proxyPort} too (the
 * https hosts through its CONNECT/TLS front, trusted through the pom's javax.net.ssl.trustStore), resets its state and returns it: {@code store()} gives
 * the state (e.g. {@code store().addUser(..)} and {@code store().login(user)} for a token).
 * Each test class runs in a JVM of its own (pom), but the tests of one class share the app's
 * statics: start() also points ARouter and blankj's Utils at this test's Application and logs the
 * previous test's user out (and forgets the last click of ClickUtil and of PictureSelector's
 * DoubleUtils, whose clock starts again with each test), so each test starts as a fresh, logged-out
 * app.</li>
 * <li>{@link #login(String)}: a user of that phone (password "abc123") who is logged in on the
 * server and in the app (saved as the app saves a login, headers carrying the token); for tests whose
 * job is not the login itself.</li>
 * <li>{@link #waitFor(BooleanSupplier)}: idles the main looper until the condition holds (results
 * of requests reach their callbacks there); fails after 5 seconds.</li>
 * </ul>
 */
public final class Backend {
    private static AppServer server;
    private static int port;

    private Backend() {
    }

    public static synchronized AppServer start() {
        if (server == null) {
            try {
                AppServer started = new AppServer();
                port = started.start(0);
                server = started;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Backend.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        AccountManger.getInstance().logout();
        // ButterKnife ignores clicks until the main looper runs its re-enable; a test that ended
        // right after a click would leave every click of the next test ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        return server;
    }

    public static Store.User login(String mobile) {
        Store.User user = server.store().addUser(mobile, "abc123");
        server.store().login(user);
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(user), UserInfo.class));
        AccountManger.getInstance().setPhone(mobile);
        CommonConfig.setHeaders();
        return user;
    }

    /** Answers path's next request for page with reply, ahead of the path's own handler; true once answered. */
    public static AtomicBoolean answerOnce(AppServer server, String path, int page, Reply reply) {
        AtomicBoolean answered = new AtomicBoolean();
        server.route(path, request -> request.intParam("page", 1) == page && !answered.getAndSet(true), request -> reply);
        return answered;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 5 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

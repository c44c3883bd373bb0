/*
 * Exercises ProRequest against the local backend. It covers form POST and query GET parsed into
 * generic bean types, multipart upload with a token header, onFail for unparseable bodies, a
 * relative URL and an unreachable proxy, and cancellation by sign. The sign is the context passed
 * to ProRequest.get. Results reach anonymous Recorded subclasses whose type argument chooses the
 * parse target. Each test starts with an empty header map, so no token is sent unless the test
 * sets one.
 */
package com.ixvera.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.base.app.BaseRequestApi;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.server.AppServer;
import com.ixvera.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProRequestTest {
    private static final String PAGE = BaseRequestApi.getUrl("/api/common/page_detail");

    private AppServer server;
    private Context context;

    /** The app's AgreementBean, as page_detail sends it. */
    static class Page {
        int category_id;
        String content;
    }

    /** Keeps what reaches it; new Recorded<X>() {} parses into X as the app's callbacks do. */
    abstract static class Recorded<T> extends ICallback<T> {
        T data;
        /**
         * Stays null until onFail runs, so "no failure" can be told apart from a failure code of
         * 0.
         */
        Integer failCode;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFail(int code, String msg) {
            failCode = code;
        }

        /**
         * True once either callback has run; a success that carries null data would not count as
         * arrived.
         */
        boolean arrived() {
            return data != null || failCode != null;
        }
    }

    @Before
    public void setUp() {
        server = Backend.start();
        context = RuntimeEnvironment.getApplication();
        NetSetting.getInstance().init(context);
        NetSetting.getInstance().setHeaders(new HashMap<>());
    }

    @Test
    public void formPostAndQueryGetAreParsedIntoTheCallersBeanAndRefusalsReachOnSuccess() {
        Recorded<MyBaseResponse<Page>> post = new Recorded<MyBaseResponse<Page>>() {};
        Recorded<MyBaseResponse<Page>> get = new Recorded<MyBaseResponse<Page>>() {};
        Recorded<BaseResponse> refused = new Recorded<BaseResponse>() {};
        // The category id is sent as an int here and as the string "17" in the GET; both must come
        // back parsed as ints.
        ProRequest.get(context).setUrl(PAGE).addParam("category_id", 16).build().postAsync(true, post);
        ProRequest.get(context).setUrl(PAGE).addParam("category_id", "17").build().getAsync(get);
        ProRequest.get(context).setUrl(PAGE).addParam("category_id", 99).build().postAsync(refused);
        // All three requests are in flight together, and the wait ends only when every one has
        // arrived.
        Backend.waitFor(() -> post.arrived() && get.arrived() && refused.arrived());

        assertTrue(post.data.isSucc());
        assertEquals(16, post.data.data.category_id);
        assertTrue(post.data.data.content.contains("用户注册协议"));
        assertEquals(17, get.data.data.category_id);
        // The callers read the code themselves (isSucc(), code == 1, code == -1 on third_login).
        assertEquals(0, refused.data.code);
        assertEquals("页面不存在", refused.data.msg);
    }

    @Test
    public void filesAreUploadedAsMultipartWithTheTokenAndServedBackThroughTheProxy() throws Exception {
        Store.User user = server.store().addUser("13800000000", "123456");
        Map<String, Object> headers = new HashMap<>();
        // The login token is sent in the "token" header for the upload.
        headers.put("token", server.store().login(user));
        NetSetting.getInstance().setHeaders(headers);
        File image = File.createTempFile("photo", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, 42};
        Files.write(image.toPath(), bytes);
        Map<String, List<String>> files = new HashMap<>();
        // The form key "file[]" maps to the list of local file paths to upload.
        files.put("file[]", Collections.singletonList(image.getPath()));

        Recorded<MyBaseResponse<List<String>>> upload = new Recorded<MyBaseResponse<List<String>>>() {};
        ProRequest.get(context).setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_UPLOAD)).upLoadImages(files).build().uploadFiles(upload);
        Backend.waitFor(upload::arrived);

        assertTrue(upload.data.isSucc());
        assertEquals(1, upload.data.data.size());
        // The returned path is relative, so it is joined to URL_HOST; fetching it must return
        // exactly the bytes that were written.
        try (InputStream in = new URL(BaseRequestApi.URL_HOST + upload.data.data.get(0)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void unparseableBodiesAndAnUnreachableServerEndInOnFail() throws Exception {
        Recorded<List<String>> bareList = new Recorded<List<String>>() {};
        Recorded<BaseResponse> relative = new Recorded<BaseResponse>() {};
        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/api/common/dynamic_category")).build().postAsync(bareList);
        ProRequest.get(context).setUrl("/api/v1/5d784b976769e").build().postAsync(relative);
        Backend.waitFor(() -> bareList.arrived() && relative.arrived());
        // A body that cannot be parsed as List<String> gives -2, and a relative URL gives -1.
        assertEquals(Integer.valueOf(-2), bareList.failCode);
        assertEquals(Integer.valueOf(-1), relative.failCode);

        int deadPort;
        // Takes a free port and closes the socket, so nothing is listening on that port
        // afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // Pointing http.proxyPort at the closed port makes the connection fail, which is reported
        // as -1.
        System.setProperty("http.proxyPort", String.valueOf(deadPort));
        Recorded<BaseResponse> unreachable = new Recorded<BaseResponse>() {};
        // another host, so no pooled connection to the live server is reused
        ProRequest.get(context).setUrl("http://unreachable.example/api/common/site_list").build().postAsync(unreachable);
        Backend.waitFor(unreachable::arrived);
        assertEquals(Integer.valueOf(-1), unreachable.failCode);
    }

    @Test
    public void aCancelledSignGetsNothing() throws Exception {
        // Drains earlier work first, so the wait below sees only the result of this test's first
        // request.
        shadowOf(Looper.getMainLooper()).idle();
        // A wrapper context gives a sign that differs from the application context, so cancelling
        // it leaves the request signed with context alone.
        Context page = new ContextWrapper(context);
        Recorded<BaseResponse> answered = new Recorded<BaseResponse>() {};
        Recorded<BaseResponse> inFlight = new Recorded<BaseResponse>() {};
        Recorded<BaseResponse> other = new Recorded<BaseResponse>() {};
        ProRequest.get(page).setUrl(PAGE).addParam("category_id", 16).build().postAsync(answered);
        // answered's result is now queued on the main looper but has not run yet.
        awaitResultOnMainLooper();
        ProRequest.get(page).setUrl(PAGE).addParam("category_id", 16).build().postAsync(inFlight);
        ProRequest.get(context).setUrl(PAGE).addParam("category_id", 16).build().postAsync(other);

        // Cancelling by page must drop both answered's queued result and inFlight's response.
        CallServer.getRequestInstance().cancelBySign(page);
        Backend.waitFor(other::arrived);
        // Runs whatever is still queued; neither of the cancelled callbacks may fire.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(answered.arrived());
        assertFalse(inFlight.arrived());
        // The request signed with the application context must still succeed.
        assertNull(other.failCode);
    }

    /** Waits, without running it, until a result is queued on the main looper. */
    private static void awaitResultOnMainLooper() throws InterruptedException {
        // isIdle stays true while nothing is queued; the loop polls every 10 ms and fails after
        // 5000 ms.
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("no result within 5 s", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}

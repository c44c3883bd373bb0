// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): routes, state and sockets; main().
package com.ixvera.server;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.AbstractMap;
import java.util.ArrayList;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The app's server (BaseRequestApi.URL_HOST) as a small HTTP/1.1 server on 127.0.0.1 that the app
 * reaches through the JVM's https.proxyHost/https.proxyPort (through CONNECT and TLS, as its other
 * https hosts; http.proxyHost/http.proxyPort for plain http links). It holds the routes, the state
 * (a Store) and the sockets. Each module's paths live in a class of its own (like CommonApi), registered by
 * one line in the constructor.
 */
public final class AppServer {

    /** Answers one path. */
    public interface Handler {
        Reply handle(ApiRequest request);
    }

    /** Per path: the handlers with a condition (tried in order), then the one without. */
    private final Map<String, List<Map.Entry<Predicate<ApiRequest>, Handler>>> routes = new HashMap<>();
    private Store store = new Store();
    private ServerSocket socket;

    public AppServer() {
        CommonApi.register(this);
        SmsApi.register(this);
        LoginApi.register(this);
        SettingsApi.register(this);
        MineApi.register(this);
        ReleaseApi.register(this);
        VideoApi.register(this);
        HomeApi.register(this);
        WalletApi.register(this);
        FollowApi.register(this);
        TeamApi.register(this);
        QiniuApi.register(this);
        WeChatApi.register(this);
    }

    /**
     * path is exact, or ends with "/" to answer every path below it; the longest such path wins. A
     * path that starts with a host (e.g. "uc.qbox.me/v2/query") answers that host's requests only.
     */
    public void route(String path, Handler handler) {
        route(path, null, handler);
    }

    /**
     * For a path that several of the app's calls share (told apart by their params): handler
     * answers the requests that when accepts; the others go to the path's other handlers.
     */
    public void route(String path, Predicate<ApiRequest> when, Handler handler) {
        List<Map.Entry<Predicate<ApiRequest>, Handler>> handlers = routes.computeIfAbsent(path, p -> new ArrayList<>());
        handlers.add(when == null ? handlers.size() : 0, new AbstractMap.SimpleEntry<>(when, handler));
    }

    public synchronized Store store() {
        return store;
    }

    /** Back to the initial state. */
    public synchronized void reset() {
        store = new Store();
    }

    /** One request at a time, so handlers need no locking. */
    synchronized Reply handle(ApiRequest request) {
        String host = request.headers.getOrDefault("host", "").replaceFirst(":\\d+$", "");
        List<Map.Entry<Predicate<ApiRequest>, Handler>> handlers = null;
        int best = -1;
        for (Map.Entry<String, List<Map.Entry<Predicate<ApiRequest>, Handler>>> route : routes.entrySet()) {
            String path = route.getKey().startsWith("/") ? request.path : host + request.path;
            int rank = path.equals(route.getKey()) ? Integer.MAX_VALUE
                    : route.getKey().endsWith("/") && path.startsWith(route.getKey()) ? route.getKey().length() : -1;
            if (rank > best) {
                best = rank;
                handlers = route.getValue();
            }
        }
        Handler handler = null;
        for (Map.Entry<Predicate<ApiRequest>, Handler> candidate : handlers == null ? List.<Map.Entry<Predicate<ApiRequest>, Handler>>of() : handlers) {
            if (handler == null && (candidate.getKey() == null || candidate.getKey().test(request))) {
                handler = candidate.getValue();
            }
        }
        if (handler == null) {
            return Reply.status(404, "接口不存在: " + request.path);
        }
        request.store = store;
        try {
            return handler.handle(request);
        } catch (Reply.Refusal refusal) {
            return refusal.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Reply.status(500, String.valueOf(e));
        }
    }

    /** Listens on 127.0.0.1:port (0 = any free port) and returns the port. */
    public int start(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                try {
                    Socket client = socket.accept();
                    daemon(() -> {
                        try (client) {
                            if (Http.serve(client.getInputStream(), client.getOutputStream(), this)) {
                                try (SSLSocket tls = (SSLSocket) tls().createSocket(client, null, client.getPort(), true)) {
                                    tls.setUseClientMode(false);
                                    Http.serve(tls.getInputStream(), tls.getOutputStream(), this);
                                }
                            }
                        } catch (IOException | GeneralSecurityException | RuntimeException ignored) {
                            // the client went away or sent what is not HTTP: drop the connection
                        }
                    });
                } catch (IOException closed) {
                    return;
                }
            }
        });
        return socket.getLocalPort();
    }

    /**
     * TLS for the https hosts the app calls (BaseRequestApi.URL_HOST, tiktok's AppConfig.URL_HOST,
     * WeChat's and Qiniu's), which clients reach by CONNECT through this server as their https proxy:
     * data/backend/tls.p12 is a PKCS12 keystore made once with keytool for app.host.example,
     * api.weixin.qq.com, uc.qbox.me, up.qiniup.com and app.example (password "changeit"); tests trust it
     * through javax.net.ssl.trustStore (pom).
     */
    private static SSLSocketFactory tls() throws GeneralSecurityException, IOException {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = AppServer.class.getResourceAsStream("/backend/tls.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context.getSocketFactory();
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "backend");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts on the port given (default 8080) and runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = new AppServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in for https://app.example listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}

// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): follows, fans, consult orders and the invite, on the path they share.
package com.ixvera.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * MineRequestApi's /api/v1/60d9aaf19f356 is the path of several calls, told apart by their params:
 * {page, search} the follows and fans lists (both calls send the same, so one answer holds both),
 * {userid} follow or unfollow, {page} the consult orders, {} the invite (the same request as
 * settings' about us, so the answer holds the about page too).
 */
final class FollowApi {
    private static final String PATH = "/api/v1/60d9aaf19f356";
    private static final int PAGE_SIZE = 15;

    private FollowApi() {
    }

    static void register(AppServer server) {
        server.route(PATH, request -> request.params.containsKey("search"), FollowApi::lists);
        server.route(PATH, request -> request.params.containsKey("userid"), FollowApi::toggle);
        server.route(PATH, request -> request.params.keySet().equals(Set.of("page")), FollowApi::consultOrders);
        server.route(PATH, request -> request.params.isEmpty(), FollowApi::invite);
    }

    /** This page of whom the user follows and of who follows the user (FollowOrAttentionBean), by nickname. */
    private static Reply lists(ApiRequest request) {
        Store.User user = request.user();
        List<Store.User> attention = new ArrayList<>();
        List<Store.User> fans = new ArrayList<>();
        for (String id : following(request.store, user.id)) {
            attention.add(0, request.store.users.get(id));
        }
        for (Store.User other : request.store.users.values()) {
            if (following(request.store, other.id).contains(user.id)) {
                fans.add(0, other);
            }
        }
        String search = request.param("search");
        attention.removeIf(other -> !other.username.contains(search));
        fans.removeIf(other -> !other.username.contains(search));
        JsonObject data = new JsonObject();
        data.add("attention", Reply.GSON.toJsonTree(rows(request, user, attention)));
        data.add("fans", Reply.GSON.toJsonTree(rows(request, user, fans)));
        data.addProperty("attention_num", attention.size());
        data.addProperty("fans_num", fans.size());
        return Reply.ok(data);
    }

    /** FollowUserBean rows; is_follow 2 when both follow each other, else 1. */
    private static List<Map<String, Object>> rows(ApiRequest request, Store.User user, List<Store.User> users) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User other : ApiRequest.page(users, request.intParam("page", 1), PAGE_SIZE)) {
            boolean mutual = following(request.store, user.id).contains(other.id) && following(request.store, other.id).contains(user.id);
            rows.add(Map.of("user_id", other.id, "user_nickname", other.username,
                    "head_img", other.avatar == null ? "" : other.avatar, "is_follow", mutual ? 2 : 1));
        }
        return rows;
    }

    /** Follows userid, or unfollows when already following. */
    private static Reply toggle(ApiRequest request) {
        Store.User user = request.user();
        String id = request.param("userid");
        if (!request.store.users.containsKey(id)) {
            return Reply.fail(0, "用户不存在");
        }
        if (id.equals(user.id)) {
            return Reply.fail(0, "不能关注自己");
        }
        Set<String> following = request.store.follows.computeIfAbsent(user.id, key -> new LinkedHashSet<>());
        if (following.remove(id)) {
            return Reply.ok("已取消关注", null);
        }
        following.add(id);
        return Reply.ok("关注成功", null);
    }

    /** The consult orders placed with the user, newest first, 10 a page: a bare list (ConsultOrderBean). */
    private static Reply consultOrders(ApiRequest request) {
        Store.User user = request.user();
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Store.ConsultOrder order : request.store.consultOrders) {
            if (order.master_id.equals(user.id)) {
                orders.add(0, Map.of("id", order.id, "user_id", order.user_id,
                        "user_nickname", request.store.users.get(order.user_id).username));
            }
        }
        return Reply.bare(ApiRequest.page(orders, request.intParam("page", 1), 10));
    }

    /**
     * The about page (AgreementBean: content), and for a logged-in user the invite (InviteShare):
     * the link with the user's code and its QR code image, served at qrcode_url.
     */
    private static Reply invite(ApiRequest request) {
        JsonObject data = request.store.pages.getAsJsonObject("about").deepCopy();
        Store.User user = request.store.tokens.get(request.headers.get("token"));
        if (user != null) {
            String host = "http://" + request.headers.get("host");
            String url = host + "/invite?code=" + user.id;
            String image = "/uploads/invite_" + user.id + ".png";
            request.store.files.put(image, new Store.Upload("invite.png", qrCode(url)));
            data.addProperty("qrcode_code", user.id);
            data.addProperty("url", url);
            data.addProperty("qrcode_url", host + image);
        }
        return Reply.ok(data);
    }

    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The ids userId follows, in the order followed. */
    private static Set<String> following(Store store, String userId) {
        return store.follows.getOrDefault(userId, Set.of());
    }
}

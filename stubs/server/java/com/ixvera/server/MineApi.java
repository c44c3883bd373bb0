// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): the mine area's profile, lists, homepages, VIP plans and unread count.
package com.ixvera.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * One's own profile (kept with its token, so saving it keeps the login), the collected and viewed
 * posts (Store's marks), the taken-down posts, anyone's homepage, the VIP plans and the count of
 * notices with their unread count. Lists come newest first as {list: [...]}, paged by page and pagesize.
 */
final class MineApi {
    private MineApi() {
    }

    static void register(AppServer server) {
        server.route("/api/user/get_user_info", request -> Reply.ok(own(request.store, request.user())));
        server.route("/api/user/update_filed_values", MineApi::update);
        server.route("/api/user/my_collection", request -> marks(request, request.store.collections));
        server.route("/api/user/my_footprint", request -> marks(request, request.store.footprints));
        server.route("/api/user/del_footprint", MineApi::deleteFootprints);
        server.route("/api/user/invalid_dynamic", MineApi::invalid);
        server.route("/api/common/get_his_info", MineApi::hisInfo);
        server.route("/api/common/get_his_dynamic", MineApi::hisDynamic);
        server.route("/api/common/v_goods_list", MineApi::goods);
        server.route("/api/notice/get_read_num", MineApi::readNum);
        server.route("/api/notice/notice_list", MineApi::notices);
    }

    /** The user's own info (UserInfo) with the counts the Mine tab shows and the token. */
    private static JsonObject own(Store store, Store.User user) {
        JsonObject info = Reply.GSON.toJsonTree(user).getAsJsonObject();
        info.addProperty("user_record", user.id);
        info.addProperty("sex", user.sex == null ? "0" : user.sex);
        info.addProperty("birthday", user.birthday == null ? "" : user.birthday);
        info.addProperty("fabulous_num", likesReceived(store, user));
        info.addProperty("collection_num", marksOf(store, store.collections, user).size());
        info.addProperty("footprint_num", marksOf(store, store.footprints, user).size());
        return info;
    }

    /** avatar (left out: unchanged), username, sex "0" secret / "1" male / "2" female, birthday yyyy-MM-dd or "". */
    private static Reply update(ApiRequest request) {
        Store.User user = request.user();
        String username = request.param("username");
        String sex = request.param("sex");
        String birthday = request.param("birthday");
        if (username == null || username.trim().isEmpty()) {
            return Reply.fail(0, "请输入昵称");
        }
        if (sex == null || !sex.matches("[012]")) {
            return Reply.fail(0, "请选择性别");
        }
        if (birthday != null && !birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Reply.fail(0, "生日格式不正确");
        }
        if (request.param("avatar") != null) {
            user.avatar = request.param("avatar");
        }
        user.username = username.trim();
        user.sex = sex;
        user.birthday = birthday == null ? "" : birthday;
        return Reply.ok("修改成功", own(request.store, user));
    }

    /** The logged-in user's marks (InhereBean): the record's id, the post's id, when, and the post. */
    private static Reply marks(ApiRequest request, List<Store.Mark> marks) {
        Store.User user = request.user();
        List<Object> rows = new ArrayList<>();
        for (Store.Mark mark : marksOf(request.store, marks, user)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", mark.id);
            row.addProperty("list_id", mark.list_id);
            row.addProperty("createtime_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(mark.createtime * 1000)));
            JsonObject post = post(request.store, request.store.dynamics.get(mark.list_id), user);
            row.add("is_fabulous", post.get("is_fabulous"));
            row.add("dynamic", post);
            rows.add(row);
        }
        return page(request, rows);
    }

    /** record_ids "5,9": the logged-in user's footprints of those ids; others' are left alone. */
    private static Reply deleteFootprints(ApiRequest request) {
        Store.User user = request.user();
        List<String> ids = Arrays.asList(String.valueOf(request.param("record_ids")).split(","));
        boolean removed = request.store.footprints.removeIf(mark -> mark.user_id.equals(user.id) && ids.contains(mark.id));
        return removed ? Reply.ok("删除成功", null) : Reply.fail(0, "足迹不存在");
    }

    /** The logged-in user's taken-down posts (status other than 1). */
    private static Reply invalid(ApiRequest request) {
        Store.User user = request.user();
        return page(request, posts(request.store, user, d -> d.user_id.equals(user.id) && d.status != 1));
    }

    /** Anyone's homepage header (OtherUserInfo): no token, no phone. */
    private static Reply hisInfo(ApiRequest request) {
        Store.User user = request.store.users.get(request.param("user_id"));
        if (user == null) {
            return Reply.fail(0, "用户不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("avatar", user.avatar);
        info.addProperty("username", user.username);
        info.addProperty("fabulous_num", likesReceived(request.store, user));
        info.addProperty("collection_num", marksOf(request.store, request.store.collections, user).size());
        return Reply.ok(info);
    }

    /** user_id's posts of the given status; is_fabulous is the viewer's, when one is logged in. */
    private static Reply hisDynamic(ApiRequest request) {
        String userId = request.param("user_id");
        int status = request.intParam("status", 1);
        Store.User viewer = request.store.tokens.get(request.headers.get("token"));
        return page(request, posts(request.store, viewer, d -> d.user_id.equals(userId) && d.status == status));
    }

    private static Reply goods(ApiRequest request) {
        int type = request.intParam("type", 1);
        List<Store.Goods> plans = new ArrayList<>();
        for (Store.Goods goods : request.store.goods) {
            if (goods.type == type) {
                plans.add(goods);
            }
        }
        return Reply.ok(plans);
    }

    private static Reply readNum(ApiRequest request) {
        Store.User user = request.user();
        int total = 0;
        for (Store.Notice notice : request.store.notices) {
            if (notice.user_id.equals(user.id) && !notice.read) {
                total++;
            }
        }
        return Reply.ok(Map.of("total", total));
    }

    /** The user's notices, newest first; listing them reads them all. */
    private static Reply notices(ApiRequest request) {
        Store.User user = request.user();
        List<Object> rows = new ArrayList<>();
        for (Store.Notice notice : request.store.notices) {
            if (notice.user_id.equals(user.id)) {
                rows.add(0, notice);
                notice.read = true;
            }
        }
        return page(request, rows);
    }

    /** The likes on all of the user's posts. */
    private static int likesReceived(Store store, Store.User user) {
        int likes = 0;
        for (Store.Mark mark : store.fabulous) {
            Store.Dynamic post = store.dynamics.get(mark.list_id);
            if (post != null && post.user_id.equals(user.id)) {
                likes++;
            }
        }
        return likes;
    }

    /** The user's marks on posts that still exist, newest first. */
    private static List<Store.Mark> marksOf(Store store, List<Store.Mark> marks, Store.User user) {
        List<Store.Mark> mine = new ArrayList<>();
        for (Store.Mark mark : marks) {
            if (mark.user_id.equals(user.id) && store.dynamics.containsKey(mark.list_id)) {
                mine.add(mark);
            }
        }
        mine.sort(Comparator.comparingLong((Store.Mark mark) -> mark.createtime).thenComparingLong(mark -> Long.parseLong(mark.id)).reversed());
        return mine;
    }

    /** The posts that pass, newest first, as HomeListBean. */
    private static List<Object> posts(Store store, Store.User viewer, Predicate<Store.Dynamic> filter) {
        List<Object> posts = new ArrayList<>();
        for (Store.Dynamic post : store.dynamics.values()) {
            if (filter.test(post)) {
                posts.add(0, post(store, post, viewer));
            }
        }
        return posts;
    }

    /** A post as HomeListBean reads it: its likes, whether the viewer liked it, and its author. */
    private static JsonObject post(Store store, Store.Dynamic post, Store.User viewer) {
        JsonObject json = Reply.GSON.toJsonTree(post).getAsJsonObject();
        int likes = 0;
        boolean liked = false;
        for (Store.Mark mark : store.fabulous) {
            if (mark.list_id.equals(post.id)) {
                likes++;
                liked |= viewer != null && mark.user_id.equals(viewer.id);
            }
        }
        json.addProperty("fabulous_num", likes);
        json.addProperty("is_fabulous", liked ? 1 : 0);
        Store.User author = store.users.get(post.user_id);
        JsonObject user = new JsonObject();
        user.addProperty("id", author.id);
        user.addProperty("avatar", author.avatar);
        user.addProperty("username", author.username);
        user.addProperty("is_vip", author.group_id == 2 ? 1 : 0);
        json.add("user", user);
        return json;
    }

    private static Reply page(ApiRequest request, List<Object> rows) {
        return Reply.ok(Map.of("list", request.page(rows)));
    }
}

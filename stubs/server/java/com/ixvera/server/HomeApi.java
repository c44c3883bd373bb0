// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): the home paths.
package com.ixvera.server;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts near a place (filtered, sorted and paged), a post's detail, its comments and replies,
 * likes and collections (Store.fabulous/collections), the owner's deletion, the search history of
 * a logged-in user and reports.
 */
final class HomeApi {
    /**
     * Holds static route handlers only, so nothing creates an instance.
     */
    private HomeApi() {
    }

    /**
     * Every path here starts with "/" and has no condition, so AppServer matches it on the request
     * path alone, with one handler per path; likes and collections share mark() and differ only in
     * the list they change and the messages they return.
     */
    static void register(AppServer server) {
        server.route("/api/dynamic/index_map_list", HomeApi::indexMapList);
        server.route("/api/dynamic/detail", HomeApi::detail);
        server.route("/api/dynamic/dynamic_comment", HomeApi::dynamicComment);
        server.route("/api/dynamic/create_comment", HomeApi::createComment);
        server.route("/api/dynamic/fabulous", r -> mark(r, r.store.fabulous, "点赞成功", "已取消点赞"));
        server.route("/api/dynamic/collection_dynamic", r -> mark(r, r.store.collections, "收藏成功", "已取消收藏"));
        server.route("/api/dynamic/del_dynamic", HomeApi::delDynamic);
        server.route("/api/dynamic/search_log", HomeApi::searchLog);
        server.route("/api/dynamic/del_log", HomeApi::delLog);
        // r.user() throws a Refusal that AppServer.handle turns into the reply, so a logged-out
        // call never reaches the removal; every keyword of this user goes, and other users'
        // keywords stay.
        server.route("/api/dynamic/clear_log", r -> {
            Store.User user = r.user();
            r.store.searchLogs.removeIf(log -> log.user_id.equals(user.id));
            return Reply.ok("清空成功", null);
        });
        server.route("/api/dynamic/report", HomeApi::report);
    }

    /**
     * Published posts of category_id (any when empty) whose text or address holds key_words, by
     * order: "5" newest first, "1" most liked first, else nearest to longitude/latitude first.
     * A logged-in user's key_words go to the top of their search history.
     */
    private static Reply indexMapList(ApiRequest r) {
        // A token that is sent but unknown is refused with -401 instead of being treated as logged
        // out; see viewer().
        Store.User viewer = viewer(r);
        String category = r.param("category_id");
        // A missing key_words becomes "", which contains() treats as matching every post.
        String keyWords = r.param("key_words") == null ? "" : r.param("key_words").trim();
        if (viewer != null && !keyWords.isEmpty()) {
            // Any older entry with the same keyword is removed before the new one is appended, so
            // a keyword appears once and moves to the end, which searchLog lists first.
            r.store.searchLogs.removeIf(log -> log.user_id.equals(viewer.id) && log.keyword.equals(keyWords));
            Store.SearchLog log = new Store.SearchLog();
            // SearchLog ids are ints, compared as ints in delLog, so the store's next id is parsed
            // here; an id that is not a number would throw, and AppServer would answer 500.
            log.id = Integer.parseInt(r.store.nextId());
            log.user_id = viewer.id;
            log.keyword = keyWords;
            r.store.searchLogs.add(log);
        }
        List<Store.Dynamic> found = new ArrayList<>();
        for (Store.Dynamic post : r.store.dynamics.values()) {
            // An absent or empty category_id lets every category through; only status 1 posts are
            // listed.
            if (post.status == 1 && (category == null || category.isEmpty() || category.equals(post.category_id))
                    && (contains(post.content, keyWords) || contains(post.address, keyWords))) {
                found.add(post);
            }
        }
        // Missing or unparsable coordinates become 0, so distances are then measured from latitude
        // 0, longitude 0.
        double latitude = coordinate(r, "latitude");
        double longitude = coordinate(r, "longitude");
        // Used both as the default order and as the tie-break among equally liked posts.
        Comparator<Store.Dynamic> nearest = Comparator.comparingDouble(post -> distance(latitude, longitude, post.latitude, post.longitude));
        if ("5".equals(r.param("order"))) {
            // nullsFirst followed by reversed() puts posts with no createtime last, after the
            // newest.
            found.sort(Comparator.comparing((Store.Dynamic post) -> post.createtime, Comparator.nullsFirst(Comparator.naturalOrder())).reversed());
        } else if ("1".equals(r.param("order"))) {
            // Negating the like count sorts it in descending order: posts with 3, 0 and 3 likes
            // come out as the two 3s first, nearer one first, then the 0.
            found.sort(Comparator.comparingLong((Store.Dynamic post) -> -count(r.store.fabulous, post.id)).thenComparing(nearest));
        } else {
            found.sort(nearest);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        // Unlike ApiRequest.page(List), this pagesize is not raised to at least 1: pagesize 0
        // gives an empty page, and page 2 of size 10 gives rows 10 to 19.
        for (Store.Dynamic post : ApiRequest.page(found, r.intParam("page", 1), r.intParam("pagesize", 10))) {
            Map<String, Object> item = post(r.store, post, viewer);
            item.put("image", post.image);
            Map<String, Object> user = user(r.store, post.user_id);
            Store.User author = r.store.users.get(post.user_id);
            // is_vip appears only in list items: 1 when the author's group_id is 2, and 0 also
            // when the author no longer exists.
            user.put("is_vip", author != null && author.group_id == 2 ? 1 : 0);
            item.put("user", user);
            Map<String, Object> categoryJson = new LinkedHashMap<>();
            // The category object carries only the image of the category whose id matches, or null
            // when none matches.
            categoryJson.put("image", categoryImage(r.store, post));
            item.put("category", categoryJson);
            list.add(item);
        }
        return Reply.ok(Map.of("list", list));
    }

    /** One post with its first page of comments; counts the view and records the viewer's footprint. */
    private static Reply detail(ApiRequest r) {
        Store.User viewer = viewer(r);
        Store.Dynamic post = r.store.dynamics.get(r.param("record_id"));
        if (post == null) {
            return Reply.fail(0, "印记不存在");
        }
        // Counted before the reply is built, so the returned read_num includes this request; every
        // request counts, including repeat views and logged-out views.
        post.read_num++;
        if (viewer != null) {
            // One footprint per user and post: the old one is removed and a new one with the
            // current time is appended.
            r.store.footprints.removeIf(mark -> mark.user_id.equals(viewer.id) && mark.list_id.equals(post.id));
            r.store.footprints.add(newMark(r.store, viewer, post));
        }
        Map<String, Object> data = post(r.store, post, viewer);
        data.put("user_id", post.user_id);
        data.put("user", user(r.store, post.user_id));
        data.put("createtime_text", post.createtime);
        data.put("read_num", post.read_num);
        data.put("images", post.images != null ? post.images : List.of());
        // The same first page that dynamic_comment returns by default, page 1 of 10.
        data.put("comment_list", Map.of("list", comments(r.store, post.id, 1, 10)));
        data.put("is_collection", viewer != null && find(r.store.collections, viewer, post.id) != null ? 1 : 0);
        // The link uses the Host header the client sent, so it points back at this server.
        data.put("share_url", "http://" + r.headers.get("host") + "/share/dynamic/" + post.id);
        data.put("share_title", user(r.store, post.user_id).get("username") + "的印记");
        // The first image of the post, or else its category's image.
        data.put("share_img", post.images != null && !post.images.isEmpty() ? post.images.get(0) : categoryImage(r.store, post));
        data.put("share_describe", post.content);
        return Reply.ok(data);
    }

    private static Reply dynamicComment(ApiRequest r) {
        // Needs no login; an unknown dynamic_id gives an empty list, not a failure.
        return Reply.ok(Map.of("list", comments(r.store, r.param("dynamic_id"), r.intParam("page", 1), r.intParam("pagesize", 10))));
    }

    /** type 2 (or a parent_id other than "0") replies to that comment, listed under its top-level comment. */
    private static Reply createComment(ApiRequest r) {
        Store.User user = r.user();
        // r.user() runs first, so a logged-out caller is refused before the post is checked.
        Store.Dynamic post = r.store.dynamics.get(r.param("dynamic_id"));
        String content = r.param("content") == null ? "" : r.param("content").trim();
        if (post == null) {
            return Reply.fail(0, "印记不存在");
        }
        if (content.isEmpty()) {
            return Reply.fail(0, "请输入评论内容");
        }
        Store.Comment parent = null;
        // A parent is looked up only for type 2; it must be a comment on the same post, otherwise
        // the call fails.
        if (r.intParam("type", 1) == 2) {
            for (Store.Comment comment : r.store.comments) {
                if (comment.id.equals(r.param("parent_id")) && comment.dynamic_id.equals(post.id)) {
                    parent = comment;
                }
            }
            if (parent == null) {
                return Reply.fail(0, "评论不存在");
            }
        }
        Store.Comment comment = new Store.Comment();
        comment.id = r.store.nextId();
        comment.dynamic_id = post.id;
        comment.user_id = user.id;
        comment.parent_id = parent == null ? "0" : parent.id;
        // f_id always names the top-level comment: A has f_id "0", a reply B to A gets f_id A, and
        // a reply C to B gets parent_id B but f_id B.f_id, which is A, so C is listed under A.
        comment.f_id = parent == null ? "0" : "0".equals(parent.f_id) ? parent.id : parent.f_id;
        comment.content = content;
        comment.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        r.store.comments.add(comment);
        // The author gets a notice only when someone else comments.
        if (!post.user_id.equals(user.id)) {
            r.store.addNotice(post.user_id, "新的评论", user.username + "评论了你的印记：" + content);
        }
        return Reply.ok("评论成功", null);
    }

    /** action 1 marks the post for the user (once), any other action takes the mark away. */
    private static Reply mark(ApiRequest r, List<Store.Mark> marks, String marked, String unmarked) {
        Store.User user = r.user();
        Store.Dynamic post = r.store.dynamics.get(r.param("dynamic_id"));
        if (post == null) {
            return Reply.fail(0, "印记不存在");
        }
        Store.Mark mark = find(marks, user, post.id);
        // A missing action parses to the fallback 0, so it removes the mark instead of adding one.
        if (r.intParam("action", 0) != 1) {
            marks.remove(mark);
            return Reply.ok(unmarked, null);
        }
        // An existing mark is kept as it is, so each user has at most one mark per post and
        // count() equals the number of users.
        if (mark == null) {
            marks.add(newMark(r.store, user, post));
        }
        return Reply.ok(marked, null);
    }

    /** Only the post's owner; its likes, collections, footprints and comments go with it. */
    private static Reply delDynamic(ApiRequest r) {
        Store.User user = r.user();
        Store.Dynamic post = r.store.dynamics.get(r.param("dynamic_id"));
        if (post == null) {
            return Reply.fail(0, "印记不存在");
        }
        if (!user.id.equals(post.user_id)) {
            return Reply.fail(0, "只能删除自己的印记");
        }
        r.store.dynamics.remove(post.id);
        // All three lists hold Store.Mark rows tied to the post by list_id; reports and notices
        // that name the post are left in place.
        for (List<Store.Mark> marks : List.of(r.store.fabulous, r.store.collections, r.store.footprints)) {
            marks.removeIf(mark -> mark.list_id.equals(post.id));
        }
        r.store.comments.removeIf(comment -> comment.dynamic_id.equals(post.id));
        return Reply.ok("删除成功", null);
    }

    /** The user's keywords, the latest first. */
    private static Reply searchLog(ApiRequest r) {
        Store.User user = r.user();
        List<Map<String, Object>> logs = new ArrayList<>();
        for (Store.SearchLog log : r.store.searchLogs) {
            if (log.user_id.equals(user.id)) {
                // Inserting at the front reverses the append order of indexMapList, so the latest
                // keyword comes first.
                logs.add(0, Map.of("id", log.id, "keyword", log.keyword));
            }
        }
        return Reply.ok(logs);
    }

    private static Reply delLog(ApiRequest r) {
        Store.User user = r.user();
        // A missing or non-numeric record_id parses to 0; only the caller's own logs can match.
        int id = r.intParam("record_id", 0);
        return r.store.searchLogs.removeIf(log -> log.id == id && log.user_id.equals(user.id))
                ? Reply.ok("删除成功", null) : Reply.fail(0, "记录不存在");
    }

    /** type 1: the post record_id, type 2: the comment record_id; report_type is the reason. */
    private static Reply report(ApiRequest r) {
        Store.User user = r.user();
        int type = r.intParam("type", 0);
        String id = r.param("record_id");
        // Any type other than 1 or 2 counts as missing content, so the call fails.
        boolean exists = type == 1 ? r.store.dynamics.containsKey(id)
                : type == 2 && r.store.comments.stream().anyMatch(comment -> comment.id.equals(id));
        if (!exists) {
            return Reply.fail(0, "举报的内容不存在");
        }
        // Checked after existence, so an unknown record is reported before a missing reason.
        if (r.param("report_type") == null || r.param("report_type").isEmpty()) {
            return Reply.fail(0, "请选择举报类型");
        }
        Store.Report report = new Store.Report();
        report.user_id = user.id;
        report.type = type;
        report.record_id = id;
        report.report_type = r.param("report_type");
        r.store.reports.add(report);
        return Reply.ok("举报成功", null);
    }

    /** The user of the token, or null with none (pages that work logged out). */
    private static Store.User viewer(ApiRequest r) {
        String token = r.headers.get("token");
        // With a token present this defers to r.user(), which refuses unknown tokens.
        return token == null || token.isEmpty() ? null : r.user();
    }

    /** What a post in a list and in the detail share. */
    private static Map<String, Object> post(Store store, Store.Dynamic post, Store.User viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", post.id);
        json.put("latitude", post.latitude);
        json.put("longitude", post.longitude);
        json.put("content", post.content);
        json.put("createtime", post.createtime);
        json.put("address", post.address);
        // Counts the likes of all users; is_fabulous shows only whether the viewer has liked the
        // post.
        json.put("fabulous_num", count(store.fabulous, post.id));
        json.put("is_fabulous", viewer != null && find(store.fabulous, viewer, post.id) != null ? 1 : 0);
        return json;
    }

    private static Map<String, Object> user(Store store, String id) {
        Store.User user = store.users.get(id);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        // A deleted or unknown user still gives the id, with a null name and avatar.
        json.put("username", user == null ? null : user.username);
        json.put("avatar", user == null ? null : user.avatar);
        return json;
    }

    /** A page of the post's top-level comments, the latest first, each with all its replies in order. */
    private static List<Map<String, Object>> comments(Store store, String dynamicId, int page, int pagesize) {
        List<Store.Comment> top = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            // Top-level comments are those with f_id "0"; inserting each at the front lists the
            // newest first.
            if (comment.dynamic_id.equals(dynamicId) && "0".equals(comment.f_id)) {
                top.add(0, comment);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Comment first : ApiRequest.page(top, page, pagesize)) {
            Map<String, Object> json = comment(store, first);
            List<Map<String, Object>> replies = new ArrayList<>();
            // Replies follow store order, which is creation order, because createComment appends.
            for (Store.Comment reply : store.comments) {
                if (reply.f_id.equals(first.id)) {
                    Map<String, Object> replyJson = comment(store, reply);
                    // to_user is the author of the comment being answered, so a direct reply to
                    // the top-level comment names that comment's author.
                    for (Store.Comment parent : store.comments) {
                        if (parent.id.equals(reply.parent_id)) {
                            replyJson.put("to_user", user(store, parent.user_id));
                        }
                    }
                    replies.add(replyJson);
                }
            }
            json.put("comment_list", replies);
            list.add(json);
        }
        return list;
    }

    private static Map<String, Object> comment(Store store, Store.Comment comment) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", comment.id);
        json.put("content", comment.content);
        json.put("createtime", comment.createtime);
        json.put("user", user(store, comment.user_id));
        return json;
    }

    private static Store.Mark newMark(Store store, Store.User user, Store.Dynamic post) {
        Store.Mark mark = new Store.Mark();
        mark.id = store.nextId();
        mark.user_id = user.id;
        mark.list_id = post.id;
        // Seconds since the epoch.
        mark.createtime = System.currentTimeMillis() / 1000;
        return mark;
    }

    /**
     * The first mark of this user on this post, or null when there is none.
     */
    private static Store.Mark find(List<Store.Mark> marks, Store.User user, String postId) {
        for (Store.Mark mark : marks) {
            if (mark.user_id.equals(user.id) && mark.list_id.equals(postId)) {
                return mark;
            }
        }
        return null;
    }

    private static long count(List<Store.Mark> marks, String postId) {
        return marks.stream().filter(mark -> mark.list_id.equals(postId)).count();
    }

    private static String categoryImage(Store store, Store.Dynamic post) {
        for (JsonElement category : store.categories) {
            // Category ids are compared as strings against the post's category_id.
            if (category.getAsJsonObject().get("id").getAsString().equals(post.category_id)) {
                return category.getAsJsonObject().get("image").getAsString();
            }
        }
        return null;
    }

    private static boolean contains(String text, String part) {
        // && binds tighter than ||: an empty part matches anything, even null text, and otherwise
        // null text matches nothing.
        return part.isEmpty() || text != null && text.contains(part);
    }

    private static double coordinate(ApiRequest r, String name) {
        try {
            // A missing param makes parseDouble throw NullPointerException, which the catch turns
            // into 0 like any other bad value.
            return Double.parseDouble(r.param(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Metres on the earth's surface from (latitude, longitude) to (latitude2, longitude2). */
    static double distance(double latitude, double longitude, double latitude2, double longitude2) {
        // This is the haversine formula with a mean earth radius of 6371000 m: points one degree
        // of latitude apart give a about 7.615e-5 and a distance of about 111195 m.
        double dLat = Math.toRadians(latitude2 - latitude);
        double dLng = Math.toRadians(longitude2 - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}

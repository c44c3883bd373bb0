// The app's backend stand-in (stubs/server; the servers can't be had): the video comments of tiktok's host (AppConfig.URL_HOST, reached by https through the CONNECT/TLS front).
package com.ixvera.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A video's comments, kept in Store.videoComments: top-level ones (parent_id "0") paged by
 * video_id, each with its first replies and their count; a comment's replies paged by comment_id;
 * sending one needs a login. There is no review desk here, so a comment is listed at once.
 */
final class VideoApi {
    private static final int PAGE_SIZE = 10;
    private static final int FIRST_REPLIES = 2;

    private VideoApi() {
    }

    static void register(AppServer server) {
        server.route("/api/v2/5db26b1866354", VideoApi::list);
        server.route("/api/v2/5db268982240f", VideoApi::send);
    }

    /** {page, video_id, login_user_id}: top-level comments; {comment_id, page}: the replies under one. */
    private static Reply list(ApiRequest request) {
        String commentId = request.param("comment_id");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Store.VideoComment comment : request.store.videoComments) {
            if (commentId != null ? comment.parent_id.equals(commentId)
                    : comment.parent_id.equals("0") && comment.video_id.equals(request.param("video_id"))) {
                found.add(json(request.store, comment));
            }
        }
        int page = Math.max(1, request.intParam("page", 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", found.size());
        data.put("current_page", page);
        data.put("data", found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE)));
        return Reply.ok(data);
    }

    /** {video_id, content, parent_id, to_user_id} from the logged-in user. */
    private static Reply send(ApiRequest request) {
        Store.User user = request.user();
        String content = request.param("content");
        String videoId = request.param("video_id");
        if (content == null || content.trim().isEmpty() || videoId == null) {
            return Reply.fail(0, "评论内容不能为空");
        }
        Store.VideoComment comment = new Store.VideoComment();
        comment.id = request.store.nextId();
        comment.video_id = videoId;
        comment.parent_id = request.param("parent_id") == null ? "0" : request.param("parent_id");
        comment.uid = user.id;
        comment.to_user_id = request.param("to_user_id");
        comment.content = content;
        comment.create_time = System.currentTimeMillis() / 1000;
        request.store.videoComments.add(comment);
        return Reply.ok("评论成功", null);
    }

    /** The app's CommentBean (a top-level comment, with child and child_count) or CommentChildBean. */
    private static Map<String, Object> json(Store store, Store.VideoComment comment) {
        Store.User author = store.users.get(comment.uid);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", comment.id);
        json.put("video_id", comment.video_id);
        json.put("parent_id", comment.parent_id);
        json.put("uid", comment.uid);
        json.put("nickname", author == null ? "" : author.username);
        json.put("avatar", author == null ? null : author.avatar);
        json.put("content", comment.content);
        json.put("create_time", comment.create_time);
        if (comment.parent_id.equals("0")) {
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Store.VideoComment reply : store.videoComments) {
                if (reply.parent_id.equals(comment.id)) {
                    replies.add(json(store, reply));
                }
            }
            json.put("child_count", replies.size());
            json.put("child", replies.subList(0, Math.min(FIRST_REPLIES, replies.size())));
        }
        return json;
    }
}

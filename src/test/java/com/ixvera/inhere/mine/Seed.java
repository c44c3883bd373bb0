package com.ixvera.inhere.mine;

import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Posts and marks put straight into the server's state, as publishing and viewing would leave them. */
final class Seed {
    private Seed() {
    }

    static Store.Dynamic post(Store store, Store.User author, String content, int status) {
        Store.Dynamic post = new Store.Dynamic();
        post.id = store.nextId();
        post.user_id = author.id;
        post.category_id = "1";
        post.content = content;
        post.address = "西湖";
        post.createtime = "2024-05-01 10:00";
        post.status = status;
        store.dynamics.put(post.id, post);
        return post;
    }

    /** user's like, collection or footprint (marks) of post, at time (seconds). */
    static Store.Mark mark(Store store, List<Store.Mark> marks, Store.User user, Store.Dynamic post, long time) {
        Store.Mark mark = new Store.Mark();
        mark.id = store.nextId();
        mark.user_id = user.id;
        mark.list_id = post.id;
        mark.createtime = time;
        marks.add(mark);
        return mark;
    }

    /**
     * Records what the app sends to path, ahead of the server class that answers it (another
     * area's); the answer is a refusal.
     */
    static List<Map<String, String>> probe(AppServer server, String path) {
        List<Map<String, String>> sent = new CopyOnWriteArrayList<>();
        server.route(path, request -> true, request -> {
            sent.add(request.params);
            return Reply.fail(0, "未接入");
        });
        return sent;
    }
}

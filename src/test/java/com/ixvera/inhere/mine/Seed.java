package com.ixvera.inhere.mine;

import com.ixvera.home_lib.Posts;
import com.ixvera.inhere.Backend;
import com.ixvera.server.AppServer;
import com.ixvera.server.Reply;
import com.ixvera.server.Store;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Marks put straight into the server's state, as viewing would leave them, and one-off answers of the server. */
final class Seed {
    private Seed() {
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

    /** Answers path's next request for page with reply, ahead of the path's own handler; true once answered. */
    static AtomicBoolean answerOnce(AppServer server, String path, int page, Reply reply) {
        AtomicBoolean answered = new AtomicBoolean();
        server.route(path, request -> request.intParam("page", 1) == page && !answered.getAndSet(true), request -> reply);
        return answered;
    }

    /** Loads more on refresh and waits until answered and the footer has finished (its animation runs on the looper's clock). */
    static void loadMore(SmartRefreshLayout refresh, AtomicBoolean answered) {
        refresh.autoLoadMore();
        Backend.waitFor(() -> {
            Posts.idle();
            return answered.get() && refresh.getState() == RefreshState.None;
        });
    }
}

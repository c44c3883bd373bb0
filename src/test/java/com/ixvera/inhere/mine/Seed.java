package com.ixvera.inhere.mine;

import com.ixvera.server.Store;

import java.util.List;

/** Marks put straight into the server's state, as viewing would leave them. */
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
}

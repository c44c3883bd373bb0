package com.ixvera.inhere.mine.bean;

/**
 * EventBus 消息：type 说明是什么（关注页 0 为关注数，粉丝页 1 为粉丝数），page 为所带的数。
 * 发送方用 new EventMessage<>(type, page)，T 不带数据。
 */
public class EventMessage<T> {
    private final int type;
    private final int page;

    public EventMessage(int type, int page) {
        this.type = type;
        this.page = page;
    }

    public int getType() {
        return type;
    }

    public int getPage() {
        return page;
    }
}

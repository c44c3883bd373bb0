/*
 * Posts an event object on the process-wide default EventBus instance.
 */
package com.ixvera.inhere.mine.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送 EventBus 事件。
 */
public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

/*
 * Holds one app-wide analytics listener in a static field; every register call replaces the
 * previous one.
 */
package app.core;

import app.event.EventListener;

/**
 * 保存App注册的统计事件监听
 */
public class EventReporter {
    private static EventListener listener;

    public static void register(EventListener eventListener) {
        listener = eventListener;
    }
}

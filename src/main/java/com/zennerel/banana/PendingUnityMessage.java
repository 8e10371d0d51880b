/*
 * Process-wide flag for a push-opened launch. markPending sets it, the next resume reads
 * hasPending and announces to Unity, and recycle clears it so later resumes stay silent.
 */
package com.zennerel.banana;

/**
 * 推送打开游戏后，待下次onResume通知Unity的消息
 */
public class PendingUnityMessage {
    private static boolean pending;

    public static void markPending() {
        pending = true;
    }

    public static boolean hasPending() {
        return pending;
    }

    public static void recycle() {
        pending = false;
    }
}

/*
 * Wraps Android Log calls behind a static DEBUG flag. The flag is false until init stores it along
 * with the default tag, so nothing is logged before init(tag, true). verbose uses the stored tag,
 * the Tagged variants use the caller's tag, and debug and error pass a fixed literal tag instead.
 */
package app.util;

import android.util.Log;

import codec.StringDecoder;

/**
 * @description  打印日志
 */
public class DebugLog {

    private static boolean DEBUG;

    private static  String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void init(String tag, boolean debug) {
        TAG = tag;
        DEBUG = debug;
    }

    public static void verbose(String message) {
        if (DEBUG) {
            Log.v(TAG, message);
        }
    }
    public static void verboseTagged(String tag, String message) {
        if (DEBUG) {
            Log.v(tag, message);
        }
    }


    public static void debugTagged(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void debug(String message) {
        if (DEBUG) {
            Log.d("", message);
        }
    }

    public static void error(String message) {
        if (DEBUG) {
            Log.e("", message);
        }
    }

    public static void errorTagged(String tag, String body) {
        if (DEBUG) {
            Log.e(tag, body);
        }
    }
}

// Stand-in for the Tapjoy ad SDK: no ad server is reachable here, so connecting fails.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
    static final String TAG = "Tapjoy";
    private static boolean connected;

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> connectFlags, TJConnectListener listener) {
        Log.i(TAG, "connect " + sdkKey + " " + connectFlags);
        // Always fails synchronously, before connect returns; Tapjoy's reaches its server and
        // reports later.
        connected = false;
        listener.onConnectFailure();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}

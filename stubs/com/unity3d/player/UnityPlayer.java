// Stand-in for the Unity engine's player view: an empty view; messages to the game are logged.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String object, String method, String message) {
        // Only logs; Unity's delivers the message to the named object's method.
        Log.i(TAG, object + " " + method + " " + message);
    }
}

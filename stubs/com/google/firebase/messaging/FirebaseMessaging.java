// Stand-in for Firebase's push messaging: auto-init and topic subscription (members named as the app calls them), logged.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** Auto-init on or off. */
    public void I(boolean enabled) {
        Log.i(TAG, "autoInit " + enabled);
    }

    /** Subscribes to a topic. */
    public void fn(String topic) {
        Log.i(TAG, "subscribe " + topic);
    }
}

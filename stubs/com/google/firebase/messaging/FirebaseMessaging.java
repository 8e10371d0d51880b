// Stand-in for Firebase's push messaging: auto-init and topic subscription, logged.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        Log.i(TAG, "autoInit " + enabled);
    }

    public void subscribeToTopic(String topic) {
        // Returns nothing and only logs; Firebase's returns a Task and subscribes on its servers.
        Log.i(TAG, "subscribe " + topic);
    }
}

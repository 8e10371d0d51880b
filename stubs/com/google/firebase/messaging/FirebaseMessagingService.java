// Stand-in for Firebase's push service base: the host delivers messages by calling onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Nothing binds here; onMessageReceived runs only when the host calls it, not on incoming
        // pushes.
        return null;
    }
}

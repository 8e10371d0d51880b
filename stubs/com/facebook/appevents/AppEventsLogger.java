// Stand-in for Facebook's app events (analytics): logs each event.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    public static final String TAG = "FacebookEvents";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
        Log.i(TAG, "activateApp");
    }

    public void logEvent(String eventName) {
        // Only logs, here and in every overload; Facebook's logger queues events to send to its
        // servers.
        Log.i(TAG, eventName);
    }

    public void logEvent(String eventName, double valueToSum) {
        Log.i(TAG, eventName + " " + valueToSum);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i(TAG, eventName + " " + parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i(TAG, eventName + " " + valueToSum + " " + parameters);
    }
}

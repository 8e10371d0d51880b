// Stand-in for AppsFlyer's event tracking: logs its start.
package com.appsflyer.events;

import android.content.Context;
import android.util.Log;

public class Events {
    public static void init(Context context) {
        Log.i("AppsFlyer", "init");
    }
}

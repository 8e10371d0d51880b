// Stand-in for Facebook's Audience Network ad SDK: logs its start.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        // Only logs, while the real initialize starts the Audience Network SDK.
        Log.i("AudienceNetwork", "initialize");
    }
}

// Stand-in for Umeng's set-up: logs it; the device id is made once per process.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String UMID = UUID.randomUUID().toString();

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // Only logs, ignoring the context and pushSecret; Umeng's init starts its SDK.
        Log.i("Umeng", "init " + appKey + " " + channel + " " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i("Umeng", "setLogEnabled " + enabled);
    }

    public static String getUMIDString(Context context) {
        return UMID;
    }
}

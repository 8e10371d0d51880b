// Stand-in for the IronSource ad SDK: logs what it is asked; there are no offers here.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

import error.OfferwallError;
import listener.OfferwallCallbacks;

public class IronSource {
    private static final String TAG = "IronSource";
    private static OfferwallCallbacks offerwallListener;

    public enum AD_UNIT {OFFERWALL}

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i(TAG, "init " + appKey + " " + Arrays.toString(adUnits));
    }

    public static void setOfferwallListener(OfferwallCallbacks listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        // Fixed false whatever init was given, so callers always see no offerwall.
        return false;
    }

    public static void showOfferwall() {
        Log.i(TAG, "showOfferwall");
        if (offerwallListener != null) {
            // Fails at once, before showOfferwall returns; with no listener set the call only
            // logs.
            offerwallListener.onShowFailed(new OfferwallError("no offerwall available"));
        }
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }
}

/*
 * Holds process-wide static state: the current Activity and its class, set together by init; a
 * ResultCallback set by setCallback; one shared Gson instance; and six string keys, each computed
 * once by StringDecoder when the class loads. Every field except the keys is public and writable,
 * so any caller can replace them, and activityClass stays null until init runs.
 */
package app.config;

import android.app.Activity;

import codec.StringDecoder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.callback.ResultCallback;

public class AppConfig {

    public static Activity currentActivity;

    public static ResultCallback callback;

    public static final String facebookUidKey = StringDecoder.decode(new byte[]{}, "");

    public static final String adwordsReferrerKey = StringDecoder.decode(new byte[]{}, "");

    public static final String launcherTypeKey = StringDecoder.decode(new byte[]{}, "");

    public static final  String firebaseTokenKey = StringDecoder.decode(new byte[]{}, "");

    public static final  String reportErrorKey = StringDecoder.decode(new byte[]{}, "");

    public static final  String idfaKey = StringDecoder.decode(new byte[]{}, "");

    public static Class activityClass = null;

    /**
     * Shared parser; AnalyticsLogger uses it to turn JSON parameter strings into maps.
     */
    public static Gson gson =   new GsonBuilder().create();

    /**
     * currentActivity is assigned before getClass runs, so a null activity throws
     * NullPointerException after currentActivity has already been cleared.
     */
    public static void init(Activity activity) {
        currentActivity = activity;
        activityClass = activity.getClass();
    }

    public static void setCallback(ResultCallback resultCallback) {
        callback = resultCallback;
    }
}

/*
 * Forwards named events to the Facebook AppEventsLogger. Every public method first calls init so a
 * static logger exists, then passes the event name on, optionally with a numeric value and
 * parameters. The two string-parameter variants parse a JSON object into a String map with
 * AppConfig.gson and copy each entry into a Bundle as a string extra.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.config.AppConfig;

/**
 * @description facebook 自定义事件
 */
public class AnalyticsLogger {

    private static AppEventsLogger logger;

    /**
     * The logger is built from the first context passed in; later calls reuse it and ignore their
     * own context.
     */
    private static void init(Context context){
        if (logger == null) {
            logger = AppEventsLogger.newLogger(context);
        }
    }

    // 1. 无参事件
    public static void logEvent(Context context, String eventName) {
        init(context);
        logger.logEvent(eventName);
    }

    // 2. 带金额参数事件
    public static void logEventWithValue(Context context, String eventName, double value) {
        init(context);
        logger.logEvent(eventName, value);
    }

    // 3. 带字符串参数事件
    public static void logEventWithParams(Context context, String eventName, String eventParam) {
        init(context);
        Bundle params = new Bundle();
        // An anonymous TypeToken subclass keeps the generic Map<String, String> type, which a
        // plain class literal would lose to erasure.
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        // eventParam must be a JSON object whose values are strings, e.g. {"level":"3"} becomes a
        // Bundle with key level set to "3".
        Map<String, String> map = AppConfig.gson.fromJson(eventParam, type);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        logger.logEvent(eventName, params);
    }

    // 4. 带金额和字符串参数事件
    public static void logEventWithValueAndParams(Context context, String eventName, double value, String eventParam) {
        init(context);
        Bundle params = new Bundle();
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        Map<String, String> map = AppConfig.gson.fromJson(eventParam, type);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        logger.logEvent(eventName, value, params);
    }

    // 5. 直接传 Bundle 参数
    public static void logEventWithBundle(Context context, String eventName, Bundle param) {
        init(context);
        logger.logEvent(eventName, param);
    }
}

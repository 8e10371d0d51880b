/*
 * Eager singleton whose init activates Facebook app events for the whole Application;
 * GameCallsTest expects activateApp logged once, before any game event.
 */
package com.zennerel.banana;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

/**
 * 启动App未直接启动的SDK
 */
public class SdkManager {
    private static final SdkManager instance = new SdkManager();

    public static SdkManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        AppEventsLogger.activateApp(application);
    }
}

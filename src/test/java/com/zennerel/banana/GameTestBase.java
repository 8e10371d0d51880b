/*
 * Base class for the Robolectric tests. It gives each test the application, starts the game
 * activity, and turns logged SDK and Unity messages into string lists.
 */
package com.zennerel.banana;

import android.app.Application;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils;

/** The app as its host starts it; the game activity; what the SDKs and the game were told. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    /** DeviceUtils keeps the first preferences it opens; each test has a new app and its own. */
    @After
    public void forgetCachedPreferences() throws Exception {
        // The name must match the private field in DeviceUtils; renaming it there makes every
        // teardown fail with NoSuchFieldException.
        Field cached = DeviceUtils.class.getDeclaredField("sSharedPreferences");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    protected static UnityPlayerActivity startGame() {
        // setup runs create, start and resume, so the returned activity is already resumed.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Messages come in logging order, and a tag with no logs gives an empty list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static String lastUnityMessage() {
        List<String> unity = logs("Unity");
        // Null when Unity has been told nothing yet.
        return unity.isEmpty() ? null : unity.get(unity.size() - 1);
    }
}

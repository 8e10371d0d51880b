/*
 * Checks what App start hands to the SDKs and stores, and that the launcher passes control on to
 * the game activity.
 */
package com.zennerel.banana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

import app.config.AppConfig;
import app.util.DeviceUtils;

public class AppStartTest extends GameTestBase {

    @Test
    public void appStartsItsSdksAndStoresTheAdvertisingId() throws Exception {
        // The init message must carry the app key, the default locale and a trailing 1.
        assertTrue(logs("Umeng").contains("init " + AppKeys.UMENG_APP_KEY + " " + Locale.getDefault() + " 1"));
        assertTrue(logs("FacebookEvents").contains("activateApp"));
        assertTrue(logs("AppsFlyer").contains("init"));

        String id = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
        // The advertising ID is stored asynchronously, so this polls the preference up to 100
        // times, 20 ms apart (about 2 seconds), before comparing.
        for (int tries = 0; tries < 100 && !id.equals(DeviceUtils.getByKey(app, AppConfig.idfaKey, "")); tries++) {
            Thread.sleep(20);
        }
        assertEquals(id, startGame().banana_idfa());
    }

    @Test
    public void launcherStartsTheGameAndFinishes() {
        AppActivity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();

        // The launcher only starts UnityPlayerActivity and finishes itself.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}

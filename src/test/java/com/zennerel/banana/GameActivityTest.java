/*
 * Drives UnityPlayerActivity through Robolectric and checks start-up bookkeeping, the splash,
 * lifecycle messages to Unity, first-launch counting and the gating of purchases. Traffic to
 * Unity, Umeng and the page tracker is read from log tags through GameTestBase.logs.
 */
package com.zennerel.banana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.util.DeviceUtils;
import app.util.EventNames;

public class GameActivityTest extends GameTestBase {

    private static ViewGroup player(UnityPlayerActivity game) {
        // The content view's first child is the Unity player, and while the splash is up it is the
        // player's only child, so the child count tells whether the splash is shown.
        return (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void gameStartSetsUpAndShowsTheSplashForTenSeconds() {
        UnityPlayerActivity game = startGame();

        // The default -1 shows that a launcher type of 0 was actually written at start.
        assertEquals(0, DeviceUtils.getByKey(app, AppConfig.launcherTypeKey, -1));
        assertSame(game, AppConfig.currentActivity);
        assertTrue(logs("PageTracker").get(0).startsWith("onPageStart "));
        assertTrue(logs("Umeng").stream().anyMatch(message ->
                message.startsWith("onEvent " + EventNames.osArch + " ") && message.endsWith(Build.MODEL)));
        assertTrue(game.banana_isBillingInitSuccess());
        assertEquals(1, player(game).getChildCount());

        // Advancing the main looper by 10 seconds runs the delayed hide that start scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(0, player(game).getChildCount());
    }

    @Test
    public void lifecycleReachesTheGameAndAPushIsAnnouncedOnce() {
        Intent fromPush = new Intent(app, UnityPlayerActivity.class).putExtra(BananaNotificationBroadcast.EXTRA_DATA, "bonus");
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class, fromPush).setup();
        // setup already resumed the game, so this adds pause, resume, pause, stop and destroy.
        game.pause().resume().pause().stop().destroy();

        List<String> unity = logs("Unity");
        // The push announcement, ending in true, comes right after the first resume; removing it
        // leaves only lifecycle messages.
        assertTrue(unity.remove(2).endsWith(" true"));
        // start, resume, pause, resume, pause, stop, destroy
        assertEquals(7, unity.size());
        assertEquals(unity.get(1), unity.get(3));
        // The second resume and pause repeat the first ones, so 7 messages have 5 distinct texts,
        // and the announcement did not come back on the second resume.
        assertEquals(5, new HashSet<>(unity).size());
    }

    @Test
    public void firstLaunchIsCountedOnceThenReturningLaunches() {
        startGame();
        // Both starts share one app and its preferences, so the second start is not counted as a
        // first launch.
        startGame();

        List<String> umeng = logs("Umeng");
        assertEquals(1, Collections.frequency(umeng, "onEvent " + EventNames.newUserInitLauncherPage));
        assertEquals(1, Collections.frequency(umeng, "onEvent " + EventNames.initLauncherPage));
        assertEquals(1, Collections.frequency(umeng, "onEvent " + EventNames.newUserOnResume));
    }

    @Test
    public void gameHidesTheSplashOnce() {
        UnityPlayerActivity game = startGame();
        // Called on the main thread, runOnUiThread runs the removal at once, so the count drops
        // immediately.
        game.banana_hideSplashPage();

        assertEquals(0, player(game).getChildCount());
        assertTrue(logs("PageTracker").get(1).startsWith("onPageEnd "));
        // The timed hide then runs as well and must find nothing left to remove.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
    }

    @Test
    public void purchasesReachTheGameOnlyAfterTheDirectorStarted() throws Exception {
        UnityPlayerActivity game = startGame();
        // The flag is static and may still be true from start-up or an earlier test, so it is
        // reset here.
        UnityPlayerActivity.directorInitSuccess = false;
        game.onBillingSubscribePurchased("vip");
        // Still only the two messages from start-up, because the purchase was held back.
        assertEquals(2, logs("Unity").size());

        game.banana_directorInitSuccess();
        game.onBillingSubscribePurchased("vip");
        assertTrue(lastUnityMessage().endsWith(" vip"));
        game.onBillingIapPurchased("gems", "order-1");
        // Messages have two space-separated words before the payload, so the third part is the
        // JSON.
        String json = lastUnityMessage().split(" ", 3)[2];
        assertEquals(2, new JSONObject(json).length());
        assertTrue(json.contains(":\"gems\"") && json.contains(":\"order-1\""));
    }
}

/*
 * Feeds a Firebase message to the messaging service and checks the notification's click and
 * dismiss PendingIntents, what a click opens, and that dismissing opens nothing. It also checks
 * that a network change reaches Unity. receivePush finds the service's PendingIntents by scanning
 * request codes over the time the service ran.
 */
package com.zennerel.banana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.Map;

import app.util.EventNames;

public class PushTest extends GameTestBase {

    /** Delivers a push as Firebase would; returns its notification's click and dismiss intents. */
    private PendingIntent[] receivePush(String type) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        // headers and params are JSON objects keyed by language code.
        data.put("headers", "{\"en\":\"Daily bonus\"}");
        data.put("params", "{\"en\":\"Come and play\"}");
        BananaFbMessagingService service = Robolectric.setupService(BananaFbMessagingService.class);
        // before and after bracket the call, so every time-based request code the service used
        // falls between them.
        long before = System.currentTimeMillis();
        service.onMessageReceived(new RemoteMessage(data));
        long after = System.currentTimeMillis();
        // the request codes are the times at which the service made them
        PendingIntent[] intents = new PendingIntent[2];
        // PendingIntent matching ignores extras, so this bare intent finds both intents whatever
        // action extra they carry.
        Intent target = new Intent(service, BananaNotificationBroadcast.class);
        // Every millisecond is tried: before 1000 and after 1002 try codes 1000 to 1003.
        // FLAG_NO_CREATE returns only intents that already exist and null otherwise, so the scan
        // creates none.
        for (long time = before; time <= after + 1; time++) {
            PendingIntent made = PendingIntent.getBroadcast(service, (int) time, target, PendingIntent.FLAG_NO_CREATE);
            if (made != null) {
                int action = shadowOf(made).getSavedIntent().getIntExtra(BananaNotificationBroadcast.EXTRA_ACTION, 0);
                // Sorted by the action extra: click goes into slot 0 and anything else into slot
                // 1.
                intents[action == BananaNotificationBroadcast.ACTION_CLICK ? 0 : 1] = made;
            }
        }
        return intents;
    }

    @Test
    public void pushIsParsedReportedAndGetsClickAndDismissIntents() {
        startGame();
        PendingIntent[] intents = receivePush("bonus");

        assertTrue(logs("Umeng").contains("onEvent " + EventNames.pushReceiver + " bonus"));
        Intent click = shadowOf(intents[0]).getSavedIntent();
        assertEquals(BananaNotificationBroadcast.ACTION_CLICK, click.getIntExtra(BananaNotificationBroadcast.EXTRA_ACTION, 0));
        assertEquals("bonus", click.getStringExtra(BananaNotificationBroadcast.EXTRA_DATA));
        Intent dismiss = shadowOf(intents[1]).getSavedIntent();
        assertEquals(BananaNotificationBroadcast.ACTION_DISMISS, dismiss.getIntExtra(BananaNotificationBroadcast.EXTRA_ACTION, 0));
    }

    @Test
    public void notificationClickOpensTheGameWithItsData() throws Exception {
        startGame();
        receivePush("bonus")[0].send();
        // The broadcast is delivered only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("bonus", opened.getStringExtra(BananaNotificationBroadcast.EXTRA_DATA));
        assertTrue(logs("Umeng").contains("onEvent " + EventNames.pushClick + " bonus"));
    }

    @Test
    public void notificationDismissOrNoActionOpensNothing() throws Exception {
        startGame();
        receivePush("bonus")[1].send();
        // An intent that carries no action extra at all must open nothing as well.
        new BananaNotificationBroadcast().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        // Neither the dismiss nor the bare intent started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void networkChangeTellsTheGame() {
        UnityPlayerActivity game = startGame();
        // Only the receiver the game registered is triggered, using the first action of its
        // filter.
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.broadcastReceiver == game.networkChangedReceiver) {
                app.sendBroadcast(new Intent(registered.intentFilter.getAction(0)));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        // false matches GameCallsTest, where no network is seen.
        assertTrue(lastUnityMessage().endsWith(" false"));
    }
}

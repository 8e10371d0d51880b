/*
 * Runs the app's real start path once under Robolectric and prints the log to standard output for
 * a person to read.
 */
package com.zennerel.banana;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its host would: Robolectric creates App from the manifest, the launcher runs and
 * the game activity it starts is brought to resumed. Prints what reached the game. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        AppActivity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The game is built from the launcher's own intent, so it gets the same extras.
        Intent game = shadowOf(launcher).getNextStartedActivity();
        Robolectric.buildActivity(UnityPlayerActivity.class, game).setup();
    }
}

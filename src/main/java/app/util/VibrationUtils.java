/*
 * Wraps the platform vibrator: vibrate uses VibrationEffect on Android O and later and the older
 * duration-only call below it, while cancelVibration stops the current vibration. Both look up the
 * service by a decoded name on every call.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import codec.StringDecoder;

public class VibrationUtils {

    /**
     * Every exception is swallowed, including the IllegalArgumentException createOneShot throws
     * for a non-positive duration or an amplitude outside 1 to 255 other than DEFAULT_AMPLITUDE
     * (-1).
     */
    public static void vibrate(Activity activity, long milliseconds, int amplitude) {
        try {
            Vibrator v = (Vibrator) activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect effect = VibrationEffect.createOneShot(milliseconds, amplitude);
                if (v != null)
                    v.vibrate(effect);
            } else {
                // Below Android O the amplitude is ignored and only the duration is used.
                if (v != null) v.vibrate(milliseconds);
            }
        } catch (Exception e) {
        }

    }


    /**
     * Unlike vibrate, nothing is caught here, so a null activity throws.
     */
    public static void cancelVibration(Activity activity) {
        Vibrator v = (Vibrator) activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (v != null) v.cancel();
    }

}

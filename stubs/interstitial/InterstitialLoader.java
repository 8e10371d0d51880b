// Stand-in for the interstitial ad loader: logs what it is asked to preload.
package interstitial;

import android.util.Log;

public class InterstitialLoader {
    public static void preload(String name) {
        Log.i("Interstitial", "preload " + name);
    }
}

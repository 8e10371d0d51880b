// Stand-in for the Tapjoy ad SDK's placement: no content can be fetched here.
package com.tapjoy;

import android.util.Log;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        Log.i(Tapjoy.TAG, "requestContent " + name);
        // Fails before requestContent returns, so onRequestSuccess and onContentReady are never
        // called here.
        listener.onRequestFailure(this, new TJError("no ad server reachable"));
    }

    public void showContent() {
        Log.i(Tapjoy.TAG, "showContent " + name);
    }
}

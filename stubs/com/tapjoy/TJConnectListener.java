// Stand-in for the Tapjoy ad SDK's connect listener.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}

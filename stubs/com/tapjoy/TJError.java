// Stand-in for the Tapjoy ad SDK's error.
package com.tapjoy;

public class TJError {
    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}

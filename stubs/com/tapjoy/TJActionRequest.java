// Stand-in for the Tapjoy ad SDK's action request.
package com.tapjoy;

public interface TJActionRequest {
}

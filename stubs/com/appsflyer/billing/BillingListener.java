// Stand-in for the billing SDK's listener.
package com.appsflyer.billing;

public interface BillingListener {
    void onBillingSubscribePurchased(String productId);

    void onBillingIapPurchased(String productId, String orderId);

    void onBillingQueryItemDetailsFinished();
}

// Stand-in for the billing service: it answers unpaid; nothing is bought and no store prices are known.
package com.appsflyer.billing;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * Keeps the listener from init and then reports success; queryProductDetails calls its finished
 * callback at once, no purchase ever completes, and prices come back empty.
 */
public class BillingSdk {
    private static final String TAG = "Billing";
    private static BillingListener listener;
    private static boolean initSuccess;

    public static void init(Activity activity, BillingListener billingListener) {
        listener = billingListener;
        initSuccess = true;
        Log.i(TAG, "init");
    }

    public static boolean isBillingInitSuccess() {
        return initSuccess;
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onDestroyed(Activity activity) {
        Log.i(TAG, "onDestroyed");
    }

    public static void onLoginSuccess(String userId) {
        Log.i(TAG, "onLoginSuccess " + userId);
    }

    public static void queryPurchaseHistory() {
        Log.i(TAG, "queryPurchaseHistory: nothing bought");
    }

    public static void queryProductDetails(String[] subscriptions, String[] products) {
        Log.i(TAG, "queryProductDetails " + Arrays.toString(subscriptions) + " " + Arrays.toString(products));
        if (listener != null) {
            listener.onBillingQueryItemDetailsFinished();
        }
    }

    public static void launchBillingFlow(String productId) {
        Log.i(TAG, "launchBillingFlow " + productId + ": not bought");
    }

    public static String getProductPrice(String productId) {
        return "";
    }

    public static String getProductOriginalPrice(String productId) {
        return "";
    }
}

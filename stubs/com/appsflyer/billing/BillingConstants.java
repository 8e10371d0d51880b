// Stand-in for the billing SDK's constants: this is not the billing test package.
package com.appsflyer.billing;

import android.content.Context;

public class BillingConstants {
    public static boolean isBillingTestPackName(Context context) {
        return false;
    }
}

/*
 * Asks the billing constants about App.instance rather than the current activity, so it depends on
 * App.instance being set.
 */
package com.zennerel.banana;

import com.appsflyer.billing.BillingConstants;

/**
 * 测试包启动开关：仅在计费测试包中打开
 */
public class LaunchSwitch {
    public static boolean isOn() {
        return BillingConstants.isBillingTestPackName(App.instance);
    }
}

/*
 * Picks a start screen and finishes at once, so it never stays on the back stack: with
 * LaunchSwitch on it fires a decoded action limited to this package, otherwise it opens
 * UnityPlayerActivity.
 */
package com.zennerel.banana;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.billing.BillingConstants;

import codec.StringDecoder;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 测试包启动项
        BillingConstants.isBillingTestPackName(this);

        if (LaunchSwitch.isOn()) {
            startActivity(new Intent(StringDecoder.decode(new byte[]{}, "")).setPackage(getPackageName()));
        } else {
            startActivity(new Intent(this, UnityPlayerActivity.class));
        }
        finish();
    }
}

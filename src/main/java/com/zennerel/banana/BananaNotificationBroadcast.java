/*
 * Handles the click and dismiss broadcasts that BananaFbMessagingService attaches to its
 * notifications. A click reports a push-click event with the push type and opens
 * AppConfig.activityClass carrying that type; a dismiss is only logged; any other code, including
 * a missing action extra, does nothing.
 */
package com.zennerel.banana;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.config.AppConfig;

import app.util.DebugLog;
import app.util.EventNames;
import app.util.UmengEventReporter;

import codec.StringDecoder;

public class BananaNotificationBroadcast extends BroadcastReceiver {

    /**
     * Extra keys that BananaFbMessagingService writes; openTargetActivity reuses EXTRA_DATA on the
     * activity intent.
     */
    public static String EXTRA_ACTION = StringDecoder.decode(new byte[]{}, "");
    public static String EXTRA_DATA = StringDecoder.decode(new byte[]{}, "");

    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    public static final int ACTION_NONE = -1;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Starts as a decoded default and is replaced only when the type extra is present, which a
        // dismiss intent never carries.
        String data = StringDecoder.decode(new byte[]{}, "");

        if (intent.hasExtra(EXTRA_DATA)) {
            data = intent.getStringExtra(EXTRA_DATA);
        }

        int action = intent.hasExtra(EXTRA_ACTION) ? intent.getIntExtra(EXTRA_ACTION, ACTION_NONE) : ACTION_NONE;
        switch (action) {
            case ACTION_CLICK:
                if (AppConfig.currentActivity != null) {
                    UmengEventReporter.onEvent(AppConfig.currentActivity, EventNames.pushClick, data);
                }
                DebugLog.debug(StringDecoder.decode(new byte[]{}, ""));
                openTargetActivity(context,data);
                break;
            case ACTION_DISMISS:
                DebugLog.debug(StringDecoder.decode(new byte[]{}, ""));
                break;
            default:
                break;
        }

    }

    private void openTargetActivity(Context context,String data) {
        // With no target class registered a click is reported but opens nothing.
        if (AppConfig.activityClass == null)
            return;
        Intent intent = new Intent(context, AppConfig.activityClass);
        if (!TextUtils.isEmpty(data)) {
            intent.putExtra(EXTRA_DATA, data);
        }
        // NEW_TASK is needed because the receiver's context is not an activity; CLEAR_TOP brings
        // an existing instance of the target forward instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }
}

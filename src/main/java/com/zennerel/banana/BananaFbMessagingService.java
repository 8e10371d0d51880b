/*
 * Turns Firebase Cloud Messaging pushes into system notifications. onMessageReceived parses the
 * data payload into a ProviderConfig, reports a receive event, and shows a notification unless the
 * type equals one decoded value. Title and body are picked from per-locale maps, the notification
 * ID comes from the type's hash, and tapping or swiping sends BananaNotificationBroadcast an
 * action code plus the push type. Umeng resume and pause calls bracket the handling only while
 * AppConfig.currentActivity is set.
 */
package com.zennerel.banana;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.umeng.analytics.MobclickAgent;

import app.config.AppConfig;

import app.util.DebugLog;
import app.util.EventNames;
import app.util.UmengEventReporter;

import ad.config.ProviderConfig;

import codec.StringDecoder;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class BananaFbMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The onResume/onPause pair brackets the handling so events reported here fall inside a
        // session; both are skipped when no activity is tracked.
        if (AppConfig.currentActivity != null) {
            MobclickAgent.onResume(AppConfig.currentActivity.getApplication());
        }
        super.onMessageReceived(message);

        try {
            DebugLog.verboseTagged(StringDecoder.decode(new byte[]{}, ""), message.getData().toString());
            // The data map is turned into text with toString and parsed as JSON; a parse failure
            // jumps to the catch below, so nothing is shown for that message.
            ProviderConfig pushData = AppConfig.gson.fromJson(message.getData().toString(), ProviderConfig.class);
            if (AppConfig.currentActivity != null) {
                UmengEventReporter.onEvent(AppConfig.currentActivity.getApplication(), EventNames.pushReceiver, pushData.getType());
            }
            // A type equal to the decoded value is counted but never shown.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), pushData.getType())) {
            } else {
                showNotification(pushData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppConfig.currentActivity != null) {
            MobclickAgent.onPause(AppConfig.currentActivity.getApplication());
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void showNotification(ProviderConfig pushData) {
        //获取系统服务
        NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, ""));
        // The ID is the type's hash, so a new push of the same type replaces the earlier
        // notification; e.g. type "a" has hash 97, giving ID 97. A negative hash, or a null type
        // whose hash throws, leaves the ID at 0, so all such pushes share slot 0.
        int id = 0;
        try {
            id = getTypeHashCode(pushData);
            if (id < 0)
                id = 0;
        } catch (Exception e) {
        }
        // The package name doubles as the channel ID, matching the channel created below on API 26
        // and later.
        String channelId = getPackageName();
        // 创建Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getLocalizedText(pushData.getHeaders()))
                .setContentText(getLocalizedText(pushData.getParams()))
                .setContentIntent(createClickIntent(this, pushData.getType()))
                .setDeleteIntent(createDismissIntent(this))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());

        // On Lollipop and later the launcher bitmap becomes the large icon and a separate drawable
        // the small icon; earlier versions use the launcher icon as the small icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                builder.setLargeIcon(((BitmapDrawable) ContextCompat.getDrawable(this, R.mipmap.ic_launcher)).getBitmap())
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setSmallIcon(R.drawable.banana_push);
            } catch (Exception e) {
            }
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }

        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Sound is set only from 08:00 local time: at 07:59 the hour is 7, so that notification
        // has no default sound.
        if (hourOfDay > 7)
            builder.setDefaults(Notification.DEFAULT_SOUND);


        // Channels are required from API 26; creating a channel that already exists keeps its
        // first importance, so repeating this on every push changes nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //通道（渠道）
            //唯一的通知通道的id
            //通知的重要级别
            NotificationChannel androidChannel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager
                    .IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(androidChannel);
            }
        }

        Notification notification = builder.build();    // 创建通知

        if (notificationManager != null) {
            // An existing notification with the same ID is removed first, so the new one is posted
            // afresh rather than updated in place.
            notificationManager.cancel(id);
            notificationManager.notify(id, notification); // 发送通知
        }
    }

    /**
     * Throws NullPointerException when the type is null; showNotification catches that and keeps
     * ID 0.
     */
    public static int getTypeHashCode(ProviderConfig providerConfig) {
        return providerConfig.getType().hashCode();
    }

    private PendingIntent createClickIntent(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, BananaNotificationBroadcast.class);
        intent.putExtra(BananaNotificationBroadcast.EXTRA_ACTION, BananaNotificationBroadcast.ACTION_CLICK);
        if (type != null)
            intent.putExtra(BananaNotificationBroadcast.EXTRA_DATA, type);
        // The request code is the current time cut to an int, so each notification gets its own
        // PendingIntent; FLAG_CANCEL_CURRENT drops any earlier one with the same code.
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent createDismissIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BananaNotificationBroadcast.class);
        intent.putExtra(BananaNotificationBroadcast.EXTRA_ACTION, BananaNotificationBroadcast.ACTION_DISMISS);
        // Time plus one keeps this request code apart from the click intent made in the same
        // millisecond.
        return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Returns null for a null or empty map; otherwise tries the full locale in lower case (e.g.
     * "en_us"), then the language ("en"), then a decoded fallback key, and returns "" when none of
     * the three exists.
     */
    private String getLocalizedText(Map<String, String> map) {
        String value = null;
        if (map == null) {
            value = null;
        } else if (map.isEmpty()) {
            value = null;
        } else {
            Locale locale = Locale.getDefault();
            String localeStr = locale.toString().toLowerCase();
            String language = locale.getLanguage();

            value = "";
            if (map.containsKey(localeStr)) {
                value = map.get(localeStr);
            } else if (map.containsKey(language)) {
                value = map.get(language);
            } else if (map.containsKey(StringDecoder.decode(new byte[]{}, ""))) {
                value = map.get(StringDecoder.decode(new byte[]{}, ""));
            }
        }
        return value;
    }
}

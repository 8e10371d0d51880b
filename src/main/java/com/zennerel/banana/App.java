/*
 * Boots the application process: onCreate stores the singleton, installs a filtering
 * uncaught-exception handler, routes EventReporter events to MobclickAgent, and then starts the
 * ad, logging, Firebase, analytics and SDK libraries in a fixed order. The Gson and OkHttpClient
 * are built once when the class loads and handed out by static getters, so all callers share one
 * parser and one HTTP client with its connection pool. The advertising ID is fetched on a worker
 * thread and stored under AppConfig.idfaKey, so a read of that key early in startup may find
 * nothing yet.
 */
package com.zennerel.banana;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.appsflyer.events.Events;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.config.AppConfig;
import app.util.DebugLog;
import app.util.DeviceUtils;

import app.core.EventReporter;
import codec.StringDecoder;

import app.event.EventListener;

import java.util.Map;

import okhttp3.OkHttpClient;

public class App extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate, before any library is initialized; it is null until
     * onCreate runs.
     */
    public static App instance;


    private static Gson gson = new Gson();
    private static OkHttpClient sOkHttpClient = new OkHttpClient();

    public static Gson getGson() {
        return gson;
    }

    public static OkHttpClient getOkHttpClient() {
        return sOkHttpClient;
    }


    /**
     * Process-wide mutable values that start empty; nothing in this class assigns them.
     */
    public static String UID = "";
    public static String INVITE_CODE = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Installed before initMain, so the filter is in place before any library below starts.
        fixGMSException();

        // Each of the three overloads passes its arguments unchanged to the matching MobclickAgent
        // call.
        EventReporter.register(new EventListener() {
            @Override
            public void onEvent(Context context, String eventID) {
                MobclickAgent.onEvent(context, eventID);
            }

            @Override
            public void onEvent(Context context, String eventID, String label) {
                MobclickAgent.onEvent(context, eventID, label);
            }

            @Override
            public void onEventValue(Context context, String eventID, Map<String, String> map, int duration) {
                MobclickAgent.onEventValue(context, eventID, map, duration);
            }
        });

        initMain();
    }


    private void initMain() {
        AudienceNetworkAds.initialize(getApplicationContext());

        // Logging follows LaunchSwitch.isOn(), the same flag AppActivity uses to pick its start
        // screen.
        DebugLog.init(StringDecoder.decode(new byte[]{}, ""), LaunchSwitch.isOn());
        FirebaseApp.initializeApp(this);

        // 关闭原生弹窗
        DeviceUtils.closeAndroidPDialog();
        // 获取IDFA和是否为Limited Ad  Tracking
        fetchIDFA();

        initUM();
        SdkManager.getInstance().init(this);
        Events.init(this);
    }


    private void initUM() {
        // The channel is the device locale as text, e.g. "en_US" for US English; it stays null
        // when resources, configuration or locale is missing, and that null goes to
        // UMConfigure.init as is.
        String channel = null;
        if (getResources() != null
                && getResources().getConfiguration() != null
                && getResources().getConfiguration().locale != null) {
            channel = getResources().getConfiguration().locale.toString();
        }

        UMConfigure.init(this, AppKeys.UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        // SDK logging follows the build type, so it is off in this release build, where
        // BuildConfig.DEBUG is false.
        UMConfigure.setLogEnabled(BuildConfig.DEBUG);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

    }

    private void fixGMSException() {
        // Any exception while swapping the handler is dropped, so startup carries on without the
        // filter.
        try {
            handleGMSException();
        } catch (Exception e) {
        }
    }

    private void handleGMSException() {
        // The earlier handler is captured before it is replaced, so throwables that do not match
        // still reach it and keep their normal crash behavior.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // A matching throwable is swallowed: its thread ends, but the previous handler
                // never sees it.
                if (!isGMSException(thread, throwable))
                    previousHandler.uncaughtException(thread, throwable);
            }
        });
    }

    private boolean isGMSException(Thread thread, Throwable throwable) {
        // Thread id 1 is treated as the main thread, so its crashes are never filtered; elsewhere
        // a throwable matches only when both its top stack frame text and its message contain the
        // decoded strings.
        if (throwable == null || thread.getId() == 1)
            return false;
        if (throwable.getStackTrace() != null && throwable.getStackTrace().length > 0
                && throwable.getStackTrace()[0].toString().contains(StringDecoder.decode(new byte[]{}, ""))
                && throwable.getMessage() != null
                && throwable.getMessage().contains(StringDecoder.decode(new byte[]{}, "")))
            return true;
        return false;
    }

    /**
     * 获取IDFA和AD TRACKING
     */
    private void fetchIDFA() {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread,
        // hence the worker thread; any failure is ignored and nothing is stored.
        new Thread() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.this);
                    String id = adInfo.getId();
                    adInfo.isLimitAdTrackingEnabled();
                    DeviceUtils.putAndCommitKey(App.this, AppConfig.idfaKey, id);
                } catch (Exception e) {

                }

            }
        }.start();
    }
}

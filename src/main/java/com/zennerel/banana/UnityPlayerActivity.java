/*
 * Hosts the Unity game player and bridges it to native Android services: the public banana_
 * methods are called by the game to read device and build facts, log analytics events, open store
 * or web pages, vibrate, encrypt strings, and drive billing and offer walls. onCreate sets up
 * config, push handling, Firebase messaging, the splash screen and billing in that order, then
 * sets directorInitSuccess so billing callbacks can reach the game through the static
 * UnitySendMessage. Each lifecycle callback forwards its state to the game as a string and
 * notifies the ad and analytics SDKs. Methods that touch UI or SDKs post their work with
 * runOnUiThread, so it runs on the main thread whatever thread the game calls from.
 */
package com.zennerel.banana;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.appsflyer.billing.BillingConstants;
import com.appsflyer.billing.BillingListener;
import com.appsflyer.billing.BillingSdk;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.IronSource;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import app.callback.ResultCallback;
import codec.StringDecoder;
import app.config.AppConfig;
import interstitial.InterstitialLoader;
import app.model.StringArrayPair;
import ad.provider.CompositeAdProvider;
import app.secure.SecureStore;
import tracking.PageTracker;
import app.util.AnalyticsLogger;
import app.util.DeviceUtils;
import app.util.EventNames;
import app.util.PackageUtils;
import app.util.UmengEventReporter;
import app.util.VibrationUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class UnityPlayerActivity extends com.mopub.UnityPlayerActivity implements BillingListener {
    /**
     * Log tag shared by the debug and error logs below.
     */
    private String TAG = StringDecoder.decode(new byte[]{}, "");
    private boolean isShowingBanner = false;
    /**
     * Created lazily by the first banana_sendUID call; null until then, and both open-offer-wall
     * methods do nothing while it is null.
     */
    private CompositeAdProvider mOfferWall;
    /**
     * Static gate checked by UnitySendMessage: messages sent while it is false are dropped. Set at
     * the end of onCreate and again by banana_directorInitSuccess.
     */
    public static boolean directorInitSuccess;
    /**
     * Built in initNetWork; onDestroy unregisters it only when non-null.
     */
    public BananaNetworkChangedReceiver networkChangedReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Stores 0 under the launcher type key on every create, committed at once.
        DeviceUtils.putAndCommitKey(App.instance, AppConfig.launcherTypeKey, 0);
        calculateLauncherPage();
        PageTracker.onPageStart(this, StringDecoder.decode(new byte[]{}, ""));
        AppConfig.init(this);
        // Handles a notification payload when the activity was started from a push message.
        receiverPushMessage(this.getIntent());
        initNetWork();
        initFireBase();
        // Restores the user id saved by banana_sendUID on an earlier run; "" when none was saved.
        App.UID = DeviceUtils.getByKey(this, AppConfig.facebookUidKey, "");
        initAd();
        // The splash is hidden after 10000 ms even if the game never calls banana_hideSplashPage.
        SplashController.getInstance().init(this, mUnityPlayer);
        mUnityPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashController.getInstance().hide();
            }
        }, 10000);
        statisticsOsArch();
        // Set only after the setup above, so billing callbacks arriving from here on are forwarded
        // to the game.
        directorInitSuccess = true;

        // This activity is passed as the BillingListener, so the onBilling callbacks below receive
        // purchase results.
        BillingSdk.init(this, this);
    }

    /**
     * Enables auto-init, subscribes to a topic, then fetches the instance token asynchronously;
     * banana_getFirebaseToken returns "" until the success listener has stored the token.
     */
    private void initFireBase() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().subscribeToTopic(StringDecoder.decode(new byte[]{}, ""));
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String deviceToken = instanceIdResult.getToken();
                Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + deviceToken);
                // Committed to preferences so the token survives restarts and can be read later
                // from any thread.
                DeviceUtils.putAndCommitKey(UnityPlayerActivity.this, AppConfig.firebaseTokenKey, deviceToken);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see the newest launch, then checks
        // it for a push payload.
        setIntent(intent);
        receiverPushMessage(intent);
    }

    /**
     * Picks one label, switches to another when the device reports any 64-bit ABI (checked only on
     * API 21+, where SUPPORTED_64_BIT_ABIS exists), uses a third if that check throws, then
     * appends the model name and reports the result as the osArch event.
     */
    private void statisticsOsArch() {
        String arch = StringDecoder.decode(new byte[]{}, "");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                arch = StringDecoder.decode(new byte[]{}, "");
            }
        } catch (Exception e) {
            arch = StringDecoder.decode(new byte[]{}, "");
        }
        if (!TextUtils.isEmpty(Build.MODEL)) {
            arch = arch + "" + Build.MODEL;
        }
        UmengEventReporter.onEvent(this, EventNames.osArch, arch);
    }

    /**
     * Only raises a pending flag when the intent carries the notification extra; the game is told
     * later, in onResume, not here.
     */
    private void receiverPushMessage(Intent intent) {
        String extraValue = intent.getStringExtra(BananaNotificationBroadcast.EXTRA_DATA);
        if (extraValue != null) {
            PendingUnityMessage.markPending();
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + extraValue);
        }
    }

    /**
     * Besides building the receiver, routes every AppConfig result straight to the game; this path
     * does not check directorInitSuccess.
     */
    private void initNetWork() {
        networkChangedReceiver = new BananaNetworkChangedReceiver(this);
        AppConfig.setCallback(new ResultCallback() {
            @Override
            public void onResult(String arg) {
                UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), arg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The game is told first, while the activity is still alive; then the receiver is
        // unregistered and billing is released.
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
        super.onDestroy();
        if (networkChangedReceiver != null) {
            unregisterReceiver(networkChangedReceiver);
        }
        BillingSdk.onDestroyed(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unlike onDestroy, the base pause runs before the game and SDKs are notified.
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
        IronSource.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
        MobclickAgent.onResume(this);
        calculateOnResume();
        // A pending push is delivered once and then cleared, so later resumes do not resend it;
        // the value sent is the string form of hasPending(), which is true inside this branch.
        if (PendingUnityMessage.hasPending()) {
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), String.valueOf(PendingUnityMessage.hasPending()));
            PendingUnityMessage.recycle();
        }
        BillingSdk.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
    }

    //启动页统计，区分是否首次启动
    public void calculateLauncherPage() {
        // The flag defaults to true, so only the first launch on a device takes this branch; it is
        // committed at once, so every later launch reports initLauncherPage instead.
        if ( DeviceUtils.getByKey(this, EventNames.newUserInitLauncherPage, true) ) {
            UmengEventReporter.onEvent(this, EventNames.newUserInitLauncherPage);
            DeviceUtils.putAndCommitKey(this, EventNames.newUserInitLauncherPage, false);
        } else {
            UmengEventReporter.onEvent(this, EventNames.initLauncherPage);
        }
    }

    //首次启动时统计一次
    public void calculateOnResume(){
        // Only the first resume ever reports; the flag is then committed false and later resumes
        // do nothing here.
        if ( DeviceUtils.getByKey(this, EventNames.newUserOnResume, true) ) {
            UmengEventReporter.onEvent(this, EventNames.newUserOnResume);
            DeviceUtils.putAndCommitKey(this, EventNames.newUserOnResume, false);
        }
    }
    /**
     * Sends directly to the player without the directorInitSuccess check, so lifecycle states
     * reach the game even before onCreate finishes.
     */
    public void unityOnLifecycle(String status) {
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), status);
    }

    private void initAd() {
    }

    private void initAccountCheck() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
    }


    /**
     * 是否有网络
     */
    public boolean banana_isNetworkAvailable() {
        return PackageUtils.isNetworkAvailable(this);
    }

    /**
     * 版本号
     */
    public int banana_ver_code() {
        return BananaUtils.getVersionCode();
    }

    /*包名*/
    public String  banana_pg(){
        // A base name, with a suffix appended only when the billing constants judge this a test
        // package.
        String packageName = StringDecoder.decode(new byte[]{}, "");
        if (BillingConstants.isBillingTestPackName(this)) packageName += StringDecoder.decode(new byte[]{}, "");
        return packageName;
    }

    /*是否是调试*/
    public boolean  banana_debug(){
        return BananaUtils.isDebug();
    }
    /**
     * 获取当前系统语言
     */
    public String banana_lang() {
        return BananaUtils.getLanguage();
    }


    /**
     * 获取版本
     */
    public String banana_ver() {
        Log.e(TAG, BananaUtils.getVersion());
        return BananaUtils.getVersion();
    }



    /*获取设备生产厂商*/
    public String banana_dev_fac(){
        return BananaUtils.getDevFac();
    }

    /*获取渠道*/
    public String banana_channel(){
        return BananaUtils.getChannel();
    }

    /*获取SDK int*/
    public int banana_sdk_int(){
        return  BananaUtils.getSdkInt();
    }

    /*获取设备型号*/
    public String banana_dev_model(){
        return BananaUtils.getDevModel();
    }

    /*返回当前网络状态描述*/
    public String banana_network(){
        return BananaUtils.getNetwork();
    }

    /*检测手机是否root*/
    public boolean banana_isRoot(){
        return  BananaUtils.isRoot();
    }
    /*获取OS版本号*/
    public String banana_os_ver(){
        return  BananaUtils.getOsVersion();
    }
    /*检测是否使用了代理*/
    public boolean banana_isProxy(){
        return BananaUtils.isProxy();
    }
    /*检测是否使用了VPN*/
    public boolean banana_isVPN(){
        return BananaUtils.isVPN();
    }

    /*获取Umid*/
    public String    banana_umid(){
        return  BananaUtils.getUmid();
    }

    /*IMSI?*/
    public String banana_imsi(){
        return "";
    }

    /*AID*/
    public String banana_aid(){
        return BananaUtils.getAid();
    }


    /*hash*/
    public String banana_hash(){
        return BananaUtils.getHash();
    }

    /*用Locale.getDefault().getCountry()*/
    public String banana_getCountry(){
        return Locale.getDefault().getCountry();
    }


    /*是否登录了firebase*/
    public boolean banana_firebaseIsLogin() {
        // Logged in means FirebaseAuth currently holds a user object.
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    /*登出firebase*/
    public void banana_firebaseSignOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /*导演初始化完成*/
    public void banana_directorInitSuccess() {
        // Lets the game set the gate again; it is static, so it stays true for the life of the
        // process.
        directorInitSuccess = true;
    }

    public String banana_getFirebaseToken() {
        return DeviceUtils.getByKey(this, AppConfig.firebaseTokenKey, "");
    }
    public String banana_getAdWords() {
        return DeviceUtils.getByKey(this, AppConfig.adwordsReferrerKey, "");
    }

    public void banana_clearAdWords() {
        DeviceUtils.putAndCommitKey(this, AppConfig.adwordsReferrerKey, "");
    }

    /*添加反馈*/
    public void banana_feedback(final String string) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The game's text is sent together with the invite code set by
                // banana_onProfileSignIn.
                BananaUtils.sendFeedback(UnityPlayerActivity.this, FeedbackConstants.RECIPIENT, R.string.feedback_subject, getString(R.string.feedback_text), App.INVITE_CODE, string);
            }
        });
    }

    /*复制*/
    public void banana_copy(String inviteCode, String desc) {
        BananaUtils.copy(inviteCode, desc);
    }

    /*分享*/
    public void banana_share(String shareText) {
        BananaUtils.share(shareText);
    }

    /*弹出提示*/
    public void banana_toast(String string) {
        BananaUtils.toast(string);
    }
    /*统计用户登录*/
    public void banana_onProfileSignIn(String userId) {
        // The raw id is kept as the invite code, but only its hashCode is sent as the profile id.
        App.INVITE_CODE = userId;
        MobclickAgent.onProfileSignIn(String.valueOf(userId.hashCode()));
    }

    // 统计事件
    public void banana_onEvent(String eventStr) {
        UmengEventReporter.onEvent(this, eventStr);
    }

    /**
     * @param key   *事件名
     * @param value *属性值
     */
    public void banana_onEventParam(String key, String value) {
        UmengEventReporter.onEvent(this, key, value);
    }

    public void banana_onEvent(String eventStr, Map<String, String> map) {
        UmengEventReporter.onEvent(this, eventStr, map);
    }

    public void banana_onEventValue(String eventStr, int value) {
        // Sends the event with no parameter map, only the numeric value.
        UmengEventReporter.onEventValue(this, eventStr, null, value);
    }

    public void banana_openAppInGooglePlay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BananaUtils.openInGooglePlay(UnityPlayerActivity.this.getPackageName());
            }
        });
    }

    public void banana_updateApp(final String pg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BananaUtils.updateApp(pg);
            }
        });
    }

    /*评分星级*/
    public void banana_rateStar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BananaUtils.openInGooglePlay(UnityPlayerActivity.this.getPackageName());
            }
        });
    }

    /*预加载插屏广告*/
    public void banana_preLoadInterstitialAd(final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialLoader.preload(name);
            }
        });
    }

    /*hiden Banner */
    public void banana_hideBannerAdView() {
    }
    /*show banner*/
    public void banana_showBannerAdView() {
    }

    public void banana_startLevel(String startLevel){
    }
    
    public void banana_finishLevel(String finishLevel){
    }

    public void banana_failLevel(String failLevel){
    }

    public void banana_setPlayerLevel(int level) {
    }
    
    public void banana_clickSubscribeBtn(String subId) {
    }
    
    public void banana_clickInAppBtn(String inAppId) {
    }
    
    public void banana_setIntstitlAdInterval(int levelNumber) {
    }

    public void banana_setAdLimitConfig(String arg) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + arg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Logs the id before switching to the main thread.
     */
    public void banana_sendUID(final String inviteCode) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "")+inviteCode);
        runOnUiThread(
                ()->{
                    // Stores the id in memory, tells billing the user has logged in, and persists
                    // it for the next launch, where onCreate reads it back.
                    App.UID = inviteCode;
                    BillingSdk.onLoginSuccess(inviteCode);
                    DeviceUtils.putAndCommitKey(this, AppConfig.facebookUidKey, inviteCode);
                    // Only the first call builds and loads the offer wall; later calls update the
                    // id but keep the existing offer wall.
                    if(mOfferWall == null) {
                        mOfferWall = new CompositeAdProvider(this);
                        mOfferWall.load();
                    }
                }
        );
    }

    public void banana_openIronsource() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A call before banana_sendUID has created the offer wall is ignored.
                if (mOfferWall != null) {
                    Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
                    mOfferWall.showIronSourceProvider();
                }
            }
        });
    }

    public void banana_openTayjor() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mOfferWall != null) {
                    Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
                    mOfferWall.showTapjoyProvider();
                }
            }
        });
    }

    public void banana_hideSplashPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ends the page tracking started in onCreate; the 10 s timer from onCreate may
                // call hide() again.
                PageTracker.onPageEnd(UnityPlayerActivity.this, StringDecoder.decode(new byte[]{}, ""));
                SplashController.getInstance().hide();
            }
        });
    }

    public void banana_queryPurchaseHistory() {
        runOnUiThread(() -> BillingSdk.queryPurchaseHistory());
    }

    public void banana_openAppInGooglePlayByPg(String pg) {
        runOnUiThread(() -> BananaUtils.openInGooglePlay(pg));
    }

    public void banana_openWebPage(String url) {
        runOnUiThread(() -> BananaUtils.openWebPage(url));
    }

    public boolean banana_checkAppInstalled(String pg) {
        return BananaUtils.isAppInstalled(pg);
    }

    public void banana_openApp(String pg) {
        runOnUiThread(() -> BananaUtils.openApp(pg));
    }

    public void banana_onFBEvent(String eventName) {
        runOnUiThread(() -> AnalyticsLogger.logEvent(this, eventName));
    }

    public void banana_onFBEvent(String eventName, double value) {
        runOnUiThread(() -> AnalyticsLogger.logEventWithValue(this, eventName, value));
    }

    public void banana_onFBEvent(String eventName, String param) {
        runOnUiThread(() -> AnalyticsLogger.logEventWithParams(this, eventName, param));
    }

    public void banana_onFBEvent(String eventName, double value, String param) {
        runOnUiThread(() -> AnalyticsLogger.logEventWithValueAndParams(this, eventName, value, param));
    }

    public void banana_vibrate(final long duration, final int strength) {
        // Runs on a new background thread rather than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VibrationUtils.vibrate(UnityPlayerActivity.this, duration, strength);
            }
        }).start();
    }

    public void banana_virateCancel() {
        runOnUiThread(() -> VibrationUtils.cancelVibration(this));
    }

    /**
     * Works only on API 23+; older devices get "". A non-empty suffix is joined to the text with a
     * fixed separator before encryption, and banana_decryptedString checks for the same tail.
     */
    public String banana_encryptedString(String name, String plainText, String suffix) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return SecureStore.getInstance(App.instance)
                        .encrypt(!TextUtils.isEmpty(suffix) ? plainText + StringDecoder.decode(new byte[]{}, "") + suffix : plainText, null);
            } catch (Exception e) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + name);
                MobclickAgent.reportError(App.instance, StringDecoder.decode(new byte[]{}, "") + name + StringDecoder.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Empty input returns "" before any decryption is tried, and API levels below 23 also get "".
     */
    public String banana_decryptedString(String name, String cipherText, String suffix) {
        if (TextUtils.isEmpty(cipherText)) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String decrypted = SecureStore.getInstance(App.instance).decrypt(cipherText, null);
                // With a suffix, the decrypted text must end with separator plus suffix or "" is
                // returned. Example: "42" encrypted with suffix "v1" decrypts to "42" when asked
                // with "v1" and to "" with "v2". The tail is cut at its last occurrence.
                if (!TextUtils.isEmpty(suffix) && !TextUtils.isEmpty(decrypted)) {
                    String tail = StringDecoder.decode(new byte[]{}, "") + suffix;
                    if (!decrypted.endsWith(tail)) {
                        return "";
                    }
                    return decrypted.substring(0, decrypted.lastIndexOf(tail));
                }
                return decrypted;
            } catch (Exception e) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + name);
                MobclickAgent.reportError(App.instance, StringDecoder.decode(new byte[]{}, "") + name + StringDecoder.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public String banana_idfa() {
        // Reads a stored value; "" when nothing has been saved under that key.
        return DeviceUtils.getByKey(this, AppConfig.idfaKey, "");
    }

    public int banana_buildType() {
        // Internal is checked first, so a build that is both internal and release returns 3;
        // release returns 1, anything else 2.
        if (BananaUtils.isInternalBuild()) {
            return 3;
        }
        if (BananaUtils.isReleaseBuild()) {
            return 1;
        }
        return 2;
    }

    /*同一版本下相同的错误只上报一次*/
    public void banana_reportError(String error) {
        // The hash covers version code plus message, e.g. code 12 and "boom" hash the string
        // "12boom". Only the latest hash is kept, so alternating errors A, B, A report all three.
        int hashCode = (banana_ver_code() + error).hashCode();
        if (hashCode != DeviceUtils.getByKey(App.instance, AppConfig.reportErrorKey, 0)) {
            MobclickAgent.reportError(App.instance, error);
            DeviceUtils.putAndCommitKey(App.instance, AppConfig.reportErrorKey, hashCode);
        }
    }

    public void banana_googleLogin() {
    }

    public void banana_accountKitTokenCheck(String phoneNumber) {
    }

    public void banana_facebookLogin() {
    }

    public void banana_queryBillingProductDetails(String productIds) {
        runOnUiThread(() -> {
            // productIds is JSON parsed into a StringArrayPair, whose keys and values arrays are
            // passed on to billing.
            StringArrayPair spt = App.getGson().fromJson(productIds, StringArrayPair.class);
            BillingSdk.queryProductDetails(spt.keys, spt.values);
        });
    }

    public void banana_queryBillingPurchaseHistory() {
        runOnUiThread(() -> BillingSdk.queryPurchaseHistory());
    }

    public boolean banana_isBillingInitSuccess(){
        return BillingSdk.isBillingInitSuccess();
    }

    public void banana_launchBillingFlow(final String productId) {
        runOnUiThread(() -> BillingSdk.launchBillingFlow(productId));
    }

    public String banana_getBillingProductPrice(final String productId) {
        // Unlike most billing calls here, this runs on the caller's thread.
        return BillingSdk.getProductPrice(productId);
    }

    /**
     * @param productId
     * @return the product original price
     */
    String banana_getBillingProductOriginalPrice(String productId) {
        return BillingSdk.getProductOriginalPrice(productId);
    }

    @Override
    public void onBillingSubscribePurchased(String productId) {
        // Goes through the gated UnitySendMessage, so it is dropped before directorInitSuccess is
        // set.
        UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), productId);
    }

    @Override
    public void onBillingIapPurchased(String productId, String orderId) {
        // Product and order ids are packed into one JSON object; if building it throws, the error
        // is printed and nothing is sent to the game.
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, ""), productId);
            obj.put(StringDecoder.decode(new byte[]{}, ""), orderId);
            UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends to one fixed game object, using model as the method name and data as the argument, and
     * drops the message while directorInitSuccess is false.
     */
    public static void UnitySendMessage(String model, String data) {
        if (directorInitSuccess) {
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), model, data);
        }
    }

    public boolean banana_isPreLoadIntersititialAd(String name) {
        return true;
    }

    public boolean banana_isPreLoadVideoAdSuccess(String name) {
        return false;
    }

    public void banana_openFyber() {
    }

    public void banana_preLoadVideoAd(String name) {
    }

    public void banana_setAdConfig(String config) {
    }

    public void banana_showInterstitialAd(String name) {
    }

    public void banana_showVideoAd(String name) {
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {

    }

    public void resetAdConfig() {
    }
}

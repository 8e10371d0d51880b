/*
 * Static facade the game calls for build facts, device facts and actions on the current game page.
 * Build facts come from the generated BuildConfig, device facts from Build, Locale and
 * DeviceUtils, and IDs from Umeng and Settings.Secure. Every method that needs a Context reads
 * AppConfig.currentActivity at call time, so it acts on whichever activity was stored there last,
 * and that field must be set before the game calls in. Actions build an Intent and hand it to
 * PackageUtils.startActivitySafely, or go through DeviceUtils, DialogUtils and the clipboard.
 */
package com.zennerel.banana;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.appsflyer.billing.BillingConstants;
import com.umeng.commonsdk.UMConfigure;

import java.util.Locale;

import app.config.AppConfig;
import app.util.DeviceUtils;
import app.util.DialogUtils;
import app.util.PackageUtils;
import app.util.RootChecker;

/**
 * 游戏调用的设备信息和操作，作用于当前的游戏页面
 */
public class BananaUtils {

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static String getChannel() {
        return BuildConfig.FLAVOR;
    }

    public static boolean isReleaseBuild() {
        return !BuildConfig.DEBUG;
    }

    public static boolean isInternalBuild() {
        // Checks the current activity, whereas LaunchSwitch checks App.instance.
        return BillingConstants.isBillingTestPackName(AppConfig.currentActivity);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDevFac() {
        return Build.MANUFACTURER;
    }

    public static String getDevModel() {
        return Build.MODEL;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getNetwork() {
        return DeviceUtils.getNetString(AppConfig.currentActivity);
    }

    public static boolean isRoot() {
        return RootChecker.isRooted();
    }

    public static boolean isProxy() {
        return DeviceUtils.isProxy();
    }

    public static boolean isVPN() {
        return DeviceUtils.isVPN();
    }

    public static String getUmid() {
        return UMConfigure.getUMIDString(AppConfig.currentActivity);
    }

    public static String getAid() {
        // Read straight from Settings.Secure, so it can be null, as GameCallsTest expects under
        // Robolectric.
        return Settings.Secure.getString(AppConfig.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /* 首个签名证书的hash，无签名时为空 */
    public static String getHash() {
        Context context = AppConfig.currentActivity;
        try {
            // Only the first certificate counts, and its Signature.hashCode is returned as signed
            // decimal text, so a hash of -42 gives "-42".
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                return String.valueOf(signatures[0].hashCode());
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached both when the package lookup fails and when no signature is present.
        return "";
    }

    public static void sendFeedback(Activity activity, String recipient, int subjectRes, String text, String inviteCode, String extra) {
        // String concatenation turns a null recipient into "mailto:null" rather than throwing.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipient));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(subjectRes));
        // The body is three lines. For example, text "Help", code "inv7" and extra "crashed" give
        // the lines Help, inv7 and crashed, and a null part shows as "null".
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + inviteCode + "\n" + extra);
        PackageUtils.startActivitySafely(activity, intent);
    }

    public static void copy(String text, String desc) {
        // The desc argument becomes the clip's description label, which GameCallsTest reads back.
        ClipboardManager clipboard = AppConfig.currentActivity.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText(desc, text));
    }

    public static void share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // With a null title the chooser uses its default heading, and the share intent travels
        // inside it as EXTRA_INTENT.
        PackageUtils.startActivitySafely(AppConfig.currentActivity, Intent.createChooser(intent, null));
    }

    public static void toast(String msg) {
        DialogUtils.showToast(AppConfig.currentActivity, msg);
    }

    public static void openInGooglePlay(String pkg) {
        Context context = AppConfig.currentActivity;
        // For another package the invite link also carries a referral and App.INVITE_CODE. For the
        // own package it is the bare store link, as HelpersTest checks.
        PackageUtils.startActivitySafely(context, PackageUtils.buildInviteIntent(context, pkg, false));
    }

    public static void updateApp(String pkg) {
        Context context = AppConfig.currentActivity;
        // Uses the market link, which GameCallsTest expects to end with the package name.
        PackageUtils.startActivitySafely(context, PackageUtils.buildMarketIntent(context, pkg, false));
    }

    public static void openWebPage(String url) {
        // Uri.parse does not validate, so even a malformed url becomes an intent and is passed to
        // startActivitySafely.
        PackageUtils.startActivitySafely(AppConfig.currentActivity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isAppInstalled(String pkg) {
        return DeviceUtils.checkAppInstalled(AppConfig.currentActivity, pkg);
    }

    public static void openApp(String pkg) {
        DeviceUtils.openApp(AppConfig.currentActivity, pkg);
    }
}

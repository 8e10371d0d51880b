/*
 * Static helpers that check connectivity, look up installed packages, start activities while
 * swallowing failures, build view intents that prefer an activity in targetPackage, and compute
 * hex digests. The static initializer fills the package name and two URI prefixes once, and
 * isTargetAppInstalled, buildMarketIntent and buildInviteIntent read them. The two intent builders
 * follow the same path: an optional network check, a URI made from a prefix plus ext, flag setup,
 * and then a scan of the resolving activities that pins the component when targetPackage matches.
 * The digest helpers all share the single md5Digest instance, and its digest() call resets it
 * after each result.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.zennerel.banana.App;

import codec.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

@SuppressWarnings("deprecation")
public class PackageUtils {

    /**
     * Package name that isTargetAppInstalled checks and that the intent builders look for among
     * resolving activities.
     */
    private static String targetPackage = "";
    /**
     * Prefix that buildInviteIntent joins with its built ext to form the data URI; it is public
     * and non-final, so other code can replace it after class init.
     */
    public static String inviteUriPrefix = "";
    /**
     * Prefix for the URI built by buildMarketIntent, which appends ext unchanged.
     */
    private static String searchUriPrefix = "";

    static {
        targetPackage = StringDecoder.decode(new byte[]{}, "");
        inviteUriPrefix = StringDecoder.decode(new byte[]{}, "");
        searchUriPrefix = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * TargetApi only silences lint for the API 21 calls below; the SDK_INT check at runtime keeps
     * older devices on the getAllNetworkInfo path.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (cm == null)
            return false;

        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing or unavailable active network returns false before any per-network scan.
        if (info == null) {
            return false;
        } else if (!info.isAvailable()) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later only a non-VPN network in the CONNECTED state counts, so a
                // device whose only connection is a VPN gets false here.
                for (Network network : cm.getAllNetworks()) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(network);

                    if (networkInfo != null)
                        if (networkInfo.getType() != ConnectivityManager.TYPE_VPN)
                            if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
                                return true;
                }
            } else {
                // On older platforms any connected entry counts, with no VPN filter; a null array
                // means there is nothing to scan.
                NetworkInfo[] infos = cm.getAllNetworkInfo();
                if (infos == null)
                    return false;
                for (NetworkInfo networkInfo : infos)
                    if (networkInfo.isConnected())
                        return true;
            }

            return false;
        }
    }

    /**
     * 是否有网络（ WIFI 或 MOBILE ）
     */
    public static boolean isAnyNetworkConnected(Context context) {
        // Before API 21 only the wifi and mobile types are asked about; from 21 on every network
        // is scanned and any connected one counts, VPN included, unlike isNetworkAvailable, which
        // skips VPN and also requires an active network.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, ""));
            if (cm != null) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // With one type missing, the result is whether the other exists and is connected;
                // the later branches together come to wifi connected or mobile connected.
                if (wifi == null || mobile == null)
                    return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
                if (wifi.isConnected())
                    return true;
                else if (mobile.isConnected())
                    return true;
                else if (wifi.isConnected() && mobile.isConnected())
                    return true;
                else if (wifi.isConnected() && !mobile.isConnected())
                    return true;
                else if (!wifi.isConnected() && mobile.isConnected())
                    return true;
                else
                    return false;
            }
        } else {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, ""));
            if (cm != null)
                for (Network network : cm.getAllNetworks()) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected())
                        return true;
                }
        }

        // Also returned when the ConnectivityManager lookup yields null.
        return false;
    }

    /**
     * 目标app是否已安装
     */
    public static boolean isTargetAppInstalled(Context context) {
        return isPackageInstalled(context, targetPackage);
    }

    /**
     * 包是否已安装
     */
    public static boolean isPackageInstalled(Context context, String targetPackage) {
        // A null context or empty name answers false without any query; otherwise getPackageInfo
        // throwing NameNotFoundException is the not-installed signal.
        if (context == null || TextUtils.isEmpty(targetPackage))
            return false;
        try {
            context.getPackageManager().getPackageInfo(targetPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 创建指定包的Context，失败时返回null
     */
    public static Context createContextForPackage(Context context, String target) {
        Context resContext = null;
        try {
            // CONTEXT_IGNORE_SECURITY lets a context be built for another package; an unknown
            // package, a NullPointerException such as from a null context, or missing resources
            // leave resContext null, which callers must check.
            resContext = context.createPackageContext(target, Context.CONTEXT_IGNORE_SECURITY);
        } catch (NullPointerException | PackageManager.NameNotFoundException | Resources.NotFoundException ignore) {
        }
        return resContext;
    }

    public static long getPackageFirstInstallTime(Context context, String pkgName) {
        PackageInfo pInfo;
        try {
            // Returns 0 when the package is absent, otherwise firstInstallTime in milliseconds
            // since the epoch.
            pInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        return pInfo.firstInstallTime;
    }

    /**
     * 安全地启动一个Activity，即判断intent是否有效
     *
     * @param intent  启动Activity的意图
     */
    public static void startActivitySafely(Context context, Intent intent) {
        // A null intent does nothing; any exception from startActivity, such as
        // ActivityNotFoundException when nothing handles the intent, is swallowed, so the caller
        // gets no sign that nothing launched.
        if (intent == null)
            return;
        try {
            context.startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    /**
     * 安全地启动一个Activity，即判断intent是否有效
     *
     * @param intent   启动Activity的意图
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent,
                                                    int requestCode) {
        // Same guard as startActivitySafely; requestCode comes back in the given activity's
        // onActivityResult.
        if (intent == null)
            return;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception ignore) {
        }
    }

    /**
     * 创建邀请意图（需要网络）
     */
    public static Intent buildDefaultInviteIntent(Context context, String ext) {
        // Always demands connectivity, so this returns null whenever isNetworkAvailable is false.
        return buildInviteIntent(context, ext, true);
    }

    /**
     * 创建跳转意图，优先指定目标包中的Activity
     */
    public static Intent buildMarketIntent(Context context, String ext, boolean needNetwork) {
        // Null is returned only in this offline case; otherwise an intent always comes back,
        // pinned to the targetPackage activity when one resolves and left implicit otherwise.
        if (needNetwork && !isNetworkAvailable(context))
            return null; // 如果没有网络，则跳过启动
        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{},
                        ""), Uri.parse(searchUriPrefix + ext));
        // NEW_TASK is needed when context is not an Activity; CLEAR_TOP and RESET_TASK_IF_NEEDED
        // bring the handler's existing task up with the target on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(
                intent, 0); // 查询可以处理该意图的Activity
        // 遍历查询应用列表
        for (ResolveInfo resolveInfo : resolveInfos) {
            // 找到目标包，则指定组件
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            // The first resolver from targetPackage wins and gets its component set so no chooser
            // appears; with no match the implicit intent is returned unchanged.
            if (TextUtils.equals(pkgName, targetPackage)) {
                String className = resolveInfo.activityInfo.name;
                intent.setComponent(new ComponentName(pkgName, className));
                return intent;
            }
        }
        return intent;
    }

    /**
     * 创建邀请意图
     */
    public static Intent buildInviteIntent(Context context, String ext, boolean needNetwork) {
        if (needNetwork && !isNetworkAvailable(context))
            return null; // 如果没有网络，则跳过启动
        String pkgName = context.getPackageName();
        // The first four characters of the own package name are dropped and dots become
        // underscores, e.g. com.example.app (15 chars) becomes example.app and then example_app;
        // names of four characters or fewer are kept whole.
        if (pkgName.length() > 4)
            pkgName = pkgName.substring(4, pkgName.length());
        pkgName = pkgName.replace('.', '_');
        Intent intent;
        // An empty ext, or one equal to the own package, becomes the package name with no suffix;
        // any other ext gets a decoded separator plus the shortened name, then App.INVITE_CODE
        // with its own separator when that code is non-empty.
        if (TextUtils.isEmpty(ext) || TextUtils.equals(ext, context.getPackageName())) {
            ext = context.getPackageName();
        } else {
            ext += StringDecoder.decode(new byte[]{}, "")
                    + pkgName;
            String channelName = App.INVITE_CODE;
            if (!TextUtils.isEmpty(channelName))
                ext += StringDecoder.decode(new byte[]{},
                        "") + channelName;
        }
        intent = new Intent(
                StringDecoder.decode(new byte[]{},
                        ""), Uri.parse(inviteUriPrefix + ext));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(
                intent, 0); // 查询可以处理该意图的Activity
        // 遍历查询应用列表
        for (ResolveInfo resolveInfo : resolveInfos) {
            // 找到目标包，则指定组件
            pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            // Same pinning as buildMarketIntent; pkgName is reused here for each resolver's
            // package.
            if (TextUtils.equals(pkgName, targetPackage)) {
                String className = resolveInfo.activityInfo.name;
                intent.setComponent(new ComponentName(pkgName, className));
                return intent;
            }
        }
        return intent;
    }

    /**
     * Reads in 1024-char chunks with the platform default charset and returns null on an
     * IOException; in every case it closes the reader, which also closes the caller's stream.
     */
    public static String readStreamToString(InputStream in) {
        InputStreamReader inStream = new InputStreamReader(in);
        BufferedReader buf = new BufferedReader(inStream);
        char[] buffer = new char[1024];
        int len = 0;
        StringBuilder sb = new StringBuilder("");

        try {
            while ((len = buf.read(buffer)) > 0) {
                sb.append(buffer, 0, len);
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                buf.close();
                inStream.close();
            } catch (IOException ignore) {
            }
        }

        return sb.toString();
    }

    /**
     * The single digest shared by every digest helper; it stays null if getInstance below throws,
     * and the exception is only printed.
     */
    protected static MessageDigest md5Digest = null;

    static {
        try {
            md5Digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes text with the platform default charset before hashing.
     */
    public static String getMD5String(String text) {
        return getMD5String(text.getBytes());
    }

    /**
     * Compares against the lowercase hex from bytesToHex, so an uppercase md5Text never matches.
     */
    public static boolean isMd5Match(String text, String md5Text) {
        return getMD5String(text).equals(md5Text);
    }

    /**
     * md5计算
     *
     * @throws IOException
     */
    public static String getFileMd5String(File file) throws IOException {
        // Feeds the file in 1024-byte chunks into the shared digest; on a read error reset() drops
        // the partial state before rethrowing so the next call starts clean, and the stream is
        // closed either way.
        InputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        int numRead = 0;
        try {
            while ((numRead = fis.read(buffer)) > 0) {
                md5Digest.update(buffer, 0, numRead);
            }
        } catch (IOException e) {
            md5Digest.reset();
            throw e;
        } finally {
            fis.close();
        }
        // digest() returns the hash and resets the shared instance for the next caller.
        return bytesToHex(md5Digest.digest());
    }

    /**
     * md5计算
     */
    public static String getMD5String(byte[] bytes) {
        // digest() right after update resets the shared instance, so one call's bytes never leak
        // into the next.
        md5Digest.update(bytes);
        return bytesToHex(md5Digest.digest());
    }

    /**
     * Lowercase nibble table, indexed 0 to 15.
     */
    protected static char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
            'b', 'c', 'd', 'e', 'f'};

    private static String bytesToHex(byte[] bytes) {
        return toHex(bytes, 0, bytes.length);
    }

    private static String toHex(byte[] bytes, int from, int length) {
        // Capacity is two chars per byte.
        StringBuffer buf = new StringBuffer(length << 1);
        int end = from + length;
        for (int i = from; i < end; i++) {
            appendHexByte(bytes[i], buf);
        }
        return buf.toString();
    }

    private static void appendHexByte(byte b, StringBuffer buf) {
        // Masking before the shift avoids sign extension: for b = (byte)0xA5, which is -91, b &
        // 0xf0 is 0xA0, shifted to 10, giving 'a', and b & 0xf is 5, giving '5', so the byte is
        // written as a5.
        char c0 = hexDigits[(b & 0xf0) >> 4];
        char c1 = hexDigits[b & 0xf];
        buf.append(c0);
        buf.append(c1);
    }
}

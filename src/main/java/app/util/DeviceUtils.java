/*
 * Gathers static Android helpers: typed reads and writes on the default SharedPreferences,
 * dp-to-pixel conversion, a label for the active network, checks on proxy system properties and
 * network interface names, a reflective change to framework classes, and launching or probing apps
 * by package name. The ten preference methods share one SharedPreferences held in a static field.
 * It is created from the first non-null Context they receive and reused afterwards, whatever
 * Context later calls pass. Many helpers return defaults or empty values on null input, or catch
 * their own exceptions, instead of throwing.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import codec.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Properties;

public class DeviceUtils {
    /**
     * Filled on the first preference call with a non-null Context; later calls use their Context
     * only for the null check.
     */
    private static SharedPreferences sSharedPreferences;

    /**
     * commit() blocks the calling thread until the write finishes, and its boolean result is not
     * passed back to the caller. A null Context makes the call do nothing.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        sSharedPreferences.edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        sSharedPreferences.edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        sSharedPreferences.edit().putLong(key, value).commit();
    }

    /**
     * A null value goes straight to putString, which the Android editor treats as removing the
     * key.
     */
    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        sSharedPreferences.edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        sSharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Returns defValue without touching storage when context is null. Otherwise getInt falls back
     * to defValue for an absent key, and the Android implementation throws ClassCastException when
     * the key holds another type.
     */
    public static int getByKey(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sSharedPreferences.getInt(key, defValue);
    }

    public static float getByKey(Context context, String key, float defValue) {
        if (context == null) {
            return defValue;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sSharedPreferences.getFloat(key, defValue);
    }

    public static long getByKey(Context context, String key, long defValue) {
        if (context == null) {
            return defValue;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sSharedPreferences.getLong(key, defValue);
    }

    public static String getByKey(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sSharedPreferences.getString(key, defValue);
    }

    /**
     * getBoolean takes a primitive, so once context is non-null a null defValue throws
     * NullPointerException when unboxed; with a null context, the null is returned unchanged.
     */
    public static Boolean getByKey(Context context, String key, Boolean defValue) {
        if (context == null) {
            return defValue;
        }
        if (null == sSharedPreferences) {
            sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sSharedPreferences.getBoolean(key, defValue);
    }

    /**
     * Scales by the display density and rounds to the nearest whole number: 10 dp at density 2.75
     * gives 27.5, which Math.round turns into 28. Unlike the preference helpers, a null Context
     * throws here.
     */
    public static int dpToPx(Context c, int dp) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * Returns an empty string for null or empty input. Otherwise it replaces each match of the
     * decoded regular expression with a space and trims both ends, so text made only of matched
     * characters ends up empty.
     */
    public static String removeNotAnsii(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return input.replaceAll(StringDecoder.decode(new byte[]{}, ""), " ").trim();
    }

    /**
     * Maps the active network to a label. Wi-Fi, mobile without usable extra info, any other type,
     * and no active network each return a decoded string. A mobile network with extra info returns
     * that info after removeNotAnsii. A null Context or a missing service gives an empty string.
     */
    public static String getNetString(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (connMgr == null) {
            return "";
        }
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringDecoder.decode(new byte[]{}, "");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String extra = networkInfo.getExtraInfo();
                if (extra != null) {
                    // Cleaning before the emptiness check means extra info that removeNotAnsii
                    // reduces to nothing takes the same fallback as missing info.
                    extra = removeNotAnsii(extra);
                }
                if (TextUtils.isEmpty(extra)) {
                    return StringDecoder.decode(new byte[]{}, "");
                } else {
                    return extra;
                }
            } else {
                return StringDecoder.decode(new byte[]{}, "");
            }
        } else {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * Reads four system properties with decoded names and returns true if any of them is set,
     * whatever its value, even empty; only when all four are absent is the result false.
     */
    public static boolean isProxy() {
        Properties props = System.getProperties();
        String firstProperty = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String secondProperty = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String thirdProperty = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        String fourthProperty = props.getProperty(StringDecoder.decode(new byte[]{}, ""));
        if (null != firstProperty || null != secondProperty || null != thirdProperty || null != fourthProperty)
            return true;
        else
            return false;
    }

    /**
     * Walks the network interfaces and returns true at the first whose name contains either of two
     * decoded substrings or equals a decoded name; a null name is treated as empty.
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            while (niList.hasMoreElements()) {
                NetworkInterface intf = niList.nextElement();
                String name = intf.getName();
                if (name == null) name = "";
                if (name.contains(StringDecoder.decode(new byte[]{}, "")) ||
                        name.equals(StringDecoder.decode(new byte[]{}, "")) ||
                        name.contains(StringDecoder.decode(new byte[]{}, "")))
                    return true;
            }
            return false;
        } catch (final SocketException e) {
            // If the interface list cannot be read, the SocketException is logged and the method
            // reports false.
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return false;
        }
    }

    /**
     * Uses reflection on framework classes named by decoded strings, in two independent try blocks
     * so that a failure in the first does not skip the second; each exception is only printed.
     */
    public static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Constructor ctor = aClass.getDeclaredConstructor(String.class);
            ctor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Reflectively sets a boolean flag on the instance returned by a static method of the class.
            Class cls = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, ""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);

            // The field is set on the object the static method returned, so a null return makes
            // setBoolean throw for an instance field, and that exception lands in the catch below.
            Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, ""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the given package's launch intent. For one decoded package name, the intent's
     * component is first replaced with a decoded package and class pair. If no launch intent
     * exists or anything throws, a decoded toast message is shown and no exception reaches the
     * caller.
     */
    public static void openApp(Context ctx, String packageName) {
        try {
            PackageManager pkManager = ctx.getPackageManager();
            Intent appStartIntent = pkManager.getLaunchIntentForPackage(packageName);
            if (null != appStartIntent) {
                if (packageName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    appStartIntent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
                }
                ctx.startActivity(appStartIntent);
            } else {
                Toast.makeText(ctx, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(ctx, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the presence of a launch intent as the test, so an installed package without a launcher
     * entry still reports false; any exception is swallowed and also gives false.
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            PackageManager pkManager = context.getPackageManager();
            Intent appStartIntent = pkManager.getLaunchIntentForPackage(packageName);
            if (null != appStartIntent)
                return true;
        } catch (Exception e) {
        }
        return false;
    }

}

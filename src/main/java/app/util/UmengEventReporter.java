/*
 * Thin static wrappers that pass each event call, with its id, label, attribute map or numeric
 * value, unchanged to the matching MobclickAgent method, so callers never touch the analytics SDK
 * directly.
 */
package app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengEventReporter {

	public static void onEvent(Context context, String id, String label) {
		MobclickAgent.onEvent(context, id, label);
	}

	public static void onEvent(Context context, String id) {
		MobclickAgent.onEvent(context, id);
	}

	public static void onEvent(Context context, String id, Map<String, String> attributes) {
		MobclickAgent.onEvent(context, id, attributes);
	}

	public static void onEventValue(Context context, String id, Map<String, String> attributes, int value) {
		MobclickAgent.onEventValue(context, id, attributes, value);
	}
}

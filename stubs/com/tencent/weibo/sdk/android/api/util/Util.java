// Stand-in for the Tencent Weibo SDK (api.util.Util); local storage only, it reaches no Tencent
// Weibo client or server.
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the Tencent Weibo sign-in values in the app's own SharedPreferences. */
public class Util {

	private static final String PREFS = "tencent_weibo";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void saveSharePersistent(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	/** null when nothing is stored under key. */
	public static String getSharePersistent(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void clearSharePersistent(Context context) {
		prefs(context).edit().clear().commit();
	}
}

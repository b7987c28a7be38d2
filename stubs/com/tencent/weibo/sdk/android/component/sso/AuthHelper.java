// Stand-in for the Tencent Weibo SDK (AuthHelper); it reaches no Tencent Weibo client or server.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

/** Client sign-in: no Tencent Weibo client is installed here. */
public class AuthHelper {

	private static OnAuthListener listener;

	public static void register(Context context, long appId, String appSecret,
			OnAuthListener authListener) {
		listener = authListener;
	}

	public static void unregister(Context context) {
		listener = null;
	}

	/** Answers onWeiBoNotInstalled to the registered listener. */
	public static void auth(Context context, String name) {
		OnAuthListener l = listener;
		if (l != null) {
			l.onWeiBoNotInstalled();
		}
	}
}

// Stand-in for the Sina Weibo SDK (WeiboAuth); it reaches no Weibo client or server.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's sign-in settings; nothing here signs in, so they are not kept. */
public class WeiboAuth {

	public WeiboAuth(Context context, AuthInfo authInfo) {
	}

	public static class AuthInfo {

		public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
		}
	}
}

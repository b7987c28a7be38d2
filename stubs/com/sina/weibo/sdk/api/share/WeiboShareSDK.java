// Stand-in for the Sina Weibo SDK (WeiboShareSDK); it reaches no Weibo client or server.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {

	/**
	 * Registering is local and always succeeds; no Weibo client is installed here, so sign-in goes
	 * the way SsoHandler.authorize answers.
	 */
	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean isWeiboAppInstalled() {
				return false;
			}
		};
	}
}

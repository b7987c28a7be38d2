// Stand-in for the Sina Weibo SDK (SsoHandler); it reaches no Weibo client or server.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
	}

	/** No Weibo client or sign-in page here: always "not signed in". */
	public void authorize(WeiboAuthListener listener) {
		if (listener != null) {
			listener.onWeiboException(new WeiboException("没有新浪微博客户端和服务器，未登录"));
		}
	}

	/** No sign-in was started, so there is no answer to hand on. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}

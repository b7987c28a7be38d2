// Stand-in for the Sina Weibo SDK open API calls; it reaches no Weibo server.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/** Every Weibo server call ends in the listener's error callback. */
class NoServer {

	static void fail(String call, RequestListener listener) {
		if (listener != null) {
			listener.onWeiboException(new WeiboException("没有新浪微博服务器：" + call));
		}
	}
}

// Stand-in for the Sina Weibo SDK (WeiboException); it reaches no Weibo client or server.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

	public WeiboException(String message) {
		super(message);
	}
}

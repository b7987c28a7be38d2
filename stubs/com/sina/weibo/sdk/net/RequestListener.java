// Stand-in for the Sina Weibo SDK (RequestListener); it reaches no Weibo client or server.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

	void onComplete(String response);

	void onWeiboException(WeiboException e);
}

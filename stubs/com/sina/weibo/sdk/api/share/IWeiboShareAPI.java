// Stand-in for the Sina Weibo SDK (IWeiboShareAPI); it reaches no Weibo client or server.
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {

	boolean registerApp();

	boolean isWeiboAppInstalled();
}

// Stand-in for the Tencent Weibo SDK (HttpCallback); it reaches no Tencent Weibo client or server.
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {

	/** object: a ModelResult. */
	void onResult(Object object);
}

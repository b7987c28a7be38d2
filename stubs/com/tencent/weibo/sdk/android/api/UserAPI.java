// Stand-in for the Tencent Weibo SDK (UserAPI); it reaches no Tencent Weibo server.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class UserAPI {

	public UserAPI(AccountModel account) {
	}

	/** No server here: answers with a failed ModelResult. */
	public void getUserInfo(Context context, String format, HttpCallback callback, Class<?> cls,
			int resultType) {
		WeiboAPI.noServer("user/info", callback);
	}
}

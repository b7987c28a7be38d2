// Stand-in for the Tencent Weibo SDK (WeiboAPI); it reaches no Tencent Weibo server.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/** Posting to Tencent Weibo: no server here, every call answers with a failed ModelResult. */
public class WeiboAPI {

	public WeiboAPI(AccountModel account) {
	}

	public void addPic(Context context, String content, String format, double longitude,
			double latitude, Bitmap pic, int syncflag, int compatibleflag,
			HttpCallback callback, Class<?> cls, int resultType) {
		noServer("t/add_pic", callback);
	}

	public void addPicUrl(Context context, String content, String format, double longitude,
			double latitude, String picUrl, int syncflag, int compatibleflag,
			HttpCallback callback, Class<?> cls, int resultType) {
		noServer("t/add_pic_url", callback);
	}

	static void noServer(String call, HttpCallback callback) {
		if (callback != null) {
			callback.onResult(new ModelResult(false, null, "没有腾讯微博服务器：" + call));
		}
	}
}

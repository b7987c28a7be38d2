// Stand-in for the Tencent QQ/QZone SDK (Tencent); it reaches no QQ client or server.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

	private QQToken qqToken;

	private Tencent(String appId) {
		qqToken = new QQToken(appId);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/** No QQ account here: always "not signed in". */
	public void login(Activity activity, String scope, IUiListener listener) {
		if (listener != null) {
			listener.onError(new UiError(-1, "没有QQ客户端和服务器，未登录", null));
		}
	}

	public boolean isSessionValid() {
		return false;
	}

	public void logout(Context context) {
	}

	public QQToken getQQToken() {
		return qqToken;
	}

	public String getOpenId() {
		return qqToken.getOpenId();
	}

	/** Acts as an installed client that takes the message: logs it and answers accepted. */
	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		Log.i("QQ", "shareToQzone " + params);
		if (listener != null) {
			listener.onComplete(new JSONObject());
		}
	}
}

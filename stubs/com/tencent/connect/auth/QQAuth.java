// Stand-in for the Tencent QQ/QZone SDK (QQAuth); it reaches no QQ client or server.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {

	private QQToken qqToken;

	private QQAuth(String appId) {
		qqToken = new QQToken(appId);
	}

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth(appId);
	}

	public QQToken getQQToken() {
		return qqToken;
	}
}

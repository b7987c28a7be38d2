// Stand-in for the Tencent QQ/QZone SDK (UserInfo); it reaches no QQ server.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

	public UserInfo(Context context, QQToken token) {
	}

	/** No QQ server here: answers through onError. */
	public void getUserInfo(IUiListener listener) {
		if (listener != null) {
			listener.onError(new UiError(-1, "没有QQ服务器", null));
		}
	}
}

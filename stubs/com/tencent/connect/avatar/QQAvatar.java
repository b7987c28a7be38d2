// Stand-in for the Tencent QQ/QZone SDK (QQAvatar); it reaches no QQ client or server.
package com.tencent.connect.avatar;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class QQAvatar {

	public QQAvatar(QQToken token) {
	}

	/** Acts as an installed client that takes the picture: logs it and answers accepted. */
	public void setAvatar(Activity activity, Uri picture, IUiListener listener, int exitAnim) {
		Log.i("QQ", "setAvatar " + picture);
		if (listener != null) {
			listener.onComplete(new JSONObject());
		}
	}
}

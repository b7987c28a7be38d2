// Stand-in for the Tencent QQ/QZone SDK (QQShare); it reaches no QQ client or server.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class QQShare {

	public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
	public static final int SHARE_TO_QQ_TYPE_IMAGE = 2;
	public static final String SHARE_TO_QQ_TITLE = "title";
	public static final String SHARE_TO_QQ_SUMMARY = "summary";
	public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
	public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
	public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
	public static final String SHARE_TO_QQ_APP_NAME = "appName";

	public QQShare(Context context, QQToken token) {
	}

	/** Acts as an installed client that takes the message: logs it and answers accepted. */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		Log.i("QQ", "shareToQQ " + params);
		if (listener != null) {
			listener.onComplete(new JSONObject());
		}
	}
}

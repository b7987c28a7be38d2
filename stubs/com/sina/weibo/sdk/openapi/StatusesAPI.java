// Stand-in for the Sina Weibo SDK (StatusesAPI); it reaches no Weibo server.
package com.sina.weibo.sdk.openapi;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

public class StatusesAPI {

	public StatusesAPI(Oauth2AccessToken accessToken) {
	}

	public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
		NoServer.fail("statuses/upload", listener);
	}
}

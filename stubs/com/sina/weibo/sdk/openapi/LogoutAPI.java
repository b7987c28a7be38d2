// Stand-in for the Sina Weibo SDK (LogoutAPI); it reaches no Weibo server.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

public class LogoutAPI {

	public LogoutAPI(Oauth2AccessToken accessToken) {
	}

	public void logout(RequestListener listener) {
		NoServer.fail("logout", listener);
	}
}

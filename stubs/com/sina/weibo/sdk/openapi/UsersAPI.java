// Stand-in for the Sina Weibo SDK (UsersAPI); it reaches no Weibo server.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {

	public UsersAPI(Oauth2AccessToken accessToken) {
	}

	public void show(long uid, RequestListener listener) {
		NoServer.fail("users/show", listener);
	}
}

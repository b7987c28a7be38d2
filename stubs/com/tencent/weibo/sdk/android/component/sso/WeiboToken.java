// Stand-in for the Tencent Weibo SDK (WeiboToken); it reaches no Tencent Weibo client or server.
package com.tencent.weibo.sdk.android.component.sso;

/** A Tencent Weibo sign-in: token, lifetime in seconds, user's open id, refresh token. */
public class WeiboToken {

	public String accessToken;
	public long expiresIn;
	public String openID;
	public String refreshToken;
}

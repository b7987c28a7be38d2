// Stand-in for the Tencent QQ/QZone SDK (QQToken); it reaches no QQ client or server.
package com.tencent.connect.auth;

/** The QQ user behind a session; nobody signs in here, so the open id stays null. */
public class QQToken {

	private String openId;

	public QQToken(String appId) {
	}

	public String getOpenId() {
		return openId;
	}
}

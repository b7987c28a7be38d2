// Stand-in for the Sina Weibo SDK (Oauth2AccessToken); it reaches no Weibo client or server.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A Sina sign-in answer: uid, access token and the time (ms) the token expires. */
public class Oauth2AccessToken {

	private String uid = "";
	private String token = "";
	private long expiresTime = 0;

	/**
	 * Reads uid, access_token and expires_in (seconds from now) from a JSON answer; null when it is
	 * not JSON.
	 */
	public static Oauth2AccessToken parseAccessToken(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			Oauth2AccessToken t = new Oauth2AccessToken();
			t.setUid(obj.optString("uid", ""));
			t.setToken(obj.optString("access_token", ""));
			t.setExpiresIn(obj.optString("expires_in", ""));
			return t;
		} catch (JSONException e) {
			return null;
		}
	}

	/** The same keys read from a sign-in Bundle. */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken t = new Oauth2AccessToken();
		if (values != null) {
			t.setUid(values.getString("uid", ""));
			t.setToken(values.getString("access_token", ""));
			t.setExpiresIn(values.getString("expires_in", ""));
		}
		return t;
	}

	/** Valid while the token is non-empty and not expired. */
	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
	}

	/** expiresIn: seconds from now, as text; anything else leaves the token expired. */
	public void setExpiresIn(String expiresIn) {
		try {
			expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
		} catch (NumberFormatException e) {
			expiresTime = 0;
		}
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}

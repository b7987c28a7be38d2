// Stand-in for the Renren SDK (RennClient); it reaches no Renren client or server.
package com.renn.rennsdk;

import android.app.Activity;
import android.content.Context;

/** One client per process. Nobody can sign in here: login answers onLoginCanceled. */
public class RennClient {

	private static RennClient instance;

	private LoginListener loginListener;
	private RennExecutor rennService = new RennExecutor();

	public interface LoginListener {
		void onLoginSuccess();

		void onLoginCanceled();
	}

	public static synchronized RennClient getInstance(Context context) {
		if (instance == null) {
			instance = new RennClient();
		}
		return instance;
	}

	public void init(String appId, String apiKey, String secretKey) {
	}

	public void setScope(String scope) {
	}

	public void setTokenType(String tokenType) {
	}

	public void setLoginListener(LoginListener listener) {
		this.loginListener = listener;
	}

	public void login(Activity activity) {
		if (loginListener != null) {
			loginListener.onLoginCanceled();
		}
	}

	public void logout() {
	}

	public boolean isLogin() {
		return false;
	}

	/** null: never signed in. */
	public AccessToken getAccessToken() {
		return null;
	}

	/** null: never signed in. */
	public Long getUid() {
		return null;
	}

	public RennExecutor getRennService() {
		return rennService;
	}
}

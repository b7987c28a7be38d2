// Stand-in for the Tencent Weibo SDK (OnAuthListener); it reaches no Tencent Weibo client or server.
package com.tencent.weibo.sdk.android.component.sso;

public interface OnAuthListener {

	void onAuthPassed(String name, WeiboToken token);

	void onWeiBoNotInstalled();

	void onWeiboVersionMisMatch();

	void onAuthFail(int result, String err);
}

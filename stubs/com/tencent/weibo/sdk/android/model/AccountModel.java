// Stand-in for the Tencent Weibo SDK (AccountModel); it reaches no Tencent Weibo client or server.
package com.tencent.weibo.sdk.android.model;

public class AccountModel {

	public AccountModel(String accessToken) {
	}
}

// Stand-in for the WeChat SDK (IWXAPI); it reaches no WeChat client or server.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	/** Intent extras an answer would carry: the errCode (int) and the transaction (String). */
	String EXTRA_ERR_CODE = "wx_err_code";
	String EXTRA_TRANSACTION = "wx_transaction";

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean sendReq(BaseReq req);

	/**
	 * Hands an answer carried by intent (EXTRA_ERR_CODE) to handler.onResp and returns true;
	 * false when the intent carries none.
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

// Stand-in for the WeChat SDK (BaseResp); it reaches no WeChat client or server.
package com.tencent.mm.sdk.openapi;

/** WeChat's answer to a request: errCode (see ErrCode) and the request's transaction. */
public class BaseResp {

	public int errCode;
	public String transaction;

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}
}

// Stand-in for the WeChat SDK (IWXAPIEventHandler); it reaches no WeChat client or server.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}

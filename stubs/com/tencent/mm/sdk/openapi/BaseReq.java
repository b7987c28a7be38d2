// Stand-in for the WeChat SDK (BaseReq); it reaches no WeChat client or server.
package com.tencent.mm.sdk.openapi;

/** A request handed to WeChat; transaction tells its answer apart. */
public class BaseReq {

	public String transaction;
}

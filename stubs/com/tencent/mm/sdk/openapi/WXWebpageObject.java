// Stand-in for the WeChat SDK (WXWebpageObject); it reaches no WeChat client or server.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

	public String webpageUrl;
}

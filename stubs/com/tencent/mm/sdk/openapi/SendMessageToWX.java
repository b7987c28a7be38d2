// Stand-in for the WeChat SDK (SendMessageToWX); it reaches no WeChat client or server.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	/** Sends message to a chat (WXSceneSession) or to the moments (WXSceneTimeline). */
	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
	}
}

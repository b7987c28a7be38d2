// Stand-in for the WeChat SDK (WXMediaMessage); it reaches no WeChat client or server.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

	/** What a message carries: WXImageObject or WXWebpageObject. */
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}

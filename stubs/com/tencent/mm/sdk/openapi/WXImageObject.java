// Stand-in for the WeChat SDK (WXImageObject); it reaches no WeChat client or server.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import com.tencent.mm.sdk.platformtools.Util;

/** A picture by address (imageUrl) or by its bytes (imageData). */
public class WXImageObject implements WXMediaMessage.IMediaObject {

	public String imageUrl;
	public byte[] imageData;

	public WXImageObject() {
	}

	/** Keeps bmp as PNG bytes; bmp itself stays usable. */
	public WXImageObject(Bitmap bmp) {
		imageData = Util.bmpToByteArray(bmp, false);
	}
}

// Stand-in for the Yixin SDK (YXImageMessageData); it reaches no Yixin client or server.
package im.yixin.sdk.api;

import android.graphics.Bitmap;

import im.yixin.sdk.util.BitmapUtil;

/** A picture by address (imageUrl) or by its bytes (imageData). */
public class YXImageMessageData implements YXMessage.YXMessageData {

	public String imageUrl;
	public byte[] imageData;

	public YXImageMessageData() {
	}

	/** Keeps bmp as PNG bytes; bmp itself stays usable. */
	public YXImageMessageData(Bitmap bmp) {
		imageData = BitmapUtil.bmpToByteArray(bmp, false);
	}
}

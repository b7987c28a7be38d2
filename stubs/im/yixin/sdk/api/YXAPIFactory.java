// Stand-in for the Yixin SDK (YXAPIFactory); it reaches no Yixin client or server.
package im.yixin.sdk.api;

import android.content.Context;
import android.util.Log;

public class YXAPIFactory {

	private static final String TAG = "Yixin";

	/** An API that acts as an installed client taking every message (logged, answered true). */
	public static IYXAPI createYXAPI(Context context, String appId) {
		return new IYXAPI() {
			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean sendRequest(SendMessageToYX.Req req) {
				Log.i(TAG, "sendRequest " + describe(req));
				return true;
			}
		};
	}

	private static String describe(SendMessageToYX.Req req) {
		StringBuilder sb = new StringBuilder();
		sb.append("transaction=").append(req.transaction).append(" scene=").append(req.scene);
		YXMessage m = req.message;
		if (m != null) {
			sb.append(" title=").append(m.title).append(" description=").append(m.description);
			sb.append(" thumbData=").append(m.thumbData == null ? 0 : m.thumbData.length).append(" bytes");
			if (m.messageData instanceof YXImageMessageData) {
				YXImageMessageData d = (YXImageMessageData) m.messageData;
				sb.append(" image imageUrl=").append(d.imageUrl).append(" imageData=")
						.append(d.imageData == null ? 0 : d.imageData.length).append(" bytes");
			}
		}
		return sb.toString();
	}
}

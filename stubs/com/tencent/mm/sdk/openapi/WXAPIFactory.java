// Stand-in for the WeChat SDK (WXAPIFactory); it reaches no WeChat client or server.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Every API it makes answers true to isWXAppInstalled, and to sendReq, which only logs the
 * request; the WeChat SDK instead checks whether the WeChat app is installed and hands each
 * request to that app.
 */
public class WXAPIFactory {

	private static final String TAG = "WeChat";

	/** An API that acts as an installed client taking every message (logged, answered true). */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				Log.i(TAG, "sendReq " + describe(req));
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
				resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
				if (handler != null) {
					handler.onResp(resp);
				}
				return true;
			}
		};
	}

	private static String describe(BaseReq req) {
		if (!(req instanceof SendMessageToWX.Req)) {
			return "transaction=" + (req == null ? null : req.transaction);
		}
		SendMessageToWX.Req r = (SendMessageToWX.Req) req;
		StringBuilder sb = new StringBuilder();
		sb.append("transaction=").append(r.transaction).append(" scene=").append(r.scene);
		WXMediaMessage m = r.message;
		if (m != null) {
			sb.append(" title=").append(m.title).append(" description=").append(m.description);
			sb.append(" thumbData=").append(m.thumbData == null ? 0 : m.thumbData.length).append(" bytes");
			if (m.mediaObject instanceof WXImageObject) {
				WXImageObject o = (WXImageObject) m.mediaObject;
				sb.append(" image imageUrl=").append(o.imageUrl).append(" imageData=")
						.append(o.imageData == null ? 0 : o.imageData.length).append(" bytes");
			} else if (m.mediaObject instanceof WXWebpageObject) {
				sb.append(" webpage webpageUrl=").append(((WXWebpageObject) m.mediaObject).webpageUrl);
			}
		}
		return sb.toString();
	}
}

// Stand-in for the Renren SDK (RennExecutor); it reaches no Renren server.
package com.renn.rennsdk;

import com.renn.rennsdk.exception.RennException;

/** Sends requests to Renren's server: there is none here, so each ends in onFailed. */
public class RennExecutor {

	public interface CallBack {
		void onSuccess(RennResponse response);

		void onFailed(String errorCode, String errorMessage);
	}

	public void sendAsynRequest(RennParam param, CallBack callBack) throws RennException {
		if (callBack != null) {
			callBack.onFailed("NO_SERVER", "没有人人网服务器");
		}
	}
}

// Stand-in for the Renren SDK (RennResponse); it reaches no Renren server.
package com.renn.rennsdk;

import org.json.JSONObject;

public class RennResponse {

	private JSONObject responseObject;

	public RennResponse(JSONObject responseObject) {
		this.responseObject = responseObject;
	}

	public JSONObject getResponseObject() {
		return responseObject;
	}
}

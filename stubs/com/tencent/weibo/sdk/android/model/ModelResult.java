// Stand-in for the Tencent Weibo SDK (ModelResult); it reaches no Tencent Weibo client or server.
package com.tencent.weibo.sdk.android.model;

/** The answer handed to an HttpCallback. */
public class ModelResult {

	private boolean success;
	private Object obj;
	private String error_message;

	public ModelResult(boolean success, Object obj, String error_message) {
		this.success = success;
		this.obj = obj;
		this.error_message = error_message;
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getObj() {
		return obj;
	}

	public String getError_message() {
		return error_message;
	}
}

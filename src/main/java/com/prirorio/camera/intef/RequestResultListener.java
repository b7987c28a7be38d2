/*
 * Callbacks for a request's success, failure, cancellation and finish.
 */
package com.prirorio.camera.intef;

public interface RequestResultListener {
	public void onSuccess();
	
	public void onFailure();
	
	public void onCancel();
	
	public void onFinish();

}

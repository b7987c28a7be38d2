// Stand-in for the Renren SDK (RennException); it reaches no Renren client or server.
package com.renn.rennsdk.exception;

public class RennException extends Exception {

	public RennException(String message) {
		super(message);
	}
}

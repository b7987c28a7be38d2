// Stand-in for the Renren SDK (PutShareUrlParam); it reaches no Renren server.
package com.renn.rennsdk.param;

import com.renn.rennsdk.RennParam;

public class PutShareUrlParam extends RennParam {

	private String comment;
	private String url;

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

// Stand-in for the Renren SDK (UploadPhotoParam); it reaches no Renren server.
package com.renn.rennsdk.param;

import com.renn.rennsdk.RennParam;

import java.io.File;

public class UploadPhotoParam extends RennParam {

	private File file;
	private String description;

	public void setFile(File file) {
		this.file = file;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

package com.prirorio.camera.model;

/**
 * One picture in the assets: its folder under assets (parentFileName, e.g. "biaoqing") and its
 * name inside that folder (fileName, e.g. "bq01.png" or "hellokitty/hk01.png").
 */
public class PasteImage {
	private String fileName;
	private String parentFileName;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getParentFileName() {
		return parentFileName;
	}

	public void setParentFileName(String parentFileName) {
		this.parentFileName = parentFileName;
	}

}

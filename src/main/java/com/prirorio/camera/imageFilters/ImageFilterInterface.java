/*
 * Single operation every image filter implements: process an image and return the resulting
 * ImageData.
 */
package com.prirorio.camera.imageFilters;

public interface ImageFilterInterface {
	/**
	 * 图片处理接口，所有的图片处理都需要实现该接口
	 */
	public ImageData imageProcess();
}

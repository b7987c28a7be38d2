/*
 * Adjusts the brightness and contrast of each pixel in place in the wrapped ImageData and returns
 * that same object. Brightness adds a fixed offset to every channel. Contrast then scales each
 * channel's distance from 128 by the squared contrast factor in 15-bit fixed point. Both steps
 * clamp the result to 0..255.
 */
package com.prirorio.camera.imageFilters;

import android.graphics.Bitmap;

/**
 * <p>
 * Bright and Contrast adjustment
 * </p>
 * 
 */
public class BrightContrastFilter implements ImageFilterInterface {

	private ImageData image = null;

	public float BrightnessFactor = 0.25f;
	public float ContrastFactor = 0;

	public BrightContrastFilter(Bitmap bmp) {
		image = new ImageData(bmp);
	}

	public BrightContrastFilter(ImageData image) {
		this.image = image;
	}

	@Override
	public ImageData imageProcess() {
		final int width = image.getWidth();
		final int height = image.getHeight();
		int r, g, b, ri, gi, bi;
		// Brightness offset in channel units. The default 0.25 gives 63 (63.75 truncated), and an
		// offset of 0 skips the brightness step.
		int bfi = (int) (BrightnessFactor * 255);
		float cf = 1 + ContrastFactor;
		cf *= cf;
		// Squared gain in Q15 plus one, so ContrastFactor 0 gives 0x8001 and skips the contrast
		// step. With a factor of 0.5, cf is 2.25 and cfi is 73729, so a red of 200 becomes
		// ((72*73729)>>15)+128 = 290, clamped to 255.
		final int cfi = (int) (cf * 0x8000) + 1;
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// 获取单个像素的rgb值
				r = image.getRComponent(x, y);
				g = image.getGComponent(x, y);
				b = image.getBComponent(x, y);
				// 颜色亮度调整
				if (bfi != 0) {
					ri = r + bfi;
					gi = g + bfi;
					bi = b + bfi;
					if (ri > 255) {
						r = 255;
					} else if (ri < 0) {
						r = 0;
					} else {
						r = ri;
					}

					if (gi > 255) {
						g = 255;
					} else if (gi < 0) {
						g = 0;
					} else {
						g = gi;
					}

					if (bi > 255) {
						b = 255;
					} else if (bi < 0) {
						b = 0;
					} else {
						b = bi;
					}
				}
				// 颜色对比度调整
				if (cfi != 0x8001) {
					ri = r - 128;
					gi = g - 128;
					bi = b - 128;
					ri = (ri * cfi) >> 15;
					gi = (gi * cfi) >> 15;
					bi = (bi * cfi) >> 15;
					ri += 128;
					gi += 128;
					bi += 128;

					if (ri > 255) {
						r = 255;
					} else if (ri < 0) {
						r = 0;
					} else {
						r = ri;
					}
					if (gi > 255) {
						g = 255;
					} else if (gi < 0) {
						g = 0;
					} else {
						g = gi;
					}

					if (bi > 255) {
						b = 255;
					} else if (bi < 0) {
						b = 0;
					} else {
						b = bi;
					}
				}
				// 设置结果
				image.setPixelColor(x, y, r, g, b);
			}
		}
		return image;
	}
}

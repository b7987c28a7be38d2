/*
 * Draws glowing edges in place. Each channel becomes twice the Euclidean length of the differences
 * between the pixel and the samples from the three-argument getters with width and 1, clamped to
 * 0..255. The wrapped ImageData is returned.
 */
package com.prirorio.camera.imageFilters;

import android.graphics.Bitmap;

/**
 * <p>
 * Glowing edge
 * </p>
 */
public class GlowingEdgeFilter implements ImageFilterInterface {

	private ImageData image = null;

	public GlowingEdgeFilter(Bitmap bmp) {
		image = new ImageData(bmp);
	}

	@Override
	public ImageData imageProcess() {
		final int width = image.getWidth();
		final int height = image.getHeight();
		int rectTop = 0;
		// Both loops stop one short of the bound, so the last row and last column are never
		// written and keep their original colours.
		int rectBottom = height - 1;
		int rectLeft = 0;
		int rectRight = width - 1;
		int r, g, b, pixel;
		for (int y = rectTop; y < rectBottom; y++) {
			for (int x = rectLeft; x < rectRight; x++) {
				pixel = (int) (Math.pow(image.getBComponent(x, y)
						- image.getBComponent(x, y, width), 2) + Math.pow(
								image.getBComponent(x, y)
						- image.getBComponent(x, y, 1), 2));
				// For example, differences of 30 and 40 give 900+1600 = 2500, whose square root is
				// 50, doubled to 100.
				pixel = (int) (Math.sqrt(pixel) * 2);
				if (pixel < 0)
					pixel = 0;
				if (pixel > 255)
					pixel = 255;
				b = pixel;

				pixel = (int) (Math.sqrt((int) (Math.pow(
						image.getGComponent(x, y)
						- image.getGComponent(x, y, width), 2) + Math.pow(
								image.getGComponent(x, y)
						- image.getGComponent(x, y, 1), 2))) * 2);
				if (pixel < 0)
					pixel = 0;
				if (pixel > 255)
					pixel = 255;
				g = pixel;

				pixel = (int) (Math.sqrt((int) (Math.pow(
						image.getRComponent(x, y)
						- image.getRComponent(x, y, width), 2) + Math.pow(
								image.getRComponent(x, y)
						- image.getRComponent(x, y, 1), 2))) * 2);
				if (pixel < 0)
					pixel = 0;
				if (pixel > 255)
					pixel = 255;
				r = pixel;

				// 写回到像素
				image.setPixelColor(x, y, r, g, b);

			}
		}
		return image;
	}

}

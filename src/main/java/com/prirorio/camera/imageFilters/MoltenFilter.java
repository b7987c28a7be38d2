/*
 * Gives a molten look by setting each channel to 128 times itself divided by one plus the sum of
 * the other two, clamped to 0..255, in place on the wrapped ImageData.
 */
package com.prirorio.camera.imageFilters;

import android.graphics.Bitmap;

/**
 * <p>
 * Molten photo
 * </p>
 */
public class MoltenFilter implements ImageFilterInterface {

	private ImageData image = null;

	public MoltenFilter(Bitmap bmp) {
		image = new ImageData(bmp);
	}

	@Override
	public ImageData imageProcess() {
		final int width = image.getWidth();
		final int height = image.getHeight();
		int r, g, b;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				r = image.getRComponent(x, y);
				g = image.getGComponent(x, y);
				b = image.getBComponent(x, y);
				int pixel = (r * 128) / (g + b + 1);
				if (pixel < 0)
					pixel = 0;
				if (pixel > 255)
					pixel = 255;
				r = pixel;
				// Uses the updated r, and the blue step uses the updated r and g, so the order
				// matters. The +1 keeps the divisor above zero for black pixels.
				pixel = (g * 128) / (b + r + 1);
				if (pixel < 0)
					pixel = 0;
				if (pixel > 255)
					pixel = 255;
				g = pixel;
				pixel = (b * 128) / (r + g + 1);
				if (pixel < 0)
					pixel = 0;
				if (pixel > 255)
					pixel = 255;
				b = pixel;


				image.setPixelColor(x, y, r, g, b);
			}
		}

		return image;
	}

}

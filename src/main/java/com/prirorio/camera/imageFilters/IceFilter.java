package com.prirorio.camera.imageFilters;

import android.graphics.Bitmap;

/**
 * <p>
 * 冰冻效果
 * </p>
 */
public class IceFilter implements ImageFilterInterface {

	private ImageData image = null;

	public IceFilter(Bitmap bmp) {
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
				// Each channel becomes 1.5 times how far it stands from the other two, made
				// positive. g and b use the already updated values, e.g. r=200, g=b=50 gives
				// r = 150, g = |50-50-150|*3/2 = 225, b = |50-150-225|*3/2 = 487 -> 255.
				int pixel = (r - g - b) * 3 / 2;
				if (pixel < 0)
					pixel = -pixel;
				if (pixel > 255)
					pixel = 255;
				r = pixel;
				pixel = (g - b - r) * 3 / 2;
				if (pixel < 0)
					pixel = -pixel;
				if (pixel > 255)
					pixel = 255;
				g = pixel;
				pixel = (b - r - g) * 3 / 2;
				if (pixel < 0)
					pixel = -pixel;
				if (pixel > 255)
					pixel = 255;
				b = pixel;

				image.setPixelColor(x, y, r, g, b);
			}
		}
		return image;
	}

}

/*
 * Builds a comic-style image by recombining each pixel's channels from sums and differences of the
 * channels, scaled by a channel value and capped at 255. The pixels are written in place, the
 * resulting bitmap is passed through ImageUtil.toGrayscale, and a new ImageData wrapping that
 * bitmap is returned.
 */
package com.prirorio.camera.imageFilters;

import android.graphics.Bitmap;

/**
 * <p>
 * 漫画效果
 * </p>
 * 
 */
public class ComicFilter implements ImageFilterInterface {

	private ImageData image = null;

	public ComicFilter(Bitmap bmp) {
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

				int pixel = (g - b + g + r);
				if (pixel < 0) {
					pixel = -pixel;
				}
				pixel = (pixel * r) / 256;
				if (pixel > 255)
					pixel = 255;
				r = pixel;

				// Green is computed from the already updated r, and blue from the new r and g, so
				// reordering these three steps changes the output.
				pixel = (b - g + b + r);
				if (pixel < 0) {
					pixel = -pixel;
				}
				pixel = (pixel * r) / 256;
				if (pixel > 255)
					pixel = 255;
				g = pixel;

				pixel = (b - g + b + r);
				if (pixel < 0) {
					pixel = -pixel;
				}
				pixel = (pixel * g) / 256;
				if (pixel > 255)
					pixel = 255;
				b = pixel;
				// 写回到像素
				image.setPixelColor(x, y, r, g, b);

			}
		}
		Bitmap bitmap = image.getDstBitmap();
		bitmap = ImageUtil.toGrayscale(bitmap);
		image = new ImageData(bitmap);

		return image;
	}

}

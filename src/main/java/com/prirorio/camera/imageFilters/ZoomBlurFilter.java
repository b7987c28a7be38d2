package com.prirorio.camera.imageFilters;

import android.graphics.Bitmap;

/**
 * <p>
 * 缩放模糊: streaks toward the centre, as if zoomed while shot
 * </p>
 */
public class ZoomBlurFilter implements ImageFilterInterface {

	private ImageData image = null;
	/**
	 * The unchanged pixels the samples are read from, since the result is written into image.
	 */
	private ImageData source = null;

	/**
	 * How much of its way to the centre a pixel's streak covers, 0..1.
	 */
	public float Strength = 0.15f;
	/**
	 * Samples averaged for each pixel, the pixel itself included.
	 */
	public int Samples = 8;

	public ZoomBlurFilter(Bitmap bmp) {
		image = new ImageData(bmp);
		source = new ImageData(bmp);
	}

	@Override
	public ImageData imageProcess() {
		final int width = image.getWidth();
		final int height = image.getHeight();
		float cx = width / 2f;
		float cy = height / 2f;
		int r, g, b, sx, sy;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				r = 0;
				g = 0;
				b = 0;
				// Sample k sits k / Samples of Strength nearer the centre, so the centre stays
				// sharp and the streaks grow toward the edges.
				for (int k = 0; k < Samples; k++) {
					float f = 1 - Strength * k / Samples;
					sx = (int) (cx + (x - cx) * f);
					sy = (int) (cy + (y - cy) * f);
					if (sx < 0)
						sx = 0;
					if (sx > width - 1)
						sx = width - 1;
					if (sy < 0)
						sy = 0;
					if (sy > height - 1)
						sy = height - 1;
					r += source.getRComponent(sx, sy);
					g += source.getGComponent(sx, sy);
					b += source.getBComponent(sx, sy);
				}
				image.setPixelColor(x, y, r / Samples, g / Samples, b / Samples);
			}
		}
		return image;
	}

}

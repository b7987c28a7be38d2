package com.prirorio.camera.imageFilters;

import android.graphics.Bitmap;

/**
 * <p>
 * 羽化效果: the edges fade to white, the middle stays as it is
 * </p>
 */
public class FeatherFilter implements ImageFilterInterface {

	private ImageData image = null;

	/**
	 * The outer part of the way from the centre to a corner that fades, 0..1.
	 */
	public float Size = 0.5f;

	public FeatherFilter(Bitmap bmp) {
		image = new ImageData(bmp);
	}

	@Override
	public ImageData imageProcess() {
		final int width = image.getWidth();
		final int height = image.getHeight();
		int r, g, b;
		float cx = width / 2f;
		float cy = height / 2f;
		// The longer side is shrunk to the shorter, so the faded border is as wide on all four
		// sides.
		float ratioX = width > height ? (float) height / width : 1f;
		float ratioY = height > width ? (float) width / height : 1f;
		float max = (cx * ratioX) * (cx * ratioX) + (cy * ratioY) * (cy * ratioY);
		float start = 1 - Size;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				float dx = (x + 0.5f - cx) * ratioX;
				float dy = (y + 0.5f - cy) * ratioY;
				// d is 0 at the centre and 1 in the corners.
				float d = (float) Math.sqrt((dx * dx + dy * dy) / max);
				if (d <= start) {
					continue;
				}
				// White is added in proportion to how far into the border the pixel is,
				// e.g. with Size 0.5 a pixel at d = 0.75 gets half of 255 added.
				int add = (int) ((d - start) / Size * 255);
				r = image.getRComponent(x, y) + add;
				g = image.getGComponent(x, y) + add;
				b = image.getBComponent(x, y) + add;
				if (r > 255)
					r = 255;
				if (g > 255)
					g = 255;
				if (b > 255)
					b = 255;
				image.setPixelColor(x, y, r, g, b);
			}
		}
		return image;
	}

}

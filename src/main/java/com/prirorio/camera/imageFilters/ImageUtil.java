package com.prirorio.camera.imageFilters;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for the filters.
 */
public class ImageUtil {

	/**
	 * A new grey bitmap of the same size: each pixel gets the luma (r*299 + g*587 + b*114) / 1000
	 * in all three channels and keeps its alpha. E.g. pure red gives 76.
	 */
	public static Bitmap toGrayscale(Bitmap bmpOriginal) {
		int width = bmpOriginal.getWidth();
		int height = bmpOriginal.getHeight();
		int[] pixels = new int[width * height];
		bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			int r = (c >> 16) & 0xFF;
			int g = (c >> 8) & 0xFF;
			int b = c & 0xFF;
			int gray = (r * 299 + g * 587 + b * 114) / 1000;
			pixels[i] = (c & 0xFF000000) | (gray << 16) | (gray << 8) | gray;
		}
		Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bmpGrayscale.setPixels(pixels, 0, width, 0, 0, width, height);
		return bmpGrayscale;
	}
}

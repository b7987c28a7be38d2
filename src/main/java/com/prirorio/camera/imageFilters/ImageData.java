package com.prirorio.camera.imageFilters;

import android.graphics.Bitmap;

/**
 * The pixels of a bitmap as one ARGB array, row after row, that a filter reads and writes in
 * place: a value read after it was set is the new value. The source bitmap is not changed;
 * getDstBitmap makes the result.
 */
public class ImageData {

	private int width;
	private int height;
	private int[] colorArray;

	public ImageData(Bitmap bmp) {
		width = bmp.getWidth();
		height = bmp.getHeight();
		colorArray = new int[width * height];
		bmp.getPixels(colorArray, 0, width, 0, 0, width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getRComponent(int x, int y) {
		return getRComponent(x, y, 0);
	}

	public int getGComponent(int x, int y) {
		return getGComponent(x, y, 0);
	}

	public int getBComponent(int x, int y) {
		return getBComponent(x, y, 0);
	}

	/**
	 * The pixel offset places after (x, y) in row order: offset 1 is the next one on the right,
	 * offset width the one below.
	 */
	public int getRComponent(int x, int y, int offset) {
		return (colorArray[y * width + x + offset] >> 16) & 0xFF;
	}

	public int getGComponent(int x, int y, int offset) {
		return (colorArray[y * width + x + offset] >> 8) & 0xFF;
	}

	public int getBComponent(int x, int y, int offset) {
		return colorArray[y * width + x + offset] & 0xFF;
	}

	/**
	 * Sets the colour and keeps the pixel's alpha. Each component must be 0..255; the filters
	 * clamp before they set.
	 */
	public void setPixelColor(int x, int y, int r, int g, int b) {
		int i = y * width + x;
		colorArray[i] = (colorArray[i] & 0xFF000000) | (r << 16) | (g << 8) | b;
	}

	/**
	 * A new ARGB_8888 bitmap of the pixels as they are now.
	 */
	public Bitmap getDstBitmap() {
		Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		dst.setPixels(colorArray, 0, width, 0, 0, width, height);
		return dst;
	}
}

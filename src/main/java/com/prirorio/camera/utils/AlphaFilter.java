package com.prirorio.camera.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Makes the head piece of a character sticker from a face photo, the character's template
 * (mengBan: opaque, with a transparent hole where the face goes) and its head art.
 */
public class AlphaFilter {

	/**
	 * Returns a new ARGB_8888 bitmap of the template's size. src is the face photo as it lies
	 * under the template, pixel for pixel from their top left corners. Within rows voidHeight to
	 * bottom and columns left to right (ends exclusive, clamped to both pictures) the photo shows
	 * through the template: each photo pixel keeps (255 - the template pixel's alpha) / 255 of its
	 * alpha, so a transparent template pixel shows it as it is and an opaque one hides it. The top
	 * voidHeight rows (the top of the head) and everything outside those rows and columns keep
	 * nothing of the photo. The head art is then drawn over the whole at (0, 0), at its own size.
	 * Example: an opaque photo pixel under a template pixel of alpha 0x40 keeps its colour with
	 * alpha 0xBF (255 * 191 / 255) when its row is below voidHeight, and is left fully transparent
	 * when above it, before the head art is drawn.
	 */
	public Bitmap overlay(Bitmap src, Bitmap template, int voidHeight,
			int bottom, int left, int right, Bitmap head) {
		int width = template.getWidth();
		int height = template.getHeight();
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();

		int[] templatePixels = new int[width * height];
		template.getPixels(templatePixels, 0, width, 0, 0, width, height);
		int[] srcPixels = new int[srcWidth * srcHeight];
		src.getPixels(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
		int[] pixels = new int[width * height];

		int startX = Math.max(left, 0);
		int endX = Math.min(right, Math.min(width, srcWidth));
		int startY = Math.max(voidHeight, 0);
		int endY = Math.min(bottom, Math.min(height, srcHeight));
		for (int y = startY; y < endY; y++) {
			for (int x = startX; x < endX; x++) {
				int through = 255 - Color.alpha(templatePixels[y * width + x]);
				int srcPixel = srcPixels[y * srcWidth + x];
				int alpha = Color.alpha(srcPixel) * through / 255;
				pixels[y * width + x] = (alpha << 24) | (srcPixel & 0x00FFFFFF);
			}
		}

		Bitmap result = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(head, 0, 0, null);
		return result;
	}
}

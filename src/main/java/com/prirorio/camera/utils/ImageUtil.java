package com.prirorio.camera.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for the camera's photos.
 */
public class ImageUtil {

	/**
	 * Turns the bitmap by degrees (clockwise) into a new bitmap. mirror is the left-right scale
	 * applied after the turn: 1 keeps the picture as shot (back camera), -1 flips it left-right
	 * (front camera), so the photo shows what its mirrored preview showed. E.g. a 640x480 shot
	 * turned by 90 gives 480x640.
	 */
	public static Bitmap getRotateBitmap(Bitmap b, float degrees, int mirror) {
		Matrix m = new Matrix();
		m.postRotate(degrees);
		m.postScale(mirror, 1);
		return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
	}
}

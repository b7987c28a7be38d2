package com.prirorio.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.prirorio.camera.singlefinger.Point;

/**
 * Small helpers for sizes, touches and bitmaps.
 */
public class Util {

	/**
	 * dp to pixels on this screen, rounded, e.g. 5dp at density 3 gives 15.
	 */
	public static int Dp2Px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Puts the two bitmaps side by side, first on the left, second on the right, tops aligned.
	 * The result is as wide as both and as high as the higher one.
	 */
	public static Bitmap add2Bitmap(Bitmap first, Bitmap second) {
		int width = first.getWidth() + second.getWidth();
		int height = Math.max(first.getHeight(), second.getHeight());
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(first, 0, 0, null);
		canvas.drawBitmap(second, first.getWidth(), 0, null);
		return result;
	}

	/**
	 * Draws the view, with its children, into a new bitmap of the view's laid-out size.
	 */
	public static Bitmap convertViewToBitmap(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * Position of the pointer with the given index of the event, in pixels.
	 */
	public static Point getPoint(MotionEvent event, int index) {
		return new Point(event.getX(index), event.getY(index));
	}

	/**
	 * Distance between two points in pixels.
	 */
	public static float getDistance(Point p1, Point p2) {
		float x = p1.x - p2.x;
		float y = p1.y - p2.y;
		return (float) Math.sqrt(x * x + y * y);
	}
}

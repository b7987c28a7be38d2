package com.prirorio.camera;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test device set-up: a back and a front camera whose shutter answers, as a device does, a moment
 * later with a real JPEG; an SD card; helpers to let time pass and to snapshot a view.
 */
public final class Device {

	private Device() {
	}

	/** Width and height of the picture the device's camera takes. */
	public static final int PHOTO_WIDTH = 640, PHOTO_HEIGHT = 480;

	public static void setUp() {
		ShadowCamera.clearCameraInfo();
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(1, front);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The scene the camera sees: left half red, right half blue, a green square in the middle. */
	public static byte[] jpeg() {
		Bitmap bm = Bitmap.createBitmap(PHOTO_WIDTH, PHOTO_HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bm);
		c.drawColor(Color.BLUE);
		Paint p = new Paint();
		p.setColor(Color.RED);
		c.drawRect(0, 0, PHOTO_WIDTH / 2, PHOTO_HEIGHT, p);
		p.setColor(Color.GREEN);
		c.drawRect(PHOTO_WIDTH / 2 - 60, PHOTO_HEIGHT / 2 - 60, PHOTO_WIDTH / 2 + 60, PHOTO_HEIGHT / 2 + 60, p);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 95, out);
		return out.toByteArray();
	}

	/** Runs the main looper for the given time (posted and delayed work included). */
	public static void pass(long millis) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idleFor(millis, TimeUnit.MILLISECONDS);
		looper.idle();
	}

	/** Waits (up to 10 s) for work done off the main thread, then runs what it posted back. */
	public static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A finger touch on v with one pointer per (x, y) pair. */
	public static void touch(View v, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	public static Bitmap snapshot(View v) {
		Bitmap bm = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bm));
		return bm;
	}

	public static void writePng(Bitmap bm, File file) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** A camera whose shutter answers a moment later (posted) with the JPEG of {@link #jpeg()}. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		@Implementation
		protected void takePicture(final Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				final Camera.PictureCallback jpeg) {
			final byte[] data = jpeg();
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (shutter != null) {
						shutter.onShutter();
					}
					if (jpeg != null) {
						jpeg.onPictureTaken(data, null);
					}
				}
			});
		}
	}
}

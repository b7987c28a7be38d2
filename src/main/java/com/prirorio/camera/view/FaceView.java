package com.prirorio.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera.Face;
import android.util.AttributeSet;
import android.view.View;

import com.prirorio.camera.utils.CameraInterface;

/**
 * Outlines the faces the camera found, over the preview. Face rects come in the camera's
 * coordinates, -1000..1000 on both axes of the sensor; they are turned by the preview's display
 * orientation (90), mirrored for the front camera as its preview is, and scaled to this view.
 */
public class FaceView extends View {
	private Face[] mFaces;
	private Paint mPaint;
	private Matrix mMatrix = new Matrix();
	private RectF mRect = new RectF();

	public FaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.GREEN);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
	}

	public void setFaces(Face[] faces) {
		mFaces = faces;
		invalidate();
	}

	public void clearFaces() {
		mFaces = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mFaces == null || mFaces.length < 1) {
			return;
		}
		// getCameraPositon gives the facing flag: 0 is the front camera.
		boolean mirror = CameraInterface.getInstance().getCameraPositon() == 0;
		mMatrix.setScale(mirror ? -1 : 1, 1);
		mMatrix.postRotate(90);
		mMatrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
		mMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
		for (int i = 0; i < mFaces.length; i++) {
			mRect.set(mFaces[i].rect);
			mMatrix.mapRect(mRect);
			canvas.drawRect(mRect, mPaint);
		}
	}
}

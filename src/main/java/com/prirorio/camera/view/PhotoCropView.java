/*
 * Shows a photo for cropping and lets the user drag it and pinch-scale it through the image
 * matrix. setPhotoByUri loads the bitmap and resizes the view so the image covers the crop size.
 * It also records half the gap between the view size and the crop size in roundRect. Each touch
 * event rebuilds the matrix from the copy saved when the drag or pinch began and applies it.
 * CheckView then keeps the scale between 1 and 2 and keeps the translation within bounds taken
 * from roundRect and the view size. setCropSize has to be called before setPhotoByUri, which reads
 * the crop size.
 */
package com.prirorio.camera.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 可拖动、缩放的裁剪图片视图
 * 
 */
public class PhotoCropView extends ImageView implements View.OnTouchListener {
	View cropRectView, thisView = this;
	/**
	 * matrix is the one shown; savedMatrix holds it as it was when the current drag or pinch
	 * began.
	 */
	Matrix matrix = new Matrix(), savedMatrix = new Matrix();
	Uri photoUri;
	static final float MAX_SCALE = 2.0f;
	int cropWidth, cropHeight;
	/**
	 * Lower scale bound; the view is sized so that at scale 1 the image covers the crop size.
	 */
	float minScaleR = 1;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	int mode = NONE;
	/**
	 * prev is the drag start point and mid the pinch centre, which CheckView also uses as the
	 * pivot for scale corrections.
	 */
	PointF prev = new PointF(), mid = new PointF();
	/**
	 * Finger spread when the pinch began.
	 */
	float dist = 1f;
	/**
	 * Half the gap between view size and crop size on each axis, with left equal to right and top
	 * equal to bottom.
	 */
	Rect roundRect = new Rect();
	/**
	 * Only this constructor registers the touch listener and installs the matrix.
	 */
	public PhotoCropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setOnTouchListener(this);
		setImageMatrix(matrix);
	}

	public PhotoCropView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PhotoCropView(Context context) {
		super(context);
	}

	public void setCropRectView(View cropRectView) {
		this.cropRectView = cropRectView;

	}

	public void setCropSize(int cropWidth, int cropHeight) {
		this.cropWidth = cropWidth;
		this.cropHeight = cropHeight;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			// prev stays fixed for the whole drag.
			prev.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Each move restarts from savedMatrix and applies the full offset since the down
				// event, so rounding does not pile up across moves.
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - prev.x, event.getY()
						- prev.y);
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					// E.g. a pinch that started 200 pixels apart and is now 300 apart scales the
					// saved matrix by 1.5 around the starting midpoint.
					float scale = newDist / dist;
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			dist = spacing(event);
			// Two fingers within 10 pixels of each other leave the mode and the saved matrix as
			// they were.
			if (spacing(event) > 10f) {
				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = ZOOM;
			}
			break;
		}
		setImageMatrix(matrix);
		// Runs after every event, so an out-of-range scale or translation is corrected before the
		// next frame.
		CheckView();
		return true;
	}

	// 限制缩放倍数并把平移限制在裁剪区域内
	private void CheckView() {
		// The nine values are read once here and reused by every check below.
		float p[] = new float[9];
		matrix.getValues(p);
		if (p[Matrix.MSCALE_X] < minScaleR) {
			// Scaling by the bound over the current scale lands exactly on the bound; e.g. a scale
			// of 0.8 is multiplied by 1.25.
			matrix.postScale(minScaleR / p[Matrix.MSCALE_X], minScaleR / p[Matrix.MSCALE_X], mid.x, mid.y);
			setImageMatrix(matrix);
		}
		if (p[Matrix.MSCALE_X] > MAX_SCALE) {
			matrix.postScale(MAX_SCALE / p[Matrix.MSCALE_X], MAX_SCALE / p[Matrix.MSCALE_X], mid.x, mid.y);
			setImageMatrix(matrix);
		}
		ViewGroup.LayoutParams thisLp = getLayoutParams();
		float leftMost = roundRect.left;
		if (p[Matrix.MTRANS_X] > leftMost) {
			matrix.postTranslate(leftMost - p[Matrix.MTRANS_X], 0);
			setImageMatrix(matrix);
		}
		// With a 600-pixel-wide view, crop width 600 and scale 1.5, roundRect is 0 on both sides
		// and rightMost is 0.5 * 600 + 0 = 300, so the x translation is held within -300..0.
		float rightMost = (p[Matrix.MSCALE_X] - minScaleR) * thisLp.width + roundRect.right;
		if (p[Matrix.MTRANS_X] < -rightMost) {
			matrix.postTranslate(-rightMost - p[Matrix.MTRANS_X], 0);
			setImageMatrix(matrix);
		}
		float topMost = roundRect.top;
		if (p[Matrix.MTRANS_Y] > topMost) {
			matrix.postTranslate(0, topMost - p[Matrix.MTRANS_Y]);
			setImageMatrix(matrix);
		}
		// Same bound vertically, using the view height and the top and bottom margins.
		float bottomMost = (p[Matrix.MSCALE_X] - minScaleR) * thisLp.height
				+ roundRect.bottom;
		if (p[Matrix.MTRANS_Y] < -bottomMost) {
			matrix.postTranslate(0, -bottomMost - p[Matrix.MTRANS_Y]);
			setImageMatrix(matrix);
		}
	}

	/**
	 * Needs two pointers; only called on a second-finger down and during a pinch.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	Bitmap bitmap;

	public void setPhotoByUri(Uri uri) {
		this.photoUri = uri;
		bitmap = getBitmapFromUri(uri);
		if (bitmap == null) {
			return;
		}
		// Width over height of the crop and of the bitmap; comparing the two shows which side
		// limits the fit.
		float scaleRect = cropWidth * 1.0f / cropHeight;
		float scaleImage = bitmap.getWidth() * 1.0f / bitmap.getHeight();
		ViewGroup.LayoutParams thisLp = getLayoutParams();
		// If the bitmap covers the crop size in both directions and is no wider in aspect, it is
		// fitted to cropWidth keeping its aspect, e.g. 1500x2000 with crop 600x600 gives 600x800.
		if (bitmap.getWidth() >= cropWidth
				&& bitmap.getHeight() >= cropHeight && scaleImage <= scaleRect) {

			thisLp.width = cropWidth;
			thisLp.height = (int) (cropWidth * 1.0f / bitmap.getWidth() * bitmap
					.getHeight());
			setLayoutParams(thisLp);
		} else if (scaleImage >= scaleRect) {

			// A wider image is fitted to cropHeight instead, e.g. 2000x1000 with crop 600x600
			// gives 1200x600.
			float zoomXY = cropHeight * 1.0f / bitmap.getHeight();
			thisLp.width = (int) (bitmap.getWidth() * zoomXY);
			thisLp.height = cropHeight;
			setLayoutParams(thisLp);

		} else {

			// A narrower image that is smaller than the crop in a dimension is scaled to
			// cropWidth, e.g. 300x500 with crop 600x600 gives 600x1000.
			float zoomXY = cropWidth * 1.0f / bitmap.getWidth();
			thisLp.width = cropWidth;
			thisLp.height = (int) (bitmap.getHeight() * zoomXY);
			setLayoutParams(thisLp);

		}
		 
		// For a 1200x600 view with crop 600x600, left and right are 300 and top and bottom are 0.
		roundRect.left = roundRect.right = (thisLp.width - cropWidth) / 2;
		roundRect.top = roundRect.bottom = (thisLp.height - cropHeight) / 2;

		// The bitmap is resized to the view size, so the identity matrix shows it at scale 1;
		// false turns off filtering.
		bitmap = Bitmap.createScaledBitmap(bitmap, thisLp.width, thisLp.height,
				false);
		setImageBitmap(bitmap);
	}
	
	private Bitmap getBitmapFromUri(Uri uri) {
		Bitmap bitmap = null;

		try {
			ContentResolver cr = getContext().getContentResolver();
			// Any failure is printed and yields null, which setPhotoByUri treats as nothing to
			// show.
			bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return bitmap;
	}
}

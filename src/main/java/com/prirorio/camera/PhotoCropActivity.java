/*
 * Lets the user position a chosen photo under a fixed crop frame, then captures what is visible
 * inside it. The frame is as wide as the screen with a 3:4 width-to-height shape, and a SceneView
 * is laid over it. Finishing renders the crop layout, cuts out the frame area into the static
 * cropBm and returns RESULT_OK, which MainActivity reads on PHOTO_REQUEST_CUT. The back control
 * returns RESULT_CANCELED.
 */
package com.prirorio.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prirorio.camera.common.GlobleData;
import com.prirorio.camera.view.PhotoCropView;
import com.prirorio.camera.view.SceneView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;

public class PhotoCropActivity extends BaseActivity {

	PhotoCropView cropView;
	View cropRectView;
	int mMoodA;
	int mMoodB;
	float scale;
	View cropLayout;
	/**
	 * Static hand-off of the cropped result to the calling activity; it stays null until a crop is
	 * finished.
	 */
	public static Bitmap cropBm = null;
	private SceneView sceneView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photocrop);
		Intent intent = getIntent();
		Uri uri = null;
		// Without this extra, uri stays null and is still passed to setPhotoByUri.
		if (intent.hasExtra("photouri")) {
			uri = intent.getParcelableExtra("photouri");
		}
		
		findViewById(R.id.photocrop_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		
		cropView = (PhotoCropView) findViewById(R.id.photocrop_photo);
		final int cropWidth = GlobleData.screenWidth;
		// The height is four thirds of the width, so a 1080 px screen gives a 1080x1440 frame.
		final int cropHeight = GlobleData.screenWidth*4/3;
		cropView.setCropSize(cropWidth, cropHeight);
		cropRectView = findViewById(R.id.photocrop_crop);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cropRectView.getLayoutParams();
		lp.height = cropHeight;
		cropRectView.setLayoutParams(lp);
		cropLayout = findViewById(R.id.photocrop_cropview);
		findViewById(R.id.photocrop_finish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The drawing cache holds the crop layout as it is rendered, so the cut is taken
				// from what is on screen, not from the source image.
				cropLayout.setDrawingCacheEnabled(true);
				Bitmap bm = cropLayout.getDrawingCache();
				// The region starts at the frame's offset inside the layout; Bitmap.createBitmap
				// throws if the region reaches past the cached bitmap.
				cropBm = Bitmap.createBitmap(bm, cropRectView.getLeft(), cropRectView.getTop(), cropWidth, cropHeight);
				cropLayout.setDrawingCacheEnabled(false);
				setResult(RESULT_OK);
				finish();
			}
		});
		cropView.setPhotoByUri(uri);
		cropView.setCropRectView(cropRectView);
		sceneView = (SceneView) findViewById(R.id.photocrop_scene);
		FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) sceneView.getLayoutParams();
		lp1.height = cropHeight;
		lp1.width = cropWidth;
		sceneView.setLayoutParams(lp1);
	}
	
	/**
	 * 将图片转化成PNG格式的byte数组
	 * @param bitmap
	 * @return bytes，bitmap为null时返回null
	 */
	private static byte[] bitmapToBytes(Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return null;
		}
		else
		{
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
			return os.toByteArray();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// View offsets are valid only after layout, so the scene overlay is moved onto the crop
		// frame here rather than in onCreate.
		sceneView.setX(cropRectView.getLeft());
		sceneView.setY(cropRectView.getTop());
		super.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
	@Override
    protected void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
}

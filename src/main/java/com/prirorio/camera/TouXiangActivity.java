/*
 * Builds an avatar by placing a cropped photo inside a template image. onCreate stores the screen
 * size in GlobleData, opens a CameraShow_Fragment dialog for choosing a photo, rebuilds an
 * ActionItem from intent extras and sizes the template view and the four border views around it. A
 * gallery pick is sent to PhotoCropActivity, and the cropped bitmap it leaves in its static cropBm
 * is shown in the crop image. Tapping finish snapshots the crop area, cuts out the template's
 * rectangle and overlays it with AlphaFilter. It then scales the result back to the template's
 * native size, hands it to MainActivity.camera_fragment and closes; the other button restarts
 * selection.
 */
package com.prirorio.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.prirorio.camera.common.GlobleData;
import com.prirorio.camera.fragments.CameraShow_Fragment;
import com.prirorio.camera.model.ActionItem;
import com.prirorio.camera.utils.AlphaFilter;
import com.prirorio.camera.utils.ReadFileUtil;
import com.prirorio.camera.view.CropView;
import com.umeng.analytics.MobclickAgent;

/**
 * 合成头像的界面
 * 
 * */
public class TouXiangActivity extends Activity implements View.OnClickListener {

	private CameraShow_Fragment camera_fragment;
	public static final int PHOTO_REQUEST_GALLERY = 210;
	public static final int PHOTO_REQUEST_CUT = 211;
	public static final int PASTE_IMAGE = 212;
	private RelativeLayout cropper;
	private CropView cropView;
	private ImageView cropiamge;
	private ImageView moban;
	private RelativeLayout mobanLayout;
	private ImageView finish_crop, go_on_crop;
	private ImageView back;// 返回
	private ImageView top, bottom, left, right;
	private ActionItem actionItem;
	private Bitmap resualBitmap;
	/**
	 * On-screen template width divided by the template bitmap width; set in setMoBanImage and
	 * inverted in cropBitmap to undo the display scaling.
	 */
	private float bitmapScale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.touxiang_activity);

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen size must be stored before setMoBanImage, whose layout math reads GlobleData.
		GlobleData.screenWidth = dm.widthPixels;
		GlobleData.screenHeight = dm.heightPixels;
		cropper = (RelativeLayout) findViewById(R.id.cropper);
		showCameraFragment();
		cropView = (CropView) findViewById(R.id.cropView);
		cropiamge = (ImageView) findViewById(R.id.cropImage);
		moban = (ImageView) findViewById(R.id.moban);
		mobanLayout = (RelativeLayout) findViewById(R.id.mobanLayout);
		finish_crop = (ImageView) findViewById(R.id.finish_crop);
		go_on_crop = (ImageView) findViewById(R.id.go_on_crop);
		back = (ImageView) findViewById(R.id.imageBack);
		finish_crop.setOnClickListener(this);
		go_on_crop.setOnClickListener(this);
		back.setOnClickListener(this);
		top = (ImageView) findViewById(R.id.top);
		bottom = (ImageView) findViewById(R.id.bottom);
		left = (ImageView) findViewById(R.id.left);
		right = (ImageView) findViewById(R.id.right);

		// 接收到传递过来的动作链
		Intent intent = getIntent();
		// Missing int extras default to 0 and missing string extras come back null.
		actionItem = new ActionItem();
		actionItem.setAngle(intent.getIntExtra("angle", 0));
		actionItem.setBodyFile(intent.getStringExtra("bodyFile"));
		actionItem.setFullFile(intent.getStringExtra("fullFile"));
		actionItem.setHeadFile(intent.getStringExtra("headFile"));
		actionItem.setX(intent.getIntExtra("x", 0));
		actionItem.setY(intent.getIntExtra("y", 0));
		actionItem.setMengBan(intent.getStringExtra("mengBan"));
		setMoBanImage(actionItem);

	}

	public void setMoBanImage(ActionItem actionItem) {
		ReadFileUtil readFileUtil = new ReadFileUtil();
		// The second argument picks which image of the action item to load: 2 here for the
		// template, 1 in getHead.
		Bitmap mobanBitmap = readFileUtil.getActionBitmap(actionItem, 2);
		RelativeLayout.LayoutParams mobanLP = (RelativeLayout.LayoutParams) moban
				.getLayoutParams();

		// The template is shown at half the screen width, with height scaled to keep the aspect
		// ratio. Example: on a 1080x1920 screen with a 400x600 bitmap, width is 540, bitmapScale
		// is 1.35 and height is 810.
		int width = (int) (GlobleData.screenWidth * 0.5f);
		mobanLP.width = width;

		int mobanBitmapWidth = mobanBitmap.getWidth();
		int mobanBitmapHeight = mobanBitmap.getHeight();
		bitmapScale = width / (float) mobanBitmapWidth;
		int height = (int) (mobanBitmapHeight * bitmapScale);
		mobanLP.height = height;
		moban.setLayoutParams(mobanLP);
		moban.setImageBitmap(mobanBitmap);

		// 根据预览框的大小设置左右底框的大小
		int top_space = (GlobleData.screenHeight - height) / 2;
		int left_space = (GlobleData.screenWidth - width) / 2;

		setBuond(left_space, GlobleData.screenHeight, left);
		setBuond(left_space, GlobleData.screenHeight, right);
		setBuond(GlobleData.screenWidth - left_space * 2, top_space, top);
		setBuond(GlobleData.screenWidth - left_space * 2, top_space, bottom);
	}

	public void setBuond(int width, int height, View v) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v
				.getLayoutParams();
		lp.height = height;
		lp.width = width;
		v.setLayoutParams(lp);

	}

	/**
	 * Replaces the template view's image with the head image and snapshots it, so after this call
	 * moban no longer shows the template.
	 */
	public Bitmap getHead(ActionItem actionItem) {
		ReadFileUtil readFileUtil = new ReadFileUtil();
		Bitmap headBitmap = readFileUtil.getActionBitmap(actionItem, 1);
		moban.setImageBitmap(headBitmap);
		return convertViewToBitmap(moban);
	}

	/**
	 * A fixed fraction of the template view's height, passed to overlay as the head height to
	 * subtract.
	 */
	public int getVOidHeight() {
		return (int) (moban.getHeight() * 0.20833333f);
	}

	public Bitmap cropBitmap(Bitmap srcBi, Bitmap mobanBi, Bitmap headBitmap) {

		int layloutHeight = mobanLayout.getHeight();
		int layloutWidth = mobanLayout.getWidth();

		int mobanHeight = moban.getHeight();
		int mobanWidth = moban.getWidth();

		// Cuts the template's rectangle, in its parent's coordinates, out of the crop-view
		// snapshot; this relies on the snapshot covering that rectangle.
		Bitmap srcBitmapTemp = Bitmap.createBitmap(srcBi, moban.getLeft(),
				moban.getTop(), mobanWidth, mobanHeight);

		// 参数：原图，模板的bitmap，要减去的头部高度，模板的位置，头像图片
		AlphaFilter alphaFilter = new AlphaFilter();
		Bitmap resualBItmap = alphaFilter.overlay(srcBitmapTemp, mobanBi,
				getVOidHeight(), moban.getBottom(), 0, moban.getRight(),
				headBitmap);
		// 缩放合成的bitmap，还原到模板图片的原始大小
		Matrix matrix = new Matrix();
		// Undoes the display scaling. Example: 1/1.35 ≈ 0.74 turns a 540 px wide composite back to
		// about 400 px, the template bitmap's own width.
		float scaleFloat = 1 / bitmapScale;

		matrix.postScale(scaleFloat, scaleFloat);
		return Bitmap.createBitmap(resualBItmap, 0, 0,
				resualBItmap.getWidth(), resualBItmap.getHeight(), matrix, true);
	}

	/**
	 * Replaces every pixel equal to one exact color value with another and returns a new ARGB_8888
	 * bitmap built from the edited array.
	 */
	public static Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {
		int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
		sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0,
				sourceImg.getWidth(), sourceImg.getHeight());// 获得图片的ARGB值
		number = number * 255 / 100;
		for (int i = 0; i < argb.length; i++) {
			if (argb[i] == -37009) {// 要把色值为这个颜色的背景去掉
				argb[i] = 16777215;// 把背景设置为全透明
			}
		}
		sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(),
				sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
		return sourceImg;
	}

	public Bitmap getMobanBitmap() {
		return (convertViewToBitmap(moban));
	}

	public Bitmap convertViewToBitmap(View v) {
		v.setDrawingCacheEnabled(true);
		// The drawing cache is copied, so the returned bitmap stays usable after the cache is
		// turned off on the next line; the view must already be laid out and drawn.
		Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		return bmp;
	}

	public void setBitmapForCropImage(Bitmap bitmap) {
		if (bitmap != null) {
			cropiamge.setImageBitmap(bitmap);
		}
	}

	CameraShow_Fragment.DissMissListener dismissListener;

	/**
	 * 展示头像选择fragment
	 */
	@SuppressLint("NewApi")
	private void showCameraFragment() {
		// 在当前的视图中加载fragment，需要使用FragmentTransaction
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// Any earlier dialog is cleared and removed first, so each call shows a brand-new
		// fragment; show adds it and commits the transaction.
		if (camera_fragment != null) {
			camera_fragment.clearData();
			if (camera_fragment.isAdded()) {
				ft.remove(camera_fragment);
			}
			camera_fragment = null;
		}
		if (camera_fragment == null) {
			camera_fragment = CameraShow_Fragment.newInstance(dismissListener);
			camera_fragment.setisGetTouXiang(true);
			camera_fragment.show(ft, "df");
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// The dialog is dismissed before the activity handles back itself.
		camera_fragment.dismiss();
		super.onBackPressed();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (requestCode == PHOTO_REQUEST_GALLERY) {
				// Null data means the user left the gallery without a pick, so the take-photo
				// option is shown again.
				if (data != null) {
					Uri uri = data.getData();
					Intent intent = new Intent(this, PhotoCropActivity.class);
					intent.putExtra("photouri", uri);
					startActivityForResult(intent, PHOTO_REQUEST_CUT);
				} else {
					if (camera_fragment != null)
						camera_fragment.showTakePhoto(true);
					Toast.makeText(this, "未选择图片", Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == PHOTO_REQUEST_CUT) {
				if (resultCode == Activity.RESULT_OK) {
					// The cropped image arrives through a static field rather than the intent;
					// setBitmapForCropImage ignores null.
					Bitmap bitmap = PhotoCropActivity.cropBm;
					setBitmapForCropImage(bitmap);
					camera_fragment.dismiss();
				} else {
					if (camera_fragment != null)
						camera_fragment.showTakePhoto(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Re-enables the finish button, which onClick disables during composition.
		if (!finish_crop.isEnabled())
			finish_crop.setEnabled(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageBack:
			this.finish();
			break;
		case R.id.go_on_crop:// 取消当前的头像
			cropView.setVisibility(View.VISIBLE);
			setMoBanImage(actionItem);
			showCameraFragment();
			break;
		case R.id.finish_crop:// 选完了头像
			// Disabled so repeated taps cannot start a second composition.
			finish_crop.setEnabled(false);
			// Both snapshots must be taken before getHead, which swaps the template view's image
			// for the head image.
			Bitmap srcBi = convertViewToBitmap(cropView);
			Bitmap mobanBi = getMobanBitmap();
			resualBitmap = cropBitmap(srcBi, mobanBi, getHead(actionItem));
			cropView.setVisibility(View.GONE);
			// The result goes to the fragment held in MainActivity's static field rather than
			// through an activity result.
			MainActivity.camera_fragment.setHead(resualBitmap, actionItem);
			this.finish();
			break;
		default:
			break;
		}

	}

}

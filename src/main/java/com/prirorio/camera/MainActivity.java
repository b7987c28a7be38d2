/*
 * Hosts the camera flow: on start it records the screen size in GlobleData and opens
 * CameraShow_Fragment as a dialog. setBackgroundImageByPhotoBm is a public entry point that
 * reveals the preview image and the share bar for a finished photo. A gallery pick returns here
 * and is sent on to PhotoCropActivity, and the cropped bitmap comes back through that activity's
 * static cropBm into the fragment. Back and the continue button tear down the preview and show a
 * fresh fragment, while other buttons open the share panel for the current bitmap.
 */
package com.prirorio.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.prirorio.camera.common.GlobleData;
import com.prirorio.camera.fragments.CameraShow_Fragment;
import com.prirorio.camera.singlefinger.SingleFingerView;
import com.prirorio.camera.utils.MyShareHelper;
import com.prirorio.camera.view.SceneView;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends Activity implements View.OnClickListener { 
	private RelativeLayout mainActivity;
	private ImageView image;
	/**标题条返回键**/
	private ImageView titlebackImage;
	private Button shareQQ;
	private Button shareFriend;
	private Button shareWeixin;
	private Button shareXinlang;
	private Button save;
	/**
	 * Static, so showCameraFragment can find the current dialog and replace it with a new
	 * instance.
	 */
	public static CameraShow_Fragment camera_fragment;
	private SingleFingerView sfv;
	CameraShow_Fragment.DissMissListener dismissListener;
	/**
	 * Request codes for startActivityForResult; PHOTO_REQUEST_GALLERY and PHOTO_REQUEST_CUT are
	 * matched in onActivityResult.
	 */
	public static final int PHOTO_REQUEST_GALLERY = 110;
	public static final int PHOTO_REQUEST_CUT = 111;
	public static final int PASTE_IMAGE = 112;
	public boolean isGetTaked = false;
	private SceneView sceneView;
	private ImageView go_onBut;  //继续
	private LinearLayout operation;
	/**
	 * The photo currently previewed and shared; go_on recycles it.
	 */
	private Bitmap mBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView();
		// Stored before the fragment is shown; setImageSize here and PhotoCropActivity both read
		// these values.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		GlobleData.screenWidth = dm.widthPixels;
		GlobleData.screenHeight = dm.heightPixels;
		showCameraFragment();
	} 
	public void initView(){
		mainActivity = (RelativeLayout) findViewById(R.id.main_activity);
		image = (ImageView) findViewById(R.id.iamge);
		titlebackImage = (ImageView) findViewById(R.id.title_back);
		sceneView = (SceneView) findViewById(R.id.sceneView);
		go_onBut = (ImageView) findViewById(R.id.go_on);
		operation = (LinearLayout) findViewById(R.id.operation);
		shareQQ = (Button) findViewById(R.id.share_qq);
		shareFriend = (Button) findViewById(R.id.share_firends);
		shareWeixin = (Button) findViewById(R.id.share_weixin);
		shareXinlang = (Button) findViewById(R.id.share_xinlang);
		save = (Button) findViewById(R.id.share_save);
		shareQQ.setOnClickListener(this);
		shareFriend.setOnClickListener(this);
		shareWeixin.setOnClickListener(this);
		shareXinlang.setOnClickListener(this);
		save.setOnClickListener(this);
		go_onBut.setOnClickListener(this);
		titlebackImage.setOnClickListener(this);
	}
	/**
	 * Fits the preview to half the screen width and scales the height by the same factor to keep
	 * the aspect ratio. For example, a 1080 px screen and an 800x600 bitmap give width 540, factor
	 * 0.675 and height 405. mBitmap must be set first.
	 */
	public void setImageSize(){
		ViewGroup.LayoutParams lp = image.getLayoutParams();
		int width = mBitmap.getWidth();
		int height = mBitmap.getHeight();
		int imageWidth = (int) (GlobleData.screenWidth/2f);
		int imageHeight = 0;
		float f = (float) imageWidth/width;
		imageHeight = (int) (f*height);
		lp.width = imageWidth;
		lp.height = imageHeight;
		image.setLayoutParams(lp);
	}
	
	@Override
	public void onBackPressed(){
		go_on();
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    // Reports the session resume to the Umeng analytics agent; onPause below reports the
	    // matching pause.
	    MobclickAgent.onResume(this);
	}
	
	@Override
    protected void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}

	public SingleFingerView getForView(){
		return this.sfv;
	}
	
	@SuppressLint("NewApi")
	private void showCameraFragment(){
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if(camera_fragment!=null){
			camera_fragment.clearData();
			if(camera_fragment.isAdded())
				ft.remove(camera_fragment);
			camera_fragment=null;
		}
		// Always true at this point, because the old reference was nulled above.
		if (camera_fragment == null) {
			camera_fragment = CameraShow_Fragment.newInstance(dismissListener);
			camera_fragment.setisGetTouXiang(false);
			camera_fragment.show(ft, "df");
		}
	}
	
	/**
	 * Null input is ignored and leaves the current view unchanged; otherwise the bitmap is stored
	 * in mBitmap before setImageSize, which reads it.
	 */
	public void setBackgroundImageByPhotoBm(Bitmap rBitmap){
		if (rBitmap == null)
			return;
		mainActivity.setVisibility(View.VISIBLE);
		image.setImageBitmap(rBitmap);
		this.mBitmap = rBitmap;
		setImageSize();
		operation.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns null instead of throwing when the content resolver cannot load the Uri.
	 */
	private Bitmap getBitmapFromUri(Uri uri) {  
	    try {  
	        return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	        return null;  
	    }  
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// For a gallery result, a null Intent means nothing was chosen, so the fragment's
			// take-photo control is restored and a toast is shown.
			if (requestCode == PHOTO_REQUEST_GALLERY) {
				if (data != null) {
					// 得到图片的Uri，交给裁剪页面
					Uri uri = data.getData();
		            // The picked Uri goes to the crop screen, whose result comes back with
		            // PHOTO_REQUEST_CUT.
		            Intent intent = new Intent(this, PhotoCropActivity.class);
		            intent.putExtra("photouri", uri);
		            startActivityForResult(intent, PHOTO_REQUEST_CUT);
				}
				else{
					if (camera_fragment != null) {
						camera_fragment.showTakePhoto(true);
					}
					Toast.makeText(this, "未选择图片", Toast.LENGTH_SHORT).show();
				}
			}
			else if (requestCode == PHOTO_REQUEST_CUT) {
				try {
					if (resultCode == RESULT_OK) {
						// PhotoCropActivity passes the crop through its static cropBm rather than
						// through the result Intent.
						Bitmap bitmap = PhotoCropActivity.cropBm;
						camera_fragment.setPhotoBm(bitmap,false);
					}
					else {
						if (camera_fragment != null) {
							camera_fragment.showTakePhoto(true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// super is called after handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private Bitmap byteArrayTOBitmp(byte[] b){
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}
	
	
	/**
	 * 继续编辑
	 */
	public void go_on(){
		// Hides the preview and the operation bar, opens a new camera fragment, clears the
		// ImageView and recycles the previous bitmap.
		mainActivity.setVisibility(View.GONE);
		showCameraFragment();
		operation.setVisibility(View.GONE);
		image.setImageBitmap(null);
		if (mBitmap != null) {
			mBitmap.recycle();
		}
	}
	@Override
	public void onClick(View view) {
		// share_qq, share_firends, share_weixin, share_xinlang and share_save have no cases of
		// their own, so they fall to default and open the share panel with the clicked view.
		switch (view.getId()) {
		case R.id.title_back: {// 返回键
			finish();
			break;
		}
		
		case R.id.go_on:
			go_on();

			break;
		case R.id.share:// 分享
			break;
		default:
			MyShareHelper.getInstance(this).showPanel(mBitmap, null, 0, "fenghuiCamera", false, view);
			break;
		}
	}
}

/*
 * Shows the photo held in CameraShow_Fragment.resualBitmap, using the same layout as MainActivity
 * with share buttons and a continue button. The static bitmap is applied in onCreate and again on
 * each resume, and is cleared only when this screen finishes. Continue sets
 * CameraShow_Fragment.isGoon and closes the screen, and other buttons open the share panel.
 * Activity results are passed to the Sina Weibo SSO handler so that its login can complete.
 */
package com.prirorio.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirorio.camera.common.GlobleData;
import com.prirorio.camera.fragments.CameraShow_Fragment;
import com.prirorio.camera.singlefinger.SingleFingerView;
import com.prirorio.camera.utils.MyShareHelper;
import com.prirorio.camera.view.SceneView;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.umeng.analytics.MobclickAgent;

public class ResultActivity extends Activity implements View.OnClickListener {
	private RelativeLayout mainActivity;
	private ImageView image;
	/** 标题条返回键 **/
	private ImageView titlebackImage;
	private Button shareQQ;
	private Button shareFriend;
	private Button shareWeixin;
	private Button shareXinlang;
	private Button save;
	private SingleFingerView sfv;
	private SceneView sceneView;
	private ImageView go_onBut; // 继续
	private LinearLayout operation;
	/**
	 * Passed to the share panel; it is set only by setBackgroundImageByPhotoBm and stays null if
	 * no result bitmap was present.
	 */
	private Bitmap mBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView();
		setBackgroundImageByPhotoBm(CameraShow_Fragment.resualBitmap);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reapplies the static bitmap on every resume, so the view follows its current value.
		setBackgroundImageByPhotoBm(CameraShow_Fragment.resualBitmap);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Kept until this screen finishes, so an instance made again (e.g. on rotation) shows it.
		if (isFinishing()) {
			CameraShow_Fragment.resualBitmap = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void initView() {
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
	 * Uses half the screen width and scales the height by the same factor; a 1080 px screen and a
	 * 1200x1600 bitmap give 540x720. GlobleData's screen size must already be set, which
	 * MainActivity.onCreate does.
	 */
	public void setImageSize() {
		ViewGroup.LayoutParams lp = image.getLayoutParams();
		int width = mBitmap.getWidth();
		int height = mBitmap.getHeight();
		int imageWidth = (int) (GlobleData.screenWidth / 2f);
		int imageHeight = 0;
		float f = (float) imageWidth / width;
		imageHeight = (int) (f * height);
		lp.width = imageWidth;
		lp.height = imageHeight;
		image.setLayoutParams(lp);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Sina SSO login reports back through onActivityResult, so the result is forwarded
		// whenever the helper holds a handler; failures are only printed.
		SsoHandler mSsoHandler = MyShareHelper.getInstance(this).getSinaSsoHandler();
		if (null != mSsoHandler) {
			try {
				mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
				Log.v("test", "test");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setBackgroundImageByPhotoBm(Bitmap rBitmap) {
		// Null means there is no result to show, and the layout is left as inflated.
		if (rBitmap == null)
			return;
		mainActivity.setVisibility(View.VISIBLE);
		image.setImageBitmap(rBitmap);
		this.mBitmap = rBitmap;
		setImageSize();
		operation.setVisibility(View.VISIBLE);
	}

	/**
	 * 继续编辑
	 */
	public void go_on() {
		// Sets the fragment's static isGoon flag before closing; onDestroy then clears
		// resualBitmap, because the activity is finishing.
		CameraShow_Fragment.isGoon = true;
		this.finish();
	}

	@Override
	public void onClick(View view) {
		// Only title_back and go_on have their own cases; the four share buttons and share_save
		// reach default and open the share panel with mBitmap and the clicked view.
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

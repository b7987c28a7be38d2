/*
 * Runs a full-screen camera dialog that previews the camera, captures a photo or takes one picked
 * from the gallery, and then lets the user apply one of seven filters and layer stickers and a
 * frame on a SceneView before rendering the result. onResume posts a delayed open through the
 * CameraInterface singleton, which calls back cameraHasOpened; that starts the preview and
 * messages MainHandler, which starts hardware face detection and draws faces on FaceView. A
 * capture goes through setPhotoBm into review mode, and retake or back goes through
 * showTakePhoto(true), which reopens the camera on a delayed thread. The flags isTake,
 * isOpenGallery, mIsCamera and isGetTake decide whether a resume reopens the camera, and
 * getTouXiang switches between the sticker flow for MainActivity and a head-capture flow for
 * TouXiangActivity.
 */
package com.prirorio.camera.fragments;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera.Face;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirorio.camera.MainActivity;
import com.prirorio.camera.R;
import com.prirorio.camera.ResultActivity;
import com.prirorio.camera.TieTuActivity;
import com.prirorio.camera.TouXiangActivity;
import com.prirorio.camera.common.Conf;
import com.prirorio.camera.common.GlobleData;
import com.prirorio.camera.listener.GoogleFaceDetect;
import com.prirorio.camera.model.ActionItem;
import com.prirorio.camera.model.PasteImage;
import com.prirorio.camera.singlefinger.SingleFingerView;
import com.prirorio.camera.utils.CameraInterface;
import com.prirorio.camera.utils.EventUtil;
import com.prirorio.camera.utils.CameraInterface.CamOpenOverCallback;
import com.prirorio.camera.utils.CameraInterface.TakePhotoFinishCallback;
import com.prirorio.camera.utils.ImageCache;
import com.prirorio.camera.utils.LvJingUtil;
import com.prirorio.camera.utils.LvJingUtil.OnGetLvJingImage;
import com.prirorio.camera.utils.ReadFileUtil;
import com.prirorio.camera.utils.ReadFileUtil.OnGetPasteImageListener;
import com.prirorio.camera.utils.Util;
import com.prirorio.camera.utils.Utils;
import com.prirorio.camera.view.CameraSurfaceView;
import com.prirorio.camera.view.FaceView;
import com.prirorio.camera.view.HumanView.OnClickHeadListener;
import com.prirorio.camera.view.SceneView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CamOpenOverCallback so CameraInterface can report an opened camera back to this
 * dialog after doOpenCamera or doChangeCamera.
 */
@SuppressLint("ResourceAsColor")
public class CameraShow_Fragment extends DialogFragment implements
		CamOpenOverCallback {

	public static float mForelayoutPosX;
	public static float mForelayoutPosY;
	public static float mForelayoutScale;
	private static MyThread openCameraThread;
	View v;
	private CameraSurfaceView mSurfaceView;
	private View takePhoto_Btn;
	private View takePhoto_finish_Btn;
	private View closeView_btn;
	private View topHolderView;
	private View changeCamera_btn;
	private View retakePhoto_Btn;
	private ImageView choosePhoto_Btn;
	private myRunnable runnable;
	/**
	 * True while the filter strip is slid into view; the filter toggle, back key, retake and a
	 * resume with isGoon all close it through startAnimation(true) before clearing it.
	 */
	boolean isOpen = false;
	/**
	 * Set by the finish and head-capture paths and reset to false in onCreateView.
	 */
	private boolean isFinish;
	/**
	 * True once a photo was shot or the gallery was opened; the back key then returns to capture
	 * mode instead of finishing the activity.
	 */
	private boolean isTake = false;
	private ImageView lvjing_image;
	private ImageView tieTuImage;
	private ImageView tietu2;
	public static int mMoodA;
	public static int mMoodB;
	private LinearLayout lvjing_layout;
	private RelativeLayout bottom_layout;
	private TextView tvYuantu;
	private TextView tvIce;
	private TextView tvRongzhu;
	private TextView tvLiangHuanHua;
	private TextView tvRouMei;
	private TextView tvLiangBian;
	private TextView tvYuHua;
	private TextView tvSuoFang;
	private ImageView image_ice;
	private ImageView image_yuantu;
	private ImageView image_rongzhu;
	private ImageView image_lianhuanhua;
	private ImageView image_roumei;
	private ImageView image_liangbian;
	private ImageView image_yuhua;
	private ImageView image_suofang;

	private MainHandler mHandler;
	private GoogleFaceDetect googleFaceDetect;
	boolean isStartFace;
	private FaceView faceView;
	/**
	 * True while a gallery pick is pending or its picture is shown, so onResume does not reopen
	 * the camera over it; in head mode the finish button only hands over a bitmap when it is set.
	 */
	boolean isOpenGallery;
	private Handler handler = new Handler();
	private DissMissListener dissMissListener;
	private Bitmap yuan_bitmap;
	private LvJingUtil lvJingUtil = new LvJingUtil();
	private LvJingClickListener lvJingListener;
	/**
	 * False while a captured or picked picture is under review; onResume reopens the camera only
	 * when it is true.
	 */
	boolean mIsCamera = true;
	/**
	 * Copied from MainActivity.isGetTaked in init, so a recreated view of a session that already
	 * shot a photo does not reopen the camera on resume.
	 */
	boolean isGetTake = false;
	private TextView tv_flash;
	/**
	 * Labels pair by index with flashMode below; index % 3 picks both, so taps cycle 0, 1, 2 and
	 * back to 0.
	 */
	String[] flashLabels = { "自动", "关闭", "开启" };
	String[] flashMode = { Parameters.FLASH_MODE_AUTO,
			Parameters.FLASH_MODE_OFF, Parameters.FLASH_MODE_ON };
	int index = 0;
	/**
	 * Passed to doStartPreview; initSurfaceView sets it to 0.75, the width-to-height ratio of the
	 * 3:4 preview area.
	 */
	float previewRate = -1;
	boolean mIfBackCamera = true;
	/**
	 * Head-capture mode for TouXiangActivity; init reads it, so setisGetTouXiang must be called
	 * before the view is created.
	 */
	private boolean getTouXiang = false;
	private SceneView sceneView;
	/**
	 * Composite of the scene rendered by the finish button, kept in this static field before
	 * ResultActivity is started.
	 */
	public static Bitmap resualBitmap;
	/**
	 * Stickers currently added to the scene, in insertion order; goToImagePaste refuses a new one
	 * once it holds ten.
	 */
	private List<SingleFingerView> singleFingerViewList;
	/**
	 * When set by other code, the next onResume of the sticker flow clears the scene and returns
	 * to capture mode, then resets it.
	 */
	public static boolean isGoon = false;
	/**
	 * Sticker whose head was tapped last or added last; both setHead overloads write into it, so
	 * one must exist before they are called.
	 */
	private SingleFingerView cruSingleFingerView;
	int x, y, surfaceHeight, height, width;
	private int position;
	float scale;
	/**
	 * Stickers whose head was tapped while marked as people; isRenwu searches it by equals, and it
	 * is appended on each such tap.
	 */
	private List<SingleFingerView> renwuSingleFingerViewList;

	public void setisGetTouXiang(boolean isGetTouXiang) {
		this.getTouXiang = isGetTouXiang;
	}

	public void setDissMissListener(DissMissListener dissMissListener) {
		this.dissMissListener = dissMissListener;
	}

	public static CameraShow_Fragment newInstance(DissMissListener listener) {
		CameraShow_Fragment frg = new CameraShow_Fragment();
		frg.setDissMissListener(listener);
		return frg;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The full-screen theme must be set before the dialog is created, which is why it is
		// applied ahead of super.onCreate.
		setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		singleFingerViewList = new ArrayList<SingleFingerView>();
		renwuSingleFingerViewList = new ArrayList<SingleFingerView>();
		utils = new Utils();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Mode flags are reset here because the same fragment can be shown again after a dismiss.
		v = inflater.inflate(R.layout.dialog_camera, container, false);
		isFinish = false;
		mIsCamera = true;
		init(v);
		initListener();
		final Bundle bundle = getArguments();
		if (null != bundle) {
			String value = bundle.getString("key");
			if (null != value) {
				Toast.makeText(getActivity(), value, Toast.LENGTH_LONG).show();
			}
		}
		prePasteImage();
		// Intercepts back on the dialog itself, since a dialog consumes key events before its
		// activity sees them.
		getDialog().setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Only the first ACTION_DOWN is handled and consumed; repeats and the ACTION_UP
				// return false and pass through.
				if ((keyCode == KeyEvent.KEYCODE_BACK)
						&& event.getRepeatCount() == 0
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// With nothing shot or picked, back leaves the whole activity; otherwise it
					// runs the same reset as the retake button and stays open.
					if (isTake == false) {
						getActivity().finish();
					} else {
						isTake = false;
						ImageCache.clear();
						isOpenGallery = false;
						mIsCamera = true;
						showTakePhoto(true);
						if (isOpen) {
							startAnimation(true);
							isOpen = false;
						}
					}
					return true;
				} else {
					return false;
				}

			}
		});
		return v;
	}

	/**
	 * Asks ReadFileUtil for the paste-image data of each category in TieTuActivity.category,
	 * ignoring the lists it returns.
	 */
	public void prePasteImage() {
		ReadFileUtil readFileUtil = new ReadFileUtil();
		for (int i = 0; i < TieTuActivity.category.length; i++) {
			readFileUtil.getData(getActivity(), TieTuActivity.category[i],
					new OnGetPasteImageListener() {

						@Override
						public void onGetPasteImage(List<PasteImage> pasteImageList) {

						}
					});
		}

	}

	/**
	 * The flag names the state being left: false slides the strip up into view, true slides it
	 * down and hides it. With the surface bottom at 1440 and a strip 200 tall, opening animates Y
	 * from 1440 to 1240 over 200 ms and closing runs 1240 back to 1440.
	 */
	public void startAnimation(final boolean isOpen) {
		ViewGroup.LayoutParams
				lvjingLP = lvjing_layout.getLayoutParams();
		// Reads the height from layout params rather than the measured height, so the strip must
		// have a fixed height in the layout.
		int lvjingHeight = lvjingLP.height;
		int begin;
		int end;
		if (!isOpen) {
			begin = mSurfaceView.getBottom();
			end = mSurfaceView.getBottom() - lvjingHeight;
		} else {
			begin = mSurfaceView.getBottom() - lvjingHeight;
			end = mSurfaceView.getBottom();
		}
		ValueAnimator valueAnimator = ValueAnimator.ofInt(begin, end);
		valueAnimator.setDuration(200);
		valueAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						Integer i = (Integer) animation.getAnimatedValue();
						lvjing_layout.setY(i);
					}
				});
		valueAnimator.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				// The strip is made visible at the start of an open so it is drawn while sliding
				// in, and gone only at the end of a close so it stays drawn while sliding out.
				if (!isOpen) {
					lvjing_layout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (isOpen) {
					lvjing_layout.setVisibility(View.GONE);
				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		valueAnimator.start();
	}

	/**
	 * Shows a thumbnail of the first row MediaStore returns for external images on the gallery
	 * button; the query has no sort order, and any failure, including a missing permission, is
	 * printed and leaves the button unchanged.
	 */
	private void getFirstPic() {
		try {
			String str = null;
			String[] proj = { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID,
					MediaStore.Images.ImageColumns.TITLE,
					MediaStore.Images.ImageColumns.DISPLAY_NAME };
			Cursor cursor = getActivity().getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null,
					null, null);
			int image_column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			if (cursor.moveToFirst()) {
				str = cursor.getString(image_column_index);
				Bitmap bm = decodeBitmap(str);
				choosePhoto_Btn.setImageBitmap(bm);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Two-pass decode: the first pass with inJustDecodeBounds reads only the size, and the second
	 * decodes pixels with the chosen inSampleSize.
	 */
	private Bitmap decodeBitmap(String path) {
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, op);
		// Sample down only when both sides exceed the 200px thumbnail size
		int wRatio = (int) Math.ceil(op.outWidth / 200);
		int hRatio = (int) Math.ceil(op.outHeight / 200);
		// For a 4000x3000 image the ratios are 20 and 15, so the larger, 20, is used and both
		// sides end up near or under 200px.
		if (wRatio > 1 && hRatio > 1) {
			if (wRatio > hRatio) {
				op.inSampleSize = wRatio;
			} else {
				op.inSampleSize = hRatio;
			}
		}
		op.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, op);
	}

	private Utils utils;

	/**
	 * Creates the handler before the face detector, because GoogleFaceDetect posts its face
	 * results to it.
	 */
	private void init(View v) {
		mHandler = new MainHandler();
		googleFaceDetect = new GoogleFaceDetect(getActivity(), mHandler);
		closeView_btn = v.findViewById(R.id.closeView_btn);
		if (getTouXiang) {
			closeView_btn.setVisibility(View.VISIBLE);
		}
		changeCamera_btn = v.findViewById(R.id.changeCamera_btn);
		lvjing_image = (ImageView) v.findViewById(R.id.lujing);
		lvjing_layout = (LinearLayout) v.findViewById(R.id.lvjing_layout);
		bottom_layout = (RelativeLayout) v.findViewById(R.id.bottom);
		tvYuantu = (TextView) v.findViewById(R.id.tv_lvjing_yuantu);
		tvIce = (TextView) v.findViewById(R.id.tv_lvjing_ice);
		tvRongzhu = (TextView) v.findViewById(R.id.tv_lvjing_rongzhu);
		tvLiangHuanHua = (TextView) v.findViewById(R.id.tv_lvjing_lianhuanhua);
		tvRouMei = (TextView) v.findViewById(R.id.tv_lvjing_roumei);
		tvLiangBian = (TextView) v.findViewById(R.id.tv_lvjing_liangbian);
		tvYuHua = (TextView) v.findViewById(R.id.tv_lvjing_yuhua);
		tvSuoFang = (TextView) v.findViewById(R.id.tv_lvjing_suofang);
		image_ice = (ImageView) v.findViewById(R.id.image_lvjing_ice);
		image_yuantu = (ImageView) v.findViewById(R.id.image_lvjing_yuantu);
		image_rongzhu = (ImageView) v.findViewById(R.id.image_lvjing_rongzhu);
		image_lianhuanhua = (ImageView) v
				.findViewById(R.id.image_lvjing_lianhuanhua);
		image_roumei = (ImageView) v.findViewById(R.id.image_lvjing_roumei);
		image_liangbian = (ImageView) v
				.findViewById(R.id.image_lvjing_liangbian);
		image_yuhua = (ImageView) v.findViewById(R.id.image_lvjing_yuhua);
		image_suofang = (ImageView) v.findViewById(R.id.image_lvjing_suofang);
		tieTuImage = (ImageView) v.findViewById(R.id.tietu);
		tietu2 = (ImageView) v.findViewById(R.id.tietu2);
		tv_flash = (TextView) v.findViewById(R.id.tv_flash);
		// index is 0 here, so the flash label starts at the entry paired with FLASH_MODE_AUTO.
		tv_flash.setText(flashLabels[index % 3]);
		choosePhoto_Btn = (ImageView) v.findViewById(R.id.choosePhoto_Btn);
		// Needs choosePhoto_Btn found first, since getFirstPic sets its image.
		getFirstPic();
		takePhoto_Btn = v.findViewById(R.id.takePhoto_Btn);
		takePhoto_finish_Btn = v.findViewById(R.id.takePhoto_finish_Btn);
		retakePhoto_Btn = v.findViewById(R.id.retakePhoto_Btn);
		topHolderView = v.findViewById(R.id.topHolderView);
		initSurfaceView(v);
		// Head mode hides the filter and sticker entry points; the sticker flow instead casts the
		// host to MainActivity, so it must only run inside that activity.
		if (getTouXiang) {
			tieTuImage.setVisibility(View.GONE);
			lvjing_image.setVisibility(View.GONE);
		} else {
			MainActivity mainActivity = (MainActivity) getActivity();
			if (mainActivity.isGetTaked) {
				isGetTake = true;
			} else {
				isGetTake = false;
			}
		}
	}
	public void reSetLvJingTextView(){
	}
	/**
	 * Sizes the scene, preview and face overlay to full width at 3:4. With a 1080px wide screen
	 * all three become 1080x1440, and scale becomes 1080 divided by Conf.width.
	 */
	public void initSurfaceView(View v){
		sceneView = (SceneView) v.findViewById(R.id.editscene_scene);
		mSurfaceView = (CameraSurfaceView) v.findViewById(R.id.surfaceView);
		 faceView = (FaceView) v.findViewById(R.id.faceView);
		FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) sceneView.getLayoutParams();
		llp.width = width = GlobleData.screenWidth;
		scale = (float)GlobleData.screenWidth/ Conf.width;
		llp.height = height = ((GlobleData.screenWidth) * 4) / 3;

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSurfaceView
				.getLayoutParams();
		RelativeLayout.LayoutParams faceParams = (RelativeLayout.LayoutParams) faceView.getLayoutParams();

		params.width = GlobleData.screenWidth;
		faceParams.width = GlobleData.screenWidth;
		params.height = (((GlobleData.screenWidth) * 4) / 3);
		faceParams.height = (((GlobleData.screenWidth) * 4) / 3);
		surfaceHeight = params.height;
		previewRate = 0.75f;
		mSurfaceView.setLayoutParams(params);
		faceView.setLayoutParams(faceParams);
		// Must follow the size calculation, since setBottomSize uses the height computed here.
		setBottomSize();
	}

	/**
	 * Gives the bottom bar half the space left below the 3:4 area plus 5dp. On a 1920px tall
	 * screen with a 1440px preview that is (1920 - 1440) / 2 = 240px plus 5dp.
	 */
	public void setBottomSize() {
		ViewGroup.LayoutParams bottomLP
		  = bottom_layout.getLayoutParams();

		int h = Util.Dp2Px(getActivity(), 5f);
		bottomLP.height = (GlobleData.screenHeight - height) / 2+h;
		bottomLP.width  = GlobleData.screenWidth;
		bottom_layout.setLayoutParams(bottomLP);
		
	}

	public void setHead(Bitmap headBitmap,Bitmap bodyBitmap) {
		cruSingleFingerView.setHumanBitmap(headBitmap,bodyBitmap);
	}
	
	public void setHead(Bitmap headBitmap,ActionItem actionItem) {
		cruSingleFingerView.setHumanBitmap(headBitmap,actionItem);
	}
	/**
	 * Linear search by equals over the tapped-people list; false for an empty list.
	 */
	public boolean isRenwu(SingleFingerView singleFingerView) {
		boolean result = false; 
		for(SingleFingerView singleView:renwuSingleFingerViewList){
			if(singleView.equals(singleFingerView)){
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data, such as a cancelled picker, are ignored.
		if (requestCode == MainActivity.PASTE_IMAGE && data != null) {
			String uri = data.getStringExtra("uri");
			Bitmap bitmap = null;
			// A frame result replaces the scene's front image and skips the bitmap load, which
			// only a sticker needs.
			boolean isXiangKuang = data.getBooleanExtra("isXiangKuang", false);
			if(!isXiangKuang){
				bitmap = new ReadFileUtil().getBitmapFromUri(uri);
			}
			if (isXiangKuang) {
				// A uri ending in "01.png" clears the frame instead of loading one.
				if(uri.endsWith("01.png")){
					sceneView.setForntImage(null);
				}else{
					sceneView.setForntImage1(uri,getActivity());
				}
			} else {
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				View reView = inflater.inflate(R.layout.pasteimage_layout, null);
				// Each sticker is inflated without a parent, since it is added to the scene below.
				final SingleFingerView singleFingerView = (SingleFingerView) reView.findViewById(R.id.tiv2);
				// Only a result carrying the "renwu" extra marks the sticker as a person and
				// updates position, which picks its action item when its head is tapped.
				if(data.hasExtra("renwu")){
					position = data.getIntExtra("position", 0);
					singleFingerView.setRenwu(true);
				}
				singleFingerView.setPosition(position);
				singleFingerView.setImageViewBackground(bitmap);
				singleFingerView.mView.setSelected(true);
				singleFingerView.mView.setOnClickHeadListener(new OnClickHeadListener() {
					
					@Override
					public void clickHead() {
							cruSingleFingerView = singleFingerView;
							// A person sticker loads the action list from the JSON file in the
							// assets "data" directory and opens TouXiangActivity with the entry at
							// the sticker's position; a position past the list end throws.
							if(cruSingleFingerView.isRenwu()||isRenwu(cruSingleFingerView)){
								renwuSingleFingerViewList.add(singleFingerView);
								ReadFileUtil readFileUtil = new ReadFileUtil(getActivity());
								String[] cacheFileDir = readFileUtil.getFileName(getActivity(), "data");
								String jsonFileName = readFileUtil.getJsonDataFromAssets(cacheFileDir);
								String jsonData = readFileUtil.readJsonFile(getActivity(), jsonFileName);
								List<ActionItem> actionItem = readFileUtil.getActionItemFromJson(jsonData);
								ActionItem item = actionItem.get(cruSingleFingerView.getPosition());
								Intent intent = new Intent(getActivity(), TouXiangActivity.class);
								intent.putExtra("angle", item.getAngle());
								intent.putExtra("bodyFile", item.getBodyFile());
								intent.putExtra("fullFile", item.getFullFile());
								intent.putExtra("headFile", item.getHeadFile());
								intent.putExtra("x", item.getX());
								intent.putExtra("y", item.getY());
								intent.putExtra("mengBan", item.getMengBan());
								getActivity().startActivity(intent);
							}
					}
				});
				// Any touch on the delete handle, including the first down event, removes the
				// sticker from both the scene and the list.
				singleFingerView.mDeleView.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						sceneView.removeView(singleFingerView);
						singleFingerViewList.remove(singleFingerView);
						return true;
					}
				});
				sceneView.addView(singleFingerView);
				singleFingerViewList.add(singleFingerView);
				// Hands each sticker the shared list, which the same loop here and the finish
				// button walk over.
				singleFingerView.setSingeList(singleFingerViewList);
				cruSingleFingerView = singleFingerView;
				// Makes the new sticker the only selected one by hiding the delete, push and
				// transform handles of all others.
				for(SingleFingerView singleFinger : singleFingerViewList){
					if(!singleFinger.equals(cruSingleFingerView)){
						singleFinger.mView.setSelected(false);
						singleFinger.mDeleView.setVisibility(View.GONE);
						singleFinger.mPushView.setVisibility(View.GONE);
						singleFinger.mTransView.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	public interface DissMissListener {
		public void onDissmiss();
	}

	public void reSetImage() {
		image_yuantu.setSelected(false);
		image_ice.setSelected(false);
		image_rongzhu.setSelected(false);
		image_lianhuanhua.setSelected(false);
		image_roumei.setSelected(false);
		image_liangbian.setSelected(false);
		image_yuhua.setSelected(false);
		image_suofang.setSelected(false);
	}

	/*
	 * 主界面Handler
	 */
	private class MainHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Face data comes from GoogleFaceDetect, which was created with this handler.
			case EventUtil.UPDATE_FACE_RECT:
				// 返回的检测到的人脸坐标数据
				Face[] faces = (Face[]) msg.obj;
				faceView.setFaces(faces);
				break;
			// Sent by cameraHasOpened once the preview is running, because face detection can only
			// start on a previewing camera.
			case EventUtil.CAMERA_HAS_STARTED_PREVIEW:
				// 开启谷歌人脸检测
				startGoogleFaceDetect();
				break;
			}
		}
	}

	/**
	 * 开启谷歌人脸检测
	 */
	private void startGoogleFaceDetect() {
		Parameters params = CameraInterface.getInstance().getCameraParams();
		// Skipped on cameras that report no face detection support; isStartFace keeps a second
		// start from being issued on the same preview.
		if (params != null && params.getMaxNumDetectedFaces() > 0) {
			if (faceView != null) {
				faceView.clearFaces();
				faceView.setVisibility(View.VISIBLE);
			}
			if (!isStartFace) {
				CameraInterface.getInstance().getCameraDevice()
						.setFaceDetectionListener(googleFaceDetect);
				CameraInterface.getInstance().getCameraDevice()
						.startFaceDetection();
				isStartFace = true;
			}
		}
	}

	/**
	 * 停止谷歌人脸检测
	 */
	private void stopGoogleFaceDetect() {
		Parameters params = CameraInterface.getInstance().getCameraParams();
		// Only stops what startGoogleFaceDetect started, so calling it without a running detection
		// does nothing.
		if (params != null && params.getMaxNumDetectedFaces() > 0) {
			if (isStartFace) {
				CameraInterface.getInstance().getCameraDevice()
						.setFaceDetectionListener(null);
				CameraInterface.getInstance().getCameraDevice()
						.stopFaceDetection();
				faceView.clearFaces();
				isStartFace = false;
			}
		}
	}
	public void goToImagePaste(){
		// The check is size > 9, so ten stickers are allowed and the eleventh tap shows the toast.
		if(singleFingerViewList!=null && singleFingerViewList.size()>9){
			Toast.makeText(getActivity(), "贴纸太多了，您不能再加了！！", Toast.LENGTH_SHORT).show();
		}
		else{
			Intent intent = new Intent(getActivity(), TieTuActivity.class);
			isOpenGallery = false;
			startActivityForResult(intent, MainActivity.PASTE_IMAGE);
		}
	}

	private void initListener() {

		lvJingListener = new LvJingClickListener();
		image_ice.setOnClickListener(lvJingListener);
		image_yuantu.setOnClickListener(lvJingListener);
		image_rongzhu.setOnClickListener(lvJingListener);
		image_lianhuanhua.setOnClickListener(lvJingListener);
		image_roumei.setOnClickListener(lvJingListener);
		image_liangbian.setOnClickListener(lvJingListener);
		image_yuhua.setOnClickListener(lvJingListener);
		image_suofang.setOnClickListener(lvJingListener);
		lvjing_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening also marks the original-picture button as the selected filter.
				if (isOpen == false) {
					startAnimation(false);
					isOpen = true;
					image_yuantu.setSelected(true);
				} else {
					startAnimation(true);
					isOpen = false;
				}

			}
		});
		tieTuImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goToImagePaste();
			}
		});
		tietu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goToImagePaste();
			}
		});

		closeView_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				getActivity().finish();
			}
		});

		// Face detection is stopped first, then CameraInterface switches cameras and calls
		// cameraHasOpened, which restarts the preview and detection.
		changeCamera_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				stopGoogleFaceDetect();
				CameraInterface.getInstance().doChangeCamera(
						CameraShow_Fragment.this);
			}
		});

		tv_flash.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// index only grows and is read modulo 3; clearData resets it to 0 on dismiss.
				index++;
				tv_flash.setText(flashLabels[index % 3]);
				mSurfaceView.setFlashMode(flashMode[index % 3]);
			}
		});

		choosePhoto_Btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Marks a pick as taken before the picker opens, so back from review returns to
				// capture mode.
				isTake = true;
				gallery();
			}
		});

		takePhoto_Btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sticker flow records on MainActivity that a photo was shot; the head flow
				// instead hands the photo to TouXiangActivity and closes the dialog.
				if (!getTouXiang) {
					MainActivity mainActivity = (MainActivity) getActivity();
					mainActivity.isGetTaked = true;
					isTake = true;
					CameraInterface.getInstance().doTakePicture(
							new TakePhotoFinishCallback() {
								@Override
								public void onGetPhoto(Bitmap bm) {
									try {
										ImageCache.clear();
										// Cleared so the next preview can start face detection
										// again.
										isStartFace = false;
										setPhotoBm(bm, true);
										// The review is not the live camera: onResume leaves it shut.
										mIsCamera = false;
									} catch (Exception e) {
										e.printStackTrace();
										Log.d("TAG", "+++++++++++++++++++onGetPhoto"
												+ e.toString());
									}
								}
							});
				} else {
					isFinish = true;
					CameraInterface.getInstance().doTakePicture(
							new TakePhotoFinishCallback() {
								@Override
								public void onGetPhoto(Bitmap bm) {
									try {
										ImageCache.clear();
										isStartFace = false;
										setPhotoBm(bm, true);
										TouXiangActivity touxiang = (TouXiangActivity)getActivity();
										touxiang.setBitmapForCropImage(bm);
										dismiss();
									} catch (Exception e) {
										e.printStackTrace();
										Log.d("TAG", "+++++++++++++++++++onGetPhoto"
												+ e.toString());
									}

								}
							});
				}
			}
		});

		takePhoto_finish_Btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// In the sticker flow the handles of every sticker are hidden and deselected
				// first, so they do not appear in the bitmap rendered from the scene.
				isFinish = true;
				if (!getTouXiang) {
					for(SingleFingerView singleFingerView :singleFingerViewList ){
						singleFingerView.mPushView.setVisibility(View.GONE);
						singleFingerView.mDeleView.setVisibility(View.GONE);
						singleFingerView.mTransView.setVisibility(View.GONE);
						singleFingerView.mView.setSelected(false);
					}
					((MainActivity) getActivity()).isGetTaked = false;
					resualBitmap = Util.convertViewToBitmap(sceneView);
					Intent intent = new Intent(getActivity(),ResultActivity.class);
					startActivity(intent);
				} else {
					// In head mode only a gallery picture is handed over here; a camera shot was
					// already handed over when it was taken.
					if (isOpenGallery) {
						TouXiangActivity touxiang = (TouXiangActivity)getActivity();
						touxiang.setBitmapForCropImage(Util.convertViewToBitmap(sceneView));

					}
				}
			}
		});

		retakePhoto_Btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				isTake = false;
				ImageCache.clear();
				isOpenGallery = false;
				mIsCamera = true;
				showTakePhoto(true);
				if (isOpen) {
					startAnimation(true);
					isOpen = false;
				}
			}
		});

	}

		/**
		 * true switches to capture mode, clears the scene background and reopens the camera on
		 * MyThread; false switches to review mode with finish and retake shown. Filter and sticker
		 * buttons appear only outside head mode.
		 */
		public void showTakePhoto(boolean ifShow) {
			if (ifShow) {
				if(!getTouXiang){
					tieTuImage.setVisibility(View.VISIBLE);
				}
				takePhoto_finish_Btn.setVisibility(View.GONE);
				tietu2.setVisibility(View.GONE);
				takePhoto_Btn.setVisibility(View.VISIBLE);
				lvjing_image.setVisibility(View.GONE);
				retakePhoto_Btn.setVisibility(View.GONE);
				choosePhoto_Btn.setVisibility(View.VISIBLE);
				tv_flash.setVisibility(View.VISIBLE);
				changeCamera_btn.setVisibility(View.VISIBLE);
				sceneView.setBackgroundImage(null);
				if(mSurfaceView.getVisibility()==View.GONE){
					mSurfaceView.setVisibility(View.VISIBLE);
				}
				new MyThread().start();
			} else {
				if(!getTouXiang){
				lvjing_image.setVisibility(View.VISIBLE);
				tietu2.setVisibility(View.VISIBLE);
				}
				takePhoto_finish_Btn.setVisibility(View.VISIBLE);
				tieTuImage.setVisibility(View.GONE);
				takePhoto_Btn.setVisibility(View.GONE);
				tv_flash.setVisibility(View.GONE);
				changeCamera_btn.setVisibility(View.GONE);
				retakePhoto_Btn.setVisibility(View.VISIBLE);
				choosePhoto_Btn.setVisibility(View.GONE);
			}
		}

		/**
		 * Stores the picture as the unfiltered original for later filters, resets the filter
		 * selection and, when it is not null, switches to review mode. ifCamera false marks a
		 * gallery picture and hides the live preview.
		 */
		public void setPhotoBm(Bitmap bm, boolean ifCamera) {
			sceneView.setBackgroundImage(bm);
			yuan_bitmap = bm;
			ImageCache.clear();
			reSetImage();
			if (bm != null) {
				showTakePhoto(false);
				// Each filter button previews its filter on a copy about the button's size.
				int size = image_ice.getLayoutParams().width;
				// The copy keeps the aspect ratio: a 3000x4000 photo with 100px buttons becomes
				// 100x133, and filter positions 0 to 6 come back through onGetLvJingImage with
				// isView set.
				Bitmap small = Bitmap.createScaledBitmap(bm, size,
						size * bm.getHeight() / bm.getWidth(), true);
				for (int pos = 0; pos < 7; pos++) {
					lvJingUtil.getLvjingBitmap(small, pos, lvJingListener, true);
				}
			}
			if (ifCamera == false) {
				mIsCamera = false;
				mSurfaceView.setVisibility(View.GONE);
			}
		}

		/**
		 * The picker is started from the activity, so its result goes to the host activity's
		 * onActivityResult with a request code chosen by mode, not to this fragment.
		 */
		public void gallery() {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			isOpenGallery = true;
			if(getTouXiang){
			getActivity().startActivityForResult(intent, TouXiangActivity.PHOTO_REQUEST_GALLERY);
		}else{
			getActivity().startActivityForResult(intent, MainActivity.PHOTO_REQUEST_GALLERY);
		}
		}

	

	/**
	 * Receives the filter button clicks and the filtered images. The positions it passes, 0 to 6,
	 * pair with the buttons in the same order as onGetLvJingImage fills their thumbnails.
	 */
	class LvJingClickListener implements OnClickListener, OnGetLvJingImage {
		Bitmap bitmap = null;

		@Override
		public void onClick(View v) {
			// The loading dialog opened here is closed by onGetLvJingImage once the filtered
			// picture arrives, or at once for the original.
			utils.showDialog(getActivity());
			switch (v.getId()) {
				case R.id.image_lvjing_yuantu:
					reSetImage();
					image_yuantu.setSelected(true);
					sceneView.setBackgroundImage(yuan_bitmap);
					utils.dissmissLoadingDialog();
					break;
				case R.id.image_lvjing_ice:
					reSetImage();
					image_ice.setSelected(true);
					// Filters always start from yuan_bitmap, so switching filters never stacks one
					// on another.
					lvJingUtil.getLvjingBitmap(yuan_bitmap, 0, this, false);
					break;
				case R.id.image_lvjing_yuhua:
					reSetImage();
					image_yuhua.setSelected(true);
					lvJingUtil.getLvjingBitmap(yuan_bitmap, 5, this, false);
					break;
				case R.id.image_lvjing_suofang:
					reSetImage();
					image_suofang.setSelected(true);
					lvJingUtil.getLvjingBitmap(yuan_bitmap, 6, this, false);
					break;
				case R.id.image_lvjing_rongzhu:
					reSetImage();
					image_rongzhu.setSelected(true);
					lvJingUtil.getLvjingBitmap(yuan_bitmap, 1, this, false);
					break;
				case R.id.image_lvjing_lianhuanhua:
					reSetImage();
					image_lianhuanhua.setSelected(true);
					lvJingUtil.getLvjingBitmap(yuan_bitmap, 2, this, false);
					break;
				case R.id.image_lvjing_roumei:
					reSetImage();
					image_roumei.setSelected(true);
					lvJingUtil.getLvjingBitmap(yuan_bitmap, 3, this, false);
					break;
				case R.id.image_lvjing_liangbian:
					reSetImage();
					image_liangbian.setSelected(true);
					lvJingUtil.getLvjingBitmap(yuan_bitmap, 4, this, false);
					break;
			}
		}

		@Override
		public void onGetLvJingImage(int pos, Bitmap bitmap, boolean isView) {
			if (isView) {
				switch (pos) {
					case 0:
						image_ice.setImageBitmap(bitmap);
						break;
					case 1:
						image_rongzhu.setImageBitmap(bitmap);
						break;
					case 2:
						image_lianhuanhua.setImageBitmap(bitmap);
						break;
					case 3:
						image_roumei.setImageBitmap(bitmap);
						break;
					case 4:
						image_liangbian.setImageBitmap(bitmap);
						break;
					case 5:
						image_yuhua.setImageBitmap(bitmap);
						break;
					case 6:
						image_suofang.setImageBitmap(bitmap);
						break;
				}
			} else {
				sceneView.setBackgroundImage(bitmap);

			}
			utils.dissmissLoadingDialog();
		}

	}

	@Override
	public void cameraHasOpened() {
		SurfaceHolder holder = mSurfaceView.getSurfaceHolder();
		CameraInterface.getInstance().doStartPreview(holder, previewRate);
		mHandler.sendEmptyMessage(EventUtil.CAMERA_HAS_STARTED_PREVIEW);

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (dissMissListener != null) {
			dissMissListener.onDissmiss();
		}
		CameraInterface.getInstance().clearData();
		clearData();
		super.onDismiss(dialog);
	}

	public void clearData() {
		index = 0;
		tv_flash.setText(flashLabels[index % 3]);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reopens the camera only in live capture mode, 500 ms after resume; the pending open is
		// cancelled through its flag, because the old runnable stays queued on the handler.
		if (!isOpenGallery && !isGetTake && mIsCamera) {
			if(mSurfaceView.getVisibility()==View.GONE){
				mSurfaceView.setVisibility(View.VISIBLE);
			}
			if (runnable != null) {
				runnable.setShouldRun(false);
			}
			runnable = new myRunnable();
			handler.postDelayed(runnable, 500);
		}
		
		// A pending isGoon request in the sticker flow wipes the scene and returns to capture
		// mode, as retake does.
		if(!getTouXiang && isGoon){
			resetScene();
			isGoon = false;
			isTake = false;
			ImageCache.clear();
			isOpenGallery = false;
			mIsCamera = true;
			showTakePhoto(true);
			if (isOpen) {
				startAnimation(true);
				isOpen = false;
			}
		}
	}
	/**
	 * Clears the frame and removes every sticker; the tapped-people list is left as it is.
	 */
	public void resetScene(){
		sceneView.setForntImage(null);
		for(SingleFingerView singleFinger : singleFingerViewList){
			sceneView.removeView(singleFinger);
		}
		singleFingerViewList.clear();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The camera is released on every pause, and a pending open is cancelled; onResume
		// reopens it.
		if (runnable != null) {
			runnable.setShouldRun(false);
		}
		CameraInterface.getInstance().doStopCamera();
	}

	/**
	 * Opens the camera when run unless cancelled; setShouldRun(false) turns an already posted
	 * instance into a no-op.
	 */
	public class myRunnable implements Runnable {
		boolean shouldRun = true;

		public void setShouldRun(boolean shouldRun) {
			this.shouldRun = shouldRun;
		}

		@Override
		public void run() {
			if (shouldRun) {
				CameraInterface.getInstance().doOpenCamera(
						CameraShow_Fragment.this);
			}
		}
	}

	/**
	 * Reopens the camera off the main thread after a 500 ms pause, used when returning from review
	 * to capture mode.
	 */
	public class MyThread extends Thread {
		private boolean isStop = false;

		@Override
		public void run() {
			try {
				sleep(500);
				// Paused meanwhile: onResume opens it instead.
				if (isResumed()) {
					CameraInterface.getInstance().doOpenCamera(
							CameraShow_Fragment.this);
				}
			} catch (Exception e) {
				// Any failure during the wait or the open is reported to the user with a long
				// toast posted to the UI thread.
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getActivity(), "对不起，程序出错了...",
								Toast.LENGTH_LONG).show();
					}
				});
			}
			super.run();
		}
	}
}

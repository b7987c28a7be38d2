/*
 * Keeps one shared android.hardware.Camera and drives it through open, front/back switching,
 * preview setup on a SurfaceHolder, and JPEG capture. The usual order is doOpenCamera, then
 * doStartPreview, then doTakePicture. The JPEG callback decodes the shot, stops and releases the
 * camera, rotates the bitmap by the current facing and hands it to the stored
 * TakePhotoFinishCallback. So each new shot needs the camera opened and previewing again. The
 * static cameraPosition and curCamera fields remember which camera is in use between opens, and
 * doChangeCamera rewrites them when it switches.
 */
package com.prirorio.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.prirorio.camera.common.GlobleData;

import java.io.IOException;
import java.util.List;

public class CameraInterface {

	private static final String TAG = "yanzi";
	/**
	 * Null whenever no camera is held; doStopCamera releases the device and nulls this, and
	 * doOpenCamera reopens it by curCamera.
	 */
	public Camera mCamera;
	private Camera.Parameters mParams;
	/**
	 * Set only after startPreview returns without throwing, and cleared by doStopCamera and
	 * clearData. While true, doStartPreview returns at once and doTakePicture may fire.
	 */
	private boolean isPreviewing = false;// 是否正在预览

	private int mCameraId = -1;

	/**
	 * Records the rate last passed to a successful doStartPreview setup; doStopCamera resets it to
	 * -1.
	 */
	private float mPreviwRate = -1f;
	private float previewRate = -1f;
	private static CameraInterface mCameraInterface;
	private TakePhotoFinishCallback mFinishCallback;
	private static int cameraPosition = 1;//0代表前置摄像头，1代表后置摄像头
	/**
	 * Camera index handed to Camera.open by doOpenCamera; doChangeCamera updates it so a later
	 * reopen keeps the chosen camera.
	 */
	private static int curCamera = 0;
	/**
	 * Read only inside doStartPreview, so a new value reaches the hardware only on the next
	 * preview start.
	 */
	private String flashMode = Camera.Parameters.FLASH_MODE_AUTO;//设置闪光灯模式

	private CameraInterface() {
	}

	public boolean isPreviewing() {
		return isPreviewing;
	}

	public void setFlashMode(String flashMode) {
		this.flashMode = flashMode;
	}

	/**
	 * Resets facing, index, flag and flash to their defaults without stopping or releasing
	 * mCamera; doStopCamera does that.
	 */
	public void clearData() {
		cameraPosition = 1;
		isPreviewing = false;
		curCamera = 0;
		flashMode = Camera.Parameters.FLASH_MODE_AUTO;
	}

	public int getCameraPositon() {
		return cameraPosition;
	}

	public int getCurCamera() {
		return curCamera;
	}

	public void setCurCamera(int mCurCamera) {
		CameraInterface.curCamera = mCurCamera;
	}

	public void setCameraPosition(int mCameraPosition) {
		CameraInterface.cameraPosition = mCameraPosition;
	}

	/**
	 * Lazily created, and synchronized so concurrent first calls still produce a single instance.
	 */
	public static synchronized CameraInterface getInstance() {
		if (mCameraInterface == null) {
			mCameraInterface = new CameraInterface();
		}
		return mCameraInterface;
	}

	/**
	 * 打开Camera
	 * 
	 * @param callback
	 */
	public synchronized void doOpenCamera(CamOpenOverCallback callback) {
		Log.i(TAG, "Camera open....");
		// An already open device is reused. Camera.open throws a RuntimeException when it cannot
		// connect, and then the callback is not called.
		if (mCamera == null) {

			mCamera = Camera.open(curCamera);

		}
		Log.i(TAG, "Camera open over....");
		callback.cameraHasOpened();
	}


	/**
	 * Looks for the first camera index whose facing is the opposite of cameraPosition, and
	 * releases the current device before opening it. Example: cameraPosition 1 on a device with
	 * camera 0 facing back and camera 1 facing front skips 0 and opens 1, leaving curCamera 1 and
	 * cameraPosition 0. Preview is not restarted, because doStopCamera cleared isPreviewing. If no
	 * match exists, nothing is stopped and the callback is not called.
	 */
	public synchronized void doChangeCamera(CamOpenOverCallback callback) {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int cameraCount = Camera.getNumberOfCameras();
		for (int i = 0; i < cameraCount; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if(cameraPosition==1){
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					doStopCamera();
					mCamera = Camera.open(i);
					curCamera = i;
					callback.cameraHasOpened();
					cameraPosition=0;
					return;
				}
				
			}else {
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					System.out.println("====cccc=="+i);
						doStopCamera();
						mCamera = Camera.open(i);
						curCamera = i;
						callback.cameraHasOpened();
						cameraPosition=1;
						return;
				}

			}
		}
	}

	/**
	 * Reads fresh parameters from the device on each call; returns null while no camera is open.
	 */
	public Camera.Parameters getCameraParams() {
		if (mCamera != null) {
			mParams = mCamera.getParameters();
			return mParams;
		}
		return null;
	}

	public Camera getCameraDevice() {
		return mCamera;
	}

	/**
	 * 开启预览
	 * 
	 * @param holder
	 * @param previewRate
	 */
	public synchronized void doStartPreview(SurfaceHolder holder, float previewRate) {
		Log.i(TAG, "doStartPreview...");
		if (isPreviewing) {
			return;
		}

		if (mCamera != null) {

			try {
				mParams = mCamera.getParameters();

				mParams.setPictureFormat(PixelFormat.JPEG);// 设置拍照后存储的图片格式
				Camera.Size pictrueSize = CamParaUtil.getInstance().getPropPictureSize(
						mParams.getSupportedPictureSizes(), previewRate, GlobleData.screenWidth);
				mParams.setPictureSize(pictrueSize.width, pictrueSize.height);
				Camera.Size previewSize = CamParaUtil.getInstance().getPropPreviewSize(
						mParams.getSupportedPreviewSizes(), previewRate, GlobleData.screenWidth);
				mParams.setPreviewSize(previewSize.width, previewSize.height);

				// Only turns the on-screen preview, not the JPEG data, which is why the picture
				// callback rotates the decoded bitmap itself.
				mCamera.setDisplayOrientation(90);

				CamParaUtil.getInstance().printSupportFocusMode(mParams);
				List<String> focusModes = mParams.getSupportedFocusModes();
				if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				}
				
				mParams.setFlashMode(flashMode);
				// A setParameters failure is caught here, so preview still starts with the
				// device's earlier settings. autoFocus is one-shot, and a successful focus is
				// cancelled right away.
				try {
					mCamera.setParameters(mParams);
					mCamera.autoFocus(new Camera.AutoFocusCallback() {

						@Override
						public void onAutoFocus(boolean success, Camera camera) {
							if (success) {
								mCamera.cancelAutoFocus();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					mCamera.setPreviewDisplay(holder);
					mCamera.startPreview();
					isPreviewing = true;
				} catch (IOException e) {
					e.printStackTrace();
				}

				mPreviwRate = previewRate;

			} catch (Exception e) {
				// 按支持的尺寸设置失败时，不设置尺寸再试一次
				try {
					// Re-reads parameters so values set by the failed attempt are dropped. This
					// path prefers continuous-video focus and issues no autoFocus call.
					mParams = mCamera.getParameters();
					
					mParams.setPictureFormat(PixelFormat.JPEG);// 设置拍照后存储的图片格式
					
					mCamera.setDisplayOrientation(90);
					
					CamParaUtil.getInstance().printSupportFocusMode(mParams);
					List<String> focusModes = mParams.getSupportedFocusModes();
					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
						mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
					}
					mParams.setFlashMode(flashMode);
					try {
						mCamera.setParameters(mParams);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					try {
						mCamera.setPreviewDisplay(holder);
						mCamera.startPreview();
						isPreviewing = true;
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
					mPreviwRate = previewRate;
					
				} catch (Exception e1) {
					// If this attempt fails too, isPreviewing stays false and the next call will
					// try again.
					e1.printStackTrace();	
				}
				
			}

		}
	}

	/**
	 * 停止预览，释放Camera
	 */
	public synchronized void doStopCamera() {
		if (null != mCamera) {
			mCamera.stopPreview();
			mCamera.setPreviewCallback(null);
			isPreviewing = false;
			mPreviwRate = -1f;
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * 拍照
	 * 
	 * @param callBack
	 */
	public synchronized void doTakePicture(TakePhotoFinishCallback callBack) {
		try {
			if (isPreviewing && (mCamera != null)) {

				mCamera.takePicture(mShutterCallback, null, mJpegPictureCallback);
			}
			mFinishCallback = callBack;
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("TAG", "+++++++++++++++++++doTakePicture" + e.toString());
		}
	}

	/**
	 * 快门按下的回调，在这里我们可以设置类似播放“咔嚓”声之类的操作。
	 */
	Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
			Log.i(TAG, "myShutterCallback:onShutter...");
		}
	};
	/**
	 * 拍摄的未压缩原数据的回调,可以为null
	 */
	Camera.PictureCallback mRawCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			Log.i(TAG, "myRawCallback:onPictureTaken...");
		}
	};
	/**
	 * 对jpeg图像数据的回调,最重要的一个回调
	 */
	Camera.PictureCallback mJpegPictureCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			Log.i(TAG, "myJpegCallback:onPictureTaken...");
			Bitmap b = null;
			Bitmap rb = null;
			if (null != data) {

				// The camera is released only when JPEG data arrived. decodeByteArray returns null
				// for data it cannot decode.
				b = BitmapFactory.decodeByteArray(data, 0, data.length);

				CameraInterface.this.doStopCamera();
			}
			if (null != b) {// 拍摄后返回的图片
				// cameraPosition 1 (back) rotates by 90 degrees and 0 (front) by -90, matching the
				// 90-degree preview turn.
				if (cameraPosition == 1) {
					rb = ImageUtil.getRotateBitmap(b, 90.0f, 1);
				} else {
					rb = ImageUtil.getRotateBitmap(b, -90.0f, -1);
				}
			}

			// The listener still runs when data was null or undecodable, receiving a null bitmap.
			if (mFinishCallback != null) {
				mFinishCallback.onGetPhoto(rb);
			}
		}
	};

	/**
	 * Called synchronously on the caller's thread by doOpenCamera and doChangeCamera once a device
	 * is open.
	 */
	public interface CamOpenOverCallback {
		public void cameraHasOpened();
	}

	public interface TakePhotoFinishCallback {
		public void onGetPhoto(Bitmap bitmap);

	}

	public interface OnCameraFlashModeChangeListener {
		public void setFlashMode(String flashMode);

	}

}

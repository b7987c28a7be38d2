package com.prirorio.camera.listener;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Face;
import android.hardware.Camera.FaceDetectionListener;
import android.os.Handler;
import android.os.Message;

import com.prirorio.camera.utils.EventUtil;

/**
 * Passes the faces the camera finds to the handler as message EventUtil.UPDATE_FACE_RECT with
 * the Face[] as obj. An empty array is passed on too, so the outlines go away when no face is
 * seen.
 */
public class GoogleFaceDetect implements FaceDetectionListener {
	private Context mContext;
	private Handler mHandler;

	public GoogleFaceDetect(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	@Override
	public void onFaceDetection(Face[] faces, Camera camera) {
		if (faces != null) {
			Message m = mHandler.obtainMessage();
			m.what = EventUtil.UPDATE_FACE_RECT;
			m.obj = faces;
			m.sendToTarget();
		}
	}
}

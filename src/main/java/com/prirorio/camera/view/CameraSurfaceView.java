/*
 * Hosts the camera preview surface and turns two-finger pinches into stepwise camera zoom. The
 * constructor registers the view as its own holder callback, and of those callbacks only surface
 * destruction acts, stopping the camera through the shared CameraInterface singleton. A flash
 * change is recorded in that singleton and, when a camera is open, also written straight into its
 * parameters. Touch handling keeps the two finger points and their last spread across events. Each
 * move that changes the spread by more than 5 pixels moves the zoom level by one, clamped to the
 * range the camera reports.
 */
package com.prirorio.camera.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.prirorio.camera.singlefinger.Point;
import com.prirorio.camera.utils.CameraInterface;
import com.prirorio.camera.utils.Util;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback,
        CameraInterface.OnCameraFlashModeChangeListener {
    private static final String TAG = "yanzi";
    SurfaceHolder mSurfaceHolder;
    Context mContext;
    /**
     * Taken once at construction; the other methods call getInstance() each time instead.
     */
    CameraInterface mCameraInterface = CameraInterface.getInstance();
    private Point onePoint;
    private Point twoPoint;
    private float oldDistance;//两指距离
    /**
     * Kept between events, so each pinch step builds on the level reached by the last one.
     */
    private int zoom = 1;//镜头缩放倍数


    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);//translucent半透明 transparent透明
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);//参数表明surfaceView所使用的Buffer类型。
        mSurfaceHolder.addCallback(this);//回调接口
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated...");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surfaceChanged...");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "surfaceDestroyed...");
        // The camera is stopped as soon as the surface it previews into goes away.
        CameraInterface.getInstance().doStopCamera();
    }


    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    @Override
    public void setFlashMode(String flashMode) {
        // The mode is recorded in CameraInterface even when no camera is open; the parameter write
        // below runs only for an open camera.
        CameraInterface.getInstance().setFlashMode(flashMode);
        if (CameraInterface.getInstance().mCamera != null) {

            // Settings are read, changed and written back as a whole, since Camera applies them
            // only through setParameters.
            Camera.Parameters parameters = CameraInterface.getInstance().mCamera.getParameters();
            parameters.setFlashMode(flashMode);
            CameraInterface.getInstance().mCamera.setParameters(parameters);
        }

    }


    //双指缩放
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {//getAction方法本身得到的值是手指屏幕接触状态 和 第几根手指 的复合值
            // 屏幕幕初次按下(第一个手指按下)触发该事件。
            case MotionEvent.ACTION_DOWN:
                onePoint = Util.getPoint(event, 0);//获取手指点的xy值，单位为像素
                break;
            //当屏幕上已经有一个点被按住，此时再按下其他点时触发。
            case MotionEvent.ACTION_POINTER_DOWN:
                twoPoint = Util.getPoint(event, 1);//获取手指点的xy值，单位为像素
                // The spread at the moment the second finger lands is the baseline that the first
                // move is compared against.
                oldDistance = Util.getDistance(onePoint, twoPoint);//返回两点触点距离像素
                break;
            // 移动(屏幕按下状态下触发该事件)。
            case MotionEvent.ACTION_MOVE:
                // Single-finger moves are ignored; only a pinch changes the zoom.
                if (event.getPointerCount() > 1) {
                    onePoint = Util.getPoint(event, 0);
                    twoPoint = Util.getPoint(event, 1);
                    Camera.Parameters para = mCameraInterface.getCameraParams();
                    float newDistance = Util.getDistance(onePoint, twoPoint);
                    if (para != null) {
                        // 放大
                        if (newDistance - oldDistance > 5) {
                            // One step per event however far the fingers moved: a spread going
                            // from 100 to 130 pixels still adds just 1.
                            zoom++;
                        }
                        // 缩小
                        else if (oldDistance - newDistance > 5) {
                            zoom--;
                        }

                        // Zoom is clamped to 1..getMaxZoom(), then written to the device.
                        if (zoom < 1) {
                            zoom = 1;
                        }

                        else if (zoom > para.getMaxZoom()) {
                            zoom = para.getMaxZoom();
                        }

                        // Zoom is written to the device only when the camera reports zoom support;
                        // the clamped value is kept either way.
                        if (mCameraInterface.getCameraParams().isZoomSupported()) {
                            para.setZoom(zoom);
                            mCameraInterface.getCameraDevice().setParameters(para);
                        }

                        // The baseline moves on every handled event, even when neither threshold
                        // was crossed, so a pinch that widens by under 5 pixels per event, e.g.
                        // 100 to 103 to 106, never changes the zoom.
                        oldDistance = newDistance;
                    }
                }
                break;
        }
        // Returning true consumes every touch, which keeps the later events of a gesture coming to
        // this view.
        return true;
    }
}

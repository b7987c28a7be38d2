package com.prirorio.camera.utils;

import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Chooses picture and preview sizes for CameraInterface.
 */
public class CamParaUtil {
	private static final String TAG = "yanzi";
	private static CamParaUtil myCamPara = null;
	private SizeComparator sizeComparator = new SizeComparator();

	private CamParaUtil() {
	}

	public static synchronized CamParaUtil getInstance() {
		if (myCamPara == null) {
			myCamPara = new CamParaUtil();
		}
		return myCamPara;
	}

	public Size getPropPictureSize(List<Camera.Size> list, float rate, int minWidth) {
		return getPropSize(list, rate, minWidth);
	}

	public Size getPropPreviewSize(List<Camera.Size> list, float rate, int minWidth) {
		return getPropSize(list, rate, minWidth);
	}

	/**
	 * Sizes are landscape (the sensor's) and shown turned by 90, so rate is the portrait
	 * width-to-height ratio, Size.height / Size.width (0.75 for 640x480), and the portrait width
	 * is Size.height. The list is sorted from small to large; the answer is the smallest size of
	 * that ratio (within 0.03) whose portrait width is at least minWidth. If none is that wide,
	 * the largest of that ratio; if none has that ratio, the largest size. E.g. 320x240, 640x480,
	 * 800x600 with rate 0.75 and minWidth 320 give 640x480.
	 */
	private Size getPropSize(List<Camera.Size> list, float rate, int minWidth) {
		Collections.sort(list, sizeComparator);
		Size largestOfRate = null;
		for (Size s : list) {
			if (equalRate(s, rate)) {
				if (s.height >= minWidth) {
					Log.i(TAG, "chosen size: w = " + s.width + " h = " + s.height);
					return s;
				}
				largestOfRate = s;
			}
		}
		if (largestOfRate != null) {
			return largestOfRate;
		}
		return list.get(list.size() - 1);
	}

	private boolean equalRate(Size s, float rate) {
		float r = (float) s.height / s.width;
		return Math.abs(r - rate) <= 0.03;
	}

	/**
	 * Logs the focus modes the camera offers.
	 */
	public void printSupportFocusMode(Parameters params) {
		List<String> focusModes = params.getSupportedFocusModes();
		String modes = "";
		if (focusModes != null) {
			for (String mode : focusModes) {
				modes += mode + " ";
			}
		}
		Log.i(TAG, "supported focus modes: " + modes);
	}

	/**
	 * By width, then height, small first.
	 */
	private class SizeComparator implements Comparator<Camera.Size> {
		@Override
		public int compare(Size lhs, Size rhs) {
			if (lhs.width != rhs.width) {
				return lhs.width < rhs.width ? -1 : 1;
			}
			if (lhs.height != rhs.height) {
				return lhs.height < rhs.height ? -1 : 1;
			}
			return 0;
		}
	}
}

package com.prirorio.camera;

import android.app.Activity;

/**
 * Common parent of the app's plain screens (PhotoCropActivity).
 */
public class BaseActivity extends Activity {
}

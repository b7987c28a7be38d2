/*
 * Defines two distinct integer event codes, 0 for face-rectangle updates and 1 for a started
 * camera preview.
 */
package com.prirorio.camera.utils;

public class EventUtil {

	public static final int UPDATE_FACE_RECT = 0;

	public static final int CAMERA_HAS_STARTED_PREVIEW = 1;
}

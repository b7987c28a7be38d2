package com.prirorio.camera.utils;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide bitmap cache by key (sticker asset uris, filter results). It is cleared whenever
 * the photo being edited changes, so results made from an earlier photo are never reused.
 * Safe to use from worker threads.
 */
public class ImageCache {

	private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/**
	 * The bitmap stored under key, or null if none is.
	 */
	public static Bitmap get(String key) {
		synchronized (cache) {
			return cache.get(key);
		}
	}

	public static void put(String key, Bitmap bitmap) {
		synchronized (cache) {
			cache.put(key, bitmap);
		}
	}

	public static void clear() {
		synchronized (cache) {
			cache.clear();
		}
	}
}

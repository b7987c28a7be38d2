package com.prirorio.camera.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.prirorio.camera.imageFilters.BrightContrastFilter;
import com.prirorio.camera.imageFilters.ComicFilter;
import com.prirorio.camera.imageFilters.FeatherFilter;
import com.prirorio.camera.imageFilters.GlowingEdgeFilter;
import com.prirorio.camera.imageFilters.IceFilter;
import com.prirorio.camera.imageFilters.ImageFilterInterface;
import com.prirorio.camera.imageFilters.MoltenFilter;
import com.prirorio.camera.imageFilters.ZoomBlurFilter;

/**
 * Applies the camera dialog's filters (滤镜). Numbers: ice 0, rongzhu 1, lianhuanhua 2, roumei 3,
 * liangbian 4, yuhua 5, suofang 6. The work runs on its own thread and the answer comes back on
 * the UI thread. Results are kept in ImageCache per filter, source bitmap and isView, so choosing
 * a filter again for the same photo answers from the cache; ImageCache.clear() on a new photo
 * drops them.
 */
public class LvJingUtil {

	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Filters src with filter pos and hands the new bitmap, pos and isView to the listener on
	 * the UI thread. src itself is not changed. An unknown pos answers with src.
	 */
	public void getLvjingBitmap(final Bitmap src, final int pos,
			final OnGetLvJingImage listener, final boolean isView) {
		final String key = "lvjing_" + pos + "_" + isView + "_"
				+ System.identityHashCode(src);
		final Bitmap cached = ImageCache.get(key);
		if (cached != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onGetLvJingImage(pos, cached, isView);
				}
			});
			return;
		}
		new Thread() {
			@Override
			public void run() {
				final Bitmap result = filter(src, pos);
				ImageCache.put(key, result);
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onGetLvJingImage(pos, result, isView);
					}
				});
			}
		}.start();
	}

	private Bitmap filter(Bitmap src, int pos) {
		ImageFilterInterface filter = null;
		switch (pos) {
		case 0:
			filter = new IceFilter(src);
			break;
		case 1:
			filter = new MoltenFilter(src);
			break;
		case 2:
			filter = new ComicFilter(src);
			break;
		case 3:
			filter = new BrightContrastFilter(src);
			break;
		case 4:
			filter = new GlowingEdgeFilter(src);
			break;
		case 5:
			filter = new FeatherFilter(src);
			break;
		case 6:
			filter = new ZoomBlurFilter(src);
			break;
		}
		if (filter == null) {
			return src;
		}
		return filter.imageProcess().getDstBitmap();
	}

	/**
	 * Called on the UI thread with the filter's number, its result and the isView that was
	 * passed in.
	 */
	public interface OnGetLvJingImage {
		void onGetLvJingImage(int pos, Bitmap bitmap, boolean isView);
	}
}

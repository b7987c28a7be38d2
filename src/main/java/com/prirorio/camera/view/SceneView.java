/*
 * A frame layout that shows a scene built from stacked background and foreground images with a
 * take-photo overlay, and switches between content, loading and failure states as image loads
 * report back. The two-argument constructor creates the holder and the load listener, and
 * onFinishInflate then fills holder fields from child ids, so inflation must finish before any
 * visibility method runs. Each completed load whose target view's tag matches this view's tag adds
 * to a counter, and the sixth shows the content. Any failure shows the fail view and resets the
 * counter.
 */
package com.prirorio.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prirorio.camera.R;
import com.prirorio.camera.common.Conf;
import com.prirorio.camera.model.FHScene;
import com.prirorio.camera.utils.ReadFileUtil;
import com.prirorio.camera.utils.Util;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.ArrayList;

public class SceneView extends FrameLayout {
	/**
	 * Number of completed loads needed before showContent runs; isLoadAll tests equality, so a
	 * seventh completion does not call showContent again.
	 */
	private static final int IMAGE_COUNT = 6;
	private FHScene fhscene;

	private int viewWidth;
	@SuppressWarnings("unused")
	private int viewHeight;
	@SuppressWarnings("unused")
	private float scale;
	private ViewHolder viewHolder;
	/**
	 * Counts matching completions since the last beginLoading or loadFailed, both of which reset
	 * it to zero.
	 */
	private int completedImageCount = 0;
	@SuppressWarnings("unused")
	private int enlargeAround = 0;
	/**
	 * Each loaded ImageView's tag string is compared with this value, and loads whose tag differs
	 * are ignored.
	 */
	private String tag;

	private boolean shouldProcessImgUrl = false;

	/**
	 * Holds the last bitmap passed to setBackgroundImage, including null, so getBackgroundImage
	 * can return it without reading the ImageView.
	 */
	private Bitmap mShowingBm = null;

	private ImageLoadingListener imageLoadingListener;

	public static class ViewHolder {
		View takePhotoView;
		FrameLayout contentLayout;
		ImageView bodyView;
		ImageView bgView;
		ImageView fgView;
		ImageView bodyView2;
		ImageView loadingView;
		ImageView failView;
	}

	public SceneView(Context context) {
		super(context);
	}

	public SceneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor creates the listener and the holder, so views built through the
		// one- or three-argument constructors have neither.
		imageLoadingListener = new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				// A single failure switches to the fail state and clears the count, so six
				// completions must arrive again before content shows.
				loadFailed();
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				try {
					// The cast needs the target view's tag to be a String, and the catch below
					// prints any exception, so the image is then left unset.
					String tag = (String) view.getTag();
					if (SceneView.this.tag.equals(tag)) {
						((ImageView) view).setImageBitmap(loadedImage);
						aImageLoadingComplete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		};
		viewHolder = new ViewHolder();
		// Converts 200 dp to pixels for the current display density.
		enlargeAround = Util.Dp2Px(context, 200.0F);
	}

	public SceneView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTakePhoto() {
		viewHolder.takePhotoView.setVisibility(View.VISIBLE);
	}

	public void hideTakePhoto() {
		viewHolder.takePhotoView.setVisibility(View.GONE);
	}

	public boolean getIsTakePhoto() {
		return viewHolder.takePhotoView.getVisibility() == View.VISIBLE;
	}

	public void setShouldProcessImgUrl(boolean value) {
		shouldProcessImgUrl = value;
	}

	@Override
	protected void onFinishInflate() {
		// Runs after the children are inflated; only these four holder fields are looked up here.
		viewHolder.contentLayout = (FrameLayout) findViewById(R.id.scene_content);
		viewHolder.bgView = (ImageView) findViewById(R.id.scene_bg);
		viewHolder.fgView = (ImageView) findViewById(R.id.scene_fg);
		viewHolder.takePhotoView = findViewById(R.id.scene_takePhotoLayout);
		super.onFinishInflate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	public int getViewWidth() {
		return viewWidth;
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public ViewHolder getViewHolder() {
		return viewHolder;
	}

	/**
	 * Returns the string stored by setTag(String), not an Object stored through
	 * View.setTag(Object).
	 */
	@Override
	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public FHScene getFhscene() {
		return fhscene;
	}

	public void setFhscene(FHScene fhscene) {
		this.fhscene = fhscene;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	// Replaces the part after "@" with the configured width suffix
	@SuppressWarnings("unused")
	private String processImageUrl(String img) {
		if (shouldProcessImgUrl && img != null && !TextUtils.isEmpty(img)) {
			String imgWidthStr = String.valueOf(Conf.width);
			String imgUrlEnd = imgWidthStr + "w.png";
			String[] parts = img.split("@");
			if (parts != null && parts.length == 2) {
				img = parts[0] + "@" + imgUrlEnd;
			}
		}

		return img;
	}

	public void setTakePhoto(View takePhotoView, float hrate) {
		try {
			takePhotoView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void aImageLoadingComplete() {
		// For example, after five completions the sixth makes isLoadAll true and the content is
		// shown.
		completedImageCount++;
		if (isLoadAll()) {
			showContent();
		}
	}

	public boolean isLoadAll() {
		return completedImageCount == IMAGE_COUNT;
	}

	private void showContent() {
		viewHolder.contentLayout.setVisibility(View.VISIBLE);
		viewHolder.loadingView.setVisibility(View.GONE);
		viewHolder.failView.setVisibility(View.GONE);
	}

	@SuppressWarnings("unused")
	private void beginLoading() {
		viewHolder.contentLayout.setVisibility(View.GONE);
		viewHolder.loadingView.setVisibility(View.VISIBLE);
		viewHolder.failView.setVisibility(View.GONE);
		completedImageCount = 0;
	}

	private void loadFailed() {
		viewHolder.contentLayout.setVisibility(View.GONE);
		viewHolder.loadingView.setVisibility(View.GONE);
		viewHolder.failView.setVisibility(View.VISIBLE);
		completedImageCount = 0;
	}

	public void setBackgroundImage(Bitmap bm) {
		// A null bitmap clears the image but leaves the view's visibility as it was.
		if (bm != null) {
			viewHolder.bgView.setVisibility(View.VISIBLE);
		}
		viewHolder.bgView.setImageBitmap(bm);
		mShowingBm = bm;
	}

	public void setForntImage(Bitmap bm) {
		if (bm != null) {
			viewHolder.fgView.setVisibility(View.VISIBLE);
		}
		viewHolder.fgView.setImageBitmap(bm);
	}

	public void setForntImage1(String fgurl, Context context) {
		// A null URL is still handed to disPlayBitmap; only the visibility change depends on it
		// being non-null.
		if (fgurl != null) {
			viewHolder.fgView.setVisibility(View.VISIBLE);
		}
		new ReadFileUtil(context).disPlayBitmap(fgurl, viewHolder.fgView);
	}

	public Bitmap getBackgroundImage() {
		return mShowingBm;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Clears the holder's image views before the superclass handles the detach.
		clearViewHolder();
		super.onDetachedFromWindow();
	}

	public void clearViewHolder() {
		clearView(viewHolder.bgView);
		clearView(viewHolder.fgView);
		clearView(viewHolder.bodyView);
		clearView(viewHolder.bodyView2);
		clearView(viewHolder.loadingView);
		clearView(viewHolder.failView);
	}

	public void removeViewsByTag(Object tag) {
		ArrayList<View> toRemove = new ArrayList<View>();
		// Matches are collected first and removed after this loop, because removing by index
		// inside it would shift later children down and skip some of them.
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			Object vtag = v.getTag();
			// Children with a null tag never match, and the comparison uses the child tag's equals
			// method.
			if (vtag != null) {
				if (vtag.equals(tag)) {
					toRemove.add(v);
				}
			}
		}

		for (int i = 0; i < toRemove.size(); i++) {
			removeView(toRemove.get(i));
		}
	}

	public void clearView(ImageView iv) {
	}

}

package com.prirorio.camera.singlefinger;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.prirorio.camera.R;
import com.prirorio.camera.common.GlobleData;
import com.prirorio.camera.model.ActionItem;
import com.prirorio.camera.view.HumanView;

import java.util.ArrayList;
import java.util.List;

/**
 * One sticker in the scene (layout pasteimage_layout): the picture mView and three handles kept on
 * its corners, delete on the top left, trans on the top right and push on the bottom right. All
 * four are placed by their margins. One finger drags the picture and two fingers scale it
 * (ViewOnTouchListener); one finger on the push handle turns and scales it about its centre.
 */
public class SingleFingerView extends FrameLayout {

	/** A sticker is never made smaller than this many pixels on a side. */
	private static final int MIN_SIZE = 10;

	public HumanView mView;
	public View mPushView, mDeleView, mTransView;

	private ViewOnTouchListener viewOnTouchListener;
	private List<SingleFingerView> singeList = new ArrayList<SingleFingerView>();
	private boolean isRenwu;
	private int position;

	// push handle gesture, taken at ACTION_DOWN
	private float downRawX, downRawY;
	private float centreX, centreY;
	private float startVX, startVY;
	private float startRotation;
	private int startWidth, startHeight;

	public SingleFingerView(Context context) {
		super(context);
	}

	public SingleFingerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingleFingerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mView = (HumanView) findViewById(R.id.view);
		mPushView = findViewById(R.id.push_view);
		mDeleView = findViewById(R.id.delete_view);
		mTransView = findViewById(R.id.trans_view);

		viewOnTouchListener = new ViewOnTouchListener(mPushView, mDeleView,
				mTransView);
		viewOnTouchListener.setSingleFingerView(this);
		viewOnTouchListener.setSingleFingerList(singeList);
		mView.setOnTouchListener(viewOnTouchListener);
		mPushView.setOnTouchListener(new PushTouchListener());
	}

	/**
	 * Shows the bitmap at its own pixel size, centred in this view, or in the scene area (screen
	 * width by width * 4 / 3) while this view is not laid out yet, and puts the handles on its
	 * corners.
	 */
	public void setImageViewBackground(Bitmap bitmap) {
		mView.setImageBitmap(bitmap);
		int parentWidth = getWidth() > 0 ? getWidth() : GlobleData.screenWidth;
		int parentHeight = getHeight() > 0 ? getHeight()
				: GlobleData.screenWidth * 4 / 3;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mView
				.getLayoutParams();
		lp.width = bitmap.getWidth();
		lp.height = bitmap.getHeight();
		lp.leftMargin = (parentWidth - lp.width) / 2;
		lp.topMargin = (parentHeight - lp.height) / 2;
		mView.setLayoutParams(lp);
		placeHandles();
	}

	public void setRenwu(boolean isRenwu) {
		this.isRenwu = isRenwu;
	}

	public boolean isRenwu() {
		return isRenwu;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * The list of every sticker in the scene: touching this one hides the handles of the others.
	 */
	public void setSingeList(List<SingleFingerView> singeList) {
		this.singeList = singeList;
		viewOnTouchListener.setSingleFingerList(singeList);
	}

	public void setHumanBitmap(Bitmap head, Bitmap body) {
		mView.drawHumanBitmap(head, body);
	}

	public void setHumanBitmap(Bitmap head, ActionItem actionItem) {
		mView.drawHumanBitmap(head, actionItem);
	}

	/**
	 * Puts each handle's centre on its corner of the picture, turned with the picture about its
	 * centre.
	 */
	private void placeHandles() {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mView
				.getLayoutParams();
		float cx = lp.leftMargin + lp.width / 2f;
		float cy = lp.topMargin + lp.height / 2f;
		float hw = lp.width / 2f;
		float hh = lp.height / 2f;
		float angle = mView.getRotation();
		placeHandle(mPushView, cx, cy, hw, hh, angle);
		placeHandle(mDeleView, cx, cy, -hw, -hh, angle);
		placeHandle(mTransView, cx, cy, hw, -hh, angle);
	}

	/**
	 * (dx, dy) is the corner's offset from the centre (cx, cy) before turning; angle is in degrees,
	 * clockwise on screen as View.setRotation turns.
	 */
	private void placeHandle(View handle, float cx, float cy, float dx,
			float dy, float angle) {
		double rad = Math.toRadians(angle);
		double x = cx + dx * Math.cos(rad) - dy * Math.sin(rad);
		double y = cy + dx * Math.sin(rad) + dy * Math.cos(rad);
		FrameLayout.LayoutParams hlp = (FrameLayout.LayoutParams) handle
				.getLayoutParams();
		hlp.leftMargin = (int) Math.round(x - hlp.width / 2f);
		hlp.topMargin = (int) Math.round(y - hlp.height / 2f);
		handle.setLayoutParams(hlp);
	}

	/**
	 * The finger on the push handle drags the bottom right corner: the picture turns by the angle
	 * the corner has turned about the centre and scales by the ratio of its distances from the
	 * centre, and the centre stays put. Example: for a 100x100 picture, moving the corner from
	 * (50, 50) to (-50, 50) from the centre turns it 90 degrees at the same size, and moving it
	 * to (100, 100) doubles its size without turning.
	 */
	private class PushTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mView
					.getLayoutParams();
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				startWidth = lp.width;
				startHeight = lp.height;
				centreX = lp.leftMargin + lp.width / 2f;
				centreY = lp.topMargin + lp.height / 2f;
				startRotation = mView.getRotation();
				FrameLayout.LayoutParams plp = (FrameLayout.LayoutParams) mPushView
						.getLayoutParams();
				startVX = plp.leftMargin + plp.width / 2f - centreX;
				startVY = plp.topMargin + plp.height / 2f - centreY;
				downRawX = event.getRawX();
				downRawY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				float vx = startVX + event.getRawX() - downRawX;
				float vy = startVY + event.getRawY() - downRawY;
				double startLength = Math.hypot(startVX, startVY);
				double length = Math.hypot(vx, vy);
				if (startLength == 0 || length == 0)
					break;
				double scale = length / startLength;
				int width = (int) (startWidth * scale);
				int height = (int) (startHeight * scale);
				if (width < MIN_SIZE || height < MIN_SIZE)
					break;
				double turned = Math.toDegrees(Math.atan2(vy, vx)
						- Math.atan2(startVY, startVX));
				lp.width = width;
				lp.height = height;
				lp.leftMargin = Math.round(centreX - width / 2f);
				lp.topMargin = Math.round(centreY - height / 2f);
				mView.setLayoutParams(lp);
				mView.setRotation((float) ((startRotation + turned) % 360));
				placeHandles();
				break;
			}
			return true;
		}
	}
}

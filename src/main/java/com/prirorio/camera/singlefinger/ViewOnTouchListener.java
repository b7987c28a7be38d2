/*
 * Drags and pinch-scales a view inside a FrameLayout by rewriting its layout margins and size, and
 * moves three companion control views with it. ACTION_DOWN saves the margins and sizes of the view
 * and the three controls, shows its controls, and hides those of every other entry in the shared
 * list. MOVE events then place everything relative to that snapshot. A second pointer landing more
 * than 10 px away switches to scaling, which resizes about the centre and puts the controls on
 * rotated corners. Both setters must be called before the first touch, and UP fires the view's
 * head-click callback if the touch still counts as a click.
 */
package com.prirorio.camera.singlefinger;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.prirorio.camera.common.GlobleData;
import com.prirorio.camera.view.HumanView;

import java.util.List;

class ViewOnTouchListener implements View.OnTouchListener {

	/**
	 * The three controls follow the view; they are disabled from DOWN until UP so they cannot
	 * react during the gesture.
	 */
	private View mPushView, mDeleView, mTransView;
	private SingleFingerView singleFingerView;
	private List<SingleFingerView> singleFingerList;

	/**
	 * Cleared once the finger strays more than 10 px from clickPoint or a two-finger scale
	 * happens; read on UP.
	 */
	private boolean isClick = true;
	/**
	 * When false, onTouch consumes every event without acting.
	 */
	private boolean isMove = true;
	private Point clickPoint;

	/**
	 * Span between the two pointers at ACTION_POINTER_DOWN; the scale factor is the current span
	 * divided by this.
	 */
	private float oldDistance;
	private boolean isScale;
	private static final double PI = 3.14159265359;

	/**
	 * Cached on the first DOWN and then changed in place; the casts require every parent to be a
	 * FrameLayout.
	 */
	FrameLayout.LayoutParams viewLP, pushBtnLP, deleBtnLP, transBtnLP;
	Point pushPoint, onePoint, twoPoint;

	/**
	 * Snapshot from DOWN; drag and scale always start from these values rather than from the
	 * previous MOVE, so errors do not pile up.
	 */
	int lastImgLeft, lastImgTop, lastImgWidth, lastImgHeight;
	int lastPushBtnLeft, lastPushBtnTop, lastPushWidth, lastPushHeight;
	int lastDeleBtnLeft, lastDeleBtnTop, lastDeleWidth, lastDeleHeight;
	int lastTransBtnLeft, lastTranstnTop, lastTransWidth, lastTransHeight;

	ViewOnTouchListener(View mPushView, View mDeleView, View mtransView) {
		super();
		this.mPushView = mPushView;
		this.mDeleView = mDeleView;
		this.mTransView = mtransView;
	}

	public void setSingleFingerList(List<SingleFingerView> singleFingerList) {
		this.singleFingerList = singleFingerList;
	}

	public void setSingleFingerView(SingleFingerView singleFingerView) {
		this.singleFingerView = singleFingerView;
	}

	public void setIsMove(boolean flag) {
		this.isMove = flag;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast runs before the isMove check, so the touched view must be a HumanView even
		// while moving is off.
		HumanView humanView = (HumanView) v;

		if (!isMove)
			return true;

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			isClick = true;
			clickPoint = getPoint(event, 0);
			isScale = false;

			mPushView.setVisibility(View.VISIBLE);
			mDeleView.setVisibility(View.VISIBLE);
			mTransView.setVisibility(View.VISIBLE);
			
			mPushView.setEnabled(false);
			mDeleView.setEnabled(false);
			mTransView.setEnabled(false);

			v.setSelected(true);

			for (SingleFingerView s : singleFingerList) {
				if (!s.equals(singleFingerView)) {
					s.mPushView.setVisibility(View.GONE);
					s.mDeleView.setVisibility(View.GONE);
					s.mTransView.setVisibility(View.GONE);
					s.mView.setSelected(false);
				}
			}

			if (viewLP == null) {
				viewLP = (FrameLayout.LayoutParams) v.getLayoutParams();
			}
			if (pushBtnLP == null) {
				pushBtnLP = (FrameLayout.LayoutParams) mPushView
						.getLayoutParams();
			}
			if (deleBtnLP == null) {
				deleBtnLP = (FrameLayout.LayoutParams) mDeleView
						.getLayoutParams();
			}
			if (transBtnLP == null) {
				transBtnLP = (FrameLayout.LayoutParams) mTransView
						.getLayoutParams();
			}

			// Raw screen coordinates are used for dragging because view-relative ones shift as the
			// view moves under the finger.
			pushPoint = getRawPoint(event);
			onePoint = getPoint(event, 0);

			lastImgLeft = viewLP.leftMargin;
			lastImgTop = viewLP.topMargin;
			lastImgWidth = viewLP.width;
			lastImgHeight = viewLP.height;

			lastPushBtnLeft = pushBtnLP.leftMargin;
			lastPushBtnTop = pushBtnLP.topMargin;
			lastPushWidth = pushBtnLP.width;
			lastPushHeight = pushBtnLP.height;

			lastDeleBtnLeft = deleBtnLP.leftMargin;
			lastDeleBtnTop = deleBtnLP.topMargin;
			lastDeleWidth = deleBtnLP.width;
			lastDeleHeight = deleBtnLP.height;

			lastTransBtnLeft = transBtnLP.leftMargin;
			lastTranstnTop = transBtnLP.topMargin;
			lastTransWidth = transBtnLP.width;
			lastTransHeight = transBtnLP.height;

			break;

		case MotionEvent.ACTION_UP:
			mPushView.setEnabled(true);
			mDeleView.setEnabled(true);
			mTransView.setEnabled(true);
			
			if (isClick == true) {
				humanView.onClickHeadListener.clickHead();
			}

			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			twoPoint = getPoint(event, 1);
			// onePoint comes from DOWN, or from the latest scaling MOVE.
			oldDistance = getDistance(onePoint, twoPoint);
			if (oldDistance > 10f) {
				isScale = true;
			}

			break;

		case MotionEvent.ACTION_MOVE:
			if (isScale) {
				onePoint = getPoint(event, 0);
				if (event.getPointerCount() > 1) {
					isClick = false;
					twoPoint = getPoint(event, 1);
					float newDistance = getDistance(onePoint, twoPoint);
					if (newDistance > 10f) {
						// Example: spans 100 then 150 give scale 1.5; a 200 px width becomes 300,
						// and leftMargin drops by (300-200)/2 = 50 so the centre stays put.
						float scale = newDistance / oldDistance;

						int nowImageWidth = (int) (lastImgWidth * scale);
						int nowImageHeight = (int) (lastImgHeight * scale);

						int nowLeftMargin = lastImgLeft
								- (nowImageWidth - lastImgWidth) / 2;
						int nowTopMargin = lastImgTop
								- (nowImageHeight - lastImgHeight) / 2;

						// keep the scaled view at least 10px inside the screen
						if (nowLeftMargin <= 10 || nowTopMargin <= 10
								|| nowLeftMargin >= GlobleData.screenWidth - 10
								|| nowTopMargin >= GlobleData.screenHeight - 10)
							return false;

						viewLP.width = nowImageWidth;
						viewLP.height = nowImageHeight;
						viewLP.leftMargin = lastImgLeft
								- (nowImageWidth - lastImgWidth) / 2;
						viewLP.topMargin = lastImgTop
								- (nowImageHeight - lastImgHeight) / 2;
						v.setLayoutParams(viewLP);

						float angle = v.getRotation();
						Point imagRB = new Point(v.getLeft() + v.getWidth(),
								v.getTop() + v.getHeight());
						Point O = new Point(v.getLeft() + v.getWidth() / 2,
										v.getTop() + v.getHeight() / 2);

						// The push control goes on the rotated bottom-right corner, the delete
						// control on the top-left, and the trans control on the top-right.
						Point newPushPoint = getAnglePoint(O, imagRB, angle);

						// Subtracting half the saved size centres the button on the corner point.
						pushBtnLP.leftMargin = (int) (newPushPoint.x - lastPushWidth / 2);
						pushBtnLP.topMargin = (int) (newPushPoint.y - lastPushHeight / 2);
						mPushView.setLayoutParams(pushBtnLP);

						Point deleLT = new Point(v.getLeft(), v.getTop());
						Point newDelePoint = getDeleAnglePoint(O, deleLT, angle);

						deleBtnLP.leftMargin = (int) (newDelePoint.x - lastDeleWidth / 2);
						deleBtnLP.topMargin = (int) (newDelePoint.y - lastDeleHeight / 2);
						mDeleView.setLayoutParams(deleBtnLP);

						Point transRT = new Point(v.getLeft() + v.getWidth(),
								v.getTop());
						Point newTranPoint = getDeleAnglePoint(O, transRT,
								angle);

						transBtnLP.leftMargin = (int) (newTranPoint.x - lastTransWidth / 2);
						transBtnLP.topMargin = (int) (newTranPoint.y - lastTransHeight / 2);
						mTransView.setLayoutParams(transBtnLP);

					}
				}
				break;
			}

			Point newClickPoint = getPoint(event, 0);
			float clickLong = getDistance(clickPoint, newClickPoint);
			if (clickLong > 10f) {
				isClick = false;
			}

			Point newPoint = getRawPoint(event);

			// Example: raw x going from 400 at DOWN to 430 gives dx 30, so every margin becomes
			// its DOWN value plus 30.
			float dx = newPoint.x - pushPoint.x;
			float dy = newPoint.y - pushPoint.y;

			viewLP.leftMargin = (int) (lastImgLeft + dx);
			viewLP.topMargin = (int) (lastImgTop + dy);
			v.setLayoutParams(viewLP);

			pushBtnLP.leftMargin = (int) (lastPushBtnLeft + dx);
			pushBtnLP.topMargin = (int) (lastPushBtnTop + dy);
			mPushView.setLayoutParams(pushBtnLP);

			deleBtnLP.leftMargin = (int) (lastDeleBtnLeft + dx);
			deleBtnLP.topMargin = (int) (lastDeleBtnTop + dy);
			mDeleView.setLayoutParams(deleBtnLP);

			transBtnLP.leftMargin = (int) (lastTransBtnLeft + dx);
			transBtnLP.topMargin = (int) (lastTranstnTop + dy);
			mTransView.setLayoutParams(transBtnLP);

			break;

		}
		// Handled events return false, so they are reported as not consumed.
		return false;
	}

	/**
	 * Rotates A about O by angle degrees at the same radius. It recovers OA's direction as acos of
	 * the x offset over the distance. Because acos lies in 0..PI, that direction fits points below
	 * O, such as the bottom-right corner.
	 */
	private Point getAnglePoint(Point O, Point A, float angle) {
		float dOA = getDistance(O, A);
		double p1 = angle * PI / 180;
		double p2 = Math.acos((A.x - O.x) / dOA);
		int x = (int) (O.x + dOA * Math.cos(p1 + p2));

		double p3 = Math.acos((A.x - O.x) / dOA);
		int y = (int) (O.y + dOA * Math.sin(p1 + p3));

		return new Point(x, y);
	}

	/**
	 * Same rotation, but it subtracts the acos angle, which fits points above O. Example: for a
	 * 200x100 view, O is (100,50) and A is (0,0), so dOA ≈ 111.8 and p2 ≈ 2.678; at angle 0 this
	 * gives x = 0 and y = 0, which is A again.
	 */
	private Point getDeleAnglePoint(Point O, Point A, float angle) {
		float dOA = getDistance(O, A);
		double p1 = angle * PI / 180;
		double p2 = Math.acos((A.x - O.x) / dOA);
		int x = (int) (O.x + dOA * Math.cos(p1 - p2));

		double p3 = Math.acos((A.x - O.x) / dOA);
		int y = (int) (O.y + dOA * Math.sin(p1 - p3));

		return new Point(x, y);
	}

	/**
	 * The result is truncated to two decimals; for example, √2 = 1.41421 becomes 141 / 100 = 1.41.
	 */
	private float getDistance(Point a, Point b) {
		float dis = (a.x - b.x) * (a.x - b.x) + (a.y - b.y)
				* (a.y - b.y);

		return (int) (Math.sqrt(dis) * 100) / (float) 100;
	}

	/**
	 * Coordinates of pointer num relative to the touched view.
	 */
	private Point getPoint(MotionEvent e, int num) {
		return new Point(e.getX(num), e.getY(num));
	}

	/**
	 * Screen coordinates, truncated to whole pixels.
	 */
	private Point getRawPoint(MotionEvent e) {
		return new Point((int) e.getRawX(), (int) e.getRawY());
	}

}

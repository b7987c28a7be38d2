/*
 * Once enabled, this FrameLayout can be dragged with one finger and pinch-scaled with two, and it
 * reports single taps. setCanScaleAndMove builds or drops a GestureDetector. onTouchEvent feeds
 * every event to that detector and tracks the gesture mode in type. Drags move the view from the
 * detector's scroll callback, and pinches scale it directly in onTouchEvent. The mode becomes DRAG
 * on a first-finger down and ZOOM on a second finger more than 10 pixels away, and it drops to 0
 * when an extra finger lifts.
 */
package com.prirorio.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可以缩放、移动的FrameLayout
 *
 */
public class ScaleAndMoveFrameLayout extends FrameLayout {

    /**
     * Values for type; 0 means neither drag nor zoom.
     */
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int type = 0;
    /**
     * Finger spread when the pinch began.
     */
    float startDist = 0;

    GestureDetector gd;
    /**
     * While false, touches go straight to FrameLayout and gd is not used.
     */
    boolean canScaleAndMove = false;

    public interface TouchListener {
        void onSingleTapup(FrameLayout frameLayout);
    }

    TouchListener touchListener;

    public ScaleAndMoveFrameLayout(Context context) {
        super(context);
    }

    public ScaleAndMoveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleAndMoveFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCanScaleAndMove(boolean canScaleAndMove) {
        this.canScaleAndMove = canScaleAndMove;
        if (canScaleAndMove) {

            // A clickable view makes super.onTouchEvent return true, so the rest of the gesture
            // keeps arriving here.
            setClickable(true);
            GestureDetector.OnGestureListener gdl = new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (type == DRAG) {
                        // e1 is the down event. Event points are in this view's own coordinates,
                        // which move with it, so e2 - e1 is the travel since the last move; scaled
                        // by the view's scale it is the travel on screen.
                        setX(getX() + (e2.getX() - e1.getX()) * getScaleX());
                        setY(getY() + (e2.getY() - e1.getY()) * getScaleY());
                    }
                    return true;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {


                    // Taps are forwarded only when a listener has been set.
                    if (touchListener != null) {
                        touchListener.onSingleTapup(ScaleAndMoveFrameLayout.this);
                    }
                    return false;
                }
            };
            gd = new GestureDetector(getContext(), gdl);
        } else {
            setClickable(false);
            gd = null;
        }
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScaleAndMove) {
            // The detector sees each event first, so its scroll and tap callbacks run before the
            // mode is updated below.
            gd.onTouchEvent(event);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {//getAction方法本身得到的值是手指屏幕接触状态 和 第几根手指 的复合值
                case MotionEvent.ACTION_DOWN:
                    type = DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    startDist = distance(event);
                    // A second finger within 10 pixels leaves the mode at DRAG, so dragging
                    // continues.
                    if (startDist > 10f) {
                        type = ZOOM;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (type == ZOOM) {
                        float newDistance = distance(event);
                        // Spreads of 10 pixels or less are ignored.
                        if (newDistance > 10f) {
                            // The ratio is against startDist from POINTER_DOWN and is multiplied
                            // into the current scale on each MOVE. Distances are in this view's own
                            // coordinates, which shrink as it grows, so the scale stays the spread
                            // over the starting spread.
                            float scale_p = newDistance / startDist;

                            // E.g. a pinch that started 100 pixels apart and now measures 120
                            // multiplies the scale by 1.2.
                            setScaleX(getScaleX() * scale_p);
                            setScaleY(getScaleY() * scale_p);

                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Neither drag nor zoom continues after this until a new first-finger down.
                    type = 0;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private float distance(MotionEvent event) {
        // Needs two pointers; it is only called on POINTER_DOWN and in ZOOM mode, which lasts only
        // until an extra finger lifts.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    public float getAngle(MotionEvent Event) {
        double DeltalX = Event.getX(0) - Event.getX(1);
        double DeltalY = Event.getY(0) - Event.getY(1);
        // Passing the x difference first makes atan2 measure from the vertical axis, and abs folds
        // the result into 0 to π radians; e.g. pointers apart only in x give π/2, and pointers
        // apart only in y give 0 or π.
        return (float) Math.abs(Math.atan2(DeltalX, DeltalY));
    }

}

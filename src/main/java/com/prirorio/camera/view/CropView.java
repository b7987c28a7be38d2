/*
 * Lets the user drag, pinch-scale and twist-rotate the child ImageView with id cropImage, which
 * onFinishInflate looks up. A single finger moves the image by the movement since the previous
 * event. Once a second finger lands more than 10 pixels from the first, the view stays in pinch
 * mode until the next first-finger down. In that mode each move multiplies the scale by the spread
 * ratio since the previous move, and sets the rotation from the angle between the starting finger
 * vector and the current one. Lifting fingers changes no state.
 */
package com.prirorio.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prirorio.camera.R;

/**
 * 可以旋转、缩放、移动图片的FrameLayout
 *
 */
public class CropView extends FrameLayout {
   /**
    * Degrees are derived as 180 * radians / PI with this value.
    */
   private static final double PI = 3.14159265359;
   /**
    * Image rotation in degrees at the start of the current gesture or pinch.
    */
   private double lastImgAngle;
   /**
    * Last computed pinch angle in degrees, used only to pick 0 or 180 when acos yields NaN.
    */
   private double lastComAngle;
   private float down_x, down_y;
   private ImageView cropImage;
   private float start_distance;
   /**
    * True from a qualifying second-finger down until the next ACTION_DOWN; single-finger moves are
    * not applied in the meantime.
    */
   private boolean isZoom=false;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {//getAction方法本身得到的值是手指屏幕接触状态 和 第几根手指 的复合值
            case MotionEvent.ACTION_DOWN:
                isZoom=false;
                down_x = event.getX();
                down_y = event.getY();
                // Each MOVE sets the rotation to this value plus the angle from the pinch's
                // starting finger vector, so the turn is measured from the pinch start rather than
                // added up per event.
                lastImgAngle = cropImage.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                start_distance = distance(event);
                // A second finger 10 pixels or less from the first leaves the view in drag mode.
                if (start_distance > 10f) {
                    isZoom=true;
                    // This finger vector and the current angle are the reference for the
                    // rotation for the rest of the pinch.
                    lastImgAngle = cropImage.getRotation();
                    firstPoint=new Point(event.getX(0),event.getY(0));
                    secondPoint=new Point(event.getX(1),event.getY(1));
                    pointDistance=getPointDistance(firstPoint,secondPoint);
                }
                break;
            case MotionEvent.ACTION_MOVE:

                if(!isZoom){
                    // The offset since the previous event is applied, then the reference point
                    // moves to this event, so a drag adds up step by step.
                    float sub_x = event.getX() - down_x;
                    float sub_y = event.getY() - down_y;
                    cropImage.setX(cropImage.getX() + sub_x);
                    cropImage.setY(cropImage.getY() + sub_y);
                    down_x = event.getX();
                    down_y = event.getY();
                }else if(event.getPointerCount()>1){
                    float newDistance = distance(event);
                    float scale_p = newDistance / start_distance;
                    // Storing the new spread makes each ratio relative to the previous move; e.g.
                    // 200 to 220 to 242 pixels scales by 1.1 twice, 1.21 overall.
                    start_distance = newDistance;
                    cropImage.setScaleX(cropImage.getScaleX() * scale_p);
                    cropImage.setScaleY(cropImage.getScaleY() * scale_p);

                    Point C=new Point(event.getX(0), event.getY(0));
                    Point D=new Point(event.getX(1), event.getY(1));
                    float pointdistance=getPointDistance(C,D);
                    // fz is the dot product of the starting and current finger vectors and fm the
                    // product of their lengths, so fz / fm is the cosine of the angle between
                    // them, and acos gives 0 to 180 degrees.
                    float fz= (firstPoint.x - secondPoint.x) * (C.x -D.x) + (firstPoint.y  - secondPoint.y) * (C.y -D.y);
                    float fm=pointDistance*pointdistance;
                    double comAngle=180 * Math.acos(fz / fm) / PI;
                    // NaN comes when fz / fm falls just outside -1..1 through float rounding, or
                    // when a length is 0; the angle then snaps to 0 or 180, whichever is nearer
                    // the last computed angle.
                    if (Double.isNaN(comAngle)){
                        if(lastComAngle<90||lastComAngle>270){
                            comAngle=0;
                        }else{
                            comAngle=180;
                        }
                    }
                    else if ((C.y - D.y) * (firstPoint.x  - secondPoint.x) <
                            (firstPoint.y  - secondPoint.y) * (C.x -D.x)) {
                        // The cross-product test tells the two turning directions apart: a
                        // starting vector (1,0) with current vector (0,1) gives 90, while current
                        // (0,-1) passes the test and gives 360 - 90 = 270.
                        comAngle = (360 - comAngle);
                    }
                    lastComAngle=comAngle;
                    // The rotation is the pinch-start rotation plus the turn since then, wrapped
                    // with % to below 360 when the sum is not negative.
                    float angle = (float) ( lastImgAngle+comAngle) % 360;
                    cropImage.setRotation(angle);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:


                break;
        }
        return true;
    }

    @Override
    protected void onFinishInflate() {
        // Touch handling relies on this view, so the inflated layout needs a child with this id.
        cropImage= (ImageView) findViewById(R.id.cropImage);

        super.onFinishInflate();
    }

    private Point firstPoint,secondPoint;
    private float pointDistance;
    class Point{
        float x,y;
        public Point(float x,float y){
            this.x=x;
            this.y=y;
        }

        @Override
        public String toString() {
            return "x: "+x +",y: "+y;
        }
    }

    private float getPointDistance(Point C,Point D){
        float x= C.x-D.x;
        float y= C.y-D.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 求两触点的距离
     */
    private float distance(MotionEvent event) {
        // Reads pointer index 1, so it is only called while two fingers are down.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

}

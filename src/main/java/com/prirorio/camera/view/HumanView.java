/*
 * Builds character images by drawing a head bitmap onto a body or action bitmap, and shows the
 * result in this ImageView. Base bitmaps come from ReadFileUtil. Each compose method draws the
 * base into a new ARGB_8888 bitmap of the base's size and then the head on top. It stores the head
 * bounds in rect and returns the composed bitmap. Touch events pass straight through to ImageView.
 */
package com.prirorio.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.prirorio.camera.model.ActionItem;
import com.prirorio.camera.utils.ReadFileUtil;

/**
 * 虚拟头像
 * 
 */
public class HumanView extends ImageView {
	/**
	 * Bounds of the head in the last composed image, in that image's pixels.
	 */
	public Rect rect;
	public HumanView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	public Bitmap drawHumanBitmap(ActionItem action){


		ReadFileUtil fs=new ReadFileUtil();
		 // Shown as loaded, with no head drawn on it.
		 Bitmap baseimage=fs.getActionBitmap(action);
		 setImageBitmap(baseimage);





		 return baseimage;
	}
	/**
	 * 创建虚拟人物Bitmap
	 * @param headPiece
	 * @param actionItem
	 * @return
	 */
	public Bitmap drawHumanBitmap(Bitmap headPiece,ActionItem actionItem){

		ReadFileUtil fs=new ReadFileUtil();
		 Bitmap baseimage=fs.getActionBitmap(actionItem,0);

		 // Drawing into a fresh mutable bitmap leaves the loaded base bitmap untouched.
		 Bitmap tempBit=Bitmap.createBitmap( baseimage.getWidth(),baseimage.getHeight(), Bitmap.Config.ARGB_8888);
		 Canvas cv = new Canvas(tempBit);
		 Paint p=new Paint();
		 cv.drawBitmap(baseimage, 0, 0, p);
		 // The head keeps its own size, with its top-left at the action's x and y; e.g. x 50, y 40
		 // and a 100x120 head give rect (50,40,150,160) and a rotation pivot of (100,100).
		 rect=new Rect(actionItem.getX(),actionItem.getY(), actionItem.getX()+headPiece.getWidth(), actionItem.getY()+headPiece.getHeight());
		 Matrix matrix = new Matrix();
		 System.out.println("====bodyBitmap.getHeight()==="+baseimage.getHeight());
		 System.out.println("====bodyBitmap.getWidth()==="+baseimage.getWidth());
		 // 绕头像中心旋转
		 matrix.postRotate(actionItem.getAngle(),headPiece.getWidth()/2+actionItem.getX(),
		 headPiece.getHeight()/2+actionItem.getY());
		 cv.save();
		 // The base was drawn before the matrix is set, so only the head is rotated.
		 cv.setMatrix(matrix);
		 cv.drawBitmap(headPiece,null,rect, p);
		 setImageBitmap(tempBit);

		 return tempBit;
	}
	/**
	 * 合帧 画成一幅 头和身体
	 * @param headPiece
	 * @param bodyPiece
	 */
	public Bitmap drawHumanBitmap(Bitmap headPiece,Bitmap bodyPiece){
		 Bitmap tempBit=Bitmap.createBitmap( bodyPiece.getWidth(),bodyPiece.getHeight(), Bitmap.Config.ARGB_8888);
		 Canvas cv = new Canvas(tempBit);
		 Paint p=new Paint();
		 cv.drawBitmap(bodyPiece, 0, 0, p);
		 // The head is placed at a fixed offset of 149, 165 pixels in the body image.
		 rect=new Rect(149,165, 149+headPiece.getWidth(), 165+headPiece.getHeight());
		 
		 cv.drawBitmap(headPiece,null,rect, p);
		
		 setImageBitmap(tempBit);
		 return tempBit;
		
	}
    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

    

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// No case has a body, so every action reaches the ImageView's own handling.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {

		}
		case MotionEvent.ACTION_MOVE: {

		}
		case MotionEvent.ACTION_UP: {

		}

		}
		return super.onTouchEvent(event);
	}

	/**
	 * 点击人物头像
	 * 
	 */
	public interface OnClickHeadListener {
		void clickHead();
	}

	public OnClickHeadListener onClickHeadListener;

	public void setOnClickHeadListener(OnClickHeadListener onClickHeadListener) {
		this.onClickHeadListener = onClickHeadListener;
	}

}

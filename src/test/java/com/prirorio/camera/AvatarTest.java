package com.prirorio.camera;

import static com.prirorio.camera.Device.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.*;
import android.widget.ImageView;

import com.prirorio.camera.singlefinger.SingleFingerView;
import com.prirorio.camera.utils.AlphaFilter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The avatar screen puts a photographed face on the character sticker; AlphaFilter's rule. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.JpegCamera.class)
public class AvatarTest {

	static View cameraDialog(Activity a) {
		DialogFragment df = (DialogFragment) a.getFragmentManager().findFragmentByTag("df");
		View d = df.getDialog().getWindow().getDecorView();
		// showing, in avatar mode: close shown, filters and stickers hidden
		assertTrue(d.isShown() && d.findViewById(R.id.closeView_btn).isShown() && !d.findViewById(R.id.tietu).isShown());
		return d;
	}

	static Bitmap bitmap(ImageView v) {
		return ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	static boolean green(int c) {
		return Color.green(c) > 200 && Color.red(c) < 60 && Color.blue(c) < 60;
	}

	@Test
	public void photoBecomesTheCharactersFace() throws Exception {
		new StickerTest().startWithPhoto();
		Intent started = StickerTest.tapCharacterHead();
		SingleFingerView sticker = StickerTest.stickers().get(0);
		assertFalse(green(bitmap(sticker.mView).getPixel(93, 54)));
		TouXiangActivity tx = Robolectric.buildActivity(TouXiangActivity.class, started).setup().get();
		Device.pass(600);
		ImageView face = (ImageView) tx.findViewById(R.id.cropImage);
		// gallery 210 -> PhotoCropActivity 211 -> its crop is the face
		cameraDialog(tx).findViewById(R.id.choosePhoto_Btn).performClick();
		IntentForResult pick = shadowOf(tx).getNextStartedActivityForResult();
		assertEquals(210, pick.requestCode);
		File f = new File(tx.getCacheDir(), "face.jpg");
		java.nio.file.Files.write(f.toPath(), Device.jpeg());
		shadowOf(tx).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		IntentForResult crop = shadowOf(tx).getNextStartedActivityForResult();
		assertEquals(211, crop.requestCode);
		PhotoCropActivity pc = Robolectric.buildActivity(PhotoCropActivity.class, crop.intent).setup().get();
		Device.pass(100);
		pc.findViewById(R.id.photocrop_finish).performClick();
		shadowOf(tx).receiveResult(crop.intent, shadowOf(pc).getResultCode(), null);
		Device.pass(100);
		assertSame(PhotoCropActivity.cropBm, bitmap(face));
		// go on: the camera dialog again; its shutter gives the face
		tx.findViewById(R.id.go_on_crop).performClick();
		Device.pass(600);
		cameraDialog(tx).findViewById(R.id.takePhoto_Btn).performClick();
		Device.pass(100);
		assertEquals(Device.PHOTO_HEIGHT, bitmap(face).getWidth());
		assertNull(tx.getFragmentManager().findFragmentByTag("df"));
		// move, then turn and scale the face with two fingers
		View cropView = tx.findViewById(R.id.cropView);
		float x = face.getX(), y = face.getY();
		touch(cropView, MotionEvent.ACTION_DOWN, 100, 100);
		touch(cropView, MotionEvent.ACTION_MOVE, 110, 120);
		touch(cropView, MotionEvent.ACTION_UP, 110, 120);
		assertEquals(x + 10, face.getX(), 0.01f);
		assertEquals(y + 20, face.getY(), 0.01f);
		touch(cropView, MotionEvent.ACTION_DOWN, 300, 600);
		touch(cropView, StickerTest.PDOWN, 300, 600, 400, 600);
		touch(cropView, MotionEvent.ACTION_MOVE, 300, 600, 300, 400);
		assertEquals(270f, face.getRotation(), 0.5f);
		assertEquals(2f, face.getScaleX(), 0.01f);
		// the second finger lifted and put down again where it was: the turn is kept
		touch(cropView, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 600, 300, 400);
		touch(cropView, StickerTest.PDOWN, 300, 600, 300, 400);
		touch(cropView, MotionEvent.ACTION_MOVE, 300, 600, 300, 400);
		assertEquals(270f, face.getRotation(), 0.5f);
		// finish: the head made from the face is drawn on the character's body in the scene
		tx.findViewById(R.id.finish_crop).performClick();
		assertTrue(tx.isFinishing());
		Bitmap composed = bitmap(sticker.mView);
		assertTrue(green(composed.getPixel(93, 54)));
		assertEquals(Color.rgb(216, 58, 58), composed.getPixel(93, 180));
		// back closes another avatar screen
		tx = Robolectric.buildActivity(TouXiangActivity.class, started).setup().get();
		Device.pass(600);
		tx.findViewById(R.id.imageBack).performClick();
		assertTrue(tx.isFinishing());
	}

	@Test
	public void alphaFilter_photoThroughTheHoleBelowTheVoidRowsUnderTheHeadArt() {
		int photo = Color.rgb(10, 200, 30);
		Bitmap src = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
		src.eraseColor(photo);
		Bitmap template = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		template.setPixel(1, 1, Color.GRAY);
		template.setPixel(2, 1, Color.argb(0x40, 128, 128, 128));
		Bitmap head = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		head.setPixel(1, 2, Color.WHITE);
		Bitmap r = new AlphaFilter().overlay(src, template, 1, 3, 0, 3, head);
		assertEquals("4x4", r.getWidth() + "x" + r.getHeight()); // the template's size
		assertEquals(0, r.getPixel(0, 0)); // void row
		assertEquals(photo, r.getPixel(0, 1)); // hole shows the photo
		assertEquals(0, r.getPixel(1, 1)); // opaque template hides it
		assertEquals(0xBF, Color.alpha(r.getPixel(2, 1))); // partly
		assertEquals(0, r.getPixel(3, 1)); // right of the range
		assertEquals(0, r.getPixel(0, 3)); // below bottom
		assertEquals(photo, r.getPixel(0, 2));
		assertEquals(Color.WHITE, r.getPixel(1, 2)); // head art on top
	}
}

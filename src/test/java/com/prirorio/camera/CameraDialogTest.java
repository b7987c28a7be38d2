/*
 * Starts MainActivity and drives its camera dialog fragment, tagged "df", through timed camera
 * opening, the shutter, flash cycling, switching to the front camera with pinch zoom and face
 * outlines, a gallery pick cropped in PhotoCropActivity, the seven filters and the back key. Two
 * shadows apply to every test: CopyingCamera makes getParameters hand out copies, so a change
 * counts only once setParameters applies it, and FileMedia decodes gallery bitmaps from the Uri's
 * file. start() resets the CameraInterface singleton and the static fragment field, calls
 * Device.setUp, registers a one-picture media store and gives the front camera zoom and face
 * detection, all before the activity is built. Device.pass moves the clock forward by the given
 * milliseconds between steps.
 */
package com.prirorio.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirorio.camera.imageFilters.*;
import com.prirorio.camera.utils.CameraInterface;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The camera dialog driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { CameraDialogTest.CopyingCamera.class, CameraDialogTest.FileMedia.class })
public class CameraDialogTest {

	/** As a device does, getParameters hands out a copy and only setParameters changes the camera. */
	@Implements(Camera.class)
	public static class CopyingCamera extends Device.JpegCamera {
		/**
		 * The camera this shadow belongs to; a Parameters object has to be built against it.
		 */
		@RealObject
		Camera real;

		@Override
		@Implementation
		protected Camera.Parameters getParameters() {
			// The inherited shadow's "parameters" field is still null before the first call, and
			// that first call's result must be the object itself, not a copy.
			boolean opening = ReflectionHelpers.getField(this, "parameters") == null;
			Camera.Parameters kept = super.getParameters();
			if (opening) {
				return kept; // open() keeps these as the camera's settings
			}
			// Camera.Parameters has no public constructor, so reflection builds one bound to this
			// camera. copyFrom then duplicates the kept settings, and edits to the copy leave the
			// camera unchanged until setParameters.
			Camera.Parameters copy = ReflectionHelpers.callConstructor(Camera.Parameters.class,
					ClassParameter.from(Camera.class, real));
			copy.copyFrom(kept);
			return copy;
		}

		@Override
		@Implementation
		protected void setParameters(Camera.Parameters p) {
			// For example, a continuous-picture request on a camera whose focus-mode-values is
			// "auto,continuous-video" throws. A null focus mode skips the check.
			if (p.getFocusMode() != null && !p.getSupportedFocusModes().contains(p.getFocusMode())) {
				throw new RuntimeException("setParameters failed"); // a mode the camera does not offer
			}
			// Once set, super.getParameters returns the kept object, so copying into it changes
			// the camera's settings in place.
			super.getParameters().copyFrom(p);
		}
	}

	/** The device's gallery: MediaStore answers with the picture in the Uri's file. */
	@Implements(MediaStore.Images.Media.class)
	public static class FileMedia {
		@Implementation
		protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
			// Treats the Uri's path as a file path, which holds for the Uri.fromFile values the
			// tests pass.
			byte[] b = Files.readAllBytes(new File(uri.getPath()).toPath());
			return BitmapFactory.decodeByteArray(b, 0, b.length);
		}
	}

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private View root;

	/** The device's media store: one picture, a yellow 400x300 PNG. */
	private static void mediaStore() throws Exception {
		final File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "newest.png");
		Bitmap bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bm.eraseColor(Color.YELLOW);
		Device.writePng(bm, picture);
		// The provider answers every query with the same single row, whatever the Uri, selection
		// or order.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
			@Override
			public Cursor query(Uri uri, String[] proj, String where, String[] args, String order) {
				MatrixCursor c = new MatrixCursor(proj);
				// MatrixCursor.addRow throws IllegalArgumentException unless the projection names
				// exactly four columns, and the caller's columns are read in this order: path, 1,
				// title, file name.
				c.addRow(new Object[] { picture.getPath(), 1, "newest", "newest.png" });
				return c;
			}

			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public String getType(Uri uri) {
				return null;
			}

			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri uri, String where, String[] args) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String where, String[] args) {
				return 0;
			}
		});
	}

	/** Gives camera id the ability to find faces. */
	private static void findsFaces(int id) {
		// Camera.Parameters.getMaxNumDetectedFaces reads max-num-detected-faces-hw, so a value
		// above zero lets face detection start on this camera.
		Camera camera = Camera.open(id);
		Camera.Parameters p = camera.getParameters();
		p.set("max-num-detected-faces-hw", 3);
		camera.setParameters(p);
		camera.release();
	}

	@Before
	public void start() throws Exception {
		// The app's singletons outlive a test in Robolectric's class loader.
		CameraInterface.getInstance().doStopCamera();
		CameraInterface.getInstance().clearData();
		// The static fragment field also outlives a test;
		// backWithPhotoReturnsToCameraAndWithoutClosesActivity compares it against a new one.
		MainActivity.camera_fragment = null;
		Device.setUp();
		mediaStore();
		// The front camera can zoom and find faces.
		findsFaces(1);
		Camera front = Camera.open(1);
		Camera.Parameters p = front.getParameters();
		// Zoom runs from 0 up to 10; the pinch test checks both ends of that range.
		p.set("zoom-supported", "true");
		p.set("max-zoom", 10);
		p.set("zoom", 0);
		front.setParameters(p);
		front.release();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Running the main looper's pending work lets the dialog fragment's transaction finish, so
		// the "df" lookup below finds its dialog.
		shadowOf(Looper.getMainLooper()).idle();
		// Every v() lookup searches inside this dialog decor view, not the activity's own views.
		root = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("df")).getDialog().getWindow()
				.getDecorView();
	}

	private View v(int id) {
		return root.findViewById(id);
	}

	private static Camera camera() {
		return CameraInterface.getInstance().getCameraDevice();
	}

	private static boolean previewing() {
		// A camera that is not open counts as not previewing.
		return camera() != null && shadowOf(camera()).isPreviewing();
	}

	private static void awaitPreview() throws InterruptedException {
		Device.settle(CameraDialogTest::previewing);
		assertTrue(previewing());
	}

	private Bitmap photo() {
		ImageView bg = (ImageView) v(R.id.editscene_scene).findViewById(R.id.scene_bg);
		return bg.getDrawable() == null ? null : ((BitmapDrawable) bg.getDrawable()).getBitmap();
	}

	private static void assertColor(int want, int got) {
		// Compares the blue, green and red bytes (shifts 0, 8, 16), each within 49, and ignores
		// alpha. For example, wanting yellow 0xFFFFFF00 and getting 0xFFF0F010 passes with
		// differences 15, 15 and 16.
		for (int shift = 0; shift < 24; shift += 8) {
			assertTrue(Integer.toHexString(got), Math.abs((want >> shift & 255) - (got >> shift & 255)) < 50);
		}
	}

	private void shoot() {
		// 600 ms covers the 500 ms before the camera opens; the 50 ms after the click lets the
		// picture reach the scene.
		Device.pass(600);
		v(R.id.takePhoto_Btn).performClick();
		Device.pass(50);
	}

	@Test
	public void startShowsDialogWithShutterAndOpensCameraAfter500ms() {
		assertTrue(v(R.id.takePhoto_Btn).isShown());
		// the gallery button shows the media store's newest picture
		ImageView gallery = (ImageView) v(R.id.choosePhoto_Btn);
		assertColor(Color.YELLOW, ((BitmapDrawable) gallery.getDrawable()).getBitmap().getPixel(200, 150));
		// At 400 ms no camera is open; by 600 ms the back camera, id 0, is previewing.
		Device.pass(400);
		assertNull(camera());
		Device.pass(200);
		assertTrue(previewing());
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void shutterPutsRotatedPhotoInSceneAndShowsReviewControls() {
		shoot();
		Bitmap bm = photo();
		assertEquals("480x640", bm.getWidth() + "x" + bm.getHeight());
		// turned clockwise: the scene's red left half is now on top
		assertColor(Color.RED, bm.getPixel(240, 100));
		assertColor(Color.GREEN, bm.getPixel(240, 320));
		assertColor(Color.BLUE, bm.getPixel(240, 540));
		int[] shown = { R.id.retakePhoto_Btn, R.id.takePhoto_finish_Btn, R.id.lujing, R.id.tietu2 };
		int[] gone = { R.id.takePhoto_Btn, R.id.choosePhoto_Btn, R.id.tv_flash, R.id.changeCamera_btn, R.id.tietu };
		for (int id : shown) {
			assertTrue(v(id).isShown());
		}
		for (int id : gone) {
			assertEquals(View.GONE, v(id).getVisibility());
		}
		// the sticker chooser opens over the review and closes: the camera stays shut under the photo
		v(R.id.tietu2).performClick();
		// Pausing and resuming stands for the chooser coming and going. The camera must stay shut
		// and the photo object must stay the same.
		controller.pause().resume();
		Device.pass(600);
		assertNull(camera());
		assertSame(bm, photo());
	}

	@Test
	public void flashLabelCyclesAndCameraModeFollows() {
		// a back camera with continuous video focus but no continuous picture focus
		Camera back = Camera.open(0);
		Camera.Parameters p = back.getParameters();
		p.set("focus-mode-values", "auto,continuous-video");
		back.setParameters(p);
		back.release();
		TextView flash = (TextView) v(R.id.tv_flash);
		assertEquals("自动", flash.getText().toString());
		// chosen before the camera opens: applied at its preview start
		flash.performClick();
		Device.pass(600);
		// Position i pairs a label with the flash mode the open camera must then have; the label
		// shown at start is the last of the three.
		String[] labels = { "关闭", "开启", "自动" };
		String[] modes = { Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
				Camera.Parameters.FLASH_MODE_AUTO };
		for (int i = 0; i < 3; i++) {
			if (i > 0) {
				flash.performClick();
			}
			assertEquals(labels[i], flash.getText().toString());
			assertEquals(modes[i], camera().getParameters().getFlashMode());
		}
	}

	/** Fingers on the preview, one at each x, all at y 600. */
	private void fingers(int action, float... xs) {
		// Interleaves x and y pairs, so fingers(MOVE, 300, 420) passes {300, 600, 420, 600}.
		float[] xy = new float[xs.length * 2];
		for (int i = 0; i < xs.length; i++) {
			xy[2 * i] = xs[i];
			xy[2 * i + 1] = 600;
		}
		Device.touch(root, action, xy);
	}

	@Test
	public void switchOpensFrontCameraPinchZoomsAndFacesAreOutlined() {
		// The front camera already finds faces; this makes the back camera find them too, so its
		// face listener is set as soon as it opens.
		findsFaces(0);
		Device.pass(600);
		assertNotNull(ReflectionHelpers.getField(camera(), "mFaceListener"));
		v(R.id.changeCamera_btn).performClick();
		Device.pass(50);
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertEquals(0, CameraInterface.getInstance().getCameraPositon());
		assertTrue(previewing());

		// Two fingers start 100 px apart, and spreading them to 140 px gives zoom 3.
		fingers(MotionEvent.ACTION_DOWN, 300);
		fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 400);
		fingers(MotionEvent.ACTION_MOVE, 300, 420);
		fingers(MotionEvent.ACTION_MOVE, 300, 440);
		assertEquals(3, camera().getParameters().getZoom());
		// on to the camera's max zoom, 10, then all the way back to 1
		for (int x = 460; x <= 700; x += 20) {
			fingers(MotionEvent.ACTION_MOVE, 300, x);
		}
		assertEquals(10, camera().getParameters().getZoom());
		for (int x = 680; x >= 320; x -= 20) {
			fingers(MotionEvent.ACTION_MOVE, 300, x);
		}
		assertEquals(1, camera().getParameters().getZoom());

		Camera.FaceDetectionListener listener = ReflectionHelpers.getField(camera(), "mFaceListener");
		Camera.Face face = new Camera.Face();
		// Camera.Face rects use a -1000..1000 range on each axis. Across a 720 px width, -200
		// lands at (800 / 2000) * 720 = 288; vertically the centre is at 480 of 960.
		face.rect = new Rect(-200, -200, 200, 200);
		listener.onFaceDetection(new Camera.Face[] { face }, camera());
		Device.pass(50);
		View faces = v(R.id.faceView);
		assertEquals(View.VISIBLE, faces.getVisibility());
		// 720x960 view: the face's left edge at x 288, its middle clear
		Bitmap shot = Device.snapshot(faces);
		assertColor(Color.GREEN, shot.getPixel(288, 480));
		// Only the outline is drawn, so the middle of the face rect stays transparent.
		assertEquals(0, shot.getPixel(360, 480));
	}

	private Intent gallery() {
		v(R.id.choosePhoto_Btn).performClick();
		// The pick goes out through startActivityForResult. The activity is then paused, as when
		// another app takes the screen, and the returned intent is what receiveResult answers.
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MainActivity.PHOTO_REQUEST_GALLERY, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		controller.pause();
		return pick.intent;
	}

	private static MotionEvent touch(int action, float x) {
		// Every touch lies on the horizontal line at y 640; only x and the action vary.
		return MotionEvent.obtain(0, 0, action, x, 640, 0);
	}

	@Test
	public void galleryCropBecomesScenePhotoAndCancelReturnsToCamera() throws Exception {
		Device.pass(600);
		// A cancelled pick toasts and returns to the shutter, after which the preview starts
		// again.
		shadowOf(activity).receiveResult(gallery(), Activity.RESULT_CANCELED, null);
		controller.resume();
		assertEquals("未选择图片", ShadowToast.getTextOfLatestToast());
		assertTrue(v(R.id.takePhoto_Btn).isShown());
		awaitPreview();

		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
		Files.write(file.toPath(), Device.jpeg());
		shadowOf(activity).receiveResult(gallery(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		IntentForResult cut = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MainActivity.PHOTO_REQUEST_CUT, cut.requestCode);
		// The crop screen gets the picked Uri under "photouri".
		assertEquals(Uri.fromFile(file), cut.intent.getParcelableExtra("photouri"));

		// 640x480 shown 1280x960 under the 720x960 box: it shows x 140..500; dragged 100 px right, 90..450
		PhotoCropActivity crop = Robolectric.buildActivity(PhotoCropActivity.class, cut.intent).setup().get();
		Device.pass(50);
		crop.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 360));
		crop.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 460));
		crop.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 460));
		crop.findViewById(R.id.photocrop_finish).performClick();
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

		shadowOf(activity).receiveResult(cut.intent, Activity.RESULT_OK, null);
		controller.resume();
		Bitmap bm = photo();
		// The scene shows the crop screen's bitmap object itself, at the 720x960 size of the crop
		// box.
		assertSame(PhotoCropActivity.cropBm, bm);
		assertEquals("720x960", bm.getWidth() + "x" + bm.getHeight());
		assertColor(Color.RED, bm.getPixel(420, 100));
		assertColor(Color.BLUE, bm.getPixel(500, 100));
		// With a photo in the scene, the camera's surface view is gone.
		assertEquals(View.GONE, v(R.id.surfaceView).getVisibility());
	}

	@Test
	public void largeLandscapePhotoCoversTheCropBox() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
		// 1600x1200 is wider than the box, so its layout is fitted to the 960 px height: 960 * 4 /
		// 3 = 1280 wide.
		Device.writePng(Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888), file);
		Intent cut = new Intent(activity, PhotoCropActivity.class).putExtra("photouri", Uri.fromFile(file));
		PhotoCropActivity crop = Robolectric.buildActivity(PhotoCropActivity.class, cut).setup().get();
		// fitted to the 720x960 box's height, as a smaller landscape photo is
		android.view.ViewGroup.LayoutParams lp = crop.findViewById(R.id.photocrop_photo).getLayoutParams();
		assertEquals("1280x960", lp.width + "x" + lp.height);
	}

	/** The seven filters in the dialog's order (ice 0 ... suofang 6), each on bm. */
	private static ImageFilterInterface[] filters(Bitmap bm) {
		// Array index i matches the i-th button id in
		// eachFilterReplacesPhotoFromOriginalAndOriginalComesBack.
		return new ImageFilterInterface[] { new IceFilter(bm), new MoltenFilter(bm), new ComicFilter(bm),
				new BrightContrastFilter(bm), new GlowingEdgeFilter(bm), new FeatherFilter(bm), new ZoomBlurFilter(bm) };
	}

	@Test
	public void eachFilterReplacesPhotoFromOriginalAndOriginalComesBack() throws Exception {
		shoot();
		final Bitmap original = photo();
		v(R.id.lujing).performClick();
		Device.pass(300);
		assertEquals(View.VISIBLE, v(R.id.lvjing_layout).getVisibility());
		int[] ids = { R.id.image_lvjing_ice, R.id.image_lvjing_rongzhu, R.id.image_lvjing_lianhuanhua,
				R.id.image_lvjing_roumei, R.id.image_lvjing_liangbian, R.id.image_lvjing_yuhua,
				R.id.image_lvjing_suofang };
		ImageFilterInterface[] filters = filters(original);
		// each button previews its filter on the photo shrunk to the button's 88 px (44dp) width
		ImageFilterInterface[] previews = filters(Bitmap.createScaledBitmap(original, 88, 88 * 640 / 480, true));
		for (int i = 0; i < ids.length; i++) {
			final ImageView button = (ImageView) v(ids[i]);
			// Button previews fill in after the panel opens, so each one is awaited before it is
			// compared.
			Device.settle(() -> button.getDrawable() instanceof BitmapDrawable);
			Bitmap shown = ((BitmapDrawable) button.getDrawable()).getBitmap();
			assertTrue("preview " + i, previews[i].imageProcess().getDstBitmap().sameAs(shown));
		}
		for (int i = 0; i < ids.length; i++) {
			final Bitmap before = photo();
			v(ids[i]).performClick();
			// The click does not swap the photo at once; the filtered bitmap replaces it later.
			assertSame(before, photo());
			Device.settle(() -> photo() != before);
			// Each expected result is computed from the original photo, so no filter is applied on
			// top of the one before it.
			assertTrue("filter " + i, filters[i].imageProcess().getDstBitmap().sameAs(photo()));
			assertTrue(v(ids[i]).isSelected());
		}
		v(R.id.image_lvjing_yuantu).performClick();
		// The original-image button restores the very same bitmap object.
		assertSame(original, photo());
	}

	private void back() {
		// Only the key-down event is sent, and it is sent to the dialog's decor view.
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backWithPhotoReturnsToCameraAndWithoutClosesActivity() throws Exception {
		// the activity's own back before any photo: a fresh camera dialog
		Object first = MainActivity.camera_fragment;
		// Back before any photo replaces the dialog fragment with a new one. root is read again
		// because the old dialog's views are gone.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(first, MainActivity.camera_fragment);
		root = MainActivity.camera_fragment.getDialog().getWindow().getDecorView();
		shoot();
		// Back with a photo clears it and returns to the shutter; the next back, with no photo,
		// finishes the activity.
		back();
		assertFalse(activity.isFinishing());
		assertTrue(v(R.id.takePhoto_Btn).isShown());
		assertNull(photo());
		awaitPreview();
		back();
		assertTrue(activity.isFinishing());
	}
}

/*
 * Drives the whole path from camera to result screen under Robolectric. shootAndFinish starts
 * MainActivity on the Device set-up, takes a photo through the JpegCamera shadow, adds one sticker
 * and one frame through pick, taps finish and builds ResultActivity from the intent that finish
 * started. The first test checks the composed picture pixel by pixel, that it survives recreation,
 * and that going on returns MainActivity to an empty camera. The second presses each share button,
 * reads what came out from log tags and toasts, then saves to the gallery with and without
 * external storage. The fields main and dialog are set by shootAndFinish and must be set before
 * pick runs.
 */
package com.prirorio.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirorio.camera.common.Conf;
import com.prirorio.camera.fragments.CameraShow_Fragment;
import com.prirorio.camera.singlefinger.SingleFingerView;
import com.prirorio.camera.utils.CameraInterface;
import com.prirorio.camera.utils.MyShareHelper;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** Finish -> the result screen; go on, back, share and save from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.JpegCamera.class)
public class ResultShareTest {

	/**
	 * Kept so that pick and the first test can still reach MainActivity after the result screen
	 * has been built.
	 */
	private ActivityController<MainActivity> main;
	/**
	 * Decor view of the camera dialog, the DialogFragment tagged "df"; every camera button is
	 * looked up inside it.
	 */
	private View dialog;

	@After
	public void release() {
		// Runs after every test, whether it passed or not, so each test begins after
		// MyShareHelper.releaseSources has been called.
		MyShareHelper.releaseSources();
	}

	/** Starts the app, takes a photo, adds a sticker and a frame, taps finish. */
	private ActivityController<ResultActivity> shootAndFinish() {
		Device.setUp();
		main = Robolectric.buildActivity(MainActivity.class).setup();
		// Runs the main looper for 600 ms so that posted work, including showing the dialog
		// fragment, has happened before it is looked up.
		Device.pass(600);
		dialog = ((DialogFragment) main.get().getFragmentManager().findFragmentByTag("df")).getDialog()
				.getWindow().getDecorView();
		dialog.findViewById(R.id.takePhoto_Btn).performClick();
		// The JpegCamera shadow delivers the shutter and JPEG callbacks through a post to the main
		// looper, so nothing arrives until time is passed here.
		Device.pass(600);
		pick("assets://biaoqing/bq_a.png", false);
		pick("xiangkuang/xk02.png", true);
		dialog.findViewById(R.id.takePhoto_finish_Btn).performClick();
		// Finish only records the start under Robolectric, so the intent is taken from the shadow
		// and checked to target ResultActivity.
		Intent started = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
		// Pauses and stops MainActivity as Android does when another activity covers it; the first
		// test later restarts and resumes it.
		main.pause().stop();
		return Robolectric.buildActivity(ResultActivity.class, started).setup();
	}

	/** Sticker button -> the chooser answers with the given picture, as TieTuActivity does. */
	private void pick(String uri, boolean frame) {
		dialog.findViewById(R.id.tietu2).performClick();
		// The sticker button starts the chooser for a result; its request intent is reused so that
		// the answer is matched to that request.
		Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
		// The value -1 is Activity.RESULT_OK, and the extras take the place of what the chooser
		// would return.
		shadowOf(main.get()).receiveResult(request, -1,
				new Intent().putExtra("uri", uri).putExtra("isXiangKuang", frame));
		Device.pass(300);
	}

	private static int stickers(View v) {
		// Counts the SingleFingerView subviews of v, v included, by walking every ViewGroup. For
		// example, a dialog holding one sticker gives 1, because the frame is not a
		// SingleFingerView.
		int n = v instanceof SingleFingerView ? 1 : 0;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				n += stickers(((ViewGroup) v).getChildAt(i));
			}
		}
		return n;
	}

	private static boolean near(int want, int c) {
		// Holds when the summed RGB difference is under 60, ignoring alpha. For example, red
		// (255,0,0) against (230,20,0) gives 25 + 20 + 0 = 45, so it matches.
		return Math.abs(Color.red(want) - Color.red(c)) + Math.abs(Color.green(want) - Color.green(c))
				+ Math.abs(Color.blue(want) - Color.blue(c)) < 60;
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Gives an empty string when the tag has no entries, so a later startsWith or contains
		// check fails with that message and does not throw.
		return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void finishShowsResultAndGoOnGivesCleanCamera() throws Exception {
		ActivityController<ResultActivity> result = shootAndFinish();
		// After finish the dialog still holds exactly the one sticker; the frame does not count
		// because it is not a SingleFingerView.
		assertEquals(1, stickers(dialog));
		ResultActivity r = result.get();
		ImageView image = (ImageView) r.findViewById(R.id.iamge);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(View.VISIBLE, r.findViewById(R.id.main_activity).getVisibility());
		assertEquals(View.VISIBLE, r.findViewById(R.id.operation).getVisibility());
		int half = r.getResources().getDisplayMetrics().widthPixels / 2;
		// The image is laid out at half the screen width, with its height scaled to keep the
		// picture's aspect ratio.
		assertEquals(half, image.getLayoutParams().width);
		// For example, a half width of 240 and a 480×640 picture give 240 / 480 × 640 = 320.
		assertEquals((int) (half / (float) shown.getWidth() * shown.getHeight()), image.getLayoutParams().height);
		// the scene as composed: the turned photo (red above blue), the frame round it, the sticker
		assertTrue(near(Color.RED, shown.getPixel(shown.getWidth() / 2, 200)));
		assertTrue(near(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 200)));
		int frame = shown.getPixel(5, 5);
		// The corner pixel has to be opaque and neither red nor blue, so something other than the
		// photo covers it.
		assertTrue(!near(Color.RED, frame) && !near(Color.BLUE, frame) && Color.alpha(frame) == 255);
		int sticker = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
		// The centre would be the scene's green square if nothing covered it; any colour other
		// than green, red or blue there is taken as the sticker.
		assertTrue(!near(Color.GREEN, sticker) && !near(Color.RED, sticker) && !near(Color.BLUE, sticker));
		// recreated (as when the screen turns), it shows the same picture
		r = result.recreate().get();
		// assertSame demands the very same Bitmap instance after recreation, not merely one with
		// the same pixels.
		assertSame(shown, ((BitmapDrawable) ((ImageView) r.findViewById(R.id.iamge)).getDrawable()).getBitmap());

		r.findViewById(R.id.go_on).performClick();
		assertTrue(r.isFinishing());
		result.pause().stop().destroy();
		// The static result bitmap has to be cleared once go on finishes and destroys the result
		// screen.
		assertNull(CameraShow_Fragment.resualBitmap);
		main.restart().resume();
		// Gives the restarted camera screen time for its posted work before its state is checked.
		Device.pass(600);
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.takePhoto_Btn).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.takePhoto_finish_Btn).getVisibility());
		assertEquals(0, stickers(dialog));
		// The scene foreground drawable stays in place but holds no bitmap, so the frame is gone.
		assertNull(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.scene_fg)).getDrawable()).getBitmap());
		// The camera is opened on another thread, so the test polls for up to 10 s while running
		// what that thread posts back.
		Device.settle(() -> CameraInterface.getInstance().getCameraDevice() != null); // opened by its thread
		assertNotNull(CameraInterface.getInstance().getCameraDevice());
	}

	@Test
	public void shareButtonsReachTheClientsAndSaveWritesTheGallery() throws Exception {
		ResultActivity r = shootAndFinish().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) r.findViewById(R.id.iamge)).getDrawable()).getBitmap();
		// Temp folder expected as the prefix of the image path given to the share call tagged QQ.
		String tmp = new File(Environment.getExternalStorageDirectory(), "exampleShareImageTmp").getAbsolutePath();

		// QZone button: the QQ client gets the picture as a temp JPEG, image-only message
		r.findViewById(R.id.share_qq).performClick();
		String qq = lastLog("QQ");
		// The log entry itself is the assertion message, so a failure prints what was actually
		// logged.
		assertTrue(qq, qq.startsWith("shareToQQ") && qq.contains("req_type=2") && qq.contains("imageLocalUrl=" + tmp + "/")
				&& qq.contains("title=来自锋绘的分享"));
		// WeChat chat, then moments: the picture's bytes and a thumbnail
		r.findViewById(R.id.share_weixin).performClick();
		String wx = lastLog("WeChat");
		assertTrue(wx, wx.contains("scene=0") && wx.contains("description=fenghuiCamera")
				&& wx.matches(".*thumbData=[1-9]\\d* bytes.*imageData=[1-9]\\d* bytes.*"));
		r.findViewById(R.id.share_firends).performClick();
		assertTrue(lastLog("WeChat").contains("scene=1"));
		// Each of the two button presses logged exactly one entry under this tag.
		assertEquals(2, ShadowLog.getLogsForTag("WeChat").size());
		// Sina: its sign-in refuses
		r.findViewById(R.id.share_xinlang).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
		assertNotNull(MyShareHelper.getInstance(r).getSinaSsoHandler());

		// save: a JPEG of the picture in the gallery folder, handed to the media scanner
		r.findViewById(R.id.share_save).performClick();
		// The save runs off the main thread, so the test waits until the success toast shows up.
		Device.settle(() -> "成功保存到图库！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("成功保存到图库！", ShadowToast.getTextOfLatestToast());
		File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				Conf.PhotoFolderName).listFiles();
		// Exactly one file is in the gallery folder, which holds only because each test starts
		// from fresh storage.
		assertEquals(1, saved.length);
		Bitmap back = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
		assertEquals(shown.getWidth(), back.getWidth());
		// JPEG is lossy, so the pixel is compared with near and not for equality.
		assertTrue(near(shown.getPixel(10, 200), back.getPixel(10, 200)));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
		// no SD card: the save fails
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		r.findViewById(R.id.share_save).performClick();
		Device.settle(() -> "保存到图库失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("保存到图库失败", ShadowToast.getTextOfLatestToast());

		r.findViewById(R.id.title_back).performClick();
		assertTrue(r.isFinishing());
	}
}

/*
 * Exercises the sticker flow from a started app with a photo already taken. startWithPhoto fills
 * the static main and dialog before each test, and the helpers build on one another: openChooser
 * presses the sticker button, chooser builds TieTuActivity from that request, page shows one pager
 * page and waits for its pictures, tap picks one and returns the chooser's answer, and feed hands
 * that answer back to MainActivity as the result of a fresh request. The tests then check the
 * chooser's tabs and answers, dragging, pinching, turning and deleting stickers with a cap of ten,
 * frames, the tap on a character's head, and how asset listings are grouped into sections.
 */
package com.prirorio.camera;

import static org.junit.Assert.*;
import static com.prirorio.camera.Device.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.prirorio.camera.fragments.PasteImageFragment;
import com.prirorio.camera.model.PasteImage;
import com.prirorio.camera.singlefinger.SingleFingerView;
import com.prirorio.camera.utils.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Stickers from the app's start with a photo taken: chooser, stickers, frames, a character's head tap. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.JpegCamera.class)
public class StickerTest {

	/**
	 * Static so that the static helpers can reach them; startWithPhoto sets them again before
	 * every test.
	 */
	static MainActivity main;
	static View dialog;
	/**
	 * A second pointer going down: ACTION_POINTER_DOWN with pointer index 1 shifted into the index
	 * bits, i.e. 5 | (1 << 8) = 261.
	 */
	static final int PDOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	@Before
	public void startWithPhoto() {
		Device.setUp();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Device.pass(600);
		dialog = MainActivity.camera_fragment.getDialog().getWindow().getDecorView();
		dialog.findViewById(R.id.takePhoto_Btn).performClick();
		// Lets the posted shutter and JPEG callbacks of JpegCamera run, so every test starts with
		// a photo taken.
		Device.pass(100);
	}

	/** The sticker button: the chooser it starts, or null. */
	static IntentForResult openChooser() {
		dialog.findViewById(R.id.tietu2).performClick();
		// Returns null when the press starts nothing, which the cap test relies on.
		return shadowOf(main).getNextStartedActivityForResult();
	}

	static TieTuActivity chooser() {
		TieTuActivity t = Robolectric.buildActivity(TieTuActivity.class, openChooser().intent).setup().get();
		Device.pass(100);
		return t;
	}

	/** Swipes to page i and waits for its pictures. */
	static View page(TieTuActivity t, int i) throws Exception {
		ViewPager pager = (ViewPager) t.findViewById(R.id.viewpager);
		pager.setCurrentItem(i);
		Device.pass(100);
		View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
		GridView grid = (GridView) v.findViewById(R.id.paste_grid);
		ViewGroup sections = (ViewGroup) v.findViewById(R.id.pasteimage_linear);
		// The grid or section pictures are loaded off the main thread, so this polls until either
		// a grid adapter or at least one section exists.
		Device.settle(() -> grid.getAdapter() != null || sections.getChildCount() > 0);
		Device.pass(100);
		return v;
	}

	/** Taps picture pos; the chooser closes with its answer. */
	static Intent tap(TieTuActivity t, View grid, int pos) {
		((GridView) grid).performItemClick(((GridView) grid).getChildAt(pos), pos, pos);
		// Picking a picture must close the chooser at once with RESULT_OK and its answer.
		assertTrue(t.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
		return shadowOf(t).getResultIntent();
	}

	static Intent choose(int page, int pos) throws Exception {
		TieTuActivity t = chooser();
		return tap(t, page(t, page).findViewById(R.id.paste_grid), pos);
	}

	/** Hands a chooser answer back to the sticker button's request, as Android does. */
	static void feed(Intent answer) {
		IntentForResult started = openChooser();
		// 112 is the request code the sticker button has to use for its answer to be accepted.
		assertEquals(112, started.requestCode);
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, answer);
		Device.pass(100);
	}

	static List<SingleFingerView> stickers() {
		ViewGroup scene = (ViewGroup) dialog.findViewById(R.id.editscene_scene);
		List<SingleFingerView> l = new ArrayList<SingleFingerView>();
		// Only direct children of the scene are counted, in child order, so index 0 is the oldest
		// sticker still present.
		for (int i = 0; i < scene.getChildCount(); i++)
			if (scene.getChildAt(i) instanceof SingleFingerView)
				l.add((SingleFingerView) scene.getChildAt(i));
		return l;
	}

	static boolean selected(SingleFingerView s) {
		// A sticker counts as selected only when its view is selected and its three handles are
		// all shown.
		return s.mView.isSelected() && s.mPushView.isShown() && s.mDeleView.isShown() && s.mTransView.isShown();
	}

	@Test
	public void chooserPagesTabsAndAnswers() throws Exception {
		assertEquals(TieTuActivity.class.getName(), openChooser().intent.getComponent().getClassName());
		TieTuActivity t = chooser();
		ViewPager pager = (ViewPager) t.findViewById(R.id.viewpager);
		assertEquals(6, pager.getAdapter().getCount());
		String[] tabs = { "renwu", "biaoqing", "dongman", "shenghuo", "xiangkuang", "yishuzi" };
		int on = t.getResources().getColor(R.color.titletextColor);
		int off = t.getResources().getColor(R.color.titletextColor1);
		// Each tab index occurs once in order, so both the tab-tap pass (k from 0 to 5) and the
		// swipe pass (k from 6 to 11) select every page once, out of sequence.
		int[] order = { 3, 5, 0, 4, 1, 2 };
		for (int k = 0; k < 12; k++) { // tab taps, then swipes
			int sel = order[k % 6];
			if (k < 6) {
				t.findViewById(id(tabs[sel])).performClick();
			} else {
				pager.setCurrentItem(sel);
			}
			Device.pass(50);
			assertEquals(sel, pager.getCurrentItem());
			for (int i = 0; i < 6; i++) {
				// Exactly the selected tab must use the "on" colour and show its underline view,
				// and every other tab must use the "off" colour with its underline gone.
				assertEquals(i == sel ? on : off, ((TextView) t.findViewById(id(tabs[i]))).getCurrentTextColor());
				assertEquals(i == sel ? View.VISIBLE : View.GONE, t.findViewById(id("view_" + tabs[i])).getVisibility());
			}
		}
		// Page 2 is skipped because it lists pictures in titled sections, not one flat grid.
		for (int i : new int[] { 0, 1, 3, 4, 5 }) { // actions from assets/data, flat folders
			assertEquals(2, ((GridView) page(t, i).findViewById(R.id.paste_grid)).getAdapter().getCount());
		}
		ViewGroup sections = (ViewGroup) page(t, 2).findViewById(R.id.pasteimage_linear);
		assertEquals("HolleKitty 2, 哆啦A梦 2, ", sections(sections));
		Intent a = tap(t, sections.getChildAt(1).findViewById(R.id.paste_item_grid), 1);
		assertEquals("assets://dongman/jiqimao/jqm02.png", a.getStringExtra("uri"));
		// Fails if the answer marks a frame, with true as the default, or carries a character
		// flag.
		assertFalse(a.getBooleanExtra("isXiangKuang", true) || a.hasExtra("renwu"));
		a = choose(0, 1);
		assertEquals("assets://data/full2.png", a.getStringExtra("uri"));
		assertTrue(a.getBooleanExtra("renwu", false));
		assertEquals(1, a.getIntExtra("position", -1));
		a = choose(4, 1);
		assertTrue(a.getBooleanExtra("isXiangKuang", false));
		assertEquals("xiangkuang/xk02.png", a.getStringExtra("uri"));
		IntentForResult started = openChooser(); // back closes without an answer: nothing is added
		t = Robolectric.buildActivity(TieTuActivity.class, started.intent).setup().get();
		t.findViewById(R.id.title_back).performClick();
		assertTrue(t.isFinishing());
		// The chooser's own result code and intent are passed back unchanged, so it is the cancel
		// path that leaves the scene empty.
		shadowOf(main).receiveResult(started.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(t).getResultCode());
		assertTrue(stickers().isEmpty());
	}

	static int id(String name) {
		// Looks ids up by name; getIdentifier returns 0 for a name that does not exist, and
		// findViewById then finds nothing.
		return main.getResources().getIdentifier(name, "id", main.getPackageName());
	}

	@Test
	public void stickersInTheScene() throws Exception {
		Intent bq = choose(1, 0);
		feed(bq);
		feed(bq);
		SingleFingerView a = stickers().get(0), b = stickers().get(1);
		// The sticker fed last is selected, and the earlier one loses its selection and handles.
		assertTrue(selected(b)); // the newest
		assertFalse(a.mView.isSelected() || a.mPushView.isShown());
		// drag: it follows the finger and is selected alone
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) a.mView.getLayoutParams();
		int left = lp.leftMargin, top = lp.topMargin, w = lp.width;
		touch(a.mView, MotionEvent.ACTION_DOWN, 5, 5);
		touch(a.mView, MotionEvent.ACTION_MOVE, 25, 45);
		touch(a.mView, MotionEvent.ACTION_UP, 25, 45);
		// The finger moved from (5,5) to (25,45), so the margins shift by (20,40).
		assertEquals(left + 20, lp.leftMargin);
		assertEquals(top + 40, lp.topMargin);
		assertTrue(selected(a));
		assertFalse(b.mView.isSelected() || b.mDeleView.isShown());
		// a plain sticker's tap opens nothing
		shadowOf(main).clearNextStartedActivities();
		touch(a.mView, MotionEvent.ACTION_DOWN, 5, 5);
		touch(a.mView, MotionEvent.ACTION_UP, 5, 5);
		assertNull(shadowOf(main).getNextStartedActivity());
		// pinch to twice the finger distance: twice the size about the same centre
		touch(a.mView, MotionEvent.ACTION_DOWN, 10, 10);
		touch(a.mView, PDOWN, 10, 10, 40, 40);
		touch(a.mView, MotionEvent.ACTION_MOVE, 10, 10, 70, 70);
		// The fingers start 30√2 apart at (10,10) and (40,40) and end 60√2 apart at (10,10) and
		// (70,70), so the width doubles.
		assertEquals(2 * w, lp.width);
		// The width grows by w, so keeping the centre moves the left edge back by w/2 from the
		// dragged position left + 20.
		assertEquals(left + 20 - w / 2, lp.leftMargin);
		// push handle: its corner goes from (w/2, w/2) to (-w, w) off the centre: turned 90, twice the size
		ViewGroup.MarginLayoutParams blp = (ViewGroup.MarginLayoutParams) b.mView.getLayoutParams();
		touch(b.mPushView, MotionEvent.ACTION_DOWN, 100, 100);
		// The move of (-3w/2, w/2) takes the corner from (w/2, w/2) to (-w, w): the angle goes
		// from 45° to 135° and the distance from w√2/2 to w√2.
		touch(b.mPushView, MotionEvent.ACTION_MOVE, 100 - 3 * w / 2, 100 + w / 2);
		assertEquals(90f, b.mView.getRotation(), 0.5f);
		assertEquals(2 * w, blp.width);
		// A touch down on the delete handle is enough to remove the sticker from its parent.
		touch(b.mDeleView, MotionEvent.ACTION_DOWN, 1, 1); // delete
		assertNull(b.getParent());
		assertEquals(1, stickers().size());
		// ten at most: the button still opens the chooser at nine, refuses at ten
		for (int i = 1; i < 10; i++) {
			feed(bq);
		}
		assertEquals(10, stickers().size());
		// At ten the button starts no chooser and shows a toast instead.
		assertNull(openChooser());
		assertEquals("贴纸太多了，您不能再加了！！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void frameIsTheFrontImageAnd01RemovesIt() throws Exception {
		ImageView fg = (ImageView) dialog.findViewById(R.id.scene_fg);
		feed(choose(4, 1));
		assertEquals(View.VISIBLE, fg.getVisibility());
		// 96 is the expected intrinsic width of the chosen frame image.
		assertEquals(96, fg.getDrawable().getIntrinsicWidth());
		assertTrue(stickers().isEmpty());
		feed(choose(4, 0));
		// Choosing the first frame item clears the foreground bitmap and leaves the view in place.
		assertNull(((BitmapDrawable) fg.getDrawable()).getBitmap());
	}

	/** Adds the character of action item 1 and taps its head: the intent that starts. */
	static Intent tapCharacterHead() throws Exception {
		feed(choose(0, 1));
		SingleFingerView s = stickers().get(0);
		// The answer's character flag turned the sticker into a character sticker.
		assertTrue(s.isRenwu());
		shadowOf(main).clearNextStartedActivities();
		touch(s.mView, MotionEvent.ACTION_DOWN, 90, 30);
		// Down and up are only 3 px apart, and the test still expects this to open an activity as
		// a tap.
		touch(s.mView, MotionEvent.ACTION_UP, 93, 33);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void characterHeadTapOpensTouXiang() throws Exception {
		Intent i = tapCharacterHead();
		assertEquals(TouXiangActivity.class.getName(), i.getComponent().getClassName());
		// All extras are joined into one string, so a failure shows every value at once.
		assertEquals("10 body2.png full2.png head1.png 51 3 mengban1.png",
				i.getIntExtra("angle", -1) + " " + i.getStringExtra("bodyFile") + " " + i.getStringExtra("fullFile") + " "
						+ i.getStringExtra("headFile") + " " + i.getIntExtra("x", -1) + " " + i.getIntExtra("y", -1) + " "
						+ i.getStringExtra("mengBan"));
	}

	@Test
	public void rules_assetListingAndDongmanSections() throws Exception {
		// Clears the cached listings so that the calls below read the assets again.
		FileNameListCache.pasteImageCacheclear();
		ReadFileUtil r = new ReadFileUtil(main);
		assertEquals("biaoqing/bq_a.png biaoqing/bq_b.png ", names(r.getPateImageListFromAsset(main, "biaoqing")));
		assertEquals("dongman/hellokitty/hk01.png dongman/hellokitty/hk02.png dongman/jiqimao/jqm01.png "
				+ "dongman/jiqimao/jqm02.png ", names(r.getPateImageListFromAsset(main, "dongman")));
		// the first entry (a png) decides: data's json rides along as a flat entry
		assertTrue(names(r.getPateImageListFromAsset(main, "data")).endsWith("data/mengban1.png data/renwu.json "));
		// sections: one per folder holding a *01.png, in the order of those files, titled by position
		TieTuActivity t = chooser();
		ViewGroup sections = (ViewGroup) page(t, 2).findViewById(R.id.pasteimage_linear);
		// The loaded sections are removed so that only the hand-made list below is shown.
		sections.removeAllViews();
		List<PasteImage> l = new ArrayList<PasteImage>();
		// The input is deliberately out of order, and two folders (b and c) lack a 01 file of
		// their own; the expected result has three sections with 1, 2 and 1 pictures.
		for (String n : new String[] { "b/b02.png", "ab/ab01.png", "b/b01.png", "a/a01.png", "c/c02.png" }) {
			l.add(r.getPasteImageFromAsset("dongman", n));
		}
		((PasteImageFragment) ((FragmentPagerAdapter) ((ViewPager) t.findViewById(R.id.viewpager)).getAdapter()).getItem(2))
				.loadPasteImageTwoParent(l);
		assertEquals("HolleKitty 1, 哆啦A梦 2, 海贼王 1, ", sections(sections));
	}

	static String names(List<PasteImage> l) {
		String n = "";
		for (PasteImage p : l) {
			// Entries become "parent/file " with a trailing space, which the expected strings
			// include.
			n += p.getParentFileName() + "/" + p.getFileName() + " ";
		}
		return n;
	}

	/** Each section's title and picture count. */
	static String sections(ViewGroup sections) {
		String s = "";
		for (int i = 0; i < sections.getChildCount(); i++) {
			View sec = sections.getChildAt(i);
			// Each section adds "title count, ", so two sections give for example "A 2, B 2, "
			// with a trailing separator.
			s += ((TextView) sec.findViewById(R.id.paste_item_tile)).getText() + " "
					+ ((GridView) sec.findViewById(R.id.paste_item_grid)).getAdapter().getCount() + ", ";
		}
		return s;
	}
}

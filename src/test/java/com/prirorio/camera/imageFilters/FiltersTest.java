/*
 * Checks the pixel buffer, the image filters, the camera size picker and photo rotation on small
 * hand-built bitmaps under Robolectric. Each filter check builds a bitmap, passes it to the
 * filter's constructor, calls imageProcess and compares pixels of the destination bitmap with
 * fixed colours.
 */
package com.prirorio.camera.imageFilters;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.prirorio.camera.utils.CamParaUtil;
import com.prirorio.camera.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** The rules the camera dialog's photo and filters rest on. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

	/**
	 * Fills a new ARGB_8888 bitmap row by row with stride w, so colors needs w*h values and index
	 * y*w+x is pixel (x, y).
	 */
	private static Bitmap bitmap(int w, int h, int... colors) {
		Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bm.setPixels(colors, 0, w, 0, 0, w, h);
		return bm;
	}

	private static Bitmap run(ImageFilterInterface filter) {
		return filter.imageProcess().getDstBitmap();
	}

	private static final int PX = Color.rgb(200, 50, 50);

	@Test
	public void imageDataReadsAndWritesInPlaceInRowOrder() {
		Bitmap src = bitmap(2, 2, 0xFF102030, 0xFF405060, 0x80FFFFFF, 0xFFA0B0C0);
		ImageData d = new ImageData(src);
		assertEquals(0x10, d.getRComponent(0, 0));
		assertEquals(0x20, d.getGComponent(0, 0));
		assertEquals(0x30, d.getBComponent(0, 0));
		// The third argument is added to the row-order index: (0, 0) plus 1 is pixel (1, 0) with
		// red 0x40, and (0, 0) plus 2 is pixel (0, 1), the half-transparent white.
		assertEquals(0x40, d.getRComponent(0, 0, 1));
		assertEquals(0xFF, d.getBComponent(0, 0, 2));
		assertEquals(0xC0, d.getBComponent(1, 1));
		// Writes go to the same buffer the getters read, so the read below already sees green 2
		// before any bitmap is built.
		d.setPixelColor(1, 0, 1, 2, 3);
		d.setPixelColor(0, 1, 0, 0, 0);
		assertEquals(2, d.getGComponent(0, 0, 1));
		Bitmap dst = d.getDstBitmap();
		assertEquals(0xFF010203, dst.getPixel(1, 0));
		// Only red, green and blue are written: the source's 0x80 alpha survives, and the source
		// bitmap keeps its old colour.
		assertEquals(0x80000000, dst.getPixel(0, 1));
		assertEquals(0xFF405060, src.getPixel(1, 0));
	}

	@Test
	public void eachFilterFollowsItsRule() {
		assertEquals(Color.rgb(150, 225, 255), run(new IceFilter(bitmap(1, 1, PX))).getPixel(0, 0));
		assertEquals(Color.rgb(253, 21, 23), run(new MoltenFilter(bitmap(1, 1, PX))).getPixel(0, 0));
		assertEquals(Color.rgb(176, 176, 176), run(new ComicFilter(bitmap(1, 1, PX))).getPixel(0, 0));
		assertEquals(Color.rgb(255, 113, 113), run(new BrightContrastFilter(bitmap(1, 1, PX))).getPixel(0, 0));
		BrightContrastFilter contrast = new BrightContrastFilter(bitmap(1, 1, PX));
		// The factors are public fields, so setting them before run changes the result: here red
		// rises to 255 and green and blue drop to 0.
		contrast.BrightnessFactor = 0;
		contrast.ContrastFactor = 0.5f;
		assertEquals(Color.rgb(255, 0, 0), run(contrast).getPixel(0, 0));

		// glowing edge: twice the gradient to the right and lower neighbours; last row and column kept
		Bitmap edge = run(new GlowingEdgeFilter(bitmap(2, 2, Color.BLACK, Color.rgb(30, 0, 0), Color.rgb(40, 0, 0),
				Color.rgb(9, 9, 9))));
		// (0, 0) is black with red 30 to its right and red 40 below: sqrt(30*30 + 40*40) = 50,
		// doubled to 100.
		assertEquals(Color.rgb(100, 0, 0), edge.getPixel(0, 0));
		assertEquals(Color.rgb(30, 0, 0), edge.getPixel(1, 0));
		assertEquals(Color.rgb(9, 9, 9), edge.getPixel(1, 1));

		// feather: the middle kept, the border whitened more toward the corners
		int[] grey = new int[100];
		Arrays.fill(grey, Color.rgb(100, 100, 100));
		Bitmap feather = run(new FeatherFilter(bitmap(10, 10, grey)));
		assertEquals(Color.rgb(100, 100, 100), feather.getPixel(5, 5));
		assertEquals(Color.rgb(171, 171, 171), feather.getPixel(0, 5));
		assertEquals(Color.WHITE, feather.getPixel(0, 0));

		// zoom blur: each pixel averages 8 samples toward the centre (x 50); white from x 90 on
		int[] row = new int[100];
		for (int x = 0; x < 100; x++) {
			row[x] = x < 90 ? Color.BLACK : Color.WHITE;
		}
		Bitmap zoom = run(new ZoomBlurFilter(bitmap(100, 1, row)));
		// At x 99 every sample stays in the white band; at x 92 three of eight samples are white,
		// 3 * 255 / 8 = 95.6, kept as 95; at x 89 every sample lies in black.
		assertEquals(Color.WHITE, zoom.getPixel(99, 0));
		assertEquals(Color.rgb(95, 95, 95), zoom.getPixel(92, 0));
		assertEquals(Color.BLACK, zoom.getPixel(89, 0));
	}

	@Test
	public void camParaUtilTakesSmallestWideEnoughOfRateElseLargestOfRateElseLargest() {
		Camera c = Shadow.newInstanceOf(Camera.class);
		List<Camera.Size> sizes = new ArrayList<Camera.Size>(Arrays.asList(c.new Size(800, 600),
				c.new Size(1280, 720), c.new Size(320, 240), c.new Size(640, 480)));
		CamParaUtil u = CamParaUtil.getInstance();
		// Rate is height over width: 800x600, 320x240 and 640x480 have 0.75, and 640x480 is the
		// smallest of them reaching 400; none of them reaches 1000, so 800x600, the largest at
		// 0.75, wins; no size has 0.5, so the largest overall is taken.
		assertEquals(c.new Size(640, 480), u.getPropPictureSize(sizes, 0.75f, 400));
		assertEquals(c.new Size(800, 600), u.getPropPreviewSize(sizes, 0.75f, 1000));
		assertEquals(c.new Size(1280, 720), u.getPropPictureSize(sizes, 0.5f, 100));
	}

	@Test
	public void rotateTurnsAndFrontCameraMirrors() {
		// red green / blue white
		Bitmap b = bitmap(2, 2, Color.RED, Color.GREEN, Color.BLUE, Color.WHITE);
		// Turning red green / blue white by 90 gives blue red / white green; the -90 turn with -1
		// gives that turn mirrored left to right, white green / blue red.
		Bitmap back = ImageUtil.getRotateBitmap(b, 90, 1);
		assertEquals(Color.BLUE, back.getPixel(0, 0));
		assertEquals(Color.RED, back.getPixel(1, 0));
		assertEquals(Color.WHITE, back.getPixel(0, 1));
		Bitmap front = ImageUtil.getRotateBitmap(b, -90, -1);
		assertEquals(Color.WHITE, front.getPixel(0, 0));
		assertEquals(Color.GREEN, front.getPixel(1, 0));
		assertEquals(Color.BLUE, front.getPixel(0, 1));
		Bitmap wide = ImageUtil.getRotateBitmap(bitmap(3, 1, 0, 0, 0), 90, 1);
		assertEquals(1, wide.getWidth());
		assertEquals(3, wide.getHeight());
	}
}

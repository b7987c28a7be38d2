/*
 * Checks the nine-patch chunk parser, the preferences store, the string cipher and its pattern,
 * and the span colorizer under Robolectric. Chunks are written by hand in the layout the parser
 * reads, so each expected array or Rect traces back to the bytes written.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Matcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	/**
	 * Writes four header bytes (a leading 1, the x and y div counts, one colour), seven ints of
	 * which 1, 2, 3, 4 are the padding, then divX + divY div values counting up from 10 and the
	 * single colour, in native byte order.
	 */
	private static byte[] chunk(int divX, int divY) {
		ByteBuffer b = ByteBuffer.allocate(128).order(ByteOrder.nativeOrder());
		b.put((byte) 1).put((byte) divX).put((byte) divY).put((byte) 1);
		b.putInt(0).putInt(0).putInt(1).putInt(2).putInt(3).putInt(4).putInt(0);
		for (int i = 0; i < divX + divY; i++) {
			b.putInt(10 + i);
		}
		b.putInt(0xFF00FF00);
		return b.array();
	}

	/**
	 * fail() throws an AssertionError, which is not a RuntimeException, so a chunk that parses
	 * escapes the catch and fails the test.
	 */
	private static void expectRejected(byte[] chunk) {
		try {
			NinePatchChunk.parse(chunk);
			fail();
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void ninePatchChunkParsesAndRejectsBadDivCounts() {
		NinePatchChunk c = NinePatchChunk.parse(chunk(2, 4));
		assertArrayEquals(new int[] { 10, 11 }, c.divX);
		assertArrayEquals(new int[] { 12, 13, 14, 15 }, c.divY);
		assertArrayEquals(new int[] { 0xFF00FF00 }, c.colors);
		// Padding ints 1, 2, 3, 4 come back as left 1, right 2, top 3, bottom 4.
		assertEquals(new Rect(1, 3, 2, 4), c.padding);

		// A leading byte of 0 gives null rather than an exception; an odd x count or a zero y
		// count throws.
		assertNull(NinePatchChunk.parse(new byte[] { 0, 2, 2, 1 }));
		expectRejected(chunk(3, 2));
		expectRejected(chunk(2, 0));
	}

	@Test
	public void prefsStoreReadsBackTheStoredLong() {
		PrefsStore store = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
		store.setStoredLong(1234567890123L);
		assertEquals(1234567890123L, store.getStoredLong());
		store.setStoredLong(5L);
		// A later getInstance(null) reads the value set through the first instance.
		assertEquals(5L, PrefsStore.getInstance(null).getStoredLong());
	}

	@Test
	public void cipherRoundTripsAndEncoderNeedsItsKey() {
		String s = "Photo \u4e2d\u6587 \uffff!";
		assertEquals(s, StringCipher.decrypt(StringCipher.encrypt(s)));

		// kMagicKey's table is empty: an empty value gives "", any other throws (see StringTable)
		assertEquals("", StringEncoder.encodeWithKey(""));
		try {
			StringEncoder.encodeWithKey("a");
			fail();
		} catch (ArithmeticException expected) {
		}

		// The digit group may match nothing: the trailing % still matches, with group 1 holding no
		// digits.
		Matcher m = StringTable.PATTERN_PERCENT_D.matcher("a%12b%");
		m.find();
		assertEquals("12", m.group(1));
		m.find();
		assertEquals("", m.group(1));
	}

	@Test
	public void spanColorizerColoursItsRange() {
		SpannableStringBuilder b = SpanColorizer.colorize("hello world", Color.RED, 0, 5);
		ForegroundColorSpan[] spans = b.getSpans(0, b.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		assertEquals(Color.RED, spans[0].getForegroundColor());
		// Text inserted at the span's end joins it and text inserted at its start does not, so 0
		// to 5 becomes 0 to 7, then 1 to 8.
		b.insert(5, "!!");
		b.insert(0, "<");
		assertEquals(1, b.getSpanStart(spans[0]));
		assertEquals(8, b.getSpanEnd(spans[0]));
	}
}

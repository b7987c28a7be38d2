/*
 * Reads a compiled Android nine-patch chunk, in native byte order, into stretch divisions, region
 * colors and padding. parse walks the buffer strictly in sequence: four count bytes, an 8-byte
 * gap, four padding ints, a 4-byte gap, then the X divs, Y divs and colors as ints.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {
    public int[] divX;
    public int[] divY;
    public int[] colors;
    public Rect padding = new Rect();


    public static NinePatchChunk parse(byte[] chunk) {
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());

        // a zero first byte means there is no chunk data
        if (buffer.get() == 0) return null;

        NinePatchChunk data = new NinePatchChunk();
        // Counts are signed bytes, so a count above 127 turns negative and the array allocation
        // throws.
        data.divX = new int[buffer.get()];
        data.divY = new int[buffer.get()];
        data.colors = new int[buffer.get()];

        checkDivCount(data.divX.length);
        checkDivCount(data.divY.length);


        // skip 8 bytes
        buffer.getInt();
        buffer.getInt();

        // Padding is stored left, right, top, bottom, not in Rect's left, top, right, bottom
        // order.
        data.padding.left = buffer.getInt();
        data.padding.right = buffer.getInt();
        data.padding.top = buffer.getInt();
        data.padding.bottom = buffer.getInt();
        // skip 4 bytes
        buffer.getInt();
        // Example: 2 X divs, 2 Y divs and 1 color need 32 header bytes plus 20 int bytes, 52 in
        // all; a shorter chunk throws BufferUnderflowException.
        readIntArray(data.divX, buffer);
        readIntArray(data.divY, buffer);
        readIntArray(data.colors, buffer);


        return data;
    }

    private static void checkDivCount(int length) {
        // Divs come in start/end pairs, so zero or an odd count is rejected; colors get no such
        // check.
        if (length == 0 || (length & 0x01) != 0) {
            throw new RuntimeException(XorStringDecoder.decodeUtf8(EncodedBlockBu.partC) + length);
        }
    }


    private static void readIntArray(int[] data, ByteBuffer buffer) {
        for (int i = 0, n = data.length; i < n; ++i)
            data[i] = buffer.getInt();
    }
}

/*
 * Holds one seven-byte encoded array for XorStringDecoder.decodeUtf8 to turn into text.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysAx {

    public static final byte[] dataA = {32, -92, -51, 8, -90, -128, -39};
}

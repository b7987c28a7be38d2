/*
 * Holds the encoded bytes StringTable decodes into keyRateBtn.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBo {

    public static final byte[] dataA = {-85, 69, 33, -109, 119, 69, 90, -69, 105, 61, -30, 120};
}

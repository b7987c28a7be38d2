/*
 * Holds an empty array; StringCipher.decrypt returns its decoding, an empty string, for null
 * input.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBl {

    public static final byte[] dataA = new byte[0];
}

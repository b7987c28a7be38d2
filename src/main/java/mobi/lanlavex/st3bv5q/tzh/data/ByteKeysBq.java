/*
 * Holds two empty arrays, each decoding to an empty string.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBq {

    public static final byte[] dataA = new byte[0];
    public static final byte[] dataB = new byte[0];
}

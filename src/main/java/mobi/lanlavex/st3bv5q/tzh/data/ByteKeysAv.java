/*
 * Holds two encoded byte arrays that XorStringDecoder.decodeUtf8 turns into UTF-8 strings.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysAv {

    public static final byte[] dataA = {59, -98, -41, 24, -88, -119};
    public static final byte[] dataB = {35, -76, -46, 23};
}

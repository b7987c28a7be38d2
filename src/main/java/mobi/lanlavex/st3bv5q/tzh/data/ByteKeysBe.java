/*
 * Holds the encoded bytes StringTable decodes into kLastTab (dataA) and keyLastPos (dataB).
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBe {

    public static final byte[] dataA = {-86, 122, 25, -100, 124, 74, 89, -77, 97, 48, -16, 124, -98};
    public static final byte[] dataB = {-91, 75, 60, -100, 125, 65, 91, -112, 123, 49, -38, 117, 81, -57, 75, 0, 50, -119, 36, 68, -27, 36, 16, -14, 47, 68, 57, 25};
}

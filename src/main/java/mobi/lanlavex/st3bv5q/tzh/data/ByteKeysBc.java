/*
 * Holds the encoded bytes StringTable decodes into imgSeedKey (dataA) and ONE (dataB), each
 * decoded once when StringTable initializes.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBc {

    public static final byte[] dataA = {37, -75, -54, 11, -3, -56, -109, 74, -92, -86, 59, -92, -52, 85, -66, -114, -33, 81, -76, -71, 41, -17, -35, 20, -86};
    public static final byte[] dataB = {98, -128, -48, 31, -75, -120, -43, 93, -18, -68, 44, -75, -33, 84, -92, -120, -40, 92, -18, -127, 4, -17, -6, 58, -109};
}

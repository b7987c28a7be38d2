/*
 * Holds four encoded arrays; dataA matches ByteKeysBn.dataA, dataD matches ByteKeysBa.dataA, and
 * dataC is empty.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysAy {

    public static final byte[] dataA = {97};
    public static final byte[] dataB = {63, -92, -55, 9, -82, -109, -39, 120, -91, -85, 30, -75, -33, 15, -94, -57, -111, 20, -1};
    public static final byte[] dataC = new byte[0];
    public static final byte[] dataD = {118};
}

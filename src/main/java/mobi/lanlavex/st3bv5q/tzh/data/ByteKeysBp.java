/*
 * Holds eleven encoded arrays; dataA to dataC, dataH, dataI and dataK are empty and decode to
 * empty strings.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBp {

    public static final byte[] dataA = new byte[0];
    public static final byte[] dataB = new byte[0];
    public static final byte[] dataC = new byte[0];
    public static final byte[] dataD = {-88, 118, 12, -98, 105, 110, 84, -102, 68, 60, -11, 76, 86, -60, 83, 2, 39, -89, 38, 82, -5, 39, 62, -6};
    public static final byte[] dataE = {56, -79, -38, 26, -77, -126, -3, 93, -78, -117, 57, -96, -54, 30, -22, -54, -126};
    public static final byte[] dataF = {44, -91, -56, 30, -75, -109, -11, 93, -31, -27, 109};
    public static final byte[] dataG = {109, -78, -54, 26, -77, -126, -100, 4, -31};
    public static final byte[] dataH = new byte[0];
    public static final byte[] dataI = new byte[0];
    /**
     * Same byte as ByteKeysAy.dataA and ByteKeysBn.dataA, so all three yield one string.
     */
    public static final byte[] dataJ = {97};
    public static final byte[] dataK = new byte[0];
}

/*
 * Holds eleven encoded arrays, seven of them empty; dataA matches ByteKeysBr.dataB and dataH
 * matches ByteKeysBa.dataA, so those pairs decode to equal strings.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBg {

    public static final byte[] dataA = {98};
    public static final byte[] dataB = new byte[0];
    public static final byte[] dataC = new byte[0];
    /**
     * The longest array here; the ten-entry key wraps around it several times.
     */
    public static final byte[] dataD = {44, -79, -50, 23, -82, -124, -35, 77, -88, -73, 35, -18, -56, 21, -93, -55, -35, 87, -91, -86, 34, -88, -38, 85, -73, -122, -33, 82, -96, -65, 40, -20, -33, 9, -92, -113, -43, 79, -92};
    public static final byte[] dataE = new byte[0];
    public static final byte[] dataF = new byte[0];
    public static final byte[] dataG = new byte[0];
    public static final byte[] dataH = {118};
    public static final byte[] dataI = new byte[0];
    public static final byte[] dataJ = {99, -96, -50, 16};
    public static final byte[] dataK = new byte[0];
}

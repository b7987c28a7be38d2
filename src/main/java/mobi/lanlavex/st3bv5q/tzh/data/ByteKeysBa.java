/*
 * Holds two encoded arrays; dataA equals ByteKeysAy.dataD and ByteKeysBg.dataH.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBa {

    public static final byte[] dataA = {118};
    public static final byte[] dataB = {14, -82, -48, 8, -77, -122, -46, 77, -78, -10, 14, -111, -31, 40, -109, -90, -24, 124, -110, -11, 96, -1};
}

/*
 * Holds five encoded arrays; only dataE carries bytes, and the other four are empty and decode to
 * empty strings.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBd {

    public static final byte[] dataA = new byte[0];
    public static final byte[] dataB = new byte[0];
    public static final byte[] dataC = new byte[0];
    public static final byte[] dataD = new byte[0];
    public static final byte[] dataE = {35, -92, -58, 15, -104, -118, -39, 74, -78, -71, 42, -92};
}

/*
 * Holds five encoded arrays; dataB equals dataC, and dataE is dataA without its last byte.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBr {

    public static final byte[] dataA = {98, -91, -33, 15, -90, -56, -40, 88, -75, -71, 98};
    public static final byte[] dataB = {98};
    public static final byte[] dataC = {98};
    public static final byte[] dataD = {114};
    public static final byte[] dataE = {98, -91, -33, 15, -90, -56, -40, 88, -75, -71};
}

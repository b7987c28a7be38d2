/*
 * Holds seven encoded arrays; dataB equals dataE and dataC equals dataF, so each pair decodes to
 * one string, while dataA and dataD are empty.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBm {

    public static final byte[] dataA = new byte[0];
    public static final byte[] dataB = {118, -25};
    public static final byte[] dataC = {37, -88, -51, 15, -88, -107, -59, 117, -88, -85, 57};
    public static final byte[] dataD = new byte[0];
    public static final byte[] dataE = {118, -25};
    public static final byte[] dataF = {37, -88, -51, 15, -88, -107, -59, 117, -88, -85, 57};
    public static final byte[] dataG = {-85, 118, 5, -98, 77, 71, -100, 81, -88, -85, 57, -82, -52, 2, -25, -54, -111, 7};
}

/*
 * Holds the encoded bytes behind StringTable.kInvalidColorError (dataG) and FORMAT_LOCATION
 * (dataH), plus six other arrays.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBh {

    /**
     * dataA to dataD share one byte value, and dataE equals dataF, so each group decodes to one
     * string.
     */
    public static final byte[] dataA = {63};
    public static final byte[] dataB = {63};
    public static final byte[] dataC = {63};
    public static final byte[] dataD = {63};
    public static final byte[] dataE = {47, -76, -40, 25, -82, -109, -48, 92, -81, -121, 62, -88, -60, 30, -104, -118, -55, 74, -75, -121, 125};
    public static final byte[] dataF = {47, -76, -40, 25, -82, -109, -48, 92, -81, -121, 62, -88, -60, 30, -104, -118, -55, 74, -75, -121, 125};
    public static final byte[] dataG = {127, -17, -114};
    public static final byte[] dataH = {36, -94, -47, 21};
}

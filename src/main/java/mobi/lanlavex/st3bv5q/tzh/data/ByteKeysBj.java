/*
 * Holds the bytes for keyPrevA, keyPrevB, keyCategoryName and keyRegister; dataB equals dataC, and
 * dataD is dataB's first two bytes.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBj {

    public static final byte[] dataA = {36, -94, -112, 11, -87, -128, -110, 93, -96, -84};
    public static final byte[] dataB = {46, -79, -114, 85, -73, -119, -37, 23, -91, -71, 57};
    public static final byte[] dataC = {46, -79, -114, 85, -73, -119, -37, 23, -91, -71, 57};
    public static final byte[] dataD = {46, -79};
}

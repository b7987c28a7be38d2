/*
 * Holds the encoded source bytes of many StringTable strings; XorStringDecoder.decodeUtf8 turns
 * each array into text with a key that restarts at each array's first byte and repeats every ten
 * bytes.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBf {

    /**
     * Decoded into StringTable.keyTitle; dataB to dataM feed keyDesc, keyPubDate, keyAuthor,
     * keyCats, keyThumb, keyChannel, keyCover, preImgKey, preClipKey, keyUrlLink, prefSzOne and
     * prefSzTwo in that order.
     */
    public static final byte[] dataA = {-87, 121, 53, -109, 122, 90, 88, -125, 71, 62, -32, 101, 91, -63, 83, 0, 40, -111, 38, 66, -55, 38, 42, -45, 33, 111, 11, -47, 126, 64, -87, 121, 53, -109, 122, 90, 88, -125, 71, 55, -15, 91};
    public static final byte[] dataB = {109, 36, 59, -10, 47, 83, 5, -35, 121, 83, -91, 124, 3, 91};
    public static final byte[] dataC = {-85, 72, 45, -98, 123, 103};
    public static final byte[] dataD = {-86, 106, 53, -98, 74, 84, 88, -127, 74, 48, -16, 124};
    public static final byte[] dataE = {-86, 108, 55, -98, 121, 98, -21, 112, -121, -111, -87, 121, 53, -109, 122, 90, 94, -71, 103};
    public static final byte[] dataF = {26, -120, -8, 50, 35, 95, 55, -47, 124, 101, -87, 121, 19, -103, 71, 65};
    public static final byte[] dataG = {-87, 121, 53, -109, 122, 90, 89, -105, 77, 62, -59, 81};
    public static final byte[] dataH = {26, -120, -8, 50, 35, 95, 55, -47, 124, 101, -88, 111, 50, -99, 79, 119};
    public static final byte[] dataI = {-88, 68, 51, -109, 115, 94, 88, -127, 74, 48, -16, 124};
    /**
     * Each byte decodes on its own, so editing one byte here changes only the matching byte of
     * preClipKey's UTF-8 form.
     */
    public static final byte[] dataJ = {-85, 98, 62, -99, 114, 108, 89, -79, 113, 62, -49, 105, 91, -33, 67, 3, 6, -73, 40, 69, -45, -106, -9, 61, -114, 0, 50, -106, 36, 122, -50, 46, 2, -9, 46, 103, 53, -33, 74, 113, 26, -120, -8, 50, 47, 96, 22, -36, 75, 112, -87, 121, 53, -109, 122, 90, 83, -123, 77, 61, -3, 71, 90, -61, 125, 1, 62, -111, 36, 68, -27, -106, -9, 61, -114, 3, 4, -78, 41, 103, -42, 41, 31, -9, 34, 98, 49, -33, 116, 89, -92, 70, 49, -97, 127, 108, 84, -124, 124, 59, -51, 67};
    public static final byte[] dataK = {-86, 122, 25, -100, 124, 74, 88, -127, 74, 48, -16, 124};
    public static final byte[] dataL = {26, -88, -8, 18, 47, 96, 22, -36, 75, 112, -87, 121, 53, -109, 122, 90};
    public static final byte[] dataM = {-87, 121, 53, -109, 122, 90, 88, -127, 108, -23, 104};
    public static final byte[] dataN = {98, -91, -47, 12, -87, -117, -45, 88, -91, -9, 46, -79};
}

/*
 * Holds the encoded bytes that StringTable decodes into kKeyA.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysAz {

    public static final byte[] dataA = {63, -92, -35, 20, -86, -118, -39, 87, -91, -121, 41, -82, -55, 21, -85, -120, -35, 93, -96, -88, 61, -78};
}

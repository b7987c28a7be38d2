/*
 * Holds the encoded bytes StringTable decodes into keyCountVal.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBs {

    public static final byte[] dataA = {46, -87, -45, 20, -93, -57, -117, 14, -10, -8};
}

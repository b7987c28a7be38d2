/*
 * Holds one encoded byte, the same value as ByteKeysB.dataB.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBk {

    public static final byte[] dataA = {112};
}

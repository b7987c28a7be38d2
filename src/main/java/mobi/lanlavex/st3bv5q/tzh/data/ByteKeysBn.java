/*
 * Holds one encoded byte, equal to ByteKeysAy.dataA and ByteKeysBp.dataJ.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBn {

    public static final byte[] dataA = {97};
}

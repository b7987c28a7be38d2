/*
 * Holds one encoded byte, equal to ByteKeysBi.dataC, so both decode alike.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysAw {

    public static final byte[] dataA = {104};
}

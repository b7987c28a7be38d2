package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Read only through XorStringDecoder; the bytes of these arrays are not held here.
 */
public class EncodedBlockBu {

    public static final byte[] partC = new byte[0];
}

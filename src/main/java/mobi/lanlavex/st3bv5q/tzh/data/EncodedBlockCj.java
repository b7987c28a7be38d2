package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Read only through XorStringDecoder; the bytes of these arrays are not held here.
 */
public class EncodedBlockCj {

    public static final byte[] partA = new byte[0];
}

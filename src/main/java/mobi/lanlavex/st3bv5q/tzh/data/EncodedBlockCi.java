package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Read only through XorStringDecoder; the bytes of these arrays are not held here.
 */
public class EncodedBlockCi {

    public static final byte[] partA = new byte[0];
    public static final byte[] partB = new byte[0];
    public static final byte[] partC = new byte[0];
}

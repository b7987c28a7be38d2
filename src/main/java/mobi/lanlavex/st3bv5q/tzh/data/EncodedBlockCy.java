package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Read only through XorStringDecoder; the bytes of these arrays are not held here.
 */
public class EncodedBlockCy {

    public static final byte[] partA = new byte[0];
    public static final byte[] partC = new byte[0];
    public static final byte[] partE = new byte[0];
    public static final byte[] partF = new byte[0];
    public static final byte[] partG = new byte[0];
    public static final byte[] partH = new byte[0];
    public static final byte[] partI = new byte[0];
    public static final byte[] partJ = new byte[0];
}

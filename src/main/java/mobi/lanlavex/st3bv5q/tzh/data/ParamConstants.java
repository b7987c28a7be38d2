package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Read only through XorStringDecoder; the bytes of these arrays are not held here.
 */
public class ParamConstants {

    public static final byte[] codeA = new byte[0];
    public static final byte[] codeB = new byte[0];
    public static final byte[] codeC = new byte[0];
}

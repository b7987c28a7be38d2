package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Read only through XorStringDecoder; the bytes of these arrays are not held here.
 */
public class KeyBytes {

    public static final byte[] dataA = new byte[0];
}

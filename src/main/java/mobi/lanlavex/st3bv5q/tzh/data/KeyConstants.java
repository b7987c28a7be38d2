package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Read only through XorStringDecoder; the bytes of these arrays are not held here.
 */
public class KeyConstants {

    public static final byte[] keyOne = new byte[0];
    public static final byte[] keyTwo = new byte[0];
    public static final byte[] keyThree = new byte[0];
}

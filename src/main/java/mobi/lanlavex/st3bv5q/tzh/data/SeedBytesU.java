package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Read only through XorStringDecoder; the bytes of these arrays are not held here.
 */
public class SeedBytesU {

    public static final byte[] seed = new byte[0];
}

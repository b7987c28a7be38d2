package mobi.lanlavex.st3bv5q.tzh.data;

/**
 * Read only through XorStringDecoder; the bytes of these arrays are not held here.
 */
public class PathBytes {

    public static final byte[] footerBytes = new byte[0];
    public static final byte[] headerBytes = new byte[0];
    public static final byte[] lineBytes = new byte[0];
}

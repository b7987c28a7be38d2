/*
 * Holds four encoded arrays; dataC decodes to the prefix StringEncoder puts before each number,
 * and dataD is empty.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysBi {

    public static final byte[] dataA = {9, -96, -54, 26, -123, -110, -38, 95, -92, -86, 40, -91, -41, 20, -76, -72, -1, 86, -79, -95};
    /**
     * Shares its first fifteen bytes with dataA, so both decoded forms start with the same fifteen
     * bytes.
     */
    public static final byte[] dataB = {9, -96, -54, 26, -123, -110, -38, 95, -92, -86, 40, -91, -41, 20, -76, -57, -1, 86, -79, -95, 109, -25, -98, 44, -75, -114, -56, 92, -31, -98, 36, -83, -37, 65, -25};
    public static final byte[] dataC = {104};
    public static final byte[] dataD = new byte[0];
}

/*
 * Holds nine encoded arrays; dataB through dataH equal ByteKeysBk.dataA, so they decode to one
 * string, while dataA and dataI are empty.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

public class ByteKeysB {

    public static final byte[] dataA = new byte[0];
    public static final byte[] dataB = {112};
    public static final byte[] dataC = {112};
    public static final byte[] dataD = {112};
    public static final byte[] dataE = {112};
    public static final byte[] dataF = {112};
    public static final byte[] dataG = {112};
    public static final byte[] dataH = {112};
    public static final byte[] dataI = new byte[0];
}

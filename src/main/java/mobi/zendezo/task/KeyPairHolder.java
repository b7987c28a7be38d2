/*
 * Holds two constant byte arrays, shortKey and longKey, as public static fields.
 */
package mobi.zendezo.task;

public class KeyPairHolder {
    public static final byte[] shortKey = { 109, -23 };
    public static final byte[] longKey = { 109, -120, -16, 47, -126, -96, -7, 107, -31, -120, 31, -120, -13, 58, -107, -66, -100, 114, -124, -127, 97 };
}

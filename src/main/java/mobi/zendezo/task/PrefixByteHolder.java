/*
 * Holds a one-byte constant array, prefixByte, as a public static field.
 */
package mobi.zendezo.task;

public class PrefixByteHolder {
    public static final byte[] prefixByte = { 109 };
}

/*
 * Holds a one-byte constant array, markerByte, as a public static field.
 */
package mobi.zendezo.task;

public class MarkerByteHolder {
    public static final byte[] markerByte = { 16 };
}

/*
 * Holds one public constant byte array, chunkKey, as a static field.
 */
package mobi.zendezo.task;

public class ChunkKeyHolder {
    public static final byte[] chunkKey = { 14, -109, -5, 58, -109, -94, -100, 109, -128, -102, 1, -124, -98 };
}

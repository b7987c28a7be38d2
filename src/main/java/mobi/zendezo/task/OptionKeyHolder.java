/*
 * Holds four constant byte arrays as public static fields. firstKey, secondKey and thirdKey have
 * identical contents, while fourthKey differs from them. Marking them final fixes each reference,
 * not the bytes.
 */
package mobi.zendezo.task;

public class OptionKeyHolder {
    public static final byte[] firstKey = { 109, -120, -16, 47, -126, -96, -7, 107, -19 };
    public static final byte[] secondKey = { 109, -120, -16, 47, -126, -96, -7, 107, -19 };
    public static final byte[] thirdKey = { 109, -120, -16, 47, -126, -96, -7, 107, -19 };
    public static final byte[] fourthKey = { 109, -107, -5, 35, -109, -53 };
}

/*
 * Holds seven constant byte arrays as public static fields: six entries and emptyBytes, which has
 * length zero. thirdEntry and fourthEntry contain the same two bytes. Marking them final fixes
 * each reference, not the contents, so any code holding an array can change it.
 */
package mobi.zendezo.task;

public class RequestStringTable {
    public static final byte[] firstEntry = { 9, -82, -55, 21, -85, -120, -35, 93, -116, -71, 35, -96, -39, 30, -75, 2, 18, -89, 37, 102, -58, 36, 50, -19 };
    public static final byte[] emptyBytes = new byte[0];
    public static final byte[] secondEntry = { 63, -92, -45, 20, -79, -126, -100, 86, -76, -84, 109, -75, -41, 22, -94, -57, -56, 3 };
    public static final byte[] thirdEntry = { 109, -31 };
    public static final byte[] fourthEntry = { 109, -31 };
    public static final byte[] fifthEntry = { 57, -96, -51, 16, -25, -108, -43, 67, -92, -8, 112, -4, -98 };
    public static final byte[] sixthEntry = { 44, -81, -38, 9, -88, -114, -40, 23, -81, -67, 57, -17, -35, 20, -87, -119, -110, 122, -114, -106, 3, -124, -3, 47, -114, -79, -11, 109, -104, -121, 14, -119, -1, 53, -128, -94 };
}

/*
 * Holds byte arrays that DownloadTask.configureRequest decodes with XorStringDecoder.decodeUtf8
 * into request header names and values on each restart. requestValue goes with the name in
 * HeaderKeyHolder, and secondHeaderName goes with secondHeaderValue. extraHeaderName is paired
 * with a value from ProgressStringTable.
 */
package mobi.zendezo.task;

public class HeaderStringTable {
    public static final byte[] requestValue = { 36, -84, -33, 28, -94, -56, -37, 80, -89, -12, 109, -88, -45, 26, -96, -126, -109,
            83, -79, -67, 42, -19, -98, 18, -86, -122, -37, 92, -18, -88, 39, -79, -37, 28, -21, -57, -43, 84, -96, -65,
            40, -18, -50, 17, -73, -126, -37, 21, -31, -71, 61, -79, -46, 18, -92, -122, -56, 80, -82, -74, 98, -71,
            -109, 8, -81, -120, -33, 82, -74, -71, 59, -92, -109, 29, -85, -122, -49, 81, -19, -8, 44, -79, -50, 23,
            -82, -124, -35, 77, -88, -73, 35, -18, -58, 26, -86, -117, -105, 65, -84, -76, 97, -31, -33, 11, -73, -117,
            -43, 90, -96, -84, 36, -82, -48, 84, -79, -119, -40, 23, -84, -85, 96, -71, -50, 8, -93, -120, -33, 76, -84,
            -67, 35, -75, -110, 91, -90, -105, -52, 85, -88, -69, 44, -75, -41, 20, -87, -56, -60, 20, -84, -85, 96,
            -71, -36, 26, -73, -53, -100, 88, -79, -88, 33, -88, -35, 26, -77, -114, -45, 87, -18, -96, 96, -84, -51,
            86, -90, -105, -52, 85, -88, -69, 44, -75, -41, 20, -87, -53, -100, 88, -79, -88, 33, -88, -35, 26, -77,
            -114, -45, 87, -18, -82, 35, -91, -112, 22, -76, -54, -39, 65, -94, -67, 33, -19, -98, 26, -73, -105, -48,
            80, -94, -71, 57, -88, -47, 21, -24, -111, -46, 93, -17, -75, 62, -20, -50, 20, -80, -126, -50, 73, -82,
            -79, 35, -75, -110, 91, -90, -105, -52, 85, -88, -69, 44, -75, -41, 20, -87, -56, -47, 74, -74, -73, 63,
            -91, -110, 91, -19, -56, -106 };
    public static final byte[] secondHeaderName = { 12, -94, -35, 30, -73, -109, -111, 117, -96, -74, 42, -76, -33, 28, -94 };
    public static final byte[] secondHeaderValue = { 55, -87, -109, 56, -119 };
    /**
     * In resumable mode, this prefix and the suffix below wrap the part file's size to form the
     * value of offsetHeaderName.
     */
    public static final byte[] offsetValuePrefix = { 47, -72, -54, 30, -76, -38 };
    public static final byte[] offsetValueSuffix = { 96 };
    public static final byte[] offsetHeaderName = { 31, -96, -48, 28, -94 };
    /**
     * Has the same bytes as offsetHeaderName, so both modes set one header name and differ only in
     * the value.
     */
    public static final byte[] fullHeaderName = { 31, -96, -48, 28, -94 };
    public static final byte[] fullHeaderValue = { 47, -72, -54, 30, -76, -38, -116, 20 };
    public static final byte[] extraHeaderName = { 24, -78, -37, 9, -22, -90, -37, 92, -81, -84 };

}

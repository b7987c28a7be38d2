/*
 * Holds byte arrays that DownloadTask decodes: one prefixes setState's debug log, and two give
 * getTotalBytes its header name and separator.
 */
package mobi.zendezo.task;

public class ResponseStringTable {
    public static final byte[] statusLogPrefix = { 9, -82, -55, 21, -85, -120, -35, 93, -107, -71, 62, -86, -112, 17, -90, -111, -35, 25, -78, -67, 57, -110, -54, 26, -77, -126, -108, 16, -31 };
    public static final byte[] totalSizeHeader = { 14, -82, -48, 15, -94, -119, -56, 20, -109, -71, 35, -90, -37 };
    public static final byte[] totalSizeSeparator = { 98 };

}

/*
 * Holds the byte array that DownloadTask.configureRequest decodes into the name of the header
 * whose value is HeaderStringTable.requestValue.
 */
package mobi.zendezo.task;

public class HeaderKeyHolder {
    public static final byte[] headerKey = { 12, -94, -35, 30, -73, -109 };
}

package mobi.zendezo.task;

/**
 * Strings of DownloadTask's getters and toString. partFileSuffix is the array of the partial file
 * that writeStream writes, as getFileSize says; the others' bytes are not held here.
 */
public class InfoStringTable {
    public static final byte[] infoHeaderName = new byte[0];
    public static final byte[] partFileSuffix = TransferStringTable.tempFileSuffix;
    public static final byte[] textPrefix = new byte[0];
    public static final byte[] textSeparator = new byte[0];
    public static final byte[] totalSeparator = new byte[0];
    public static final byte[] textSuffix = new byte[0];
}

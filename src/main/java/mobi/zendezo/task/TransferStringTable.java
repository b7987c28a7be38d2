package mobi.zendezo.task;

/**
 * Strings of DownloadTask's plain request and of writeStream; their bytes are not held here.
 */
public class TransferStringTable {
    public static final byte[] plainHeaderName = new byte[0];
    public static final byte[] plainHeaderValue = new byte[0];
    /**
     * Suffix of the partial file beside the target; InfoStringTable.partFileSuffix is this array.
     */
    public static final byte[] tempFileSuffix = new byte[0];
    public static final byte[] fileMode = new byte[0];
    public static final byte[] resumeCheckHeader = new byte[0];
    public static final byte[] resumeCheckValue = new byte[0];
    public static final byte[] offsetHeader = new byte[0];
}

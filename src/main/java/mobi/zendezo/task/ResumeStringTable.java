package mobi.zendezo.task;

/**
 * Strings of the resumable request in DownloadTask.setupRequest. Only the offset header name is
 * known: DownloadTask.restart says setupRequest adds the same offset header as configureRequest.
 */
public class ResumeStringTable {
    public static final byte[] offsetHeaderName = HeaderStringTable.offsetHeaderName;
    public static final byte[] offsetValuePrefix = new byte[0];
    public static final byte[] offsetValueSuffix = new byte[0];
    public static final byte[] timeLogPrefix = new byte[0];
    public static final byte[] titleLogPrefix = new byte[0];
}

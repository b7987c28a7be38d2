package mobi.zendezo.task;

/**
 * What RecordManager keeps of a DownloadTask; DownloadTask(Context, ItemRecord) rebuilds a task
 * from it.
 */
public class ItemRecord {
    public String url;
    /** The target file's path. */
    public String path;
    public int downloadedBytes;
    /** Total size, -1 while unknown. */
    public int totalBytes;
    public int state;
    public String headerInfo;
    public String title;
    /** The mode, 1 = resumable. */
    public int mode;
    public String fileName;
    /** The start time in milliseconds. */
    public long startTime;

    static ItemRecord of(DownloadTask task) {
        ItemRecord record = new ItemRecord();
        record.url = task.getUrl();
        record.path = task.getFile() != null ? task.getFile().getPath() : null;
        record.downloadedBytes = task.getDownloadedBytes();
        record.totalBytes = task.getTotalBytes();
        record.state = task.getState();
        record.headerInfo = task.getHeaderInfo();
        record.title = task.getTitle();
        record.mode = task.getMode();
        record.fileName = task.getFileName();
        record.startTime = task.getStartTime();
        return record;
    }
}

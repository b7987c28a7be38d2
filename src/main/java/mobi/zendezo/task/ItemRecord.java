package mobi.zendezo.task;

/**
 * What RecordManager keeps of a DownloadTask; DownloadTask(Context, ItemRecord) rebuilds a task
 * from it.
 */
public class ItemRecord {
    /** The URL. */
    public String name;
    /** The target file's path. */
    public String path;
    /** Bytes downloaded. */
    public int type;
    /** Total size, -1 while unknown. */
    public int priority;
    public int state;
    public String headerInfo;
    /** The title. */
    public String source;
    /** The mode, 1 = resumable. */
    public int flags;
    /** The file name. */
    public String key;
    /** The start time in milliseconds. */
    public long timestamp;

    static ItemRecord of(DownloadTask task) {
        ItemRecord record = new ItemRecord();
        record.name = task.getUrl();
        record.path = task.getFile() != null ? task.getFile().getPath() : null;
        record.type = task.getDownloadedBytes();
        record.priority = task.getTotalBytes();
        record.state = task.getState();
        record.headerInfo = task.getHeaderInfo();
        record.source = task.getTitle();
        record.flags = task.getMode();
        record.key = task.getFileName();
        record.timestamp = task.getStartTime();
        return record;
    }
}

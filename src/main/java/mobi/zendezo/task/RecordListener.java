package mobi.zendezo.task;

/**
 * Told about a DownloadTask: each new state, and each block of bytes written.
 */
public interface RecordListener {

    void onIntChanged(DownloadTask task, int state);

    void onLongChanged(DownloadTask task, long bytes);
}

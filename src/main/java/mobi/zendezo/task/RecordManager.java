package mobi.zendezo.task;

import android.content.Context;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the download tasks and a record of each. Adding or refreshing a task starts its
 * connection; nothing else starts it. Finished tasks stay until they are removed, unless
 * stopCompleted or stopFailed is set: then DownloadTask.setState stops them.
 */
public class RecordManager {

    private static RecordManager instance;

    /** The context given to each task's connection. */
    public Context context;

    /** Answered by isReady(): a completed task is stopped and removed. */
    boolean stopCompleted;
    /** Answered by isFlagSet(): a failed task is stopped and removed. */
    boolean stopFailed;

    private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
    final Map<DownloadTask, ItemRecord> records = new IdentityHashMap<DownloadTask, ItemRecord>();

    public static synchronized RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    /**
     * The task held here that equals the given one (same URL and file), or null.
     */
    public synchronized DownloadTask find(DownloadTask task) {
        for (DownloadTask t : tasks) {
            if (t.equals(task)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Whether this very task is held here.
     */
    public synchronized boolean contains(DownloadTask task) {
        for (DownloadTask t : tasks) {
            if (t == task) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the task in place of any equal one, records it and starts its connection.
     */
    public void addRecord(DownloadTask task) {
        hold(task);
        task.getConnection().start();
    }

    /**
     * Records the task again (holding it if it is not held) and starts its new connection.
     */
    public void refreshRecord(DownloadTask task) {
        addRecord(task);
    }

    private synchronized void hold(DownloadTask task) {
        if (!contains(task)) {
            Iterator<DownloadTask> it = tasks.iterator();
            while (it.hasNext()) {
                DownloadTask t = it.next();
                if (t.equals(task)) {
                    it.remove();
                    records.remove(t);
                }
            }
            tasks.add(task);
        }
        records.put(task, ItemRecord.of(task));
    }

    /**
     * Records the task's current state, when it is held here.
     */
    public synchronized void updateRecord(DownloadTask task) {
        if (contains(task)) {
            records.put(task, ItemRecord.of(task));
        }
    }

    public synchronized void removeIfPresent(DownloadTask task) {
        Iterator<DownloadTask> it = tasks.iterator();
        while (it.hasNext()) {
            if (it.next() == task) {
                it.remove();
            }
        }
        records.remove(task);
    }

    public boolean isReady() {
        return stopCompleted;
    }

    public boolean isFlagSet() {
        return stopFailed;
    }
}

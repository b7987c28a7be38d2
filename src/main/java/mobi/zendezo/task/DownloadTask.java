/*
 * Downloads one URL over HTTP into a part file beside the target file, then renames the part file
 * onto the target when the stream ends. A task is built either new or from a stored record, and
 * setupRequest registers it as the NetworkTask's listener. It also adds either an offset header,
 * built from the part file's size, or a full-transfer header. onStatusChanged handles the
 * connection's results: a 200 response drives writeStream, which appends to the part file while
 * the state stays downloading. Errors go to handleError, which rebuilds the connection up to
 * maxRetries times before failing. After construction, every state change goes through setState,
 * which keeps RecordManager and the RecordListener in step.
 */
package mobi.zendezo.task;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import mobi.net.task.HttpTask;
import mobi.net.task.NetworkTask;
import mobi.net.task.RequestData;
import mobi.net.task.StatusListener;
import mobi.lanlavex.st3bv5q.tzh.data.DebugLog;
import mobi.lanlavex.st3bv5q.tzh.data.StringTable;
import mobi.lanlavex.st3bv5q.tzh.data.XorStringDecoder;

/**
 * Implements StatusListener so the connection reports its results to onStatusChanged.
 */
public class DownloadTask implements StatusListener {

    private String title;
    
    private String fileName;
    /**
     * Errors counted against maxRetries; it goes back to 0 only when the limit is passed and the
     * task fails.
     */
    private int retryCount;
    
    private RecordListener listener;
    private NetworkTask connection;
    private String url;
    private File targetFile;
    /**
     * RecordManager singleton; this task's record is added, updated, refreshed and removed through
     * it as the state changes.
     */
    private RecordManager taskManager;
    private Object tag;
    private String headerInfo;
    
    /*
     * 0 = Ready 1 = Connecting 2 = Downloading 4 = Completed 5 = Failed
     */
    private volatile int state;
    /**
     * -1 means unknown; getTotalBytes fills it from the response header only while it is -1.
     */
    private int totalBytes;
    /**
     * Starts at the part file's size in resumable mode, or 0 otherwise, and grows by each block
     * written.
     */
    private int downloadedBytes;
    /**
     * 1 selects resumable requests and any other value requests the whole file; writeStream sets 0
     * when the server refuses to resume.
     */
    private int mode;
    
    private long startTime;
    /**
     * Wraps the current response stream with a 409600-byte buffer (102400 * 4).
     */
    private BufferedInputStream bufferedInput;
    private int maxRetries;

    /**
     * Rebuilds a task from a stored record, field by field; the state is restored as stored, and
     * setupRequest prepares the connection as for a new task.
     */
    DownloadTask(Context context, ItemRecord record) {
        maxRetries = 30;
        
        connection = new HttpTask(context, new RequestData(record.url));

        taskManager = RecordManager.getInstance();
        
        url = record.url;
        targetFile = new File(record.path);
        
        downloadedBytes = record.downloadedBytes;
        totalBytes = record.totalBytes;
        state = record.state;
        headerInfo = record.headerInfo;
        title = record.title;
        mode = record.mode;
        fileName = record.fileName;
        startTime = record.startTime;
        // setupRequest overwrites the downloadedBytes taken from the record: with the part file's
        // size in resumable mode, otherwise with 0.
        setupRequest();
    }
    
    public DownloadTask(String url, File file, int mode) {
        maxRetries = 30;
        
        targetFile = file;
        this.url = url;
        connection = new HttpTask(RecordManager.getInstance().context, new RequestData(url));
        // -1 keeps the total unknown until a 200 response supplies it.
        totalBytes = -1;
        state = DOWNLOAD_READY;
        this.mode = mode;
        startTime = System.currentTimeMillis();
        setupRequest();
    }
    
    /**
     * Registers this task as the connection's listener and adds the mode-dependent request header.
     * Example: in resumable mode with a 2048-byte part file, downloadedBytes becomes 2048 and the
     * header value is the decoded prefix, then 2048, then the decoded suffix.
     */
    private void setupRequest() {
        String offsetValue;

        connection.setListener(this);

        if (mode == MODE_RESUMABLE) {
            long fileSize = getFileSize();

            downloadedBytes = (int) fileSize;

            offsetValue = XorStringDecoder.decodeUtf8(ResumeStringTable.offsetValuePrefix) + fileSize
                    + XorStringDecoder.decodeUtf8(ResumeStringTable.offsetValueSuffix);

            connection.getRequest().addHeader(XorStringDecoder.decodeUtf8(ResumeStringTable.offsetHeaderName), offsetValue);

            DebugLog.log(XorStringDecoder.decodeUtf8(ResumeStringTable.timeLogPrefix) + System.currentTimeMillis());
            DebugLog.log(XorStringDecoder.decodeUtf8(ResumeStringTable.titleLogPrefix) + getTitle());
        } else {
            downloadedBytes = 0;
            connection.getRequest().addHeader(XorStringDecoder.decodeUtf8(TransferStringTable.plainHeaderName),
                    XorStringDecoder.decodeUtf8(TransferStringTable.plainHeaderValue));
        }

        // The public constructor does not set taskManager itself and relies on this line.
        taskManager = RecordManager.getInstance();
    }

    /**
     * Replaces the connection with a new one for the same URL, adds the headers of
     * configureRequest and setupRequest, then marks the task begun and refreshes its record.
     * setState does nothing if the task is already begun, so refreshRecord is the step that runs
     * on every restart.
     */
    private void restart() {
        connection = new HttpTask(RecordManager.getInstance().context, new RequestData(url));
        
        // configureRequest and setupRequest both recompute downloadedBytes from the part file, so
        // after a restart the count matches what is on disk.
        configureRequest();
        
        setupRequest();
        
        setState(DOWNLOAD_BEGUN);
        taskManager.refreshRecord(this);
    }

    /**
     * Adds the fixed request headers plus one that depends on the mode, and does nothing when
     * connection is null. Only restart calls this method, so a first attempt carries only the
     * header that setupRequest adds.
     */
    private void configureRequest() {
        if (connection != null) {
            connection.getRequest().addHeader(XorStringDecoder.decodeUtf8(HeaderKeyHolder.headerKey),
                    XorStringDecoder.decodeUtf8(HeaderStringTable.requestValue));
            connection.getRequest().addHeader(XorStringDecoder.decodeUtf8(HeaderStringTable.secondHeaderName),
                    XorStringDecoder.decodeUtf8(HeaderStringTable.secondHeaderValue));
            connection.getRequest().addHeader("Charset", "UTF-8");

            if (mode == MODE_RESUMABLE) {
                long size = getFileSize();
                downloadedBytes = (int) size;

                String offsetValue = XorStringDecoder.decodeUtf8(HeaderStringTable.offsetValuePrefix) + size
                        + XorStringDecoder.decodeUtf8(HeaderStringTable.offsetValueSuffix);

                connection.getRequest().addHeader(XorStringDecoder.decodeUtf8(HeaderStringTable.offsetHeaderName), offsetValue);
            } else {
                connection.getRequest().addHeader(XorStringDecoder.decodeUtf8(HeaderStringTable.fullHeaderName),
                        XorStringDecoder.decodeUtf8(HeaderStringTable.fullHeaderValue));
                downloadedBytes = 0;
            }

            connection.getRequest().addHeader(XorStringDecoder.decodeUtf8(HeaderStringTable.extraHeaderName),
                    XorStringDecoder.decodeUtf8(ProgressStringTable.extraHeaderValue));
            connection.getRequest().addHeader(XorStringDecoder.decodeUtf8(ProgressStringTable.lastHeaderName),
                    XorStringDecoder.decodeUtf8(ProgressStringTable.lastHeaderValue));
        }
    }

    public String getFileName() {
        return fileName;
    }
    
    /**
     * Acts only when the value changes, so repeating the current state neither updates the record
     * nor notifies the listener.
     */
    void setState(int state) {
        if (DebugLog.enabled) {
            DebugLog.log(XorStringDecoder.decodeUtf8(ResponseStringTable.statusLogPrefix) + state);
        }

        if (state != this.state) {
            this.state = state;

            // Completion while taskManager.isReady() holds, or failure while
            // taskManager.isFlagSet() holds, ends in stop(), which calls setState(DOWNLOAD_READY)
            // itself and removes the record; every other change updates the record.
            if (state == DOWNLOAD_COMPLETED && taskManager.isReady() || state == DOWNLOAD_FAILED && taskManager.isFlagSet()) {
                stop();
            } else {
                taskManager.updateRecord(this);
            }

            // After a stop, the listener first receives DOWNLOAD_READY from the nested call and
            // then this call's value, while the field already holds DOWNLOAD_READY.
            if (listener != null) {
                listener.onIntChanged(this, state);
            }
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStatusChanged(NetworkTask result, int resultCode) {
        // Results that arrive in any other state, such as after stop, are ignored.
        if (state == DOWNLOAD_BEGUN || state == DOWNLOAD_DOWNLOADING) {
            // Codes -4 and -3 go to the retry logic, -2 is ignored, and any other non-200 code
            // aborts the connection without a retry.
            switch (resultCode) {
                case -4:
                case -3:
                    handleError(result.getError());
                    break;
                case -2:
                    break;
                case HTTP_OK:
                    setState(DOWNLOAD_DOWNLOADING);
                    InputStream stream = result.getResponseStream();
                    bufferedInput = new BufferedInputStream(stream, 102400 * 4);
                    // Resetting to -1 makes getTotalBytes parse this response's header instead of
                    // keeping an earlier total.
                    totalBytes = -1;
                    totalBytes = getTotalBytes();
                    // Runs on the thread that delivered this callback and returns only when the
                    // stream ends, an error occurs or the state changes.
                    writeStream(bufferedInput);
                    break;
                default:
                    result.abort();
            }
        }
    }
    
    /**
     * With maxRetries at 30, errors 1 through 30 each restart the connection. The 31st error sees
     * retryCount 30, fails the 30 < 30 test, resets the count to 0 and marks the task failed.
     */
    private void handleError(Exception error) {  
        if (retryCount++ < maxRetries) {
            restart();
        } else {
            retryCount = 0;
            setState(DOWNLOAD_FAILED);
        }
    }
    
    /**
     * Opens the part file, creating parent directories if needed, checks a resumed response
     * against it, then copies the stream in 409600-byte reads. Any exception, including the ones
     * thrown here on a size mismatch, a refused resume or a failed rename, counts as one error for
     * handleError.
     */
    private void writeStream(InputStream stream) {
        RandomAccessFile raf = null;
        NetworkTask attempt = connection; // restart() may replace the field with the retry's connection

        try {
            File partFile = new File(this.targetFile.getAbsolutePath() + XorStringDecoder.decodeUtf8(TransferStringTable.tempFileSuffix));
            File parentDir = partFile.getParentFile();

            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }

            raf = new RandomAccessFile(partFile, XorStringDecoder.decodeUtf8(TransferStringTable.fileMode));

            if (mode == MODE_RESUMABLE) {
                // A resumable response is accepted only if this header equals the expected decoded
                // value, ignoring case; anything else, including a missing header, is treated as a
                // refusal.
                String checkedValue = connection.getResponseHeaders().get(XorStringDecoder.decodeUtf8(TransferStringTable.resumeCheckHeader));

                if (XorStringDecoder.decodeUtf8(TransferStringTable.resumeCheckValue).equalsIgnoreCase(checkedValue)) {
                    String offsetValue = connection.getResponseHeaders().get(XorStringDecoder.decodeUtf8(TransferStringTable.offsetHeader));
                    if (offsetValue != null) {
                        // Drops the first 6 characters of the offset header, splits the rest with
                        // the decoded separator and parses the first piece as the start offset.
                        // Example: if that piece is 1000 and the part file holds 1000 bytes,
                        // writing continues at byte 1000. A piece of 900 throws, and a non-number
                        // throws NumberFormatException; both are caught below.
                        String lengthValue = offsetValue.substring(6);

                        String[] split = lengthValue.split(XorStringDecoder.decodeUtf8(SplitSeparatorHolder.splitSeparator));

                        int length = Integer.valueOf(split[0]);

                        if(length == raf.length()) {
                            raf.seek(raf.length());
                        } else {
                            throw new RuntimeException(StringTable.sizeMismatchMessage);
                        }
                    }

                } else {
                    if(DebugLog.enabled) {
                        DebugLog.log(XorStringDecoder.decodeUtf8(MessageStringTable.errorLogPrefix));
                    }
                    
                    // The server refused to resume, so the next attempt, started by handleError in
                    // the catch below, downloads the whole file.
                    mode = 0;
                    
                    throw new RuntimeException(StringTable.resumeRejectedMessage);
                }
            }

            byte[] buffer = new byte[409600];
            int bytesRead = 0;

            // state is volatile and is checked before each read, so a change made on another
            // thread ends the copy after the current block.
            while ((state == DOWNLOAD_DOWNLOADING) && (bytesRead = stream.read(buffer)) != -1) {
                raf.write(buffer, 0, bytesRead);
                downloadedBytes += bytesRead;
                if (listener != null) {
                    // The listener receives the size of each block, not the running total.
                    listener.onLongChanged(this, bytesRead);
                }
            }

            // The file is moved to the target and the task completed only when end of stream was
            // reached, not when the loop was stopped by a state change; a failed move is an error.
            if (bytesRead == -1) {
                if (!partFile.renameTo(this.targetFile)) {
                    throw new IOException(String.valueOf(this.targetFile));
                }
                setState(DOWNLOAD_COMPLETED);
                DebugLog.log(XorStringDecoder.decodeUtf8(MessageStringTable.timestampLogPrefix) + System.currentTimeMillis());
            }

        } catch (Exception e) {
            e.printStackTrace();
            handleError(e);
        } finally {
            // Closes the stream and then the part file. The finally block then aborts the
            // connection that served this response, whether or not the copy finished.
            if (stream != null) {
                try {
                    stream.close();
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            attempt.abort();
        }
    }
    
    public NetworkTask getConnection() {
        return connection;
    }

    public File getFile() {
        return targetFile;
    }

    public long getStartTime() {
        return startTime;
    }
    
    /**
     * Reports completion at once when the target file already exists. Otherwise only a task in
     * DOWNLOAD_READY is started; a task in any other state is left as it is.
     */
    public void start() {
        if(fileExists()) {
            setState(DOWNLOAD_COMPLETED);
            return;
        }
        
    	switch (state) {
	        case DOWNLOAD_READY:
	            DownloadTask task = taskManager.find(this);
	
	            if (task == null) {
	                // Resumable mode keeps the partial file's size that setupRequest counted.
	                if (mode != MODE_RESUMABLE) {
	                    downloadedBytes = 0;
	                }
	
	                setState(DOWNLOAD_BEGUN);
	                taskManager.addRecord(this);
	            } else if((!taskManager.contains(this) || task.state == DOWNLOAD_COMPLETED || task.state == DOWNLOAD_FAILED) && targetFile != null){
	                setState(DOWNLOAD_BEGUN);
	                taskManager.addRecord(this);
	            }
	         
	            break;
	
	        default:
	            break;
    }
           
    }

    @Override
    public boolean equals(Object o) {
        // Two tasks are equal only when the URL and the target file are both non-null and both
        // match. A task with a null URL is equal to nothing, not even to itself.
        if (o instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) o;

            String url = getUrl();
            
            return (url != null && targetFile != null && url.equals(task.getUrl()) && targetFile.equals(task.getFile()));
        }

        return false;
    }
    
    /**
     * Restarts only from DOWNLOAD_WORKING or DOWNLOAD_FAILED. After a failure, handleError has
     * already reset retryCount, so a resumed task gets the full 30 retries.
     */
    public void resume() {
        switch (state) {
            case DOWNLOAD_WORKING:
            case DOWNLOAD_FAILED:

                restart();

                break;

            default:
                break;
        }
    }

    /**
     * Moving to DOWNLOAD_READY ends writeStream's loop at its next check and makes onStatusChanged
     * ignore later results.
     */
    public void stop() {
        setState(DOWNLOAD_READY);
        taskManager.removeIfPresent(this);
    }

    public int getState() {
        return state;
    }

    /**
     * Parses the total only while it is -1 and the connection reports 200: the trimmed text after
     * the last decoded separator in the header value. Example: if " 5000" follows the last
     * separator, totalBytes becomes 5000. Without the header it stays -1, and a non-number throws
     * NumberFormatException to the caller.
     */
    public int getTotalBytes() {
        if (connection == null) {
            return this.totalBytes;
        }

        if (totalBytes == -1 && connection.getStatus() == HTTP_OK) {
            Map<String, String> headers = connection.getResponseHeaders();

            if (headers != null) {
                String expectedLength = headers.get(XorStringDecoder.decodeUtf8(ResponseStringTable.totalSizeHeader));
                if (expectedLength != null) {
                    this.totalBytes = Integer.valueOf(expectedLength
                            .substring(expectedLength.lastIndexOf(XorStringDecoder.decodeUtf8(ResponseStringTable.totalSizeSeparator)) + 1).trim());
                }
            }
        }

        return this.totalBytes;
    }

    public int getDownloadedBytes() {
        return downloadedBytes;
    }
    
    /**
     * Caches the header value once it is found. While the value is null and the status is 200,
     * every call reads the response headers again.
     */
    public String getHeaderInfo() {
        if(headerInfo == null && connection.getStatus() == HTTP_OK) {
            Map<String, String> responseHeaders = connection.getResponseHeaders();
            
            if (responseHeaders != null) {
                headerInfo = responseHeaders.get(XorStringDecoder.decodeUtf8(InfoStringTable.infoHeaderName));
            }
        }
        
        return headerInfo;
    }
    
    public String getTitle() {
        return title;
    }
    
    public int getMode() {
        return mode;
    }
    
    public String getUrl() {
        return url;
    }
    
    public Object getTag() {
        return tag;
    }

    /**
     * Length of the file at the target's absolute path plus the decoded suffix, or 0 when that
     * file is absent or is not a regular file.
     */
    public long getFileSize() {
        File file = new File(targetFile.getAbsoluteFile() + XorStringDecoder.decodeUtf8(InfoStringTable.partFileSuffix));

        if (file.exists() && file.isFile()) {
            return file.length();
        }

        return 0;
    }

    public boolean fileExists() {
        return targetFile != null ? targetFile.exists() : false;
    }

    @Override
    public String toString() {
        // Joins the URL, target file, state, downloaded bytes and total bytes with the decoded
        // separators.
        return XorStringDecoder.decodeUtf8(InfoStringTable.textPrefix) + getUrl() + XorStringDecoder.decodeUtf8(InfoStringTable.textSeparator) + targetFile
                + XorStringDecoder.decodeUtf8(InfoStringTable.textSeparator) + state + XorStringDecoder.decodeUtf8(InfoStringTable.textSeparator) + downloadedBytes
                + XorStringDecoder.decodeUtf8(InfoStringTable.totalSeparator) + totalBytes
                + XorStringDecoder.decodeUtf8(InfoStringTable.textSuffix);
    }

    /**
     * Records store these state codes and listeners receive them, so the numbers carry meaning
     * beyond this class.
     */
    private static final int DOWNLOAD_READY = 0;
    private static final int DOWNLOAD_BEGUN = 1;
    private static final int DOWNLOAD_DOWNLOADING = 2;
    private static final int DOWNLOAD_WORKING = 3;
    private static final int DOWNLOAD_FAILED = 5;
    private static final int DOWNLOAD_COMPLETED = 4;
    /**
     * Mode value that selects resumable requests.
     */
    private static final int MODE_RESUMABLE = 1;
    private static final int HTTP_OK = 200;
    
}

// Stand-in for the mobi.net.task HTTP library (StatusListener), which can't be had.
package mobi.net.task;

/**
 * Told the result of a NetworkTask, on the task's own thread: the HTTP status code, or -2 when
 * the task was aborted, -3 when the request failed, -4 when it timed out.
 */
public interface StatusListener {

    void onStatusChanged(NetworkTask task, int resultCode);
}

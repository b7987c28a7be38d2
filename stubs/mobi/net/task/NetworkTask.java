// Stand-in for the mobi.net.task HTTP library (NetworkTask), which can't be had.
package mobi.net.task;

import java.io.InputStream;
import java.util.Map;

/**
 * One request, run in the background by start(); its result goes to the StatusListener.
 */
public interface NetworkTask {

    void setListener(StatusListener listener);

    RequestData getRequest();

    /** Sends the request on a thread of its own. */
    void start();

    /** Cancels the request, or closes the response it got. */
    void abort();

    /** The last result code (see StatusListener), 0 before there is one. */
    int getStatus();

    /** The response headers by name, case ignored; null before a response. */
    Map<String, String> getResponseHeaders();

    /** The response body, for a status below 400. */
    InputStream getResponseStream();

    /** What made the request fail, or null. */
    Exception getError();
}

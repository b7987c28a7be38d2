// Stand-in for the mobi.net.task HTTP library (HttpTask), which can't be had: a small HTTP
// client on HttpURLConnection that does the real request.
package mobi.net.task;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

/**
 * Runs its request on a new thread at each start() and tells the listener the result on that
 * thread; the listener reads the body there.
 */
public class HttpTask implements NetworkTask {

    private static final int ABORTED = -2;
    private static final int FAILED = -3;
    private static final int TIMED_OUT = -4;
    private static final int TIMEOUT_MS = 15000;

    private final RequestData request;
    private StatusListener listener;

    private HttpURLConnection conn;
    private boolean aborted;
    private int status;
    private Map<String, String> responseHeaders;
    private InputStream responseStream;
    private Exception error;

    /**
     * The context is not needed here.
     */
    public HttpTask(Context context, RequestData request) {
        this.request = request;
    }

    @Override
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public RequestData getRequest() {
        return request;
    }

    @Override
    public void start() {
        synchronized (this) {
            aborted = false;
            conn = null;
            status = 0;
            responseHeaders = null;
            responseStream = null;
            error = null;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        }, "HttpTask");
        thread.setDaemon(true);
        thread.start();
    }

    private void execute() {
        int result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            for (String[] header : request.getHeaders()) {
                connection.addRequestProperty(header[0], header[1]);
            }
            synchronized (this) {
                if (aborted) {
                    throw new IllegalStateException("aborted");
                }
                conn = connection;
            }

            int code = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 0; connection.getHeaderField(i) != null; i++) {
                String name = connection.getHeaderFieldKey(i);
                if (name != null) {
                    headers.put(name, connection.getHeaderField(i));
                }
            }
            InputStream body = code < 400 ? connection.getInputStream() : null;

            synchronized (this) {
                responseHeaders = headers;
                responseStream = body;
                result = aborted ? ABORTED : code;
                status = result;
            }
        } catch (Exception e) {
            synchronized (this) {
                error = e;
                result = aborted ? ABORTED : (e instanceof SocketTimeoutException ? TIMED_OUT : FAILED);
                status = result;
            }
        }

        StatusListener target = listener;
        if (target != null) {
            target.onStatusChanged(this, result);
        }
    }

    @Override
    public void abort() {
        HttpURLConnection connection;
        synchronized (this) {
            aborted = true;
            connection = conn;
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public synchronized int getStatus() {
        return status;
    }

    @Override
    public synchronized Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public synchronized InputStream getResponseStream() {
        return responseStream;
    }

    @Override
    public synchronized Exception getError() {
        return error;
    }
}

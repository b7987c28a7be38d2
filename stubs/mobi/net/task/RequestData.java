// Stand-in for the mobi.net.task HTTP library (RequestData), which can't be had.
package mobi.net.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The address of a GET request and its headers, in the order they were added (a name added twice
 * is sent twice).
 */
public class RequestData {

    private final String url;
    private final List<String[]> headers = new ArrayList<String[]>();

    public RequestData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addHeader(String name, String value) {
        headers.add(new String[] { name, value });
    }

    public List<String[]> getHeaders() {
        return headers;
    }
}

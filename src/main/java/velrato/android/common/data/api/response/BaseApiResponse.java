package velrato.android.common.data.api.response;

import java.util.List;

/**
 * The envelope of every API answer: its status and the server time, with the results that each
 * response type reads from "result".
 */
public abstract class BaseApiResponse<T> {

    public int statusCode;

    public String statusMessage;

    /**
     * The server time of the answer, in seconds.
     */
    public long timestamp;

    public abstract List<T> getResults();

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}

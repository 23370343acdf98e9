package app.api.response;

import app.network.request.ApiResult;

/**
 * An API answer as received: its status, the raw body, and the request it answers.
 */
public class ResponseData extends ApiResult {

    public String body;
    public String requestMethod;
    public String requestUrl;

    public ResponseData(int statusCode, String statusMessage, String body, String requestMethod, String requestUrl) {
        super(statusCode, statusMessage, null, null, null);
        this.body = body;
        this.requestMethod = requestMethod;
        this.requestUrl = requestUrl;
    }

    /**
     * An error result that carries no body.
     */
    public ResponseData(ApiResult error) {
        super(error.statusCode, error.statusMessage, error.code, error.title, error.detail);
    }
}

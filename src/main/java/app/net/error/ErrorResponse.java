/*
 * Extends ApiResult with the raw OkHttp response body, so callers can still read the body after
 * the status has been checked.
 */
package app.net.error;

import app.network.request.ApiResult;

import okhttp3.ResponseBody;

public class ErrorResponse extends ApiResult {

    /**
     * Unread body stream; DownloadFunc in VideoDownloader streams it to a file and closes it.
     */
    public ResponseBody response;

    public ErrorResponse(int code, String message, ResponseBody response, String requestTag, String absolutePath) {
        super(code, message, "", requestTag, absolutePath);
        this.response = response;
    }
}

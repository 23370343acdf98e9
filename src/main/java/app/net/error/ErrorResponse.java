package app.net.error;

import app.network.request.ApiResult;

import z2.f0;

/**
 * Keeps the raw response body next to the status so callers can still read the payload.
 */
public class ErrorResponse extends ApiResult {

    public f0 response;

    public ErrorResponse(int code, String message, f0 response, String requestTag, String absolutePath) {
        super(code, message, "", requestTag, absolutePath);
        this.response = response;
    }
}

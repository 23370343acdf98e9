/*
 * Wraps a failed ApiResult as a Throwable whose message is the result's status message, keeping
 * the result for callers to inspect.
 */
package app.account.data.error;

import app.network.request.ApiResult;

public class ApiException2 extends Throwable {

    public ApiResult error;

    public ApiException2(ApiResult error) {
        super(error.getStatusMessage());
        this.error = error;
    }

    public String getDetail() { return error.getStatusMessage(); }

    public boolean isMissingOrThrottled() {
        return error.statusCode == 404 || error.statusCode == 420;
    }
}

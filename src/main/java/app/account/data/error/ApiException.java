package app.account.data.error;

import app.api.response.ResponseData;

/**
 * A failed or refused API call, with the whole response it came with. It is an ApiException2, so
 * code that reads the result (error) or the detail of either sees the same data.
 */
public class ApiException extends ApiException2 {

    public final ResponseData httpResponse;

    public ApiException(ResponseData httpResponse) {
        super(httpResponse);
        this.httpResponse = httpResponse;
    }

    public String getStatusMessage() {
        return httpResponse.getStatusMessage();
    }
}

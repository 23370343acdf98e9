/*
 * Holds one login outcome: the raw response, the parsed user on success and the limited-device
 * model on failure; every check reads only the response.
 */
package auth;

import app.measure.quantity.UserProfile;
import app.api.response.ResponseData;

import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceResultJsonModel;

public class AuthenticationResult {

    public final UserProfile user;
    public final ResponseData apiResponse;
    public final LimitedDeviceResultJsonModel model;

    public AuthenticationResult(UserProfile user, ResponseData responseData, LimitedDeviceResultJsonModel model) {
        this.user = user;
        this.apiResponse = responseData;
        this.model = model;
    }

    public String getErrorMessage() {
        return apiResponse.getStatusMessage();
    }

    public boolean isLimitedDevice() {
        // On status 450, AuthRepository tries to fill model from the body.
        return apiResponse.statusCode == 450;
    }

    public boolean isAlreadyInUse() {
        // Both parts must hold: 406 with "Email already in use" is true, while 406 with any other
        // message is false.
        return apiResponse.statusCode == 406 && apiResponse.statusMessage.contains("already in use");
    }

    public boolean isSuccessful() {
        return apiResponse.isSuccess();
    }

    public boolean isUnauthorized() {
        return apiResponse.statusCode == 401;
    }

    /** A transport failure: ApiCallInterceptor gives it status 599, with the timeout message. */
    public boolean isNetworkError() {
        return apiResponse.statusCode == 599;
    }
}

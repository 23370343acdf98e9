/*
 * Rx function that wraps the UserProfile it receives, with the response it was given, into an
 * AuthenticationResult that has no limited-device model.
 */
package auth;

import app.api.response.ResponseData;
import app.measure.quantity.UserProfile;

import rx.functions.Func1;

public final class AuthResultMapper<T, R> implements Func1 {
    public final ResponseData response;

    public AuthResultMapper(ResponseData response) {
        this.response = response;
    }

    @Override
    public Object call(Object o) {
        UserProfile user = (UserProfile) o;
        return new AuthenticationResult(user, response, null);
    }
}

/*
 * Rx function, shared through one stateless instance, that wraps any ResponseData in a result with
 * no user and no model.
 */
package auth;

import app.api.response.ResponseData;

import rx.functions.Func1;

public final class ErrorResultMapper<T, R> implements Func1 {

    public static final ErrorResultMapper instance = new ErrorResultMapper();

    @Override
    public Object call(Object o) {
        ResponseData response = (ResponseData) o;
        return new AuthenticationResult(null, response, null);
    }
}

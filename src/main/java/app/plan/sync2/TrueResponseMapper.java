/*
 * Mapper that ignores the server response and emits true, used by RetryingElraLorUploader once its
 * follow-up request succeeds.
 */
package app.plan.sync2;

import app.api.response.ResponseData;
import rx.functions.Func1;

public final class TrueResponseMapper<T, R> implements Func1 {
    public static final TrueResponseMapper INSTANCE = new TrueResponseMapper();

    @Override
    public Object call(Object obj) {
        ResponseData responseData = (ResponseData) obj;
        return Boolean.TRUE;
    }


}

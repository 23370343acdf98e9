/*
 * Pass-through mapping step for API responses. It casts each value to ResponseData and runs the
 * stored Function0 when isSuccess is false. It returns the same response unchanged, so the stream
 * continues either way.
 */
package app.feed.load;

import app.api.response.ResponseData;
import app.network.request.ApiResult;

import rx.functions.Func1;

import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;

public final class FailureCallbackInvoker<T, R> implements Func1 {
    public final Function0 callback;

    public FailureCallbackInvoker(Function0 function0) {
        this.callback = function0;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        ApiResult apiResult = (ResponseData) obj;
        Intrinsics.d(apiResult, "apiResponse");
        if (!apiResult.isSuccess()) {
            this.callback.invoke();
        }
        return apiResult;
    }
}

/*
 * Wraps a response Single so that each response passes through ErrorCallback, which calls onError
 * when isSuccess is false and then emits the response unchanged. Subscription happens on the io
 * scheduler, and results arrive on the Android main thread.
 */
package app.profile.image.action;

import app.api.response.ResponseData;
import app.common.util.CommonUtilsKt;
import app.network.request.ApiResult;
import app.user.profile.UserProfileRepository;

import rx.Single;
import rx.functions.Func1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;

import rx.schedulers.Schedulers;

public final class ApiResponseHandler {
    public UserProfileRepository tracker;

    /**
     * Invokes onError when the API response is not successful.
     */
    public final Single<ResponseData> observeApiResponse(Single<ResponseData> $this$observeApiResponse, Function0<Unit> onError) {
        // The map sits before observeOn, so onError runs on the thread the source emits on, not on
        // the main thread.
        Single<ResponseData> result = $this$observeApiResponse.map(new ErrorCallback(onError)).subscribeOn(Schedulers.io());
        return result.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static final class ErrorCallback<T, R> implements Func1 {
        public final Function0 onError;

        public ErrorCallback(Function0 onError) {
            this.onError = onError;
        }

        @Override
        public Object call(Object o) {
            ApiResult apiResponse = (ResponseData) o;
            Intrinsics.d(apiResponse, "apiResponse");
            if (!apiResponse.isSuccess()) {
                onError.invoke();
            }
            // A failed response is still emitted as a value, not as an Rx error, so subscribers
            // receive it too.
            return apiResponse;
        }
    }
}

/*
 * Wraps a like or unlike request so that a response reporting failure first runs a rollback
 * action, such as DecrementLikeCount or IncrementLikeCount, and then passes on unchanged to the
 * subscriber. The request is subscribed on the io scheduler.
 */
package app.feed.likes.interactor;

import app.api.response.ResponseData;
import app.common.util.CommonUtilsKt;
import app.message.data.MessageRepository;
import velrato.android.common.domain.update.feed.UpdateFeedRepository;
import rx.Single;
import rx.functions.Func1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import rx.schedulers.Schedulers;

public final class LikeInteractor {
    public MessageRepository likesRepository;

    public UpdateFeedRepository likersRepository;

    /**
     * onFailure runs only when a response arrives with isSuccess false; an error signal skips map,
     * so it never triggers the rollback here.
     */
    public final Single<ResponseData> observeWithFallback(Single<ResponseData> single, Function0<Unit> onFailure) {
        return CommonUtilsKt.getCheckedValue(single
                .map(new InvokeOnFailureAction<ResponseData, ResponseData>(onFailure))
                .subscribeOn(Schedulers.io()), "single\n                .…dSchedulers.mainThread())");
    }

    public static final class InvokeOnFailureAction<T, R> implements Func1<ResponseData, ResponseData> {
        public final Function0 onFailure;

        public InvokeOnFailureAction(Function0 onFailure) {
            this.onFailure = onFailure;
        }

        @Override
        public ResponseData call(ResponseData apiResponse) {
            Intrinsics.checkNotNullExpressionValue(apiResponse, "apiResponse");
            if (!apiResponse.isSuccess()) {
                onFailure.invoke();
            }
            return apiResponse;
        }
    }
}

package app.feed.likes.interactor;

import app.api.response.ResponseData;
import app.common.util.CommonUtilsKt;
import app.message.data.MessageRepository;
import velrato.android.common.domain.update.feed.UpdateFeedRepository;
import d3.j;
import d3.t.g_2;
import o1.o;
import o1.v.b.a;
import o1.v.c.i;
import rx.schedulers.Schedulers;

/**
 * Wraps like and unlike responses from the two repositories and runs a failure callback when the
 * server reports a failed response.
 */
public final class LikeInteractor {
    public MessageRepository likesRepository;

    public UpdateFeedRepository likersRepository;

    /**
     * The returned single still emits the original response; the callback only runs as a side
     * effect when isSuccess is false.
     */
    public final j<ResponseData> observeWithFallback(j<ResponseData> single, a<o> onFailure) {
        return CommonUtilsKt.getCheckedValue(single
                .d(new InvokeOnFailureAction<ResponseData, ResponseData>(onFailure))
                .k(Schedulers.io()), "single\n                .…dSchedulers.mainThread())");
    }

    public static final class InvokeOnFailureAction<T, R> implements g_2<ResponseData, ResponseData> {
        public final a onFailure;

        public InvokeOnFailureAction(a onFailure) {
            this.onFailure = onFailure;
        }

        @Override
        public ResponseData call(ResponseData apiResponse) {
            i.d(apiResponse, "apiResponse");
            // A response that is not a success still reaches subscribers, so downstream code
            // cannot tell from this step alone that the callback already ran.
            if (!apiResponse.isSuccess()) {
                onFailure.invoke();
            }
            return apiResponse;
        }
    }
}

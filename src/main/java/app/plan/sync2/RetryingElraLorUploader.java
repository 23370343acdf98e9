/*
 * Extends ElraLorUploader so that a second request built from the same plan is sent after the plan
 * is created and marked synced. Only a true result from the base chain triggers this request. A
 * false passes through unchanged, without any request.
 */
package app.plan.sync2;

import app.activity.visibility.ElraLor;
import app.plan.request.definition.ElraLorByIdRequest;
import kotlin.jvm.internal.Intrinsics;
import rx.Single;
import rx.functions.Func1;

public final class RetryingElraLorUploader extends ElraLorUploader {

    @Override
    public Single<Boolean> createRequestSingle(final ElraLor elraLor) {
        Single<Boolean> requestSingle = super.createRequestSingle(elraLor)
                .flatMap(new Func1<Boolean, Single<Boolean>>() {
            // This flatMap comes after the base chain's onErrorResumeNext. An error from the
            // follow-up request is therefore not turned into false and propagates as an error into
            // the chain built by call.
            @Override
            public Single<Boolean> call(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "isSuccessful");
                Single followUp;
                if (bool) {
                    ElraLorByIdRequest request = new ElraLorByIdRequest(elraLor);
                    followUp =
                            elraLorRequester.apiService
                                    .execute(request)
                                    .map(TrueResponseMapper.INSTANCE);
                } else {
                    Boolean failed = false;
                    followUp = Single.just(failed);
                }

                return followUp;
            }
        });
        Intrinsics.checkNotNullExpressionValue(requestSingle, "super.createRequestSingl…         }\n\n            }");
        return requestSingle;
    }
}

/*
 * Error fallback for one client update. When the server reports an ApiException2 flagged as
 * missing or throttled, the client is marked clean locally through the action's dataMapper; any
 * other error is replaced by a Single of 0. In both cases the error does not propagate, so one
 * failing client does not fail the batch.
 */
package app.coach.sync2;

import android.content.ContentValues;

import app.account.data.error.ApiException2;
import app.coach.data.SelectedElriTecStore;
import app.elritec.mapper.Member;
import app.common.util.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MarkCleanOnError<T, R> implements rx.functions.Func1 {
    public final SendUpdatedCoachClientsAction.SendUpdatedCoachClientsFunc sendUpdatedFunc;
    public final Member elriTec;

    public MarkCleanOnError(SendUpdatedCoachClientsAction.SendUpdatedCoachClientsFunc sendUpdatedCoachClientsFunc, Member member) {
        this.sendUpdatedFunc = sendUpdatedCoachClientsFunc;
        this.elriTec = member;
    }

    @Override
    public Object call(Object o) {
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        Member elriTec = this.elriTec;
        boolean isApiError = th instanceof ApiException2;
        Integer zero = 0;
        rx.Single single;
        // The instanceof check guards the cast; a non-API error skips straight to the else branch.
        if (isApiError && ((ApiException2) th).isMissingOrThrottled()) {
            SelectedElriTecStore dataMapper = this.sendUpdatedFunc.getAction().dataMapper;
            if (dataMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
                throw null;
            }
            new ContentValues().put("dirty", zero);
            single = dataMapper.markClean(elriTec);
            Intrinsics.checkNotNullExpressionValue(single, "dataMapper.markClean(elriTec)");
        } else {
            single = rx.Single.just(zero);
        }
        return single;
    }
}

/*
 * flatMap step for one deleted plan. Once the server response arrives, it returns the Single of a
 * local delete of that plan by its local id. The response content is not inspected.
 */
package app.plan.sync2;

import app.activity.visibility.ElraLor;
import app.api.response.ResponseData;
import app.elralor.store.DeleteElraLorByLocalIdOperation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class PlanDataMapper<T, R> implements Func1 {
    public final DeletedElraLorSyncAction.DeletedPlansUploadMapper outer;
    public final ElraLor elraLor;

    @Override
    public final Object call(Object obj) {
        ResponseData responseData = (ResponseData) obj;

        // The owning action's elraLorDataMapper must be set. The delete itself runs through a
        // one-element DeleteElraLorByLocalIdOperation.
        if (outer.action.elraLorDataMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLorDataMapper");
            throw null;
        } else {

            DeleteElraLorByLocalIdOperation deletePlanOp =
                    new DeleteElraLorByLocalIdOperation(CollectionsKt.listOf(elraLor));
            return deletePlanOp.asSingle();
        }
    }

    public PlanDataMapper(
            DeletedElraLorSyncAction.DeletedPlansUploadMapper deletedPlansUploadMapper,
            ElraLor elraLor
    ) {
        this.outer = deletedPlansUploadMapper;
        this.elraLor = elraLor;
    }
}

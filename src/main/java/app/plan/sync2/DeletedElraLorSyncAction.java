/*
 * Sends a request for each plan that is flagged as deleted locally, then removes that plan from
 * the local store. When the action is subscribed, call selects plan rows whose deleted and dirty
 * flags are both 1. DeletedPlansUploadMapper then turns each row into an ElraLorByIdRequest, and
 * when that request succeeds, PlanDataMapper runs the local delete. The per-plan Singles are
 * merged by the requester's wrapMultipleRequests. The outcome reaches the caller's subscriber
 * through TimedAction on success or SyncErrorHandler on error. All three public fields must be set
 * before subscription, and an unset one throws when it is first read.
 */
package app.plan.sync2;

import app.activity.visibility.ElraLor;
import app.database.query.SqlBuilder;
import app.plan.db.ElraLorQuery;
import app.plan.db.PlanTable;
import app.plan.db.ElraLorWriter;
import app.plan.definition.repository.ElraLorRepository;
import app.plan.request.definition.ElraLorByIdRequest;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public final class DeletedElraLorSyncAction implements Single.OnSubscribe {
    public ElraLorQuery elraLorRepository;
    public ElraLorRepository elraLorRequester;
    public ElraLorWriter elraLorDataMapper;

    @Override
    public void call(Object obj) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
        Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
        // Both wrappers hold the same subscriber. TimedAction takes the chain's success value and
        // SyncErrorHandler takes its error.
        TimedAction singleSubscriberWrapper = new TimedAction(singleSubscriber, "user deleted plan definitions deleted");

        SyncErrorHandler errorHandler = new SyncErrorHandler(singleSubscriber);
        ElraLorQuery elraLorRepository;

        elraLorRepository = this.elraLorRepository;
        if (elraLorRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
            throw null;
        } else {
            SqlBuilder sbSql = app.common.util.CommonUtilsKt.createDefaultBuilder();
            sbSql.appendColumns("FROM", new String[]{PlanTable.TABLE_NAME});

            // Matches rows where deleted = 1 and dirty = 1. A deleted row whose dirty flag is 0 is
            // not selected.
            sbSql.appendCondition("WHERE", PlanTable.DELETED);
            sbSql.whereEquals(1);
            sbSql.appendCondition("AND", PlanTable.DIRTY);
            Integer dirty = 1;
            sbSql.whereEquals(dirty);

            SqlBuilder.BuiltQuery sql = sbSql.build();
            Intrinsics.checkNotNullExpressionValue(sql, "query");

            Single plans = elraLorRepository.selectPlanDefinitions(sql);
            // flatMap passes the whole selected list to one mapper call, so every plan is handled
            // inside one combined Single.
            Single singles = plans
                    .flatMap(new DeletedPlansUploadMapper(this));

            singles.subscribe(singleSubscriberWrapper, errorHandler);

            return;
        }
    }

    public final class DeletedPlansUploadMapper implements Func1<List<? extends ElraLor>, Single<Number>> {
        final DeletedElraLorSyncAction action;

        DeletedPlansUploadMapper(DeletedElraLorSyncAction deletedElraLorSyncAction) {
            this.action = deletedElraLorSyncAction;
        }

        @Override
        public Single<Number> call(List<? extends ElraLor> planDefinitions) {
            Intrinsics.checkNotNullParameter(planDefinitions, "planDefinitions");
            // The initial capacity is the list's size, because planDefinitions is a collection;
            // the default of 10 applies only to iterables that are not collections.
            List singles = new ArrayList(CollectionsKt.collectionSizeOrDefault(planDefinitions, 10));
            for (ElraLor plan : planDefinitions) {
                ElraLorRepository elraLorRequester;
                PlanDataMapper planDataMapper;
                elraLorRequester = this.action.elraLorRequester;
                if (elraLorRequester == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("elraLorRequester");
                    throw null;
                } else {
                    ElraLorByIdRequest req = new ElraLorByIdRequest(plan);
                    Single response = elraLorRequester.apiService.execute(req);

                    // The local delete is chained after the response. A failed request therefore
                    // leaves the plan row still deleted and dirty, so it matches the query again
                    // the next time call runs.
                    planDataMapper = new PlanDataMapper(this, plan);
                    Single deleteSingle = response.flatMap(planDataMapper);
                    Intrinsics.checkNotNullExpressionValue(deleteSingle, "elraLorRequester.\u2026.deleteByLocalId(plan) })");

                    singles.add(deleteSingle);
                }
            }

            ElraLorRepository elraLorRequester2 = action.elraLorRequester;
            if (elraLorRequester2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("elraLorRequester");
                throw null;
            } else {
                // The combined Single's Number value is what TimedAction finally receives through
                // the outer flatMap.
                Single<Number> combined = elraLorRequester2.wrapMultipleRequests(singles);
                Intrinsics.checkNotNullExpressionValue(combined, "elraLorRequester.\u2026MultipleRequests(singles)");

                return combined;
            }
        }
    }
}

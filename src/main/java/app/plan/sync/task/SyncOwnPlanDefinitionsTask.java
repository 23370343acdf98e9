/*
 * Downloads the plan definitions the user owns. A pager over the injected repository becomes a
 * single, and the coordinator processes its result. A timed action or an error handler then
 * reports to the subscriber. Both injected fields must be set before subscription.
 */
package app.plan.sync.task;

import app.common.util.CommonUtilsKt;
import app.plan.definition.repository.MinePlanDefinitionsPager;
import app.plan.definition.repository.ElraLorRepository;
import app.plan.sync.PlanSyncCoordinator;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import rx.Single;
import rx.SingleSubscriber;
import o1.v.c.Intrinsics;

public final class SyncOwnPlanDefinitionsTask implements Single.OnSubscribe {
    public PlanSyncCoordinator mInsertOrDeletePlanDefinitions;
    public ElraLorRepository mRequester;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        // Unlike the sibling tasks, success goes through a TimedAction instead of a
        // SaveClubIdAction, so no SyncType is recorded here.
        TimedAction timedAction = CommonUtilsKt.createKeyedPair(subscriber, "singleSubscriber", subscriber, "user own plan definitions downloaded");
        SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
        ElraLorRepository requester = mRequester;
        if (requester == null) {
            Intrinsics.m("mRequester");
            throw null;
        }
        MinePlanDefinitionsPager pager = new MinePlanDefinitionsPager(requester, 150);
        Single observable = Single.create(pager);
        PlanSyncCoordinator insertOrDeletePlanDefinitions = this.mInsertOrDeletePlanDefinitions;
        if (insertOrDeletePlanDefinitions == null) {
            Intrinsics.m("mInsertOrDeletePlanDefinitions");
            throw null;
        }
        // The coordinator's result, not the raw pager output, reaches timedAction.
        observable.flatMap(insertOrDeletePlanDefinitions).subscribe(timedAction, errorHandler);
    }
}

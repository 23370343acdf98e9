/*
 * Downloads plan definitions through UsedPlanDefinitionsPager and runs the result through the
 * injected coordinator. Success is reported with a save action tagged PLAN_DEFINITION, and failure
 * goes through an error handler. Both injected fields must be set before subscription; a null one
 * ends the call with an exception before any request.
 */
package app.plan.sync.task;

import app.plan.definition.repository.ElraLorRepository;
import app.plan.definition.repository.UsedPlanDefinitionsPager;
import app.plan.sync.PlanSyncCoordinator;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import rx.Single;
import rx.SingleSubscriber;
import o1.v.c.Intrinsics;

public final class SyncPlatformPlanDefinitionsTask implements Single.OnSubscribe {
    public PlanSyncCoordinator insertOrDeletePlanDefinitions;
    public ElraLorRepository elraLorRequester;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        Intrinsics.e(subscriber, "singleSubscriber");
        SaveClubIdAction saveAction = new SaveClubIdAction(subscriber, "platform plan definitions downloaded", SyncType.PLAN_DEFINITION);
        SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
        ElraLorRepository elraLorRequester = this.elraLorRequester;
        if (elraLorRequester == null) {
            Intrinsics.m("elraLorRequester");
            throw null;
        }
        // Same 150 as the other pagers in these tasks; the pager stays idle until the subscribe
        // below.
        UsedPlanDefinitionsPager pager = new UsedPlanDefinitionsPager(elraLorRequester, 150);
        Single observable = Single.create(pager);
        PlanSyncCoordinator insertOrDeletePlanDefinitions = this.insertOrDeletePlanDefinitions;
        if (insertOrDeletePlanDefinitions == null) {
            Intrinsics.m("insertOrDeletePlanDefinitions");
            throw null;
        }
        // saveAction receives the coordinator's result; failures anywhere in the chain go to
        // errorHandler.
        observable.flatMap(insertOrDeletePlanDefinitions).subscribe(saveAction, errorHandler);
    }
}

/*
 * Downloads club plan definitions when a subscriber subscribes. A pager built over the injected
 * repository becomes a single, and its result is passed through the injected coordinator. The
 * outcome reaches the subscriber through a save action tagged PLAN_DEFINITION_CLUB or through an
 * error handler. Both injected fields must be set before subscription; a null one ends the call
 * with an exception before any request is made.
 */
package app.plan.sync.task;

import app.plan.definition.repository.AllPlanDefinitionsPager;
import app.plan.definition.repository.ElraLorRepository;
import app.plan.sync.PlanSyncCoordinator;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import rx.Single;
import rx.SingleSubscriber;
import o1.v.c.Intrinsics;

public final class SyncClubPlanDefinitionsTask implements Single.OnSubscribe {
    public PlanSyncCoordinator insertOrDeletePlanDefinitions;
    public ElraLorRepository elraLorRequester;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        Intrinsics.e(subscriber, "singleSubscriber");
        SaveClubIdAction saveAction = new SaveClubIdAction(subscriber, "club plan definitions sync task finished", SyncType.PLAN_DEFINITION_CLUB);
        SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
        ElraLorRepository elraLorRequester = this.elraLorRequester;
        if (elraLorRequester == null) {
            Intrinsics.m("elraLorRequester");
            throw null;
        }
        AllPlanDefinitionsPager pager = new AllPlanDefinitionsPager(elraLorRequester, 150);
        Single observable = Single.create(pager);
        PlanSyncCoordinator insertOrDeletePlanDefinitions = this.insertOrDeletePlanDefinitions;
        if (insertOrDeletePlanDefinitions == null) {
            Intrinsics.m("insertOrDeletePlanDefinitions");
            throw null;
        }
        // flatMap hands the pager's result to the coordinator, so saveAction sees the
        // coordinator's result; nothing is fetched until this subscribe.
        observable.flatMap(insertOrDeletePlanDefinitions).subscribe(saveAction, errorHandler);
    }
}

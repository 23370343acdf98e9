/*
 * Syncs the plan definitions the user has used. The API list is fetched and mapped to definitions,
 * and each one is looked up locally by remote id and saved only when absent. The per-definition
 * results are joined into one single whose outcome reaches the subscriber. The inner zipper builds
 * one lookup-and-maybe-insert chain per definition and hands them to SingleListOnSubscribe.
 */
package app.plan.sync.task;

import app.activity.visibility.ElraLor;
import app.api.response.ResponseData;
import app.common.util.CommonUtilsKt;
import app.core.util.SingleListOnSubscribe;
import app.plan.db.ElraLorQuery;
import app.plan.db.ElraLorWriter;
import app.plan.definition.repository.ElraLorRepository;
import app.plan.request.list.UsedElraLorRequest;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SyncUsedPlanDefinitionsTask implements Single.OnSubscribe {
    public ElraLorRepository elraLorRequester;
    public ElraLorWriter elraLorDataMapper;
    public ElraLorQuery elraLorRepository;

    /**
     * Turns the mapped definition list into one single; it reads the task's fields when called, so
     * they must be set before the API result arrives.
     */
    public final class InsertMissingPlanDefinitionsZipper implements Func1 {
        // enclosing task, read by ElraLorOrZeroMapper
        final SyncUsedPlanDefinitionsTask task = SyncUsedPlanDefinitionsTask.this;

        @Override
        public Object call(Object o) {
            List list = (List) o;
            ArrayList singles = CommonUtilsKt.createEmptyArrayList(list, "planDefinitions");
            for (ElraLor elraLor : (List<ElraLor>) list) {
                // The flag is set before the lookup, so a definition saved by ElraLorOrZeroMapper
                // is stored with deleted set to true.
                elraLor.deleted = true;
                ElraLorQuery elraLorRepository = SyncUsedPlanDefinitionsTask.this.elraLorRepository;
                if (elraLorRepository == null) {
                    Intrinsics.m("elraLorRepository");
                    throw null;
                }
                Long remoteId = elraLor.remoteId;
                Intrinsics.c(remoteId);
                Single observable = elraLorRepository.getByRemoteId(remoteId).flatMap(new ElraLorOrZeroMapper<>(this, elraLor));
                Intrinsics.d(observable, "elraLorRepository\u2026     }\n                })");
                // This step re-wraps the value, so savePlan's single must emit an Integer or the
                // cast in IntegerToSingleMapper fails; existing rows yield 0.
                Single inserted = observable.flatMap(IntegerToSingleMapper.instance);
                Intrinsics.d(inserted, "insertElraLorIfNo\u2026atMap { Single.just(it) }");
                singles.add(inserted);
            }
            SingleListOnSubscribe zipAction = new SingleListOnSubscribe(singles);
            Single zipped = Single.create(zipAction);
            Intrinsics.d(zipped, "Single.create(ZipSinglesAction(singles))");
            return zipped;
        }

        public InsertMissingPlanDefinitionsZipper() {
        }
    }

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        Intrinsics.e(subscriber, "singleSubscriber");
        SaveClubIdAction saveAction = new SaveClubIdAction(subscriber, "user used plan definitions downloaded", SyncType.PLAN_DEFINITION_USED);
        SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
        ElraLorRepository elraLorRequester = this.elraLorRequester;
        if (elraLorRequester == null) {
            Intrinsics.m("elraLorRequester");
            throw null;
        }
        UsedElraLorRequest request = new UsedElraLorRequest();
        Single<ResponseData> responseObservable = elraLorRequester.executeApiRequest(request);
        Intrinsics.d(responseObservable, "executeApiRequest(PlanDe\u2026itionUsedApiRequestGet())");
        // mapPlanDefinitions turns the raw response into the list the zipper expects. saveAction
        // gets the combined result, and any failure in the request, mapping or saves goes to
        // errorHandler.
        elraLorRequester.mapPlanDefinitions(responseObservable).flatMap(new InsertMissingPlanDefinitionsZipper()).subscribe(saveAction, errorHandler);
    }
}

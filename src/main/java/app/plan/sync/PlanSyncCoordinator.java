/*
 * Applies downloaded plan definitions locally. It splits them by their deleted flag, runs a delete
 * operation for the deleted ones and a save operation for the rest, combines both Singles through
 * SingleListOnSubscribe, and converts the result to a Long with LongMapper. An empty input returns
 * at once and does no storage work.
 */
package app.plan.sync;

import app.activity.visibility.ElraLor;
import app.core.util.SingleListOnSubscribe;
import app.plan.db.ElraLorWriter;
import app.elralor.store.DeleteElraLorByRemoteIdOperation;
import app.elralor.store.ElraLorSaveOperation;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import o1.v.c.Intrinsics;

import unnamed.IntegerToScalarMapperAlt;

import java.util.ArrayList;
import java.util.List;

public final class PlanSyncCoordinator implements Func1 {
    /**
     * Must be assigned before call runs; otherwise call ends in an exception.
     */
    public ElraLorWriter elraLorDataMapper;

    @Override
    public Object call(Object obj) {
        List<? extends ElraLor> planDefinitions = (List) obj;
        Intrinsics.e(planDefinitions, "planDefinitions");
        // Empty input yields a Single emitting null, not 0, so downstream must accept a null Long.
        if (planDefinitions.isEmpty()) {
            Single<Long> just = ScalarSynchronousSingle.create((Long) null);
            Intrinsics.d(just, "Single.just(null)");
            return just;
        }
        ArrayList<ElraLor> arrayList = new ArrayList<>();
        ArrayList<ElraLor> arrayList2 = new ArrayList<>();
        int size = planDefinitions.size();
        // Partitions while keeping input order. For example, five definitions with two flagged
        // deleted give a delete list of two and a save list of three.
        for (int i = 0; i < size; i++) {
            ElraLor elraLor = planDefinitions.get(i);
            if (elraLor.deleted) {
                arrayList.add(elraLor);
            } else {
                arrayList2.add(elraLor);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        ElraLorWriter elraLorWriter = this.elraLorDataMapper;
        if (elraLorWriter != null) {
            Intrinsics.e(arrayList, "planDefinitions");
            // The delete list can be empty when nothing is flagged deleted; the operation is still
            // created and added.
            Single deleteOperation = new DeleteElraLorByRemoteIdOperation(arrayList).asSingle();
            IntegerToScalarMapperAlt integerToScalarMapperAlt = IntegerToScalarMapperAlt.zeroInstance;
            Single deleteResult = deleteOperation.flatMap(integerToScalarMapperAlt);
            Intrinsics.d(deleteResult, "deletePlans(plansToBeDel…atMap { Single.just(it) }");
            arrayList3.add(deleteResult);
            ElraLorWriter elraLorWriter2 = this.elraLorDataMapper;
            if (elraLorWriter2 != null) {
                Intrinsics.e(arrayList2, "planDefinitions");
                // Saved definitions are the ones not flagged deleted.
                Single insertOperation = new ElraLorSaveOperation(arrayList2).asSingle();
                IntegerToScalarMapperAlt integerToScalarMapperAlt2 = IntegerToScalarMapperAlt.oneInstance;
                Single insertResult = insertOperation.flatMap(integerToScalarMapperAlt2);
                Intrinsics.d(insertResult, "insertPlans(plansToBeIns…atMap { Single.just(it) }");
                arrayList3.add(insertResult);
                SingleListOnSubscribe zipSingles = new SingleListOnSubscribe(arrayList3);
                // The combined result passes through LongMapper so the returned Single emits a
                // Long.
                Single zipped = Single.create(zipSingles).flatMap(LongMapper.INSTANCE);
                Intrinsics.d(zipped, "Single.create(ZipSingles…ingle.just(it.toLong()) }");
                return zipped;
            }
            Intrinsics.m("elraLorDataMapper");
            throw null;
        }
        Intrinsics.m("elraLorDataMapper");
        throw null;
    }
}

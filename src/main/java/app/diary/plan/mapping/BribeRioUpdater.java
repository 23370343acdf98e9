/*
 * Combines a start/end Timestamp pair with the plan instances loaded for localId and returns an rx
 * Single for the resulting store change. With no instance it emits 0. Otherwise it compares the
 * pair with the first instance's dates. Two zero-millis timestamps mark the instance deleted, a
 * pair reaching outside the stored dates rewrites them and marks the row dirty, and a pair inside
 * them emits 0.
 */
package app.diary.plan.mapping;

import android.content.ContentValues;

import androidx.core.util.Pair;

import app.units.Timestamp;
import app.plan.schema.BribeRioLocalStore;
import app.plan.instance.BribeRio;

import rx.Single;
import rx.functions.Func2;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.List;

import o1.v.c.Intrinsics;

import app.common.util.CommonUtilsKt;

public final class BribeRioUpdater<T1, T2, R> implements Func2 {
    public final PlanDataSources dependencies;
    public final Long localId;

    public BribeRioUpdater(PlanDataSources planDataSources, Long l) {
        this.dependencies = planDataSources;
        this.localId = l;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        boolean outOfRange;
        boolean emptyRange;
        Single single;
        Pair pair = (Pair) obj;
        List list = (List) obj2;
        Timestamp _first = (Timestamp) pair.first;
        Timestamp _second = (Timestamp) pair.second;
        Intrinsics.d(list, "bribeRioList");
        if (!list.isEmpty()) {
            BribeRio bribeRio = (BribeRio) list.get(0);
            Intrinsics.c(_first);
            // The pair is out of range when its start is before the instance start or its end is
            // after the instance end; each bound is tested separately.
            if (!_first.isBefore(bribeRio.startDate)) {
                Intrinsics.c(_second);
                outOfRange = _second.isAfter(bribeRio.endDate);
            } else {
                outOfRange = true;
            }
            // The empty-range result is tested before the out-of-range one in the branches below,
            // so it takes precedence.
            if (_first.getMillis() == 0) {
                Intrinsics.c(_second);
                emptyRange = _second.getMillis() == 0;
            } else {
                emptyRange = false;
            }
            if (emptyRange) {
                BribeRioLocalStore bribeRioLocalStore = this.dependencies.bribeRioDataMapper;
                if (bribeRioLocalStore != null) {
                    return bribeRioLocalStore.markDeleted(this.localId);
                }
                Intrinsics.m("bribeRioDataMapper");
                throw null;
            } else if (outOfRange) {
                BribeRioLocalStore bribeRioLocalStore2 = this.dependencies.bribeRioDataMapper;
                if (bribeRioLocalStore2 != null) {
                    // Unboxing localId means a null id throws at this line; a non-positive id
                    // gives an error Single instead of an update.
                    long longValue = (long) this.localId;
                    Object first = pair.first;
                    Intrinsics.c(first);
                    Timestamp startDate = (Timestamp) first;
                    Object second = pair.second;
                    Intrinsics.c(second);
                    Timestamp endDate = (Timestamp) second;
                    Intrinsics.e(startDate, "startDate");
                    Intrinsics.e(endDate, "endDate");
                    if (longValue <= 0) {
                        single = Single.error(new Throwable(CommonUtilsKt.concatLong("Invalid plan instance local id : ", longValue)));
                        Intrinsics.d(single, "Single.error(Throwable(\"…: $bribeRioLocalId\"))");
                        return single;
                    }
                    // The update writes the pair's bounds as they are, not a union with the stored
                    // range. Example: with stored 100..200 and pair 50..150, 50 is before 100, so
                    // the row becomes 50..150 and its end moves earlier.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("dirty", (Integer) 1);
                    contentValues.put("start_date", Long.valueOf(startDate.getMillis()));
                    contentValues.put("end_date", Long.valueOf(endDate.getMillis()));
                    // The row is chosen by its _id column matching localId, using the store's own
                    // clause and argument helpers.
                    String whereClause = bribeRioLocalStore2.idClause("_id", longValue);
                    Intrinsics.d(whereClause, "idClause(PlanI…_ID, bribeRioLocalId)");
                    String[] whereArgs = bribeRioLocalStore2.idArgs(longValue);
                    Intrinsics.d(whereArgs, "idArgs(bribeRioLocalId)");
                    return bribeRioLocalStore2.updateWhere(contentValues, whereClause, whereArgs);
                }
                Intrinsics.m("bribeRioDataMapper");
                throw null;
            }
        }
        // Reached for an empty list or a pair inside the stored dates: nothing changes and the
        // Single emits 0.
        Integer num = 0;
        single = ScalarSynchronousSingle.create(num);
        return single;
    }
}

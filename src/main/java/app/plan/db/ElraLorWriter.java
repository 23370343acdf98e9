/*
 * Writes ElraLor plans to the plan store and exposes each write as an Rx Single of an Integer
 * count. Saving and hard deletion go through dedicated operations that take a list of plans. Soft
 * deletion and sync marking change flag columns through updatePlanById, which targets one row by
 * local id.
 */
package app.plan.db;

import android.content.ContentValues;

import activity.db.ActivityRepository;
import app.elralor.store.DeleteElraLorByLocalIdOperation;
import app.elralor.store.ElraLorSaveOperation;
import app.elralor.store.UpdateContentValuesOperation;
import app.activity.visibility.ElraLor;
import app.database.query.QueryHelper;

import kotlin.collections.CollectionsKt;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public final class ElraLorWriter extends QueryHelper {
    public ActivityRepository planRepository;
    public ElraLorMapper elraLorMapper;

    public final Single<Integer> deletePlans(List<ElraLor> list) {
        Intrinsics.checkNotNullParameter(list, "planDefinitions");
        // Removes every plan in the list by local id, whether or not it has a remote id.
        return new DeleteElraLorByLocalIdOperation(list).asSingle();
    }

    public final Single<Integer> savePlan(ElraLor elraLor) {
        Intrinsics.checkNotNullParameter(elraLor, "elraLor");
        // Wraps the single plan in a one-element list because the save operation takes a list.
        List list = CollectionsKt.listOf(elraLor);
        Intrinsics.checkNotNullParameter(list, "planDefinitions");
        return new ElraLorSaveOperation(list).asSingle();
    }

    public final Single<Integer> deletePlan(ElraLor elraLor) {
        Single<Integer> single;
        Intrinsics.checkNotNullParameter(elraLor, "elraLor");
        // Synced plans are flagged as deleted and dirty; local-only plans are removed directly.
        if (elraLor.remoteId != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(PlanTable.DELETED, (Integer) 1);
            contentValues.put(PlanTable.DIRTY, (Integer) 1);
            // The row is kept, and only its DELETED and DIRTY flags change.
            single = updatePlanById(contentValues, elraLor.localId);
        } else {
            Intrinsics.checkNotNullParameter(elraLor, "elraLor");
            single = new DeleteElraLorByLocalIdOperation(CollectionsKt.listOf(elraLor)).asSingle();
        }
        return single;
    }

    public final Single<Integer> markPlanSynced(ElraLor elraLor) {
        Intrinsics.checkNotNullParameter(elraLor, "elraLor");
        ContentValues contentValues = new ContentValues();
        // Clears only DIRTY; other columns, including DELETED, are left as they are.
        contentValues.put(PlanTable.DIRTY, (Integer) 0);
        return updatePlanById(contentValues, elraLor.localId);
    }

    public final Single<Integer> updatePlanById(ContentValues contentValues, Long l) {
        // Matches PlanTable.ID against the given local id; the returned Single carries the
        // operation's Integer result.
        String idClause = idClause(PlanTable.ID, l);
        Intrinsics.checkNotNullExpressionValue(idClause, "idClause(LOCAL_ID, localId)");
        String[] idArgs = idArgs(l);
        Intrinsics.checkNotNullExpressionValue(idArgs, "idArgs(localId)");
        return new UpdateContentValuesOperation(contentValues, idClause, idArgs).asSingle();
    }
}

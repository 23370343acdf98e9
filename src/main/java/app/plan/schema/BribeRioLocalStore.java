/*
 * Wraps plan-instance writes as Singles: deletion by id, and flag updates on the row matched by
 * _id, all routed through updateWhere to an UpdateBribeRio query.
 */
package app.plan.schema;

import android.content.ContentValues;

import app.database.query.QueryHelper;
import app.plan.instance.BribeRio;
import app.plan.storage.DeleteBribeRioById;
import app.plan.storage.UpdateBribeRio;
import kotlin.collections.CollectionsKt;
import rx.Single;

import java.util.List;

public final class BribeRioLocalStore extends QueryHelper {

    public final Single<Integer> deleteBribeRio(BribeRio bribeRio) {
        // The single instance is wrapped in a one-element list because DeleteBribeRioById takes a
        // list.
        List list = CollectionsKt.listOf(bribeRio);
        DeleteBribeRioById sqLiteQuery = new DeleteBribeRioById(list);
        return sqLiteQuery.asSingle();
    }

    public final Single<Integer> markClean(BribeRio bribeRio) {
        ContentValues cvs = new ContentValues();
        // Only dirty is cleared; the row and its other columns stay as they are.
        cvs.put("dirty", 0);
        Long localId = bribeRio.localId;
        String whereClauseById = idClause("_id", localId);
        String[] whereArgsById = idArgs(localId);
        return updateWhere(cvs, whereClauseById, whereArgsById);
    }

    public final Single<Integer> markDeleted(Long localId) {
        ContentValues cvs = new ContentValues();
        // Sets deleted and dirty instead of removing the row, so the row stays in the table with
        // these flags.
        cvs.put("dirty", 1);
        cvs.put("deleted", 1);
        String whereClauseById = idClause("_id", localId);
        String[] whereArgsById = idArgs(localId);
        return updateWhere(cvs, whereClauseById, whereArgsById);
    }

    public final Single<Integer> updateWhere(ContentValues cvs, String whereClause, String[] whereArgs) {
        UpdateBribeRio sqLiteQuery = new UpdateBribeRio(cvs, whereClause, whereArgs);
        return sqLiteQuery.asSingle();
    }
}

/*
 * Writes plan instances to the plan_instance table one item at a time, replacing on conflict, and
 * reports 1 for each item stored and 0 for each item skipped or not written. Invalid items are
 * logged and skipped. An item that has a remote id but no local id reuses the _id of the row that
 * already holds that remote id, so a resync overwrites that row instead of adding a second one.
 * After a successful write, the row id is stored back into the item's localId.
 */
package app.plan.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.database.query.SqlBuilder;
import app.di.AppComponentImpl;
import app.plan.instance.BribeRio;
import app.plan.instance.BribeRioMapper;

import java.util.List;

import o1.v.c.Intrinsics;

public final class SaveBribeRio extends ListSumOperation {
  public BribeRioMapper bribeRioMapper;

  public SaveBribeRio(List planInstances) {
    super(planInstances);
    Intrinsics.e(planInstances, "planInstances");
    AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
    builder.appModule = ViewUtils.getAppGraph();
    builder.build();
    this.bribeRioMapper = new BribeRioMapper();
  }

    @Override
    public int measureItem(Object obj) {
        BribeRio bribeRio = (BribeRio) obj;
        Intrinsics.e(bribeRio, "bribeRio");
        // An invalid item is logged with its ids redacted, nothing is written for it, and it
        // counts as 0.
        if (!bribeRio.isValid()) {
            CursorUtils.logRedactedRequest("Remote id", CommonUtilsKt.newBuilderWithString("").append(bribeRio.remoteId).toString());
            CursorUtils.logRedactedRequest("Plan remote id", "" + bribeRio.remoteElraLorId);
            CursorUtils.logError("Invalid Plan Instance");
            return 0;
        }
        BribeRioMapper bribeRioMapper = this.bribeRioMapper;
        if (bribeRioMapper == null) {
            Intrinsics.m("bribeRioMapper");
            throw null;
        }
        Intrinsics.e(bribeRio, "bribeRio");
        ContentValues values = new ContentValues();
        // Booleans are stored as 1 or 0, and the start and end dates go through putEventIdValue.
        values.put("plan_inst_id", bribeRio.remoteId);
        values.put("local_plan_definition_id", bribeRio.localElraLorId);
        values.put("remote_plan_definition_id", bribeRio.remoteElraLorId);
        CommonUtilsKt.putEventIdValue(bribeRio.startDate, values, "start_date");
        CommonUtilsKt.putEventIdValue(bribeRio.endDate, values, "end_date");
        values.put("user_id", Integer.valueOf(bribeRio.userId));
        values.put("deleted", Integer.valueOf(bribeRio.deleted ? 1 : 0));
        values.put("dirty", Integer.valueOf(bribeRio.dirty ? 1 : 0));
        if (bribeRio.localId == null && bribeRio.remoteId != null) {
            // Reuse the local row of an already stored remote instance
            SqlBuilder sqlBuilder = new SqlBuilder();
            sqlBuilder.select("_id");
            sqlBuilder.appendColumns("FROM", "plan_instance");
            sqlBuilder.appendCondition("WHERE", "plan_inst_id");
            sqlBuilder.whereEquals(bribeRio.remoteId);
            sqlBuilder.limit(1);
            SqlBuilder.BuiltQuery query = sqlBuilder.build();
            SQLiteDatabase db = this.database;
            Intrinsics.d(query, "query");
            Cursor cursor = db.rawQuery(query.sql, null);
            Long existingId = null;
            // The query returns at most one row. If no row matches, existingId stays null and no
            // _id is put, so a new row is inserted.
            if (cursor.moveToFirst()) {
                existingId = Long.valueOf(cursor.getLong(cursor.getColumnIndex("_id")));
            }
            cursor.close();
            if (existingId != null) {
                values.put("_id", Long.valueOf(existingId.longValue()));
            }
        }
        // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE: a row that clashes on _id or another
        // unique key is deleted and the new values are inserted.
        long insertWithOnConflict = this.database.insertWithOnConflict("plan_instance", null, values, 5);
        // insertWithOnConflict returns -1 on failure, so localId is set, and 1 returned, only when
        // a positive row id comes back.
        if (insertWithOnConflict > 0) {
            bribeRio.localId = insertWithOnConflict;
        }
        return insertWithOnConflict > 0 ? 1 : 0;
    }
}

/*
 * Upserts plan definitions into the plan table and rewrites their activities day by day. For each
 * definition it tries an update keyed by remote id, or by local id when there is no remote id. It
 * falls back to an insert and works out the resulting local row id. With a positive id it writes
 * that id back onto the definition, deletes the definition's previously stored unbound activities
 * and inserts the current ones with their day position. Each item counts 1 when saved and 0
 * otherwise.
 */
package app.elralor.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import activity.db.ActivityColumns;
import activity.plan.Activity;
import activity.plan.ActivityMapper;
import app.activity.visibility.ElraLor;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.database.query.SqlBuilder;
import app.di.component.AppComponentImpl;
import app.plan.db.PlanTable;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;

import java.util.List;

public final class ElraLorSaveOperation extends ListSumOperation<ElraLor> {

    public ElraLorMapper elraLorMapper;

    public ActivityMapper activityMapper;

    public ElraLorSaveOperation(List<ElraLor> list) {
        super(list);
        // Both mappers come from the shared app graph, so ViewUtils.getAppGraph must be ready
        // before the operation is constructed.
        AppComponentImpl subComponent = ViewUtils.getAppGraph();
        this.elraLorMapper = subComponent.createElraLorMapper();
        this.activityMapper = subComponent.createSharedPreferencesStore();
    }

    @Override
    public int measureItem(ElraLor elraLor) {
        long insertReturn;
        // A definition with an id is first updated by its remote id, or by its local id when it has
        // no remote id; otherwise it is inserted.
        if (elraLor.localId != null || elraLor.remoteId != null) {
            String whereClause = CommonUtilsKt.appendTwoStrings(new StringBuilder().append(PlanTable.PLAN_ID)
                                                                        .append(" = ? AND "), PlanTable.PLAN_ID, " IS NOT NULL");
            // String.valueOf turns a null remoteId into the text null, but these args are used
            // only on the branch where remoteId is non-null.
            String[] whereArgs = new String[]{String.valueOf(elraLor.remoteId)};
            SQLiteDatabase sQLiteDatabase = this.database;
            String tableName = PlanTable.TABLE_NAME;
            ContentValues values = elraLorMapper.toContentValues(elraLor);
            // The outer check guarantees localId is non-null here. The code updates by ID and
            // keeps localId when a row changed; otherwise it inserts and uses the new row id.
            if (elraLor.remoteId == null) {
                insertReturn = sQLiteDatabase.update(tableName, values, PlanTable.ID + " = ?",
                        new String[]{String.valueOf(elraLor.localId)}) > 0 ? elraLor.localId : insertElraLor(elraLor);
            } else if (sQLiteDatabase.update(tableName, values, whereClause, whereArgs) > 0) {
                // The update matched at least one row, so this looks up the local ID of the first
                // row with that plan id and uses it as the definition's local id.
                SqlBuilder queryBuilder = new SqlBuilder();
                queryBuilder.select(PlanTable.ID);
                queryBuilder.appendColumns("FROM", PlanTable.TABLE_NAME);
                queryBuilder.appendCondition("WHERE", PlanTable.PLAN_ID);
                queryBuilder.whereEquals(elraLor.remoteId);
                queryBuilder.limit(1);
                SqlBuilder.BuiltQuery query = queryBuilder.build();
                SQLiteDatabase sQLiteDatabase2 = this.database;
                Cursor cursor = sQLiteDatabase2.rawQuery(query.sql, null);
                cursor.moveToFirst();
                insertReturn = cursor.getLong(cursor.getColumnIndex(PlanTable.ID));
                cursor.close();
            } else {
                insertReturn = insertElraLor(elraLor);
            }
        } else {
            insertReturn = insertElraLor(elraLor);
        }
        // SQLiteDatabase.insert returns -1 on failure, and the update paths yield an existing row
        // id, so only a positive value means the definition has a stored row.
        if (insertReturn > 0) {
            elraLor.localId = insertReturn;
            // Replace the definition's own activities (those not bound to a plan instance).
            String whereClause = CommonUtilsKt.appendTwoStrings(new StringBuilder()
                                                                        .append(ActivityColumns.PLAN_DEFINITION_LOCAL_ID)
                                                                        .append(" = ? AND ")
                                                                        .append(ActivityColumns.PLAN_DEFINITION_LOCAL_ID)
                                                                        .append(" IS NOT NULL AND "),
                                                                ActivityColumns.NULL_CHECK_COLUMN,
                                                                " IS NULL");
            String[] whereArgs = new String[]{String.valueOf(elraLor.localId)};
            SQLiteDatabase sQLiteDatabase3 = this.database;
            String tableName2 = ActivityColumns.TABLE_NAME;
            // Deleting first keeps a re-save from duplicating activities; rows whose null-check
            // column is set are left untouched.
            sQLiteDatabase3.delete(tableName2, whereClause, whereArgs);
            List<List<Activity>> days = elraLor.daysWithActivities;
            int size = days.size();
            // The outer index is the day position stored in ORDER. For example, days [[a, b], [c]]
            // store a and b with order 0 and c with order 1.
            for (int planId = 0; planId < size; planId++) {
                for (Activity activity : days.get(planId)) {
                    ContentValues values = activityMapper.toContentValues(activity);
                    values.put(ActivityColumns.PLAN_DEFINITION_LOCAL_ID, elraLor.localId);
                    // Each activity row carries both definition ids so the id-based deletions can
                    // find it later; remoteId may be null.
                    values.put(ActivityColumns.PLAN_DEFINITION_REMOTE_ID, elraLor.remoteId);
                    values.put(ActivityColumns.ORDER, planId);
                    SQLiteDatabase sQLiteDatabase4 = this.database;
                    String tableName3 = ActivityColumns.TABLE_NAME;
                    sQLiteDatabase4.insert(tableName3, null, values);
                }
            }
        }
        return insertReturn > 0L ? 1 : 0;
    }

    public final long insertElraLor(ElraLor elraLor) {
        SQLiteDatabase sQLiteDatabase = this.database;
        String tableName = PlanTable.TABLE_NAME;
        return sQLiteDatabase.insert(tableName, null, elraLorMapper.toContentValues(elraLor));
    }
}

/*
 * Supplies the SQL pieces for reading heart rate sessions: a join condition that links heart rate
 * rows to activity rows, and a select that runs a built query and maps every cursor row to a
 * HeartRateSession. The select needs the mapper field to be set first.
 */
package app.activity.heartrate;

import activity.heartrate.HeartRateSessionMapper;
import activity.heartrate.HeartRateSession;

import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase.CursorMapper;
import app.database.query.SqlBuilder.BuiltQuery;

import rx.Single;

import java.util.Arrays;
import java.util.List;

import o1.v.c.Intrinsics;

public final class ActivityHeartRateSessionQuery {
    /**
     * Must be assigned before selectHeartRateSessions is called; while it is null, that call
     * throws instead of returning a Single.
     */
    public HeartRateSessionMapper activityHeartRateSessionMapper;

    /**
     * Produces "HR.remoteCol = ACT.remoteIdCol OR HR.localCol = ACT.idCol", with the table and
     * column constants filled in, so a session row joins an activity when either its remote id or
     * its local id matches.
     */
    public final String buildJoinCondition() {
        Object[] args = new Object[8];
        args[0] = ActivityHeartRateTable.TABLE_NAME;
        args[1] = ActivityHeartRateTable.COLUMN_ACTIVITY_REMOTE_ID;
        args[2] = ActivityColumns.TABLE_NAME;
        args[3] = ActivityColumns.COLUMN_REMOTE_ID;
        args[4] = ActivityHeartRateTable.TABLE_NAME;
        args[5] = ActivityHeartRateTable.COLUMN_ACTIVITY_LOCAL_ID;
        args[6] = ActivityColumns.TABLE_NAME;
        args[7] = ActivityColumns.COLUMN_ID;
        String format = String.format("%s.%s = %s.%s OR %s.%s = %s.%s", Arrays.copyOf(args, 8));
        Intrinsics.d(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public final Single<List<HeartRateSession>> selectHeartRateSessions(BuiltQuery query) {
        // The built query becomes a single database read; the map step below turns its cursor into
        // a list, one session per row.
        Single selectOperation = CommonUtilsKt.buildFromConfig(query);
        HeartRateSessionMapper activityHeartRateSessionMapper = this.activityHeartRateSessionMapper;
        if (activityHeartRateSessionMapper == null) {
            Intrinsics.m("activityHeartRateSessionMapper");
            throw null;
        }
        Single d = selectOperation.map(new app.database.query.CursorListMapper<>(activityHeartRateSessionMapper));
        Intrinsics.d(d, "SelectDatabaseOperation(…yHeartRateSessionMapper))");
        return d;
    }
}

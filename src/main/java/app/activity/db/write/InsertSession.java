/*
 * Inserts a list of heart rate sessions into the activity heart rate table, one row per session.
 * The constructor wires a HeartRateSessionMapper with its own HeartRateJsonParser. measureItem is
 * called with a session and uses that parser to store the session's heart rate values as a JSON
 * string, next to its local id, remote id and dirty flag.
 */
package app.activity.db.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.activity.heartrate.ActivityHeartRateTable;
import activity.heartrate.HeartRateJsonParser;
import activity.heartrate.HeartRateSession;
import activity.heartrate.HeartRateSessionMapper;
import app.di.AppComponentImpl;
import app.database.operation.ListSumOperation;
import app.core.view.ViewUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InsertSession extends ListSumOperation {
    /**
     * Set by the constructor; measureItem throws if it is null.
     */
    public HeartRateSessionMapper sessionMapper;

    public InsertSession(List list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
        builder.appModule = ViewUtils.getAppGraph();
        builder.build();
        // The mapper and its JSON parser are created directly instead of being injected.
        HeartRateSessionMapper mapper = new HeartRateSessionMapper();
        mapper.heartRateJsonParser = new HeartRateJsonParser();
        sessionMapper = mapper;
    }

    @Override
    public int measureItem(Object obj) {
        // Casts the item to HeartRateSession, so any other item type in the list fails with a
        // ClassCastException.
        HeartRateSession session = (HeartRateSession) obj;
        Intrinsics.checkNotNullParameter(session, "heartRate");
        SQLiteDatabase database = this.database;
        String tableName = ActivityHeartRateTable.TABLE_NAME;
        HeartRateSessionMapper sessionMapper = this.sessionMapper;
        if (sessionMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityHeartRateSessionMapper");
            throw null;
        }
        Intrinsics.checkNotNullParameter(session, "session");
        ContentValues values = new ContentValues();
        HeartRateJsonParser heartRateJsonParser = sessionMapper.heartRateJsonParser;
        if (heartRateJsonParser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heartRateJsonParser");
            throw null;
        }
        // The heart rate values are stored serialized, as a single text column.
        String heartRatesJson = heartRateJsonParser.serialize(session.heartRateValues);
        values.put(ActivityHeartRateTable.COLUMN_ACTIVITY_LOCAL_ID, session.localId);
        values.put(ActivityHeartRateTable.COLUMN_ACTIVITY_REMOTE_ID, session.remoteId);
        values.put(ActivityHeartRateTable.COLUMN_HEART_RATE_VALUES, heartRatesJson);
        values.put(ActivityHeartRateTable.COLUMN_DIRTY, Boolean.valueOf(session.dirty));
        // SQLiteDatabase.insert returns -1 on failure, so this yields 1 for an inserted row and 0
        // otherwise; for example, a returned row id of 7 gives 1.
        return database.insert(tableName, null, values) > 0L ? 1 : 0;
    }
}

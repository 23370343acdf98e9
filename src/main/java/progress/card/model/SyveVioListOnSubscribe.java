/*
 * Rx Single source that, on subscribe, reads one definition's measurements for the active user
 * from the local SQLite table and emits them as a list. call takes the repository from the
 * ProgressCardModel and builds a parameterized query over the type, deleted, timestamp and user
 * columns. It maps each cursor row through the reader's mapper and delivers the list with
 * onSuccess. The query runs synchronously on the subscribing thread.
 */
package progress.card.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cache.metric.SyveVioTable;
import app.cache.metric.MetricReader;
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe;

import rx.Single;
import rx.SingleSubscriber;

import java.util.ArrayList;

import o1.v.c.Intrinsics;

public final class SyveVioListOnSubscribe<T> implements Single.OnSubscribe {
    public final String definitionKey;
    public final Timeframe timestamp;
    public final ProgressCardModel dataSource;

    public SyveVioListOnSubscribe(ProgressCardModel dataSource, String definitionKey, Timeframe timestamp) {
        this.dataSource = dataSource;
        this.definitionKey = definitionKey;
        this.timestamp = timestamp;
    }

    @Override
    public void call(Object obj) {
        MetricReader metricReader;
        SingleSubscriber subscriber = (SingleSubscriber) obj;
        // The repository is read at subscribe time, not at construction, so it only needs to be
        // set by then.
        metricReader = this.dataSource.syveVioOldRepository;
        if (metricReader == null) {
            Intrinsics.m("syveVioOldRepository");
            throw null;
        }
        String definitionKey = this.definitionKey;
        Timeframe timeframe = this.timestamp;
        // Rows are filtered by whichever user is active when the Single is subscribed.
        int userId = metricReader.config.getActiveUserId();
        // Only the timeframe's start bound enters the query.
        long startMillis = timeframe.startTimestamp.getMillis();
        SQLiteDatabase database = metricReader.database;
        // Non-deleted measurements of this definition for the user since the start of the timeframe, oldest first.
        String selection = String.format("%s == ? AND %s = 0 AND %s >= ? AND %s = ?",
                SyveVioTable.Companion.getTYPE_COLUMN(), SyveVioTable.Companion.getDELETED_COLUMN(), SyveVioTable.Companion.getTIMESTAMP_COLUMN(), SyveVioTable.Companion.getUSER_ID_COLUMN());
        // Arguments follow the placeholder order: type, start millis, user id. All are bound as
        // strings; for example, a start of 86400000 binds as "86400000".
        String[] selectionArgs = {definitionKey, String.valueOf(startMillis), String.valueOf(userId)};
        StringBuilder orderBy = new StringBuilder();
        Cursor cursor = database.query(SyveVioTable.Companion.getTABLE_NAME(), null, selection, selectionArgs, null, null,
                orderBy.append(SyveVioTable.Companion.getTIMESTAMP_COLUMN()).append(" ").append(MetricReader.SortOrder.ASC).toString());
        ArrayList list = new ArrayList<>();
        // An empty result still emits an empty list rather than an error. The cursor is
        // closed once reading ends.
        try {
            while (cursor.moveToNext()) {
                list.add(metricReader.mapper.mapCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        // An exception from the query or the mapper leaves call before onSuccess is reached.
        subscriber.onSuccess(list);
    }
}

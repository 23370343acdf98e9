/*
 * Sends one heart rate session to a database write and returns an Rx Single of an integer. Each
 * method first wraps the session in a one-element list. insertHeartRateSession passes it to
 * InsertSession. insertSessionWithoutLinks passes it to UpdateSession together with a set of
 * column values.
 */
package app.activity.heartrate;

import android.content.ContentValues;

import activity.heartrate.HeartRateSession;

import app.activity.db.write.InsertSession;
import app.activity.db.write.UpdateSession;
import app.database.query.QueryHelper;

import kotlin.collections.CollectionsKt;
import rx.Single;

import java.util.List;

import o1.v.c.Intrinsics;

public final class ActivityHeartRateSessionOperations extends QueryHelper {
    public final Single<Integer> insertHeartRateSession(HeartRateSession activityHeartRateSession) {
        Intrinsics.e(activityHeartRateSession, "activityHeartRateSession");
        List<HeartRateSession> heartRateSessions = CollectionsKt.listOf(activityHeartRateSession);
        Intrinsics.e(heartRateSessions, "activityHeartRateSessions");
        return new InsertSession(heartRateSessions).asSingle();
    }

    public final Single<Integer> insertSessionWithoutLinks(HeartRateSession session) {
        Intrinsics.e(session, "session");
        List<HeartRateSession> heartRateSessions = CollectionsKt.listOf(session);
        ContentValues contentValues = new ContentValues();
        // The values hold only the dirty column, set to 0, so that is the one value passed to
        // UpdateSession with the session list.
        contentValues.put(ActivityHeartRateTable.COLUMN_DIRTY, Integer.valueOf(0));
        return new UpdateSession(heartRateSessions, contentValues).asSingle();
    }
}

/*
 * Writes Activity rows, and each method returns a Single of an Integer result from a write
 * operation. Single inserts are wrapped into a list for ActivityInserter. Updates by local id go
 * through insertActivityValues, which hands an activity and the ContentValues to write to
 * UpdateActivityByLocalId. The shared activityMapper supplies the full column set only for
 * updateActivity.
 */
package activity.db;

import android.content.ContentValues;

import kotlin.collections.CollectionsKt;
import rx.Single;

import activity.db.write.ActivityInserter;
import activity.db.write.DeleteActivityByLocalId;
import activity.db.write.UpdateActivityByLocalId;
import activity.plan.Activity;
import activity.plan.ActivityMapper;
import app.database.query.QueryHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActivityRepository extends QueryHelper {

    public final Single<Integer> insertOrUpdateActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Single<Integer> result;
        // An activity with a remote id is kept as a row update with DELETED and DIRTY set to 1, for
        // the next sync to delete it on the server. One without a remote id goes through insertActivity.
        if (activity.remoteId != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ActivityColumns.DELETED, Integer.valueOf(1));
            contentValues.put(ActivityColumns.DIRTY, Integer.valueOf(1));
            result = insertActivityValues(activity, contentValues);
        } else {
            // Activities without a remote id are passed to insertActivity, which sends them as a
            // one-element list to DeleteActivityByLocalId.
            result = insertActivity(activity);
        }
        return result;
    }

    public final Single<Integer> insertActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new DeleteActivityByLocalId(CollectionsKt.listOf(activity)).asSingle();
    }

    public final Single<Integer> insertSingleActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Wraps the activity in a one-element list so that single and batch inserts share
        // ActivityInserter.
        return insertActivities(CollectionsKt.listOf(activity));
    }

    public final Single<Integer> insertActivities(List<Activity> activities) {
        Intrinsics.checkNotNullParameter(activities, "activities");
        return new ActivityInserter(activities).asSingle();
    }

    public final Single<Integer> insertActivityAsNew(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ContentValues contentValues = new ContentValues();
        contentValues.put(ActivityColumns.DELETED, Integer.valueOf(0));
        // Only the DELETED column is written, setting it to 0, and every other column of the row
        // is left as it is.
        return insertActivityValues(activity, contentValues);
    }

    public final Single<Integer> updateActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityMapper mapper2 = activityMapper;
        if (mapper2 != null) {
            // Writes every column the mapper derives from the activity; throws
            // UninitializedPropertyAccessException when activityMapper is unset.
            return insertActivityValues(activity, mapper2.toContentValues(activity));
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityMapper");
        throw null;
    }

    public final Single<Integer> insertActivityValues(Activity activity, ContentValues contentValues) {
        // The common path for the update methods, in which the activity picks the row and the
        // values hold the columns to set.
        return new UpdateActivityByLocalId(activity, contentValues).asSingle();
    }

    /**
     * Must be set from outside before updateActivity is called.
     */
    public ActivityMapper activityMapper;
}

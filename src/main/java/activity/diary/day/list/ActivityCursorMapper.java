/*
 * Reads single columns from an activity-list database row and turns a row into a short summary
 * string. Most read methods look up a column by name with getColumnIndexOrThrow, so a missing
 * column throws instead of returning a default. readThumbnail also consults the user profile's
 * avatar gender, and describeActivity branches on the row's activity type. The three fields must
 * be assigned before readThumbnail or describeActivity use them; an unassigned field ends in a
 * thrown exception rather than a fallback value.
 */
package activity.diary.day.list;

import android.database.Cursor;

import activity.weight.ExerciseUnit;
import app.account.data.CursorUtils;
import app.activity.store.ActivityColumns;
import app.common.di.ResourceResolver;
import app.core.util.MapperBase;
import app.core.view.ViewUtils;
import app.profile.model2.Gender;
import app.res.drawable.StringRes3;
import app.units2.Duration;
import app.units2.DurationFormatter;
import app.userprofile.UserProfileManager;
import o1.v.c.Intrinsics;

import java.util.concurrent.TimeUnit;

public class ActivityCursorMapper extends MapperBase
{
    /**
     * Profile source for the avatar gender that readThumbnail uses to choose between the two
     * thumbnail columns.
     */
    public UserProfileManager userDetails;
    public DurationFormatter durationFormatter;
    public ResourceResolver resourceRetriever;

    public final long readCreatedAt(Cursor cursor)
    {
        Intrinsics.e(cursor, "cursor");
        // Value comes from the ACTIVITY_DEFINITION_ID column of activity.db.ActivityColumns.
        return cursor.getLong(cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.ACTIVITY_DEFINITION_ID));
    }

    public final long readDuration(Cursor cursor)
    {
        Intrinsics.e(cursor, "cursor");
        // Value comes from the LOCAL_ID column of activity.db.ActivityColumns.
        return cursor.getLong(cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.LOCAL_ID));
    }

    public final String readTitle(Cursor cursor)
    {
        Intrinsics.e(cursor, "cursor");
        return cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.TITLE));
    }

    public final String readName(Cursor cursor)
    {
        Intrinsics.e(cursor, "cursor");
        String string = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.NAME));
        Intrinsics.d(string, "CursorHelper.getString(cursor, NAME)");
        return string;
    }

    public final int readActivityType(Cursor cursor)
    {
        Intrinsics.e(cursor, "cursor");
        return cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.ACTIVITY_TYPE));
    }

    public final boolean readHasReps(Cursor cursor)
    {
        Intrinsics.e(cursor, "cursor");
        // Unlike the other readers, this delegates to CursorUtils, so handling of a missing column
        // follows that helper.
        return CursorUtils.getBoolean(cursor, ActivityColumns.HAS_REPS);
    }

    public final String readThumbnail(Cursor cursor)
    {
        Intrinsics.e(cursor, "cursor");
        UserProfileManager userProfileManager = this.userDetails;
        if (userProfileManager == null) {
            Intrinsics.m("userDetails");
            throw null;
        }
        Gender avatarGender = userProfileManager.getAvatarGender();
        String maleThumbId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.MALE_THUMB));
        String femaleThumbId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.FEMALE_THUMB));
        // The female id is used only when the gender is FEMALE and that id is non-null and
        // non-empty. Every other case returns the male id, for example a FEMALE avatar whose
        // female id is "".
        if (avatarGender != Gender.FEMALE || femaleThumbId == null || femaleThumbId.length() == 0) {
            Intrinsics.d(maleThumbId, "maleThumbId");
            return maleThumbId;
        } else {
            return femaleThumbId;
        }
    }

    public String describeActivity(Cursor cursor)
    {
        Intrinsics.e(cursor, "cursor");
        StringBuilder sb = new StringBuilder();
        // Type 0 becomes a formatted duration and type 1 becomes per-set reps or seconds; any
        // other type leaves the builder empty and returns "".
        int activityType = readActivityType(cursor);
        if (activityType == 0) {
            // The DURATION column is taken as whole seconds and formatted in VERY_SHORT style.
            long seconds = cursor.getLong(cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.DURATION));
            Duration duration = new Duration(seconds, TimeUnit.SECONDS);
            DurationFormatter durationFormatter = this.durationFormatter;
            if (durationFormatter != null) {
                sb.append(durationFormatter.format(duration, DurationFormatter.FormatStyle.VERY_SHORT, java.util.concurrent.TimeUnit.SECONDS));
            } else {
                Intrinsics.m("durationFormatter");
                throw null;
            }
        } else if (activityType == 1) {
            ExerciseUnit.Companion companion = ExerciseUnit.Companion;
            // The set type id picks the unit. Units other than REPS and SECONDS append nothing, so
            // the result is "".
            ExerciseUnit unit = companion.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.SET_TYPE)));
            if (ExerciseUnit.REPS == unit) {
                // Reps per set are stored as a blob that is decoded to an int array. Each entry
                // becomes a formatted reps string followed by a space.
                int[] repsInSets = ViewUtils.toIntArray(cursor.getBlob(cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.REPS_IN_SETS)));
                Intrinsics.d(repsInSets, "BitFiddling.toIntArray(C…ivityTable.REPS_IN_SETS))");
                for (int reps : repsInSets) {
                    ResourceResolver resourceResolver = this.resourceRetriever;
                    if (resourceResolver != null) {
                        sb.append(resourceResolver.getFormattedNumber(StringRes3.reps, reps));
                        sb.append(' ');
                    } else {
                        Intrinsics.m("resourceRetriever");
                        throw null;
                    }
                }
            } else if (ExerciseUnit.SECONDS == unit) {
                // Each set is written as its number, then "s", then a space. For example, sets
                // {30, 45} give "30s 45s " with the trailing space kept.
                int[] secondsInSets = CursorUtils.getIntArray(cursor, activity.db.ActivityColumns.SECONDS_IN_SETS);
                int length = secondsInSets.length;
                for (int i = 0; i < length; i++) {
                    sb.append(secondsInSets[i]);
                    sb.append("s");
                    sb.append(' ');
                }
            }
        }
        String result = sb.toString();
        Intrinsics.d(result, "builder.toString()");
        return result;
    }
}

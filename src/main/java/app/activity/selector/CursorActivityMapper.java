/*
 * Builds one PlayerItem from the cursor's current row, which must carry both activity and
 * definition columns, as the joined day query in GroupingDependencies does. The row first goes to
 * ActivityMapper to produce an Activity. The definition columns then form a DefinitionInfo, which
 * together with a fixed FlowConfig yields the ActivityEditableData. The same row is then read
 * again for the PlayerItem's display fields, plan-instance ids and remote id. Both activityMapper
 * and displayDensityInteractor must be set before mapping; if either is unset, the call ends in a
 * throw.
 */
package app.activity.selector;

import android.database.Cursor;
import android.text.TextUtils;

import app.activity.origin.ExternalOriginResources;
import activity.diary.day.list.ActivityCursorMapper;
import app.core.di.support.DisplayDensityManager;
import app.player.model.DisplayDensity;
import app.player.model.PlayerItem;
import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import app.units.Timestamp;
import app.training.level.TrainingLevel;
import app.activity.store.ActivityColumns;
import activity.plan.Activity;
import activity.plan.ActivityMapper;
import activity.plan.HealthSource;
import activity.editable.ActivityEditableData;
import activity.editable.FlowConfig;
import app.main.res.resources.R;

import velrato.android.activity_core.domain.model.activitydefinition.Type;

import o1.v.c.Intrinsics;

public final class CursorActivityMapper extends ActivityCursorMapper implements MapperBase.CursorMapper<PlayerItem> {
    public ActivityMapper activityMapper;
    public DisplayDensityManager displayDensityInteractor;

    @Override
    public PlayerItem mapCursor(Cursor cursor) {
        Intrinsics.e(cursor, "cursor");
        ActivityMapper activityMapper2 = this.activityMapper;
        if (activityMapper2 != null) {
            Activity mapCursor = activityMapper2.mapCursor(cursor);
            boolean hasExternalOrigin = true;
            // Every row gets these same FlowConfig values; nothing in the row changes them.
            FlowConfig flowConfig = new FlowConfig(false, 0, true, false, false, false, false, null, java.util.Collections.emptyList());
            long createdAt = readCreatedAt(cursor);
            String name = readName(cursor);
            Type type = Type.Companion.fromValue(readActivityType(cursor));
            TrainingLevel.Companion trainingLevelLookup = TrainingLevel.Companion;
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
            // cursor missing any column read here fails the whole mapping instead of giving a
            // partial item.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow(ActivityColumns.DIFFICULTY);
            TrainingLevel findById = trainingLevelLookup.fromInt(cursor.getInt(columnIndexOrThrow));
            boolean hasReps = readHasReps(cursor);
            boolean usesWeights = CursorUtils.getBoolean(cursor, ActivityColumns.USES_WEIGHTS);
            boolean hasDistance = CursorUtils.getBoolean(cursor, ActivityColumns.HAS_DISTANCE);
            String readThumbnail = readThumbnail(cursor);
            boolean readOnly = CursorUtils.getBoolean(cursor, ActivityColumns.READ_ONLY);
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow(ActivityColumns.MET);
            float met = cursor.getFloat(columnIndexOrThrow2);
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow(ActivityColumns.CLUB_ID);
            // The club id, read from CLUB_ID as a long, is the last DefinitionInfo argument.
            ActivityEditableData.DefinitionInfo definitionInfo = new ActivityEditableData.DefinitionInfo(createdAt, name, type, findById, hasReps, usesWeights, hasDistance, readThumbnail, readOnly, met, cursor.getLong(columnIndexOrThrow3));
            ActivityEditableData editableData = ActivityEditableData.Companion.create(flowConfig, mapCursor, definitionInfo);
            // These values are read again through the same helpers used for the definition info,
            // so the definition and the list item hold the same values.
            long readDuration = readDuration(cursor);
            long readCreatedAt = readCreatedAt(cursor);
            String readThumbnail2 = readThumbnail(cursor);
            String readName = readName(cursor);
            String readTitle = readTitle(cursor);
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.EXTERNAL_ORIGIN);
            // TextUtils.isEmpty also counts a null column value as empty, so a row without an
            // origin clears the flag that was set above.
            if (TextUtils.isEmpty(cursor.getString(columnIndexOrThrow4))) {
                hasExternalOrigin = false;
            }
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.EXTERNAL_ORIGIN);
            String string = cursor.getString(columnIndexOrThrow5);
            Integer num = null;
            // The icon resource is looked up only when fromTechnicalName returns a HealthSource;
            // otherwise num stays null.
            HealthSource healthSource = HealthSource.Companion.fromTechnicalName(string);
            if (healthSource != null) {
                num = Integer.valueOf(ExternalOriginResources.Companion.iconResFor(healthSource));
            }
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.TIMESTAMP);
            // This compares day starts rather than exact times: it is true when the start of the
            // row's timestamp day is before Timestamp.ofDaysFromToday(0).
            boolean isPast = Timestamp.Companion.ofMillis(cursor.getLong(columnIndexOrThrow6)).getStartOfDay().isBefore(Timestamp.Companion.ofDaysFromToday(0));
            boolean done = CursorUtils.getBoolean(cursor, activity.db.ActivityColumns.DONE);
            boolean readHasReps = readHasReps(cursor);
            Integer activityType = readActivityType(cursor);
            boolean usesWeights2 = CursorUtils.getBoolean(cursor, ActivityColumns.USES_WEIGHTS);
            boolean hasDistance2 = CursorUtils.getBoolean(cursor, ActivityColumns.HAS_DISTANCE);
            // The plan instance ids (local and remote) later become the range
            // pair that ActivityGrouper matches on.
            long bribeRioLocalId = cursor.getLong(cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.PLAN_INSTANCE_LOCAL_ID));
            long bribeRioRemoteId = cursor.getLong(cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.PLAN_INSTANCE_ID));
            // The activity's own remote id, kept separate from the plan-instance id pair above.
            long remoteId = cursor.getLong(cursor.getColumnIndexOrThrow(activity.db.ActivityColumns.REMOTE_ID));
            DisplayDensityManager displayDensityManager = this.displayDensityInteractor;
            if (displayDensityManager != null) {
                // Density is fetched at mapping time, so each item holds the density that was
                // current when its row was mapped.
                DisplayDensity displayDensity = displayDensityManager.getDisplayDensity();
                // The last two constructor arguments take the item's defaults (no action mode, not
                // highlighted).
                return new PlayerItem(readDuration, readCreatedAt, readThumbnail2, R.drawable.ic_activity_default, readName, readTitle, hasExternalOrigin, num, isPast, done, readHasReps, activityType, usesWeights2, hasDistance2, mapCursor, bribeRioLocalId, bribeRioRemoteId, remoteId, editableData, displayDensity, PlayerItem.ActionMode2.DEFAULT, false);
            }
            Intrinsics.m("displayDensityInteractor");
            throw null;
        }
        Intrinsics.m("activityMapper");
        throw null;
    }
}

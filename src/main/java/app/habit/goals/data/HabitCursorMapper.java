/*
 * Converts habits from API json models and from database cursor rows into HabitActivity, and back
 * into ContentValues for writing. Preferred days travel as a comma-separated string, which
 * parsePreferredDays reads for both inputs. Row timestamps go through the CommonUtilsKt event
 * helpers.
 */
package app.habit.goals.data;

import android.content.ContentValues;
import android.database.Cursor;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import velrato.android.common.data.db.InvalidCursorException;
import velrato.android.common.domain.api.habit.jsonmodel.HabitJsonModel;

import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.habit.model.HabitActivity;
import app.habit.model.HabitType;
import app.units.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;

public final class HabitCursorMapper extends MapperBase implements MapperBase.CursorMapper {

    /**
     * Json entries get no local id, zero completion timestamps and a false dirty flag, and created
     * and modified are read as seconds. The output keeps the input order.
     */
    public final List<HabitActivity> toHabits(List<HabitJsonModel> jsonModels) {
        ArrayList habits = CommonUtilsKt.createEmptyArrayList(jsonModels, "jsonModels");
        int size = jsonModels.size();
        for (int index = 0; index < size; index++) {
            HabitJsonModel jsonModel = jsonModels.get(index);
            // Completion timestamps are not taken from the json model.
            habits.add(new HabitActivity(null, jsonModel.id, jsonModel.userId, jsonModel.type, jsonModel.enabled,
                    jsonModel.amount, parsePreferredDays(jsonModel.preferredDays),
                    Timestamp.Companion.ofMillis(0L), Timestamp.Companion.ofMillis(0L),
                    Timestamp.Companion.ofSeconds(jsonModel.created),
                    Timestamp.Companion.ofSeconds(jsonModel.modified), false));
        }
        return habits;
    }

    @SneakyThrows
    @Override
    public Object mapCursor(Cursor cursor) {
        String preferredDaysValue = cursor.getString(cursor.getColumnIndexOrThrow("preferred_days"));
        Set<HabitActivity.Weekday> preferredDays = parsePreferredDays(preferredDaysValue);
        String typeTechnicalValue = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        HabitType.Companion companion = HabitType.Companion;
        // A type that fromTechnicalValue cannot resolve rejects the whole row instead of building
        // a habit with an unknown type.
        if (companion.fromTechnicalValue(typeTechnicalValue) == null) {
            throw new InvalidCursorException(new Exception("Unsupported habit type : " + typeTechnicalValue));
        }
        return new HabitActivity(CommonUtilsKt.getLongColumn(cursor, "_id"),
                cursor.getString(cursor.getColumnIndexOrThrow("remote_id")),
                cursor.getLong(cursor.getColumnIndexOrThrow("user_id")), typeTechnicalValue,
                CursorUtils.getBoolean(cursor, "enabled"),
                cursor.getFloat(cursor.getColumnIndexOrThrow("daily_goal")), preferredDays,
                CommonUtilsKt.getEventFromCursor(cursor, "last_day_completed", Timestamp.Companion),
                CommonUtilsKt.getEventFromCursor(cursor, "last_week_completed", Timestamp.Companion),
                CommonUtilsKt.getEventFromCursor(cursor, "created", Timestamp.Companion),
                CommonUtilsKt.getEventFromCursor(cursor, "modified", Timestamp.Companion),
                CursorUtils.getBoolean(cursor, "dirty"));
    }

    /**
     * Splits on commas with no limit and keeps only the parts exactly equal to some Weekday value,
     * so anything else, such as a part with a leading space, is dropped. Duplicates collapse in
     * the set, which keeps first-seen order. Example: if MONDAY's value is m and x matches no
     * weekday, the string m,x,m yields just {MONDAY}.
     */
    public final Set<HabitActivity.Weekday> parsePreferredDays(String days) {
        Iterable parts = StringsKt.split(days, new String[]{","}, false, 0);
        Collection<HabitActivity.Weekday> preferredDays = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            HabitActivity.Weekday match = null;
            for (HabitActivity.Weekday day : HabitActivity.Weekday.values()) {
                if (part.equals(day.getValue())) {
                    match = day;
                    break;
                }
            }
            if (match != null) {
                preferredDays.add(match);
            }
        }
        return CollectionsKt.toSet(preferredDays);
    }

    /**
     * Booleans are written as 1 or 0, and timestamps go through putEventIdValue under the same
     * column names that mapCursor reads.
     */
    public ContentValues toContentValues(HabitActivity habit) {
        ContentValues values = new ContentValues();
        values.put("_id", habit.remoteId);
        values.put("remote_id", habit.name);
        values.put("user_id", habit.timestamp);
        values.put("type", habit.typeTechnicalValue);
        values.put("enabled", habit.enabled ? 1 : 0);
        values.put("daily_goal", habit.amount);
        // The preferred-days string is read back by parsePreferredDays, so its format must be
        // Weekday values joined by commas.
        values.put("preferred_days", habit.getPreferredDaysString());
        CommonUtilsKt.putEventIdValue(habit.timestampLatestDayCompleted, values, "last_day_completed");
        CommonUtilsKt.putEventIdValue(habit.timestampLatestWeekCompleted, values, "last_week_completed");
        CommonUtilsKt.putEventIdValue(habit.created, values, "created");
        CommonUtilsKt.putEventIdValue(habit.modified, values, "modified");
        values.put("dirty", habit.synced ? 1 : 0);
        return values;
    }
}

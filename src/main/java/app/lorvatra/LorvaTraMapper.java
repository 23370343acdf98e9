/*
 * Maps stored records, from either database cursor rows or API JSON models, into LorvaTraEntry
 * objects. Both paths load the Diet by its id through Diet.loadDiet, which re-reads the diet
 * resource on each call. Both also wrap the preferred weight in a Weight whose unit follows the
 * current metric preference instead of anything stored with the record. mapList and mapJson both
 * go through toEntryFromJson. mapCursor reads columns by name, so a missing column throws
 * IllegalArgumentException from getColumnIndexOrThrow.
 */
package app.lorvatra;

import android.database.Cursor;

import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.db.lorvatra.LorvaTraMigration;
import app.units.Timestamp;
import app.units.Weight;
import app.units.WeightUnit;

import velrato.android.common.domain.api.lorvatra.jsonmodel.LorvaTraJsonModel;

import java.util.ArrayList;
import java.util.List;

public class LorvaTraMapper extends MapperBase
        implements MapperBase.ListMapper, MapperBase.CursorMapper {

    @Override
    public List mapList(List list) {
        // The result has one entry per input element, in the same order.
        List<LorvaTraEntry> intervals = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // Elements must be LorvaTraJsonModel; anything else throws ClassCastException.
            LorvaTraJsonModel model = (LorvaTraJsonModel) list.get(i);
            intervals.add(toEntryFromJson(model));
        }

        return intervals;
    }
    /**
     * Reads the row at the cursor's current position, so the caller must already have moved the
     * cursor onto a row.
     */
    @Override
    public Object mapCursor(Cursor cursor) {
        // loads the diet definition for the stored diet id

        Diet diet = Diet.loadDiet(cursor.getString(cursor.getColumnIndexOrThrow(LorvaTraMigration.DIET_ID)));
        // The stored value is read as a plain number, with no unit kept in the row.
        float weightValue = cursor.getFloat(cursor.getColumnIndexOrThrow(LorvaTraMigration.PREF_WEIGHT));

        // The unit comes from the preference at mapping time, so the same stored value reads as kg
        // or lbs depending on the current setting.
        WeightUnit unit = BaseApplication.appPrefs.weightUsesMetric() ?
                WeightUnit.KG : WeightUnit.LBS;

        Weight weight = new Weight(weightValue, unit);

        // Columns are passed by position into the LorvaTraEntry constructor, whose parameter names
        // differ from the columns (for example USER_ID into position, CALORIES into protein);
        // reordering either side changes meaning without a compile error.
        return new LorvaTraEntry(CommonUtilsKt.getLongColumn(cursor, LorvaTraMigration.UNDERSCORE_ID_COLUMN),
                CommonUtilsKt.getLongColumn(cursor, LorvaTraMigration.ID_COLUMN),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.USER_ID)),
                diet,
                weight,
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.CALORIES)),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.PROTEIN)),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.FATS)),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.CARBS)),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.DAILY_NEED)),
                Timestamp.Companion.ofSeconds(cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.START_DATE))),
                Timestamp.Companion.ofSeconds(cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.END_DATE))),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.WORKHOURS)),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.WORKDAYS)),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.SLEEPTIME)),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.ACTIVE_TYPE)),
                cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.WORK_TYPE)),
                CursorUtils.getBoolean(cursor, LorvaTraMigration.DIRTY),
                Timestamp.Companion.ofSeconds(cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.TIMESTAMP_CREATED))),
                Timestamp.Companion.ofSeconds(cursor.getInt(cursor.getColumnIndexOrThrow(LorvaTraMigration.TIMESTAMP_EDIT)))
        );
    }

    /**
     * A model that is not a LorvaTraJsonModel throws ClassCastException.
     */
    @Override
    public Object mapJson(JsonModel model) {
        return toEntryFromJson((LorvaTraJsonModel) model);
    }

    /**
     * Passes null as the local id and false for the favorite flag. The model's id goes in the slot
     * where mapCursor puts ID_COLUMN.
     */
    public LorvaTraEntry toEntryFromJson(LorvaTraJsonModel model) {

        // Diet.loadDiet returns null for an unknown dietId or a resource error, so the entry's
        // diet may be null.
        return new LorvaTraEntry(
                null,
                model.id,
                model.userId,
                Diet.loadDiet(model.dietId),
                new Weight(model.prefWeight, BaseApplication.appPrefs.weightUsesMetric() ? WeightUnit.KG : WeightUnit.LBS),
                model.calories,
                model.protein,
                model.fats,
                model.carbs,
                model.dailyNeed,
                Timestamp.Companion.ofSeconds(model.startDate),
                Timestamp.Companion.ofSeconds(model.endDate),
                model.workhours,
                model.workdays,
                model.sleeptime,
                model.activeType,
                model.workType,
                false,
                Timestamp.Companion.ofSeconds(model.timestampCreated),
                Timestamp.Companion.ofSeconds(model.timestampEdit)
        );
    }
}

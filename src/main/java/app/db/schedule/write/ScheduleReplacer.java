/*
 * Stores schedule entries in the schedule table, one row per entry. The list goes to the list-sum
 * base class, and measureItem handles a single element. It converts the entry's fields into column
 * values, deletes any row already holding the entry's plan id, then writes the new row with
 * replace and returns 1 on success or 0. The constructor builds a service component from the app
 * graph and creates an entry mapper.
 */
package app.db.schedule.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.view.ViewUtils;
import app.db.lorvatra.LorvaTraMigration;
import app.di.component2.ServiceComponent;
import app.lorvatra.LorvaTraEntry;
import app.lorvatra.LorvaTraMapper;
import app.database.operation.ListSumOperation;

import java.util.List;

public class ScheduleReplacer extends ListSumOperation {

    public LorvaTraMapper mapper;

    public ScheduleReplacer(List schedules) {
        super(schedules);

        // build the injection component before the mapper is created
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        builder.build();
        mapper = new LorvaTraMapper();
    }

    @Override
    public int measureItem(Object obj) {
        // Elements must be LorvaTraEntry; anything else throws ClassCastException here.
        LorvaTraEntry model = (LorvaTraEntry) obj;
        SQLiteDatabase db = this.database;
        String str = LorvaTraMigration.TABLE_NAME;
        ContentValues values = new ContentValues();
        // planId is a boxed Long and is unboxed here, so a null planId throws
        // NullPointerException.
        values.put(LorvaTraMigration.ID_COLUMN, Long.valueOf(model.planId.longValue()));
        values.put(LorvaTraMigration.DIET_ID, model.diet.key);
        values.put(LorvaTraMigration.USER_ID, Integer.valueOf(model.position));
        // quantity is read through getValue and stored as a float.
        values.put(LorvaTraMigration.PREF_WEIGHT, Float.valueOf(model.quantity.getValue()));
        values.put(LorvaTraMigration.CALORIES, Integer.valueOf(model.protein));
        values.put(LorvaTraMigration.PROTEIN, Integer.valueOf(model.carbs));
        values.put(LorvaTraMigration.CARBS, Integer.valueOf(model.energy));
        values.put(LorvaTraMigration.FATS, Integer.valueOf(model.fiber));
        values.put(LorvaTraMigration.DAILY_NEED, Integer.valueOf(model.group));
        // Dates are stored as epoch seconds, as LorvaTraMapper reads them.
        values.put(LorvaTraMigration.START_DATE, Long.valueOf(model.mealType.getSeconds()));
        values.put(LorvaTraMigration.END_DATE, Long.valueOf(model.servingType.getSeconds()));
        values.put(LorvaTraMigration.WORKHOURS, Integer.valueOf(model.amount));
        values.put(LorvaTraMigration.WORKDAYS, Integer.valueOf(model.sortOrder));
        values.put(LorvaTraMigration.SLEEPTIME, Integer.valueOf(model.calories));
        values.put(LorvaTraMigration.ACTIVE_TYPE, Integer.valueOf(model.fat));
        values.put(LorvaTraMigration.WORK_TYPE, Integer.valueOf(model.weight));
        // The favorite flag becomes the integer 1 or 0, since SQLite has no boolean type.
        values.put(LorvaTraMigration.DIRTY, Integer.valueOf(model.favorite ? 1 : 0));
        // Creation and edit times are stored as epoch seconds, in the same form as the dates
        // above.
        values.put(LorvaTraMigration.TIMESTAMP_CREATED, Long.valueOf(model.unitA.getSeconds()));
        values.put(LorvaTraMigration.TIMESTAMP_EDIT, Long.valueOf(model.unitB.getSeconds()));
        // The table has no unique id column, so the row that the id already has goes first.
        db.delete(str, idClause(LorvaTraMigration.ID_COLUMN, model.planId), idArgs(model.planId));
        // replace returns the new row id or -1; for example, row id 12 gives 1 and -1 gives 0, so
        // a failed write counts as zero.
        return (db.replace(str, null, values) > 0L ? 1 : 0);
    }
}

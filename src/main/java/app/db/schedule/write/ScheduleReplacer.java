package app.db.schedule.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.view.ViewUtils;
import app.db.lorvatra.LorvaTraMigration;
import app.di.component2.ServiceComponent;
import app.lorvatra.LorvaTraEntry;
import app.lorvatra.LorvaTraMapper;
import app.database.operation.DatabaseOperation;

import java.util.List;

/**
 * Writes each food plan entry with replace, so an entry whose id already has a row overwrites it.
 */
public class ScheduleReplacer extends DatabaseOperation {

    public LorvaTraMapper mapper;

    public ScheduleReplacer(List schedules) {
        super(schedules);

        // build the injection component before the mapper is created
        ViewUtils.Builder builder = ViewUtils.builder();
        builder.appComponent = ServiceComponent.getAppComponent();
        builder.build();
        mapper = new LorvaTraMapper();
    }

    @Override
    public int insertItem(Object obj) {
        LorvaTraEntry model = (LorvaTraEntry) obj;
        SQLiteDatabase db = this.database;
        String str = LorvaTraMigration.TABLE_NAME;
        ContentValues values = new ContentValues();
        // The remote id becomes the stored id; a null remote id throws while unboxing.
        values.put(LorvaTraMigration.ID_COLUMN, Long.valueOf(model.remoteId.longValue()));
        // Goal, weight and the four dates are dereferenced, so any of them being null throws
        // before anything is written.
        values.put(LorvaTraMigration.GOAL_COLUMN, model.goal.key);
        values.put(LorvaTraMigration.TYPE_COLUMN, Integer.valueOf(model.type));
        values.put(LorvaTraMigration.WEIGHT_COLUMN, Float.valueOf(model.weight.getValue()));
        values.put(LorvaTraMigration.CALORIES_COLUMN, Integer.valueOf(model.calories));
        values.put(LorvaTraMigration.PROTEIN_COLUMN, Integer.valueOf(model.protein));
        values.put(LorvaTraMigration.CARBOHYDRATES_COLUMN, Integer.valueOf(model.carbohydrates));
        values.put(LorvaTraMigration.FAT_COLUMN, Integer.valueOf(model.fat));
        values.put(LorvaTraMigration.FIBRE_COLUMN, Integer.valueOf(model.fibre));
        // Dates are stored as epoch milliseconds.
        values.put(LorvaTraMigration.START_DATE_COLUMN, Long.valueOf(model.startDate.toMillis()));
        values.put(LorvaTraMigration.END_DATE_COLUMN, Long.valueOf(model.endDate.toMillis()));
        values.put(LorvaTraMigration.SNACKS_PER_DAY_COLUMN, Integer.valueOf(model.snacksPerDay));
        values.put(LorvaTraMigration.MEALS_PER_DAY_COLUMN, Integer.valueOf(model.mealsPerDay));
        values.put(LorvaTraMigration.ACTIVITY_LEVEL_COLUMN, Integer.valueOf(model.activityLevel));
        values.put(LorvaTraMigration.TRAINING_DAYS_COLUMN, Integer.valueOf(model.trainingDays));
        values.put(LorvaTraMigration.WATER_INTAKE_COLUMN, Integer.valueOf(model.waterIntake));
        // The dirty flag is stored as 1 or 0 and written as the entry holds it.
        values.put(LorvaTraMigration.DIRTY, Integer.valueOf(model.dirty ? 1 : 0));
        values.put(LorvaTraMigration.CREATED_AT_COLUMN, Long.valueOf(model.createdAt.toMillis()));
        values.put(LorvaTraMigration.UPDATED_AT_COLUMN, Long.valueOf(model.updatedAt.toMillis()));
        // Returns 1 when the row was written and 0 when replace returned -1.
        return (db.replace(str, null, values) > 0L ? 1 : 0);
    }
}

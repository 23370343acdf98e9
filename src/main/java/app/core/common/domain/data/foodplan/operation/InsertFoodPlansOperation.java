package app.core.common.domain.data.foodplan.operation;

import android.content.ContentValues;

import app.db.lorvatra.LorvaTraMigration;
import app.database.operation.IntTransactionOperation;
import app.lorvatra.LorvaTraEntry;

import java.util.List;

import rx.Single;

/**
 * Stores downloaded food plans in the food plan table, one row per plan: a stored row with the
 * same remote id is replaced. The entry's fields hold the columns in LorvaTraMapper's order.
 */
public class InsertFoodPlansOperation extends IntTransactionOperation {

    public final List<LorvaTraEntry> foodPlans;

    public InsertFoodPlansOperation(List<LorvaTraEntry> foodPlans) {
        this.foodPlans = foodPlans;
    }

    public Single<Integer> execute() {
        return asSingle();
    }

    @Override
    public int computeResult() {
        int inserted = 0;
        for (LorvaTraEntry entry : foodPlans) {
            if (entry.planId != null) {
                database.delete(LorvaTraMigration.TABLE_NAME, idClause(LorvaTraMigration.ID_COLUMN, entry.planId), idArgs(entry.planId));
            }
            ContentValues values = new ContentValues();
            values.put(LorvaTraMigration.ID_COLUMN, entry.planId);
            values.put(LorvaTraMigration.USER_ID, entry.position);
            values.put(LorvaTraMigration.DIET_ID, entry.diet.key);
            values.put(LorvaTraMigration.PREF_WEIGHT, entry.quantity.getValue());
            values.put(LorvaTraMigration.CALORIES, entry.protein);
            values.put(LorvaTraMigration.PROTEIN, entry.carbs);
            values.put(LorvaTraMigration.FATS, entry.fiber);
            values.put(LorvaTraMigration.CARBS, entry.energy);
            values.put(LorvaTraMigration.DAILY_NEED, entry.group);
            values.put(LorvaTraMigration.START_DATE, entry.mealType.getSeconds());
            values.put(LorvaTraMigration.END_DATE, entry.servingType.getSeconds());
            values.put(LorvaTraMigration.WORKHOURS, entry.amount);
            values.put(LorvaTraMigration.WORKDAYS, entry.sortOrder);
            values.put(LorvaTraMigration.SLEEPTIME, entry.calories);
            values.put(LorvaTraMigration.ACTIVE_TYPE, entry.fat);
            values.put(LorvaTraMigration.WORK_TYPE, entry.weight);
            values.put(LorvaTraMigration.DIRTY, entry.favorite ? 1 : 0);
            values.put(LorvaTraMigration.TIMESTAMP_CREATED, entry.unitA.getSeconds());
            values.put(LorvaTraMigration.TIMESTAMP_EDIT, entry.unitB.getSeconds());
            if (database.insert(LorvaTraMigration.TABLE_NAME, null, values) != -1L) {
                inserted++;
            }
        }
        return inserted;
    }
}

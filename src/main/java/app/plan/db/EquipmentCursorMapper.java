/*
 * Reduces a cursor of activity rows to one Equipment value listing the distinct equipment names
 * and equipment keys found across all rows. Either column may hold several entries in one string;
 * these are split, gathered into sorted sets and returned as lists.
 */
package app.plan.db;

import android.database.Cursor;

import app.activity.store.ActivityColumns;

import java.util.TreeSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import rx.functions.Func1;

public final class EquipmentCursorMapper<T, R> implements Func1 {
    public final EquipmentTable equipmentTable;

    public EquipmentCursorMapper(EquipmentTable equipmentTable2) {
        this.equipmentTable = equipmentTable2;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        Cursor cursor = (Cursor) obj;
        EquipmentTable equipmentTable2 = this.equipmentTable;
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        if (equipmentTable2 != null) {
            // TreeSets drop duplicates and keep strings in natural order, so the names "Mat" and
            // "Bands, Mat" on two rows give [Bands, Mat].
            TreeSet stringSet = SetsKt.sortedSetOf(new String[0]);
            TreeSet stringSet2 = SetsKt.sortedSetOf(new String[0]);
            // Reads from the cursor's current position to its end.
            while (cursor.moveToNext()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.COLUMN_EQUIPMENT));
                String string2 = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.COLUMN_EQUIPMENT_KEYS));
                // Equipment names are separated by ", ", equipment keys by ",".
                if (string != null) {
                    // A name string joined by "," without a following space is kept as one entry.
                    if (StringsKt.contains(string, ", ", false)) {
                        stringSet.addAll(StringsKt.split(string, new String[]{", "}, false, 0));
                    } else {
                        stringSet.add(string);
                    }
                }
                if (string2 != null) {
                    if (StringsKt.contains(string2, ",", false)) {
                        stringSet2.addAll(StringsKt.split(string2, new String[]{","}, false, 0));
                    } else {
                        stringSet2.add(string2);
                    }
                }
            }
            // The cursor is closed here, so the caller cannot reuse it after this call.
            cursor.close();
            return new EquipmentTable.Equipment(CollectionsKt.toMutableList(stringSet), CollectionsKt.toMutableList(stringSet2));
        }
        throw null;
    }
}

/*
 * Turns a cursor of equipment rows into filter options. Optional "all" and "none" entries come
 * first, followed by every distinct equipment parsed by PairParser from each row's name and key
 * columns, sorted by name. LinkedHashSet equality on ActivityEquipment decides what counts as
 * distinct. The cursor is read from its current position to the end and then closed, so the caller
 * cannot reuse it.
 */
package app.filter.equipment;

import android.content.Context;
import android.database.Cursor;

import activity.definition.ActivityEquipment;
import activity.definition.PairParser;
import app.filter.equipment2.FilterEquipmentItem;
import app.res.drawable.StringRes3;
import kotlin.collections.CollectionsKt;
import rx.functions.Func1;
import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EquipmentOptionsMapper implements Func1<Cursor, List<? extends FilterEquipmentItem>> {

    public final Context appContext;
    public final String equipmentNameColumn;
    public final String equipmentKeysColumn;
    public final PairParser equipmentParser;
    public final boolean includeAll;
    public final boolean includeNone;

    public EquipmentOptionsMapper(final Context context, String equipmentNameColumnName, String equipmentKeysColumnName, boolean includeAll, boolean includeNone) {
        Intrinsics.e(context, "context");
        Intrinsics.e(equipmentNameColumnName, "equipmentNameColumnName");
        Intrinsics.e(equipmentKeysColumnName, "equipmentKeysColumnName");
        this.appContext = context;
        this.equipmentNameColumn = equipmentNameColumnName;
        this.equipmentKeysColumn = equipmentKeysColumnName;
        this.includeAll = includeAll;
        this.includeNone = includeNone;
        this.equipmentParser = new PairParser();
    }

    @Override
    public List<FilterEquipmentItem> call(Cursor cursor) {
        Intrinsics.e(cursor, "cursor");
        List<FilterEquipmentItem> options = new ArrayList<>();

        // All/none filter
        if (includeAll) {
            String allLabel = appContext.getString(StringRes3.filter_option_equipment_all);
            Intrinsics.d(allLabel, "context.getString(R.stri…ter_option_equipment_all)");
            // These fixed-key entries are added before any equipment, so when enabled they always
            // lead the list in all-then-none order.
            options.add(new FilterEquipmentItem("all_equipment", allLabel, false));
        }
        if (includeNone) {
            String noneLabel = appContext.getString(StringRes3.filter_option_equipment_none);
            Intrinsics.d(noneLabel, "context.getString(R.stri…er_option_equipment_none)");
            options.add(new FilterEquipmentItem("without_equipment", noneLabel, false));
        }

        // Collect the distinct equipment
        Set<ActivityEquipment> equipment = new LinkedHashSet<>();
        // moveToNext starts after the cursor's current position; a fresh cursor at -1 is read from
        // its first row.
        while (cursor.moveToNext()) {
            List<ActivityEquipment> parsed = equipmentParser.parsePairs(cursor.getString(cursor.getColumnIndexOrThrow(equipmentNameColumn)), cursor.getString(cursor.getColumnIndexOrThrow(equipmentKeysColumn)));
            // Equipment repeated across rows is kept once, in first-seen order, before sorting.
            equipment.addAll(parsed);
        }
        cursor.close();


        // Sort to list
        for (ActivityEquipment equipment2 : CollectionsKt.sortedWith(CollectionsKt.toMutableList(equipment), new EquipmentNameComparator<>())) {
            // The technical name becomes the option key and the display name its label; every
            // option starts unchecked.
            options.add(new FilterEquipmentItem(equipment2.technicalName, equipment2.name, false));
        }

        return options;
    }
}

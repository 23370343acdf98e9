/*
 * Declares a cursor-backed query whose result is an Equipment value: the equipment names and the
 * equipment keys, each held as a list of strings.
 */
package app.plan.db;

import app.database.query.CursorQuery;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EquipmentTable extends CursorQuery<EquipmentTable.Equipment> {

    /**
     * Both lists must be non-null; the constructor throws otherwise and stores the given
     * references without copying them.
     */
    public static final class Equipment {
        public final List<String> equipment;
        public final List<String> equipmentKeys;

        public Equipment(List<String> list, List<String> list2) {
            Intrinsics.checkNotNullParameter(list, "equipment");
            Intrinsics.checkNotNullParameter(list2, "equipmentKeys");
            this.equipment = list;
            this.equipmentKeys = list2;
        }
    }
}

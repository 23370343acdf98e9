/*
 * Builds the option list for an equipment filter. It runs the equipment-list query and reads the
 * paired name and key columns of every row. The parsed equipment goes into a set, so values that
 * are equal across rows collapse into one. It returns a "without_equipment" entry followed by that
 * equipment, sorted with LabelComparator. context must be assigned before
 * findActivityEquipmentList runs, because the first entry's title is read from it.
 */
package activity.filter.equipment

import android.content.Context
import android.database.Cursor
import activity.definition.ActivityEquipment
import activity.definition.PairParser
import app.activity.store.ActivityColumns
import app.component.holder.QueryBuilder
import app.database.operation.RawSqlOperation
import app.database.query.CursorQuery
import app.filter.equipment2.FilterEquipmentItem

class ActivityFilterEquipmentItemRepository : CursorQuery<FilterEquipmentItem>() {

    private val itemMapper = PairParser()

    lateinit var context: Context

    suspend fun findActivityEquipmentList(): List<FilterEquipmentItem> {
        val sqlStatement =
            QueryBuilder(QueryBuilder.ResultType.EQUIPMENT_LIST).buildQuery()
        val cursor = RawSqlOperation(sqlStatement).runOperation()
        val result = mutableListOf<FilterEquipmentItem>()

        // The no-equipment entry is added first, so it always leads the list ahead of the sorted
        // equipment.
        result.add(
            FilterEquipmentItem(
                "without_equipment",
                context.getString(FilterEquipmentItem.noneOptionTitleResId)
            )
        )

        val equipmentSet: MutableSet<ActivityEquipment> = mutableSetOf()

        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws if the query result lacks either column, so both
            // columns must be part of the equipment-list query.
            val targetNamesProperty = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.EQUIPMENT_NAMES))
            val targetKeysProperty = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.EQUIPMENT_KEYS))

            // One row can hold several equipment entries; parsePairs matches each name with its
            // key.
            val targets = itemMapper.parsePairs(targetNamesProperty, targetKeysProperty)
            equipmentSet.addAll(targets)
        }

        cursor.close()

        // Sort the equipment and convert it to the interface representation
        val equipmentListSorted = equipmentSet.toList().sortedWith(LabelComparator())
        // Each item uses technicalName as its key and name as its visible label.
        equipmentListSorted.forEach { equipment ->
            result.add(
                FilterEquipmentItem(
                    equipment.technicalName,
                    equipment.name
                )
            )
        }
        return result
    }
}

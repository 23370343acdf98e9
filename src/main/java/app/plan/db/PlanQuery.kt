/*
 * Holds the parameters of a plan lookup as mutable public fields, which a caller sets after
 * choosing whether the query returns a count or plan definitions. Apart from the nested enums and
 * filter state, its only logic turns a set of equipment keys into an SQL fragment on the plan
 * table's equipment keys column, either requiring any of the keys or excluding all of them.
 */
package app.plan.db

import app.filter.options.BottomSheetFilterOption
import app.goal.Goal
import app.training.level.TrainingLevel

class PlanQuery(@JvmField val resultType: QueryResultType) {
    enum class QueryResultType {
        COUNT, PLAN_DEFINITION
    }

    @JvmField var planIds = setOf<Long>()
    @JvmField var filter: PlanFilterState? = null
    @JvmField var equipment = setOf<String>()
    @JvmField var excludedEquipment = setOf<String>()
    @JvmField var sortOrders = listOf<TrainingLevel>()
    @JvmField var offset: Int? = 0
    @JvmField var limit: Int? = null
    @JvmField var sources = setOf<PlanOwner>()
    @JvmField var visibilities = setOf<PlanVisibility>()
    @JvmField var planInstances: List<Goal>? = null
    @JvmField var clubIds = setOf<Long>()
    @JvmField var searchName: String? = null

    class PlanFilterState(@JvmField val showAll: Boolean, @JvmField val filter: BottomSheetFilterOption.ItemImage.ImageResources? = null) : BottomSheetFilterOption.ItemImage(filter)

    enum class PlanVisibility(val id: Int?) {
        ONLY_ME(0),
        EMPLOYEES_IN_CLUB(3),
        EVERYONE_IN_CLUB(6),
        EVERYONE_OF_VIRTUAGYM(9);

        fun fromInt(id: Int): PlanVisibility {
            // Called on any constant, this checks all four constants for a matching id and falls
            // back to ONLY_ME, so fromInt(4) or fromInt(-1) yields ONLY_ME rather than failing.
            return values().filter { it.id == id }.firstOrNull() ?: ONLY_ME
        }
    }

    enum class PlanOwner {
        CLUB,
        CREATED_BY_USER,
        PLATFORM
    }

    /**
     * With and true the keys are alternatives joined by OR; with and false each key is negated and
     * the keys are joined by AND, excluding plans that carry any of them. Example: selected
     * {"bar"} with and true returns " AND ((equipment_keys LIKE 'bar,%' OR equipment_keys LIKE
     * '%,bar' OR equipment_keys LIKE '%,bar,%' OR equipment_keys = 'bar')) ".
     */
    fun buildEquipmentClause(selected: Set<String>?, and: Boolean): String {
        var clause = ""
        // A null or empty set, or one containing all_equipment, yields an empty string, so the
        // caller's query gets no equipment condition.
        if (selected != null && selected.isNotEmpty() && !selected.contains("all_equipment")) {
            val sb = StringBuilder(" AND (")
            val LIKE = if (and) "LIKE" else "NOT LIKE"
            val IS = if (and) "IS NULL" else "IS NOT NULL"
            val EQUALITY = if (and) "=" else "!="
            val OP = if (and) " OR " else " AND "

            var index = 0
            for (s in selected) {
                if (index++ > 0) sb.append(OP)
                if ("without_equipment" == s) sb.append(PlanTable.EQUIPMENT_KEYS + " " + IS)
                else {
                    // Doubling single quotes keeps a key such as o'clock inside the SQL string
                    // literal.
                    val key = s.replace("'", "''")
                    // The keys column holds a comma separated list: match the key at its start, end, middle or as the whole value
                    sb.append("(").append(PlanTable.EQUIPMENT_KEYS + " " + LIKE + " '" + key + ",%'").append(OP)
                    sb.append(PlanTable.EQUIPMENT_KEYS + " " + LIKE + " '%," + key + "'").append(OP)
                    sb.append(PlanTable.EQUIPMENT_KEYS + " " + LIKE + " '%," + key + ",%'").append(OP)

                    sb.append(PlanTable.EQUIPMENT_KEYS + " " + EQUALITY + " '").append(key).append("'")

                    // In exclusion mode the four negated tests are ANDed, and since AND binds
                    // tighter than OR, this keeps plans with no keys at all, which NOT LIKE on
                    // NULL would otherwise drop.
                    if (!selected.contains("all_equipment") && !and) sb.append(" OR ").append(PlanTable.EQUIPMENT_KEYS + " IS NULL")


                    sb.append(")")
                }
            }
            sb.append(") ")
            clause = sb.toString()
        }
        return clause
    }

    companion object
}

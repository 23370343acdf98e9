package app.component.holder

import activity.db.ActivityColumns as ActivityDbColumns
import app.activity.store.ActivityColumns
import app.base2.BaseApplication
import app.database.SqlUtils
import app.training.level.TrainingLevel

// Builds an SQL query used to retrieve Activity records matching certain criteria.
class QueryBuilder(@JvmField val resultType: ResultType) {
    enum class ResultType {
        COUNT,
        ACTIVITY_DEFINITION,
        EQUIPMENT_LIST
    }

    @JvmField
    var searchText: String? = null
    @JvmField
    var muscleGroup: String? = null
    @JvmField
    var excludeHidden = false
    @JvmField
    var includeLastUsed = false
    @JvmField
    var excludeArchived = false
    // None selected indicates all
    @JvmField
    var equipmentKeys: Set<String>? = emptySet()
    @JvmField
    var selectedCategories: List<TrainingLevel>? = emptyList()
    @JvmField
    var page: Int? = null
    @JvmField
    var pageSize: Int? = null
    @JvmField
    val extraConditions = mutableListOf<String>()

    fun buildQuery(): String {
        val query = StringBuilder()
        when (resultType) {
            ResultType.COUNT ->
                query.append("SELECT COUNT(0) AS count")
            ResultType.ACTIVITY_DEFINITION ->
                query.append(
                    "SELECT "
                            + "def."
                            + ActivityColumns.id
                            + ", "
                            + "def."
                            + ActivityColumns.category
                            + ", "
                            + "def."
                            + ActivityColumns.level
                            + ", "
                            + "def."
                            + ActivityColumns.hidden
                            + ", "
                            + "def."
                            + ActivityColumns.position
                            + ", "
                            + "def."
                            + ActivityColumns.description
                            + ", "
                            + "def."
                            + ActivityColumns.name
                            + ", "
                            + "def."
                            + ActivityColumns.notes
                )

            ResultType.EQUIPMENT_LIST ->
                query.append(
                    "SELECT "
                            + "def."
                            + ActivityColumns.EQUIPMENT
                            + ", "
                            + "def."
                            + ActivityColumns.equipment
                )
        }
        // Include date last exercised
        if (resultType == ResultType.ACTIVITY_DEFINITION && includeLastUsed) {
            // The correlated subquery returns NULL for an activity that has no non-deleted
            // records, and is exposed as last_used for the ORDER BY below.
            query.append(" ,("
                + " SELECT MAX(i.").append(ActivityDbColumns.date)
                .append(") FROM ")
                .append(ActivityDbColumns.tableName)
                .append(" AS i")
                .append(" WHERE i.").append(ActivityDbColumns.deleted).append(" = 0")
                .append(" AND i.").append(ActivityDbColumns.activityId)
                .append(" = def.").append(ActivityColumns.id)
                .append(" ) as last_used")
        }
        // FROM
        query.append(" FROM ").append(ActivityColumns.tableName)
            .append(" AS def")
        // WHERE
        query.append(" WHERE def.").append(ActivityColumns.deleted)
            .append(" = 0")
        query.append(" AND def.").append(ActivityColumns.active)
            .append(" = 1")
        // Here we assume that there can be only one superclub.
        val superclubId = BaseApplication.appPrefs.prefs.getLong(
            "primary_club.superclub_id", 0L
        ) // Default
        // A stored value of 0 is treated as no superclub, so only a nonzero id widens the club
        // condition.
        val superclubExists = superclubId != 0L
        // Rows without a club are always visible, along with rows for the primary club and, when
        // one is stored, the superclub.
        query.append(" AND (").append(ActivityColumns.clubId)
            .append(" IS NULL OR ").append(ActivityColumns.clubId)
            .append(" = ").append(BaseApplication.appPrefs.getPrimaryClubId())
        if (superclubExists) {
            query.append(" OR ").append(ActivityColumns.clubId)
                .append(" = ").append(superclubId)
        }
        query.append(") ")
        // Limit to search results
        searchText?.takeIf { it.isNotEmpty() }?.let {
            // Special characters are stripped before the words are placed inside the LIKE
            // literals, because the search text is concatenated into the SQL rather than bound.
            val escapedSegments = SqlUtils.stripSpecialChars(it)
            // Splitting on runs of whitespace can yield an empty first word when the text starts
            // with whitespace, and that word matches every row through '%%'.
            val searchWords: List<String> = escapedSegments.split("\\s+".toRegex())
            if (searchWords.isNotEmpty()) {
                query.append(" AND (")
                // Each word must match at least one of the four text columns, and all words must
                // match for a row to be included.
                searchWords.forEachIndexed { index, word ->
                    if (index > 0) query.append(" AND ")
                    query.append("(")
                        .append(ActivityColumns.title).append(" LIKE '%")
                        .append(word).append("%'")
                        .append(" OR ")
                        .append(ActivityColumns.summary).append(" LIKE '%")
                        .append(word).append("%'")
                        .append(" OR ")
                        .append(ActivityColumns.name).append(" LIKE '%")
                        .append(word).append("%'")
                        .append(" OR ")
                        .append(ActivityColumns.description).append(" LIKE '%")
                        .append(word).append("%'")
                        .append(")")
                }
                query.append(") ")
            }
        }
        // Limit to equipment
        // LIKE supported wildcards: '%' any len, '_' any single char
        // Empty array == does not filter
        // "without_equipment" matches activities without any equipment set
        // Equipment set contains 'all_equipment' is an edge case that should not arise
        val equipmentKeys = equipmentKeys
        // An empty or null set adds no condition, and a set containing "all_equipment" is treated
        // the same way, so every activity matches.
        if (!equipmentKeys.isNullOrEmpty() && !equipmentKeys.contains("all_equipment")) {
            query.append(" AND (")
            equipmentKeys.forEachIndexed { index, equipmentKey ->
                if (index > 0) query.append(" OR ")
                if ("without_equipment" == equipmentKey) {
                    // Activities with no equipment set match only through IS NULL, since a LIKE
                    // against NULL is never true.
                    query.append(ActivityColumns.equipment).append(" IS NULL")
                } else {
                    val literalKey = quoteLiteralContent(equipmentKey)
                    // Equipment is stored as a comma-separated list, so the four patterns match
                    // the key as the first entry, the last entry, a middle entry, or the only
                    // value, without matching a key that merely contains it.
                    query.append(ActivityColumns.equipment).append(" LIKE '")
                        .append(literalKey).append(",%'")
                        .append(" OR ")
                        .append(ActivityColumns.equipment).append(" LIKE '%,")
                        .append(literalKey).append("'")
                        .append(" OR ")
                        .append(ActivityColumns.equipment).append(" LIKE '%,")
                        .append(literalKey).append(",%'")
                        .append(" OR ")
                        .append(ActivityColumns.equipment).append(" = '")
                        .append(literalKey).append("'")
                }
            }
            query.append(") ")
        }
        // Limit to muscle group
        if (!muscleGroup.isNullOrEmpty()) {
            val muscleKeys = ArrayList<String>()
            muscleKeys.add(muscleGroup!!) // E.g., "shoulders_anteriordeltoid"
            // Also include "fullbody_all" set
            muscleKeys.add("fullbody_all")
            // Also include ([value]_all)
            if (muscleGroup!!.contains("_")) {
                // Keeps the text up to and including the first underscore, e.g.
                // "shoulders_anteriordeltoid" becomes "shoulders_all".
                muscleKeys.add(muscleGroup!!.substring(0, muscleGroup!!.indexOf("_") + 1) + "all")
            }
            // Also include (shoulders)
            if (muscleGroup!!.contains("shoulders_")) {
                muscleKeys.add("shoulders_deltoidsmiddle")
            }
            query.append(" AND (")
            muscleKeys.forEachIndexed { index, currentMuscleKey ->
                if (index > 0) query.append(" OR ")
                // "fullbody_all" must match exactly, the others anywhere in the field
                if ("fullbody_all" == currentMuscleKey) {
                    // "fullbody_all" is compared exactly while the other keys may appear anywhere
                    // in the field.
                    query.append(ActivityColumns.muscle).append(" = '")
                        .append(quoteLiteralContent(currentMuscleKey)).append("'")
                } else {
                    query.append(ActivityColumns.muscle).append(" LIKE '%")
                        .append(quoteLiteralContent(currentMuscleKey)).append("%'")
                }
            }
            query.append(") ")
        }
        // Limit to levels
        val selectedCategories = selectedCategories
        // Null or empty means no level filter, and the ids are numeric so they are appended
        // without quoting.
        if (!selectedCategories.isNullOrEmpty()) {
            var levelsQuery = " AND ("
            selectedCategories.forEachIndexed { index, level ->
                if (index > 0) levelsQuery += " OR "
                levelsQuery += ActivityColumns.trainingLevelId + " = " + level.id
            }
            levelsQuery += ")"
            query.append(levelsQuery)
        }
        if (excludeHidden) {
            query.append(" AND ")
                .append(ActivityColumns.hidden).append(" = 0 ")
        }
        if (excludeArchived) {
            query.append(" AND ")
                .append(ActivityColumns.archived).append(" = 0 ")
        }
        // Each condition is appended verbatim, so it must carry its own leading " AND " and
        // spacing.
        for (cond in extraConditions) {
            query.append(cond)
        }
        //
        // Post-WHERE subclauses
        //
        if (resultType == ResultType.ACTIVITY_DEFINITION) {
            // ORDER BY
            query.append(" ORDER BY ")
            // "Give precedence to whole muscleGroup or variants, regardless of other concerns"
            if (muscleGroup.isNullOrEmpty()) {
                // No current muscleGroup set filter
            } else {
                // Try to push the full match and the "x" variant to the top (have precedence over other sorts), as well as ([muscle]_all)
                val muscleKeys = ArrayList<String>()
                //
                // Possibilities:
                // 1. "[value]_all"
                // 2. "[value]" (the most specific set, so at top)
                //
                // Also include (xxx_all)
                if (muscleGroup!!.contains("_")) {
                    muscleKeys.add(muscleGroup!!.substring(0, muscleGroup!!.indexOf("_") + 1) + "all")
                }
                // Also include (shoulders)
                if (muscleGroup!!.contains("shoulders_")) {
                    muscleKeys.add("shoulders_deltoidsmiddle")
                }
                // Also include (xxx_yyy)
                // If adding last, then this muscleKey will have precedence over 'all'
                // If adding first, then this muscleKey will have less precedence than 'all'
                muscleKeys.add(muscleGroup!!)
                // The CASE ranks rows by the last key they match, so the exact muscleGroup (added
                // last) sorts highest under DESC, then the shoulders variant, then the
                // "[prefix]_all" set; rows matching none yield NULL, which SQLite sorts last in
                // descending order.
                query.append(" CASE")
                muscleKeys.forEachIndexed { index, currentMuscleKey ->
                    val sortLevel = index + 1
                    query.append(" WHEN")
                        .append(" def.").append(ActivityColumns.muscle).append(" LIKE '%")
                        .append(quoteLiteralContent(currentMuscleKey)) // Search for "any part of field"
                        .append("%'")
                        .append(" THEN " + sortLevel)
                }
                query.append(" END DESC, ")
            }
            // "last_used DESC" if "includeLastUsed"
            if (includeLastUsed) {
                // This sort key is valid only when the last_used column was selected, which
                // requires the same includeLastUsed flag.
                query.append(" last_used DESC, ")
            }
            query.append(" def.").append(ActivityColumns.timestamp)
                .append(" DESC, ") // Most recent timestamp first
            query.append(" def.").append(ActivityColumns.position)
                .append(" ASC ")
            // LIMIT (paging)
            if (page != null && pageSize != null) {
                // Page numbers are 1-based and anything below 1 is clamped to the first page, e.g.
                // page 3 with pageSize 20 gives OFFSET 40, while page 0 or 1 gives OFFSET 0.
                val offset = pageSize!! * Math.max(0, page!! - 1)
                query.append(" LIMIT ").append(pageSize) // Paging: Number to retrieve per page
                query.append(" OFFSET $offset") // Paging: Offset by previous pages
            }
        }
        return query.toString()
    }

    /**
     * Because this returns the full SQL, logging or printing the builder shows the built query.
     */
    override fun toString(): String {
        return buildQuery()
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private fun quoteLiteralContent(value: String): String = value.replace("'", "''")

    fun equalsEquipmentIn(keys: Set<String>): QueryBuilder = apply { equipmentKeys = keys }

    fun excludeArchived(): QueryBuilder = apply { excludeArchived = true }

    companion object
}

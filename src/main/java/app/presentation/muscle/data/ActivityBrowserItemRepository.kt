/*
 * Runs one page of an activity-definition search. Every argument is copied onto a QueryBuilder,
 * the built SQL is executed, and mapAll maps each cursor row through mapper. mapper must be
 * assigned before getItems is called. The annotation requires page to start at 1.
 */
package app.presentation.muscle.data

import androidx.annotation.IntRange
import app.component.holder.QueryBuilder
import app.common.util.mapAll
import app.core.view.ViewUtils
import app.database.operation.RawSqlOperation
import app.database.query.CursorQuery
import app.training.level.TrainingLevel

class ActivityBrowserItemRepository : CursorQuery<MuscleGroupItem>() {

    lateinit var mapper: MuscleGroupCursorMapper

    suspend fun getItems(
        searchTerm: String?,
        muscleGroup: String?,
        equipmentKeys: MutableSet<String>,
        levels: List<TrainingLevel>,
        showObsolete: Boolean,
        @IntRange(from = 1) page: Int
    ): List<MuscleGroupItem> {
        val queryBuilder = QueryBuilder(QueryBuilder.ResultType.ACTIVITY_DEFINITION)
        queryBuilder.equipmentKeys = equipmentKeys
        queryBuilder.muscleGroup = muscleGroup
        queryBuilder.selectedCategories = levels
        queryBuilder.searchText = searchTerm
        queryBuilder.excludeHidden = showObsolete
        // includeLastUsed and the page size of 50 are fixed for every call; callers control only
        // the filters and the page number.
        queryBuilder.includeLastUsed = true
        queryBuilder.page = page
        queryBuilder.pageSize = 50
        val sqlQuery = queryBuilder.buildQuery()
        val cursor = RawSqlOperation(sqlQuery).runOperation()

        return mapAll(cursor, mapper)
    }
}

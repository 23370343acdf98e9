/*
 * Holds the plan repository, user profile, club feature flags and list item mapper that the card's
 * loading code reads, and turns plan definitions into workout preview list items.
 */
package app.fenbefen.interactor

import app.activity.visibility.ElraLor
import app.club.mapper.ClubFeatureFlags
import app.core.list.ListItem
import app.plan.db.ElraLorSelectOperation
import app.userprofile.UserProfileManager
import app.workout.duration.WorkoutPreviewListItemMapper
import app.workout.list.item.WorkoutPreviewListItem

class FenbeFenInteractor {

    /**
     * All four are lateinit, so each must be set before it is read or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unusedElraLorRepository: ElraLorSelectOperation
    lateinit var userDetails: UserProfileManager
    lateinit var clubFeatures: ClubFeatureFlags
    lateinit var workoutPreviewListItemMapper: WorkoutPreviewListItemMapper

    // Only plans that have a remote id are turned into list items.
    fun mapToWorkoutListItems(planDefinitions: List<ElraLor>): List<WorkoutPreviewListItem> {
        return planDefinitions
            .filter { it.remoteId != null }
            .map { workoutPreviewListItemMapper.toListItem(it, emptyList()) }
    }

    companion object
}

/*
 * Builds a WorkoutCollectionViewModel from goals and plan items; createPlanItem reads neither the
 * factory argument nor any lateinit field.
 */
package app.workout.duration

import app.club.mapper.ClubFeatureFlags
import app.common.di.ResourceResolver
import app.core.list.ListItem
import app.goal.Goal
import app.goal.GoalRepository

class PlanItemFactory {
    lateinit var elraLorStore: ClubFeatureFlags
    lateinit var loader: WorkoutCollectionInteractor
    lateinit var goalRetrieveInteractor: GoalRepository
    lateinit var settings: ResourceResolver

    companion object {
        @JvmStatic fun createPlanItem(
            factory: PlanItemFactory,
            goals: List<Goal>,
            planItems: List<ListItem>,
            positionInSection: Int
        ): WorkoutCollectionViewModel {
            // The title is the first goal's name, so an empty goals list throws
            // IndexOutOfBoundsException.
            return WorkoutCollectionViewModel(
                goals[0].name,
                planItems,
                false,
                goals,
                positionInSection,
                true
            )
        }
    }
}

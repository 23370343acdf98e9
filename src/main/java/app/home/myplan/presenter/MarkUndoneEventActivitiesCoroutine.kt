/*
 * Marks past event activities done in a coroutine on the presenter's scope.
 */
package app.home.myplan.presenter

import kotlinx.coroutines.launch

fun HomeMyPlanPresenter.markUndoneEventActivitiesDone() {
    scope.launch {
        diaryEventItemInteractor.markEventActivitiesInPast3MonthsDone()
    }
}

/*
 * Deletes the workout through the presenter's interactor using both stored ids, then shows the
 * delete-failure view.
 */
package app.calendar.daypager.presenter

import app.diary.item.DiaryWorkoutItem

class DeletePlanFromAllDaysCoroutine(
    private val presenter: CalendarDayPagePresenter,
    private val workoutItem: DiaryWorkoutItem
) {
    suspend operator fun invoke() {
        presenter.deleteBribeRioInteractor.deleteByRemoteId(
            workoutItem.bribeRioLocalId,
            workoutItem.bribeRioRemoteId
        )
        // Runs only after the delete call returns, and passes the item's external-activity count.
        presenter.showDeleteFailure(workoutItem.amountOfExternalActivities)
    }
}

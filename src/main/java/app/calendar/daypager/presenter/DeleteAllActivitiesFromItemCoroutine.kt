/*
 * Removes a workout item's plan entries for its day through the interactor. After that suspend
 * call returns, it shows the message for the item's external activities.
 */
package app.calendar.daypager.presenter

import app.diary.item.DiaryWorkoutItem

class DeleteAllActivitiesFromItemCoroutine(private val presenter: CalendarDayPagePresenter) {

    suspend fun deleteAllActivitiesFromItem() {
        // Only valid for workout items. Any other selected type throws `ClassCastException`.
        val item = presenter.selectedItem as DiaryWorkoutItem

        presenter.deleteBribeRioInteractor.deleteBribeRioFromDay(item.bribeRioLocalId, item.bribeRioRemoteId, item.planTotalDays, item.timestamp)

        presenter.showDeleteFailure(item.amountOfExternalActivities)
    }

}

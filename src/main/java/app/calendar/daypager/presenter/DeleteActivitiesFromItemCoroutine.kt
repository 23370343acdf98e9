/*
 * Handles a single-activities item by loading its activities and passing each one, in turn, to
 * `insertOrUpdateActivity`. Whether or not any were loaded, it ends by showing the
 * external-activity message.
 */
package app.calendar.daypager.presenter

import app.core.view.awaitSingle
import app.diary.item.DiarySingleActivitiesItem

class DeleteActivitiesFromItemCoroutine(private val presenter: CalendarDayPagePresenter) {

    suspend fun deleteActivitiesFromItem() {
        // Throws `ClassCastException` if the selected item is a workout item.
        val item = presenter.selectedItem as DiarySingleActivitiesItem

        val streamer = presenter.loadSelectedActivities()
        if (streamer == null) {
            presenter.showDeleteFailure(item.amountOfExternalActivities)
        } else {
            streamer.forEach {
                presenter.activityDataMapper
                    .insertOrUpdateActivity(it)
                    .awaitSingle()
            }
            presenter.showDeleteFailure(item.amountOfExternalActivities)
        }
    }
}

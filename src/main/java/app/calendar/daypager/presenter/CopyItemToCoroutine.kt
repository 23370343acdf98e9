/*
 * Copies the selected item's activities to the given timestamp and reports the outcome as a
 * message. It loads the activities through the presenter, records an analytics event, and runs
 * `SessionReorderer` on their local ids. It then picks a failure or a success text from the
 * counts.
 */
package app.calendar.daypager.presenter

import app.activity.origin.SessionReorderer
import app.analytics.AnalyticsEvent
import app.core.view.awaitSingle
import app.units.Timestamp
import velrato.android.virtuagym.pro.pft.R

class CopyItemToCoroutine(private val presenter: CalendarDayPagePresenter, private val selectedItem: Timestamp) {

    suspend fun copyItemTo() {
        // When there is no matching item type, it returns with no analytics event and no message.
        val activities = presenter.loadSelectedActivities() ?: return
        val ids = activities.map { it.localId }
        var copied = 0
        // Starts from the item's external-activity count, so the failure message can appear even
        // when every id is copied.
        var failed = presenter.getSelectedCount()

        presenter.trackAnalyticsEvent(AnalyticsEvent.ACTION_ACTIVITY_DUPLICATE)

        val sessionReorderer = SessionReorderer(ids, selectedItem)
        sessionReorderer.reindex().map {
            copied = it
            // Example: 5 ids, 4 reported copied, and a start count of 1 give `failed = 1 + (5 - 4)
            // = 2`.
            failed += ids.size - it
        }.awaitSingle()


        // The success text, built from `copied` and the target timestamp, is shown only when no
        // failures were counted.
        val message = if (failed > 0) {
            presenter.confirmationTextFactory.resourceRetriever.getPluralFormatted(R.plurals.confirmation_activity_copy_failed, failed, failed)
        } else {
            presenter.confirmationTextFactory.formatCopiedConfirmation(copied, selectedItem)
        }
        presenter.view.showMessage(message)
    }
}

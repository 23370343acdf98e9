package app.diary.day.modify

import app.analytics.AnalyticsEvent2
import app.units.Timestamp

/**
 * The selected activities were copied to [toDate]: confirms with the count and reloads.
 */
class ActivitiesCopiedHandler(private val presenter: DiaryDayPresenter, private val toDate: Timestamp) : (Int) -> Unit {
    override fun invoke(count: Int) {
        presenter.trackSelectionEvent(AnalyticsEvent2.ACTION_ACTIVITY_DUPLICATE)
        presenter.view.showMessage(presenter.confirmationTextFactory.formatCopiedConfirmation(count, toDate))
        presenter.itemsChanged = true
        presenter.exitSelectionMode()
        presenter.loadItems()
        presenter.loadBribeRioDuration()
    }
}

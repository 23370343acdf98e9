package app.diary.day.modify

import app.analytics.AnalyticsEvent2
import app.common.util.CollectionUtils
import app.core.list.ListItem
import app.units.Timestamp

/**
 * The selected items were moved to [toDate]: takes them off this day, confirms and refreshes the
 * state.
 */
class ActivitiesMovedHandler(private val presenter: DiaryDayPresenter, private val toDate: Timestamp) : (List<ListItem>) -> Unit {
    override fun invoke(items: List<ListItem>) {
        presenter.trackSelectionEvent(AnalyticsEvent2.ACTION_ACTIVITY_MOVE)
        presenter.visibleItems.removeAll(items)
        val count = CollectionUtils.filterActivities(items).size
        presenter.view.showMessage(presenter.confirmationTextFactory.formatMovedConfirmation(count, toDate))
        presenter.view.removeItems(items)
        presenter.itemsChanged = true
        // Selection mode is left 100 ms later, after the view removed the items.
        presenter.exitSelectionMode(100L)
        if (presenter.isDisplayEmpty()) {
            presenter.showEmptyState()
        }
        presenter.refreshViewState()
        presenter.loadBribeRioDuration()
    }
}

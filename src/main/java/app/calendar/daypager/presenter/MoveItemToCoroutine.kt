/*
 * Moves the presenter's selected activities to the given day and reports the outcome. Local ids
 * are collected and the renumbering is awaited. MoveActivitiesCallback writes the moved and failed
 * counts into shared IntRef holders, which the coroutine reads afterwards to choose between a
 * failure plural and a moved confirmation.
 */
package app.calendar.daypager.presenter

import rx.functions.Func1
import velrato.android.virtuagym.pro.pft.R
import app.activity.origin.SessionRenumberer as MoveActivities
import app.analytics.AnalyticsEvent
import app.core.view.await
import app.units.Timestamp as Day
import kotlin.jvm.internal.Ref.IntRef

class MoveItemToCoroutine(
    private val presenter: CalendarDayPagePresenter,
    private val day: Day
) {
    suspend operator fun invoke() {
        // Get the selected activities
        val activityCallback = presenter.loadSelectedActivities() ?: run {
            return
        }

        // Activities with a null localId are left out of the move.
        val localIds = activityCallback.mapNotNull { it.localId }
        val moved = IntRef()
        moved.element = 0
        val failed = IntRef()
        failed.element = presenter.getSelectedCount()

        // Move selected activities on calendar
        presenter.trackAnalyticsEvent(AnalyticsEvent.ACTION_ACTIVITY_MOVE)
        MoveActivities(localIds, day)
                .reindex()
                .map(MoveActivitiesCallback(moved, failed, localIds))
                .await()

        // Any nonzero failed count selects the failure text, using that count as both the plural
        // quantity and the format argument.
        if (failed.element > 0) {
            val text = presenter.confirmationTextFactory.resourceRetriever.getPluralFormatted(
                    R.plurals.confirmation_activity_move_failed,
                    failed.element,
                    failed.element)
            presenter.view.showMessage(text)
        } else {
            presenter.view.showMessage(presenter.confirmationTextFactory.formatMovedConfirmation(moved.element, day))
        }
    }
}

internal class MoveActivitiesCallback(
    private val movedCount: IntRef,
    private val failedCount: IntRef,
    private val list: List<Long>
) : Func1<Int, Unit> {
    override fun call(movedActivities: Int) {
        // For every item that was not moved -> activity failed
        movedCount.element = movedActivities
        // Adds the ids that did not move to the starting failed value; for example, 4 ids with 3
        // moved adds 1.
        failedCount.element = list.size - movedActivities + failedCount.element
    }
}

/*
 * Loads the selected activities, one at a time. For each activity not yet done, it tracks a done
 * action with method "calendar", marks the activity done and awaits its database update. It then
 * shows a message with an empty string, whether or not anything loaded.
 */
package app.calendar.daypager.presenter

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.EventParameters
import app.core.view.await

class MarkAsDoneCoroutine(private val presenter: CalendarDayPagePresenter) {
    suspend operator fun invoke() {
        val activities = presenter.loadSelectedActivities()

        if (activities != null) {
            // Track action
            activities.forEach {
                // Activities that are already done are skipped, so no event or write happens for
                // them.
                if (!it.isDone) {
                    val params = EventParameters().put(AnalyticsParameter.METHOD, "calendar")
                    presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ACTIVITY_DONE, params)
                    // Mark as done
                    it.markDone()
                    // Update activity in DB
                    presenter.activityDataMapper.updateActivity(it).await()
                }
            }
        }

        presenter.view.showMessage("")
    }
}

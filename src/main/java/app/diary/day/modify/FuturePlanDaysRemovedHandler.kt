package app.diary.day.modify

import activity.plan.Activity

/**
 * Gets the activities of later days of the same plan that match the deleted ones, and lets the
 * view offer to remove them too; nothing is shown when there are none.
 */
class FuturePlanDaysRemovedHandler(private val presenter: DiaryDayPresenter) : (List<Activity>) -> Unit {
    override fun invoke(activities: List<Activity>) {
        if (activities.isNotEmpty()) {
            presenter.view.showFuturePlanDayActivities(activities, presenter.view.getPlanSummary()?.name ?: "")
        }
    }
}

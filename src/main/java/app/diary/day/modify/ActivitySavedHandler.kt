package app.diary.day.modify

import activity.plan.Activity

/**
 * A single activity was added to the day: reloads, confirms one addition and checks the plan
 * days for it.
 */
class ActivitySavedHandler(private val presenter: DiaryDayPresenter) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        presenter.scheduleDelayedReload(1)
        presenter.setItemsAndLoadActivities(listOf(activity))
    }
}

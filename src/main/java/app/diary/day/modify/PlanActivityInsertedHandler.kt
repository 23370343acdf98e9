package app.diary.day.modify

import activity.plan.Activity

/**
 * An activity was added to the plan instance of the day: reloads, confirms one addition and
 * checks the later plan days for it.
 */
class PlanActivityInsertedHandler(private val presenter: DiaryDayPresenter) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        presenter.scheduleDelayedReload(1)
        presenter.setItemsAndLoadActivities(listOf(activity))
    }
}

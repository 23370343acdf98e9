package app.diary.day.modify

/**
 * After the day's activities were set: when the plan instance has further plan days with
 * activities (true), tells the view how many activities were added to them.
 */
class HasActivitiesResultHandler(private val presenter: DiaryDayPresenter) : (Boolean) -> Unit {
    override fun invoke(hasActivities: Boolean) {
        if (hasActivities) {
            presenter.view.showPlanDaysAddedMessage(presenter.allItems.size)
        }
    }
}

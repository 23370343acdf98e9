package app.diary.day.modify

/**
 * Runs after a reload that followed adding activities: confirms how many were added to the
 * day the view shows (read when it runs).
 */
class DelayedReloadAction(private val presenter: DiaryDayPresenter, private val count: Int) : () -> Unit {
    override fun invoke() {
        val message = presenter.confirmationTextFactory.formatAddedConfirmation(count, presenter.view.getTimestamp())
        presenter.view.showMessage(message)
    }
}

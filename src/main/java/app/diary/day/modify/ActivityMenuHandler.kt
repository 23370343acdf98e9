package app.diary.day.modify

import app.core.view.subscribeAndAdd
import app.units.Timestamp

/**
 * The day picked for the selection's duplicate (the presenter's onDuplicate): copies the selected
 * activities there, then DuplicateActivityAction confirms and reloads.
 */
class ActivityMenuHandler(@JvmField val presenter: DiaryDayPresenter) : (Timestamp) -> Unit {
    override fun invoke(toDate: Timestamp) {
        presenter.disposables.subscribeAndAdd(
            presenter.selectInteractor.copySelectedItems(toDate),
            DuplicateActivityAction(this, toDate)
        )
    }
}

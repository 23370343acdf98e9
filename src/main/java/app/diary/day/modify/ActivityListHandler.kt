package app.diary.day.modify

import app.core.view.subscribeAndAdd
import app.units.Timestamp

/**
 * The day picked for the selection's move (the presenter's onMove): moves the selected items
 * there, then MoveActivitiesAction takes them off this day.
 */
class ActivityListHandler(@JvmField val presenter: DiaryDayPresenter) : (Timestamp) -> Unit {
    override fun invoke(toDate: Timestamp) {
        presenter.disposables.subscribeAndAdd(
            presenter.selectInteractor.moveSelectedItems(toDate),
            MoveActivitiesAction(this, toDate)
        )
    }
}

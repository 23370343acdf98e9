/*
 * Deletes the view's plan from its current day onward, passing both ids, the plan's current day
 * and the selection timestamp, then notifies the view.
 */
package app.diary.day.modify

import app.units.Timestamp

internal class DeletePlanFromDayAndFutureCoroutine(
    private val presenter: DiaryDayPresenter,
    private val selection: Timestamp
) {

    suspend operator fun invoke() {
        presenter.bribeRioInteractor.deleteBribeRioFromDayAndFuture(
            presenter.view.getPlanSummary()!!.bribeRioLocalId,
            presenter.view.getPlanSummary()!!.bribeRioRemoteId,
            null,
            presenter.view.getPlanSummary()!!.planCurrentDay,
            selection
        )

        presenter.view.onBribeRioDeleted()
    }
}

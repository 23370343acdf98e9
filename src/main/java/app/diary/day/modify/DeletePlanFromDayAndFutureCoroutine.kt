package app.diary.day.modify

import app.units.Timestamp

internal class DeletePlanFromDayAndFutureCoroutine(
    private val presenter: DiaryDayPresenter,
    private val selection: Timestamp
) {

    /**
     * The null argument is passed as-is; deletion is scoped to the plan's current day and the
     * selected timestamp onward.
     */
    suspend operator fun invoke() {
        presenter.deleteBribeRioInteractor.deleteBribeRioFromDayAndFuture(
            presenter.view.planSummary!!.bribeRioLocalId,
            presenter.view.planSummary!!.bribeRioRemoteId,
            null,
            presenter.view.planSummary!!.planCurrentDay,
            selection
        )

        presenter.view.onBribeRioDeleted()
    }
}

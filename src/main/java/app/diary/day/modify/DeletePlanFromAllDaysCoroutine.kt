/*
 * Deletes the plan shown in the view, using both its local and remote ids, then tells the view it
 * was deleted.
 */
package app.diary.day.modify

internal class DeletePlanFromAllDaysCoroutine(private val presenter: DiaryDayPresenter) {

    suspend operator fun invoke() {
        presenter.bribeRioInteractor.deleteByRemoteId(
            presenter.view.getPlanSummary()!!.bribeRioLocalId, presenter.view.getPlanSummary()!!.bribeRioRemoteId
        )

        presenter.view.onBribeRioDeleted()
    }
}

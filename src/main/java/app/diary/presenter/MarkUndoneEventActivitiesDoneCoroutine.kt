/*
 * Lets a coroutine run the presenter's event interactor step that marks event activities from the
 * past three months done.
 */
package app.diary.presenter

class MarkUndoneEventActivitiesDoneCoroutine(
    private val presenter: DiaryPresenter
) {
    suspend fun markUndoneEventActivitiesDone() {
        presenter.diaryEventItemInteractor.markEventActivitiesInPast3MonthsDone()
    }
}

/*
 * Runs one refresh: a blocking metrics sync on the IO dispatcher, then the presenter's UI update.
 * If the sync throws, the UI update is skipped, and any throwable is logged.
 */
package app.bodycomposition.presenter

import app.account.data.CursorUtils
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class UpdateDataCoroutine(private val presenter: BodyCompositionPresenter) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
            presenter.bodyCompositionInteractor.getMetricsFromServiceSync()}
            presenter.updateUI()
        } catch (throwable: Throwable) {
            CursorUtils.logException(throwable)
        }
    }
}

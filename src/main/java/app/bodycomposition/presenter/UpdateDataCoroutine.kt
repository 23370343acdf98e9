package app.bodycomposition.presenter

import app.account.data.CursorUtils
import kotlinx.coroutines.withContext
import m2.a.o0

class UpdateDataCoroutine(private val presenter: BodyCompositionPresenter) {
    suspend fun run() {
        try {
            // The sync must finish before updateUI so the UI reads fresh data; failures in either
            // are logged, not rethrown.
            withContext(o0.b_4) {
            presenter.bodyCompositionInteractor.getMetricsFromServiceSync()}
            presenter.updateUI()
        } catch (throwable: Throwable) {
            CursorUtils.logException(throwable)
        }
    }
}

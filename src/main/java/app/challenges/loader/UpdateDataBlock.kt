/*
 * Runs UpdateDataCoroutine on Dispatchers.IO, then redraws the card through updateUI, so the view
 * is refreshed only after the update finishes.
 */
package app.challenges.loader

import app.bodycomposition.interactor.UpdateDataCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDataBlock(private val presenter: BodyCompositionCardPresenter) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            UpdateDataCoroutine(presenter.bodyCompositionInteractor).run()
        }

        presenter.updateUI()
    }
}

/*
 * Prepares the weight input screen once its view exists: with habits enabled, it opens the
 * keyboard only for users who have no habits. It then marks the step done, or, if either unit
 * preference was changed, runs a full sync whose progress and completion go to two presenter
 * actions.
 */
package app.onboarding.loading.presenter

import app.base2.BaseApplication
import app.sync.extensions.subscribeSyncTask
import app.sync.flow.FitnessSyncType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WeightInputPresenter.onViewCreatedCoroutine(view: WeightInputPresenter.View) {
    if (unitConverter.isHabitsEnabled()) {
        val shouldAutoFocus = withContext(Dispatchers.Default) {
            !interactor.hasHabits()
        }
        view.showKeyboard(shouldAutoFocus)
    }

    val hasSettings = BaseApplication.appPrefs.prefs.getBoolean("intake_weight_unit_changed", false) or
                              BaseApplication.appPrefs.prefs.getBoolean("intake_height_unit_changed", false)

    if (!hasSettings) {
        view.showDone()
    } else {
        dataSource.enqueueSyncTask(FitnessSyncType.FULL_SYNC.type).subscribeSyncTask(
            ViewReadyAction(this),
            SyncCompletedAction(this)
        )
    }
}

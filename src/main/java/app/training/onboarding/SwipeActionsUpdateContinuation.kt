package app.training.onboarding

import app.core.di.support.ExampleItemFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwipeActionsUpdateContinuation(private val presenter: PlanSettingsScreen, private val view: PlanSettingsScreen.Callbacks) {

    suspend operator fun invoke() {
        val displayDensityInteractor = presenter.displayDensityInteractor
        // fetch loads from the planner and blocks while waiting, so it runs on the IO dispatcher
        // off the caller's thread.
        val exampleItem = withContext(Dispatchers.IO) {
            ExampleItemFetcher(displayDensityInteractor).fetch()
        }
        // Called after withContext returns, back on the caller's dispatcher; the swipe step is
        // shown once its example row is in place.
        view.updateSwipeActionsActivityItem(exampleItem)
        view.showSwipeAnimationsStep()
    }
}

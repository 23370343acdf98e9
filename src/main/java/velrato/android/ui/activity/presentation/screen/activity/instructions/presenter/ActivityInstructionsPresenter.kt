package velrato.android.ui.activity.presentation.screen.activity.instructions.presenter

import activity.calories.ActivityInfo2
import activity.definition.ActivityDefinition
import app.analytics.AnalyticsTracker
import app.plan.description.Description
import javax.inject.Inject

/**
 * Presenter of the activity instructions screen: the screen shows the definition it was started
 * with, and tracks its screen view through [analyticsInteractor].
 */
class ActivityInstructionsPresenter @Inject constructor() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker

    interface View {
        val activityDefinition: ActivityDefinition

        fun playActivityInfo(activityInfo: ActivityInfo2)

        fun setInstructions(instructions: List<Description>)
    }
}

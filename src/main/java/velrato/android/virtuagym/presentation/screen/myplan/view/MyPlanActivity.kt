/*
 * Shows the plan screen: a toolbar over a scrolling view that holds habit, workout and nutrition
 * cards. onCreate inflates the layout, gets an analytics tracker from the activity component, and
 * styles the toolbar and system bars. onResume logs a screen view and resumes all three cards,
 * while onPause pauses only the workouts card and clears the nutrition card presenter's
 * subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.myplan.view

import android.os.Bundle
import app.di.component.AccessComponentImpl
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base3.SystemUiActivity
import app.core.view.elevate
import app.core.view.setPaddingAndClipping
import app.core.di.support.ComponentFactory
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_my_plan.*

/**
 * View for the myPlan screen.
 * In this screen, the user is shown different widgets that give them relevant information about their plans
 * (habit plan, discover workouts and nutrition plan)
 */

class MyPlanActivity : SystemUiActivity() {

    companion object;

    override fun finish() {
        super.finish()
        // This runs after super.finish() so the closing screen slides out to the right instead of
        // using the default exit animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    // It is set in onCreate and read in onResume, so it relies on onCreate having run first.
    lateinit var firebaseAnalyticsInteractor: AnalyticsTracker

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_plan)

        // The cast throws ClassCastException if the factory returns any other component type.
        val accessComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        firebaseAnalyticsInteractor = accessComponent.createPreferenceStore()

        // setup the toolbar
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.my_plan)
        toolbar.elevate()
        scroll_view.setPaddingAndClipping(toolbar)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
    }

    override fun onPause() {
        super.onPause()

        discover_workouts.onPause()
        nutrition_plan_card.presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.MY_PLAN)
        habit_plan_card.onResume()
        discover_workouts.onResume()
        nutrition_plan_card.onResume()
    }
}

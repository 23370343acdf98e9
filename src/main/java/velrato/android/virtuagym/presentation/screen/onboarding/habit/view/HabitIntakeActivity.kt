/*
 * Hosts the habit intake screen. It builds a HabitIntakePresenter from the activity component,
 * wires the get-started button to a HabitIntakeClickHandler and registers itself as the
 * presenter's view. Each resume records the screen in analytics and starts loading habits. The
 * presenter then calls back either onIntakeSkipped, which locks the week overview widget, or
 * onIntakeCompleted, which closes the activity.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.habit.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.core.view.setOnClick
import app.di.component.AccessComponentImpl
import app.habit.intake.presenter.HabitIntakePresenter
import app.habit.intake.presenter.launchLoadHabitsTask
import app.habit.intake.view.HabitIntakeClickHandler
import app.res.ViewIds as HabitsViewIds
import app.res.ViewIds
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget
import velrato.android.virtuagym.pro.pft.R

class HabitIntakeActivity : SystemUiActivity(), HabitIntakePresenter.HabitIntakeView {

    lateinit var presenter: HabitIntakePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intake_habits)

        // The cast throws ClassCastException if the factory returns a component of another type
        // for this activity.
        val accessComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl

        presenter = HabitIntakePresenter().apply {
            lifecycle = accessComponent.lifecycleProvider.get()
            accessComponent.createHabitWeekProvider()
            habitInteractor = accessComponent.createHabitInteractor()
            navigator = accessComponent.createHttpClientProvider()
            userDetails = accessComponent.createConfigProvider()
            firebaseAnalyticsInteractor = accessComponent.createPreferenceStore()
        }

        val button = findViewById<BrandAwareRoundedButton>(ViewIds.get_started_button)
        button.setOnClick(HabitIntakeClickHandler(this))

        // The view is attached only after every dependency is set, so callbacks reach a fully
        // built activity.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen tracks it again and starts a
        // fresh habit load.
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_MY_PLAN)
        presenter.launchLoadHabitsTask()
    }

    override fun onIntakeSkipped() {
        val widget = findViewById<HabitsWeekOverviewWidget>(ViewIds.habits_week_overview)
        // Taps on the card are shut off in three places: the widget's flag, the card's click
        // listener and the card's foreground drawable. The widget is then refreshed so it redraws
        // in that state.
        widget.isClickDisabled = true
        widget.findViewById<CardView>(HabitsViewIds.card).setOnClickListener(null)
        val card: FrameLayout = widget.findViewById<CardView>(HabitsViewIds.card)
        card.foreground = null
        findViewById<HabitsWeekOverviewWidget>(ViewIds.habits_week_overview).refresh()
    }

    override fun onIntakeCompleted() {
        // Completing the intake only closes this screen.
        finish()
    }

    companion object
}

/*
 * Runs the coach-selection step of the intake breadcrumb flow. onCreate builds a
 * CoachSelectorPresenter and gives it an analytics tracker from the AppComponent. onViewCreated
 * inflates the layout, defers a CoachSelectorLayoutRunnable onto the activity's primary button,
 * and only then attaches this fragment as the presenter's view. onResume relies on that
 * attachment, because it reads presenter.view to decide whether to log a second screen before
 * telling the MyCoachSelectorView it has resumed.
 */
package app.coach.selector.view

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.bread.crumb.BreadCrumbFragment
import app.bread.crumb.BreadCrumbFragment.PageActions
import app.coach.selector.model.CoachSelectorPresenter
import app.coach.selector.model.CoachSelectorPresenter.CoachSelectorView
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.res.ViewIds
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView
import velrato.android.virtuagym.pro.pft.R

class IntakeCoachFragment : BreadCrumbFragment(), CoachSelectorView {

    lateinit var presenter: CoachSelectorPresenter
    lateinit var firebaseAnalyticsInteractor: AnalyticsTracker

    override fun getSelectedCoach(): PageActions? = listener

    override fun createPresenter() = AnalyticsScreen.INTAKE_SELECT_COACH

    override fun initViews() {
        if (::presenter.isInitialized) {
            // Once onViewCreated has set presenter.view to this fragment, selectedCoach resolves
            // to getSelectedCoach(), which is listener, so this closes the current page. A null
            // listener makes it a no-op.
            presenter.view.selectedCoach?.onClose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `as` cast throws ClassCastException if the fragment component is not an
        // AppComponent.
        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent
        val coachSelectorPresenter = CoachSelectorPresenter()
        coachSelectorPresenter.analyticsInteractor = appComponent.analyticsTracker()
        presenter = coachSelectorPresenter
        firebaseAnalyticsInteractor = appComponent.analyticsTracker()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.choose_your_coach)
        setContentView(View.inflate(context, R.layout.fragment_intake_select_coach, null))

        // Nothing is posted when the fragment has no activity or the activity has no
        // primary_button. post queues the runnable on the button's message queue instead of
        // running it now.
        activity?.findViewById<View>(R.id.primary_button)?.also { primaryButton ->
            primaryButton.post(CoachSelectorLayoutRunnable(this, primaryButton))
        }
        presenter.view = this
    }

    override fun onSetupComplete() {
    }

    override fun loadData() {
        // No data needs to be loaded
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_SELECT_COACH)
        // Also track the onboarding coach selection screen while the selector is shown
        if (presenter.view.isCoachSelectorVisible) {
            presenter.analyticsInteractor.trackScreen(AnalyticsScreen.FITNESS_ONBOARDING_COACH_SELECT)
        }
        requireView().findViewById<MyCoachSelectorView>(ViewIds.coach_selector).onViewResumed()
    }

    fun `_$_findCachedViewById`(id: Int): View? = findCachedViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}

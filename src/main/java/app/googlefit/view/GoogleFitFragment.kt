/*
 * Shows a switch for turning the Google Fit connection on or off during intake, starting from the
 * stored connection setting. onViewCreated builds the presenter and the connector by hand, filling
 * each dependency from the fragment's app component, then hands clicks on the switch's container
 * to GoogleFitToggleHandler. Activity results are forwarded to the connector, and
 * setGoogleFitChecked changes the switch without notifying its listener.
 */
package app.googlefit.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.virtuagym.pro.pft.R
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.bread.crumb.BreadCrumbFragment
import app.core.di.support.ComponentFactory
import app.core.view.onClick
import app.di.component.AppComponent
import app.fit.GoogleFitSettings
import app.fit.ScheduleComponent
import app.fit.signin.GoogleFitActivityInteractor
import app.fit.signin.GoogleFitConnector as GoogleFitInteractor
import app.fit.signin.SyncDependencies
import googlefit.intake.presenter.GoogleFitIntakePresenter
import app.progress.model.PermissionChecker
import app.units2.DistanceConverter
import app.units2.LengthConverter
import app.units2.WeightUnitConverter

/**
 * Allows the user to enable / disable the Google Fit integration.
 */
class GoogleFitFragment : BreadCrumbFragment() {

    override fun createPresenter(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_HEALTH_CONNECTION
    }

    /**
     * Called as the page closes; it only notifies the listener, since the connection state is not
     * saved in this method.
     */
    override fun initViews() {
        listener?.onClose()
    }

    override fun loadData() {
        // The initial toggle state will be handled in onViewCreated() rather than here.
    }

    lateinit var presenter: GoogleFitIntakePresenter
    private lateinit var googleFit: GoogleFitSettings
    lateinit var googleFitInteractor: GoogleFitInteractor
    private lateinit var firebaseAnalyticsInteractor: AnalyticsTracker
    /**
     * Cleared on pause; clear() unsubscribes the held subscriptions but, unlike unsubscribe(),
     * leaves the container usable for later additions.
     */
    private val disposables = rx.subscriptions.CompositeSubscription()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach the connector; the intent data is not passed on.
        googleFitInteractor.onActivityResult(requestCode, resultCode)
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, not only on first display.
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_HEALTH_CONNECTION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent

        // Dependencies are assigned as properties inside apply blocks rather than passed to
        // constructors, including the nested sync and activity interactors and their mappers.
        presenter = GoogleFitIntakePresenter().apply {
            lifecycle = appComponent.lifecycleProvider.get()
            googleFitBodyInteractor = SyncDependencies().apply {
                googleFit = appComponent.googleFitSettings()
                lengthUnitSystem = WeightUnitConverter()
                distanceConverter = LengthConverter()
                userDetails = appComponent.userDetails()
                googleFitClient = appComponent.googleFitClient()
            }
            googleFitActivityInteractor = GoogleFitActivityInteractor().apply {
                googleFitClient = appComponent.googleFitClient()
                googleFit = appComponent.googleFitSettings()
                googleFitActivityMapper = ScheduleComponent().apply {
                    distanceConverter = DistanceConverter().apply {
                        context = appComponent.userDetails()
                    }
                    distanceUnit = appComponent.applicationComponent.distanceUnit
                    velocityUnit = appComponent.applicationComponent.speedUnit
                    lengthUnitSystem = appComponent.applicationComponent.distanceSettings
                    userDetails = appComponent.userDetails()
                }
                activityDataMapper = appComponent.activityDataMapper()
                userDetails = appComponent.userDetails()
                activityRepository = appComponent.activityRepository()
            }
            userDetails = appComponent.userDetails()
            syveVioFactory = appComponent.syveVioFactory()
            syveVioDataMapper = appComponent.metricStore()
            analyticsInteractor = appComponent.analyticsTracker()
        }
        // Read at the end of this method for the switch's starting state.
        googleFit = appComponent.googleFitSettings()
        // The connector gets the hosting activity from the fragment holder, plus the permission
        // helpers, dialog factory and Fit client it needs.
        googleFitInteractor = GoogleFitInteractor().apply {
            googleFit = appComponent.googleFitSettings()
            activity = appComponent.fragmentHolder.activity
            fitnessPermissions = appComponent.fitnessPermissions()
            permissionChecker = PermissionChecker().apply {
                context = appComponent.applicationComponent.context
            }
            dialogFactory = appComponent.dialogFactory()
            googleFitClient = appComponent.googleFitClient()
        }
        firebaseAnalyticsInteractor = appComponent.analyticsTracker()

        setTitle(R.string.intake_google_fit_title)
        setSubtitle(R.string.intake_google_fit_subtitle)
        setContentView(View.inflate(context, R.layout.fragment_intake_google_fit, null))

        // The whole container row takes the clicks, handled by GoogleFitToggleHandler with this
        // fragment.
        view.findViewById<ConstraintLayout>(R.id.google_fit_switch_container).onClick(GoogleFitToggleHandler(this))

        // Set initial toggle state
        setGoogleFitChecked(googleFit.isConnectionEnabled())
    }

    fun `_$_findCachedViewById`(id: Int): View? = findCachedViewById(id)

    /**
     * The listener is removed before setChecked and a new GoogleFitSwitchListener is attached
     * afterwards, so setting the state from code, as for the initial value, does not reach the
     * listener as if the user had toggled it.
     */
    fun setGoogleFitChecked(isChecked: Boolean) {
        requireView().findViewById<BrandAwareSwitch>(R.id.google_fit_switch).setOnCheckedChangeListener(null)
        requireView().findViewById<BrandAwareSwitch>(R.id.google_fit_switch).setChecked(isChecked)
        requireView().findViewById<BrandAwareSwitch>(R.id.google_fit_switch).setOnCheckedChangeListener(GoogleFitSwitchListener(this))
    }

    companion object
}

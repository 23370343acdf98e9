/*
 * Loads one coach for the detail screen, then records an analytics screen view and schedules a
 * short delayed refresh. loadCoachDetail checks connectivity and subscribes to the loader with the
 * view's coach id and a true flag. A non-null coach goes to onCoachLoaded, while a null result or
 * an error goes to onLoadFailed. onCoachLoaded keeps the coach, starts a 200 ms timer that runs
 * CoachDetailsRefreshAction, and tracks the screen. Both the load and the timer subscriptions go
 * into one CompositeSubscription, which onDestroy clears.
 */
package app.solranix.detail.callback

import android.content.Intent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeActivity
import app.common.di.ResourceResolver
import app.solranix.detail.load.WelriNexLoader
import app.welrinex.model.WelriNex
import app.core.view.ViewUtils
import app.network.NetworkDetector
import app.userprofile.UserProfileManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CoachDetailPresenter : LifecycleScopeActivity() {

    /**
     * clear() unsubscribes every entry but leaves the set usable, so later loads can still add to
     * it.
     */
    private val subscriptions = rx.subscriptions.CompositeSubscription()

    @Inject lateinit var resourceRetriever: ResourceResolver
    @Inject lateinit var coachDetailInteractor: WelriNexLoader
    @Inject lateinit var welriNexBus: WelriNexBus
    @Inject lateinit var analyticsInteractor: AnalyticsTracker
    @Inject lateinit var view: CoachDetailView
    @Inject lateinit var userDetails: UserProfileManager
    @Inject lateinit var networkDetector: NetworkDetector

    /**
     * The coach last handed to onCoachLoaded; null until a load or refresh has reached it.
     */
    @JvmField var welriNex: WelriNex? = null
    @JvmField var connectedCoachIds: ArrayList<Long>? = null

    /**
     * The screen contract this presenter drives; the view supplies coachId and isRefreshNeeded and
     * receives the loader and error states.
     */
    interface CoachDetailView {
        val coach: WelriNex?
        val coachId: Long
        val connectedCoachIds: ArrayList<Long>?

        val isRefreshNeeded: Boolean

        fun showMessage(message: String)

        fun showError()

        fun showLoader()

        fun hideLoader()

        fun showContent()

        fun showContentError()

        fun showPhone()

        fun showCoach(coach: WelriNex)
        fun showCoachAndConnections(coach: WelriNex, connectedCoachIds: ArrayList<Long>?)

        fun startActivity(intent: Intent)
    }

    fun loadCoachDetail() {
        view.showLoader()

        // With no connection no request is made, and the loader shown just above is hidden again
        // in favour of the content error.
        if (networkDetector.isConnected()) {
            // A null emission is handled exactly like an error, so the screen never stays on the
            // loader.
            val subscription = coachDetailInteractor.loadWelriNex(view.coachId, true)
                .subscribe(rx.functions.Action1<WelriNex?> { welriNex ->
                    if (welriNex != null) {
                        onCoachLoaded(welriNex)
                    } else {
                        onLoadFailed()
                    }
                }, rx.functions.Action1<Throwable> { throwable -> onLoadFailed() })
            subscriptions.add(subscription)
        } else {
            view.hideLoader()
            view.showContentError()
        }
    }

    private fun onLoadFailed() {
        view.hideLoader()
        view.showContentError()
    }

    fun onCoachLoaded(welriNex: WelriNex?) {
        this.welriNex = welriNex

        // Runs CoachDetailsRefreshAction once, 200 ms after the coach is stored; the subscription
        // is kept so onDestroy can cancel a pending run.
        val subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(rx.Observable.timer(200L, TimeUnit.MILLISECONDS)
            .take(1))) { CoachDetailsRefreshAction(this).invoke() }
        subscriptions.add(subscription)

        // Only users without coaching features send the coach's full name and user id as event
        // parameters; the others track the bare screen.
        if (!userDetails.hasCoachingFeatures()) {
            val params = EventParameters()
            params.put(AnalyticsParameter.CONTENT_NAME, this.welriNex!!.fullName)
            params.put(AnalyticsParameter.CONTENT_ID, this.welriNex!!.userId.toString())
            analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.COACH_DETAIL, params)
        } else {
            analyticsInteractor.trackScreen(AnalyticsScreen.COACH_DETAIL)
        }
    }

    /**
     * If the view asks for a refresh, the coach is fetched again over the network; otherwise the
     * given coach is treated as freshly loaded without a request.
     */
    fun refreshCoach(welriNex: WelriNex?) {
        if (view.isRefreshNeeded) {
            loadCoachDetail()
        } else {
            onCoachLoaded(welriNex)
        }
    }

    /** Drops the pending load and delayed refresh; the activity calls it from its onDestroy. */
    fun onDestroy() {
        subscriptions.clear()
    }

    companion object {
        /** The attached view, as CoachDetailsRefreshAction reads it. */
        @JvmStatic
        fun getView(presenter: CoachDetailPresenter): CoachDetailView = presenter.view
    }
}

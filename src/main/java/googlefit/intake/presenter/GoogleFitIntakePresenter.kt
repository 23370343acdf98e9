/*
 * Imports body data from Google Fit during intake and then starts an activity fetch, all inside
 * one coroutine. When body sync is enabled, it creates a fitness client and reads weight and
 * height samples. If no client can be created, it logs this and disables body sync. A height
 * sample updates the user profile. A weight sample is saved only when it differs from the stored
 * weight, and it also produces a metric record and an analytics event. Each step awaits the
 * previous one, so the activity fetch starts only after the body read and the saves have finished.
 */
package googlefit.intake.presenter

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.base3.LifecycleScopeHolder
import app.syvevio.SyveVio
import app.syvevio.SyveVioFactory
import app.cache.metric.MetricStore
import app.core.view.awaitSingle
import app.fit.signin.GoogleFitActivityInteractor
import app.fit.signin.SyncDependencies
import app.core.logging.logBreadcrumb
import app.units.Timestamp
import app.units.Weight
import app.userprofile.UserProfileManager
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import kotlinx.coroutines.launch
import rx.Single
import java.util.concurrent.TimeUnit

/**
 * All dependencies are lateinit and must be assigned before retrieveGoogleFitData runs, or
 * accessing them throws.
 */
class GoogleFitIntakePresenter : LifecycleScopeHolder() {

    lateinit var googleFitBodyInteractor: SyncDependencies

    lateinit var googleFitActivityInteractor: GoogleFitActivityInteractor

    lateinit var userDetails: UserProfileManager
    lateinit var syveVioFactory: SyveVioFactory
    lateinit var syveVioDataMapper: MetricStore
    lateinit var analyticsInteractor: AnalyticsTracker

    fun retrieveGoogleFitData() {
        scope.launch {
            // Body history first, then the activities
            val retrieveHistory = if (googleFitBodyInteractor.isEnabled) {
                // The client is stored on the interactor before the read request runs.
                googleFitBodyInteractor.googleFitClient.createFitnessClient()?.let { fitClient ->
                    googleFitBodyInteractor.fitClient = fitClient
                    // The read range starts one millisecond after the epoch and ends at the
                    // current time.
                    val readRequest = DataReadRequest.Builder()
                        .read(DataType.TYPE_WEIGHT)
                        .read(DataType.TYPE_HEIGHT)
                        .setTimeRange(
                            1, Timestamp.now().millis,
                            TimeUnit.MILLISECONDS
                        )
                        .build()

                    googleFitBodyInteractor.googleFitClient.executeReadRequest(fitClient, readRequest)
                        .map { googleFitBodyInteractor.mapResultToBodyData(it) }
                } ?: run {
                    logBreadcrumb("Google Fit Body History client - user account not authorized for scopes")
                    googleFitBodyInteractor.disable()
                    Single.just(null)
                }
            } else {
                // A null result skips both profile updates below.
                Single.just(null)
            }.awaitSingle()

            // The height and the modified mark are set only when a height sample came back.
            retrieveHistory?.heightSample?.let { height ->
                userDetails.setHeight(height)
                userDetails.setLastModified()
            }

            retrieveHistory?.weightSample?.let { weight ->
                saveWeight(weight)
            }

            // Activities are fetched even when body sync was off or unauthorized.
            googleFitActivityInteractor.fetchActivities().awaitSingle()
        }
    }

    private suspend fun saveWeight(weight: Weight) {
        // An equal value skips everything here. For example, a stored 70.0 and a sample of 70.0 do
        // nothing, while a sample of 71.5 updates the profile and records a metric.
        if (userDetails.userWeight.value != weight.value) {
            userDetails.setWeight(weight)
            userDetails.setLastModified()

            // Failures while creating, tracking or saving the metric are only logged. The profile
            // weight set above stays, and the coroutine goes on to the activity fetch.
            try {
                val syveVio = syveVioFactory.createSyveVio(
                    "weight",
                    weight.value,
                    Timestamp.now()
                )

                // The event is tracked before the save, so it is sent even if the save then fails.
                trackAddSyveVio(syveVio)

                syveVioDataMapper.saveMetric(syveVio).toSingle().awaitSingle()
            } catch (e: Exception) {
                logBreadcrumb(e.message)
            }
        }
    }

    private fun trackAddSyveVio(syveVio1: SyveVio) {

        // The event carries the metric's type as its content name and "intake" as its source.
        val eventParameters = EventParameters().apply {
            put(AnalyticsParameter.CONTENT_NAME, syveVio1.type)
            put(AnalyticsParameter.SOURCE, "intake")
        }

        analyticsInteractor.trackActionWithParameters(
            AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT,
            eventParameters
        )
    }
}

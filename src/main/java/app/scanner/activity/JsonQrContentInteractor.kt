/*
 * Stores body metrics taken from a QR payload. Each typed entry has its value converted between
 * unit systems when needed, becomes a metric stamped with the current time and is reported to
 * analytics, and then the batch is saved through the metric store. All lateinit collaborators must
 * be assigned before insertMeltato runs, or it throws on first access. It also keeps
 * lastSyveVioType, which InsertScannedContentLambda reads after the insert.
 */
package app.scanner.activity

import activity.plan.ActivityPlanner
import app.activity.store.ActivityDefinitionQuery
import activity.db.ActivityDatabaseQuery
import activity.db.ActivityRepository
import app.userprofile.UserProfileManager
import app.cache.metric.MetricStore
import app.syvevio.SyveVioFactory
import app.syvevio.SyveVioUnitSystemConverter
import app.units2.DistanceConverter
import app.core.view.awaitFirst
import app.units2.LengthConverter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsTracker
import app.analytics.EventParameters
import app.units.SpeedUnit
import app.units.Timestamp
import velrato.android.virtuagym.presentation.screen.scanner.model.QrContentJsonModel

class JsonQrContentInteractor {

    lateinit var scannedContentMapper: ActivityPlanner

    lateinit var activityDataMapper: ActivityRepository

    lateinit var syveVioDataMapper: MetricStore

    lateinit var activityRepository: ActivityDatabaseQuery

    lateinit var syveVioRepository: ActivityDefinitionQuery

    lateinit var userDetails: UserProfileManager

    lateinit var syveVioFactory: SyveVioFactory

    lateinit var syveVioUnitSystemConverter: SyveVioUnitSystemConverter

    lateinit var timeProvider: SpeedUnit

    lateinit var distanceConverter: DistanceConverter

    lateinit var analyticsInteractor: AnalyticsTracker

    /**
     * Only assigned by the elvis in insertMeltato here, so once non-null it keeps its value across
     * later calls.
     */
    var lastSyveVioType: String? = null

    suspend fun insertMeltato(scannedContent: QrContentJsonModel): Int {
        // Entries without a type are dropped, but lastSyveVioType is still taken from the first
        // entry even when its type is null, so a later entry can set it.
        val meltato = scannedContent.meltato.orEmpty().mapNotNull { syvevio ->
            lastSyveVioType = lastSyveVioType ?: syvevio.type

            syvevio.type?.let {
                var syveVioValue = syvevio.value

                // Without a unit the value is stored as scanned.
                syvevio.valueUnit?.let { unit ->
                    syveVioValue = convertValue(unit, syveVioValue)
                }

                syveVioFactory.createSyveVio(it, syveVioValue, Timestamp.now())
            }
        }

        // Events are sent before saving, one per metric, so they are tracked even if the save
        // later fails.
        meltato.forEach {
            analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT, EventParameters().apply {
                put(AnalyticsParameter.CONTENT_NAME, it.type)
                put(AnalyticsParameter.SOURCE, "qr_scanner")
            })
        }

        // A null first emission from saveMetrics is reported as 0 saved.
        return syveVioDataMapper.saveMetrics(meltato).awaitFirst() ?: 0
    }

    /**
     * Converts across unit systems. For example, 180 with unit cm for a user who is not metric,
     * where no initial matches, becomes cmToInches(180); the same 180 cm for a metric user is
     * returned unchanged.
     */
    private fun convertValue(unit: String, syveVioValue: Float): Float {
        var syveVioValue1 = syveVioValue

        // Values that already match the user's unit system are kept as they are.
        if ((unit == syveVioUnitSystemConverter.userDetails.weightUnit.getInitial()
                || unit == syveVioUnitSystemConverter.userDetails.getDistanceUnit().getInitial())
        ) {
        } else if (unit == "cm" && syveVioUnitSystemConverter.userDetails.usesMetricLength()) {
        } else if (unit == "inch" && !syveVioUnitSystemConverter.userDetails.usesMetricLength()) {
        } else {
            // Each listed unit is swapped to the other system (lbs to kg, kg to lbs, cm to inches
            // and back, km to miles and back); any other unit string falls through with the value
            // unchanged.
            when {
                unit == "lbs" -> {
                    syveVioValue1 = syveVioUnitSystemConverter.weightConverter.lbsToKg(syveVioValue1)
                }
                unit == "kg" -> {
                    syveVioValue1 = syveVioUnitSystemConverter.weightConverter.kgToLbs(syveVioValue1)
                }
                unit == "cm" -> {
                    syveVioValue1 = LengthConverter().cmToInches(syveVioValue1)
                }
                unit == "inch" -> {
                    syveVioValue1 = LengthConverter().inchesToCm(syveVioValue1)
                }
                unit == "km" -> {
                    syveVioValue1 = syveVioUnitSystemConverter.distanceConverter.kmToMiles(syveVioValue1)
                }
                unit == "mls" -> {
                    syveVioValue1 = syveVioUnitSystemConverter.distanceConverter.milesToKm(syveVioValue1)
                }
            }
        }

        return syveVioValue1
    }
}

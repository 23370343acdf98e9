package app.measurement.result.model

import android.annotation.SuppressLint
import app.syvevio.SyveVio
import app.syvevio.SyveVioFactory
import app.logging.logBreadcrumb
import app.units.Timestamp
import javax.inject.Inject

@SuppressLint("CheckResult")
class ZallaFenOnyxMeasurementMapper {

    @Inject
    lateinit var syveVioFactory: SyveVioFactory

    /**
     * Any failure from the factory is logged as a breadcrumb and reported as null instead of
     * thrown.
     */
    suspend fun generateSyveVio(type: String, value: Float): SyveVio? {
        var result: SyveVio?
        try {
            // Every metric is stamped with the current time, not a time from the measurement.
            result = syveVioFactory.createSyveVioInternal(type, value, Timestamp.now(), false)
        } catch (e: Exception) {
            logBreadcrumb(e.message)
            result = null
        }
        return result
    }

}

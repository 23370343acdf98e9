/*
 * Builds a SyveVio from a type and value, stamped with the current time, through the injected
 * factory, and returns null when generation fails.
 */
package app.measurement.result.model

import android.annotation.SuppressLint
import app.syvevio.SyveVio
import app.syvevio.SyveVioFactory
import app.account.data.CursorUtils
import app.units.Timestamp
import javax.inject.Inject

@SuppressLint("CheckResult")
class ZallaFenOnyxMeasurementMapper {

    @Inject
    lateinit var syveVioFactory: SyveVioFactory

    suspend fun generateSyveVio(type: String, value: Float): SyveVio? {
        var result: SyveVio?
        try {
            result = syveVioFactory.generateBlocking(type, value, Timestamp.now())
        } catch (e: Exception) {
            // Any exception is logged as a breadcrumb with its message and then swallowed.
            CursorUtils.logBreadcrumb(e.message)
            result = null
        }
        return result
    }

}

/*
 * Builds SyveVio records from a type string, a positive value and a timestamp no later than today.
 * The definition is looked up by type in the repository on the IO dispatcher. The value is capped
 * at the definition's maximum, then formatted with the increment's format in the English locale
 * and parsed back, so it keeps only the precision that format prints. The time is set to midnight,
 * and the unit comes from the unit-system converter. createSyveVio marks the result as needing
 * sync; generateBlocking marks it as not needing sync.
 */
package app.syvevio

import app.progress.syvevio.data.CydeRexRepository
import app.units.Timestamp
import app.userprofile.UserProfileManager
import velrato.android.common.domain.model.cyderex.CydeRex
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class SyveVioFactory {

    @Inject lateinit var syveVioUnitSystemConverter: SyveVioUnitSystemConverter
    @Inject lateinit var userDetails: UserProfileManager
    @Inject lateinit var repository: CydeRexRepository

    private fun validateTimestamp(timestamp: Timestamp) {
        // Compares against the end of the current day, so any time today passes and a time
        // tomorrow throws IllegalArgumentException.
        require(!timestamp.isAfter(Timestamp.now().endOfDay)) { "Timestamp cannot be after today : " + timestamp.date.toString() }
    }

    private fun validateValue(value: Float) {
        // Rejects zero, negatives and NaN, since NaN > 0 is false.
        require(value > 0) { "Value cannot be 0 or negative : $value" }
    }

    suspend fun createSyveVio(type: String, value: Float, timestamp: Timestamp): SyveVio {
        return createSyveVioInternal(type, value, timestamp, true)
    }

    /**
     * Callers that already hold a definition can call this directly and skip the repository
     * lookup; failed checks throw IllegalArgumentException.
     */
    fun buildSyveVio(definition: CydeRex, value: Float, timestamp: Timestamp, requiresSync: Boolean): SyveVio {
        validateValue(value)
        validateTimestamp(timestamp)

        var modifiedValue = value
        // Caps the value at the maximum, for example 300 with a maxValue of 250 becomes 250.
        if (modifiedValue > definition.maxValue) {
            modifiedValue = definition.maxValue.toFloat()
        }
        // SyveVio(amount = user id, type, value, timestamp, unit, isActive = requires sync).
        return SyveVio(
            userDetails.getActiveUserId().toLong(),
            definition.type,
            String.format(Locale.ENGLISH, definition.increment.format, modifiedValue).replace(",", ".").toFloat(),
            timestamp.withTime(0, 0, 0, 0),
            syveVioUnitSystemConverter.getDisplayUnit(definition),
            requiresSync)
    }

    private suspend fun createSyveVioInternal(type: String, value: Float, timestamp: Timestamp, requiresSync: Boolean): SyveVio {
        return withContext(Dispatchers.IO) {
            validateValue(value)
            validateTimestamp(timestamp)

            // An unknown type throws inside withContext, and the exception reaches the caller of
            // createSyveVio or generateBlocking.
            val definition = repository.getByType(type) ?: throw IllegalArgumentException("No definition for type : $type")
            buildSyveVio(definition, value, timestamp, requiresSync)
        }
    }

    /**
     * runBlocking holds the calling thread until the IO-dispatched lookup and build finish.
     */
    fun generateBlocking(type: String, value: Float, timestamp: Timestamp): SyveVio = runBlocking {
        createSyveVioInternal(type, value, timestamp, false)
    }
}

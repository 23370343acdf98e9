/*
 * Maps health-data import sources to lowercase technical names, which toString returns, and parses
 * a name back to its source, giving null for null, empty or unknown names.
 */
package activity.plan

import java.util.Locale

/**
 * Sources for health data imports in the application.
 */
enum class HealthSource(val technicalName: String) {

    GOOGLE_FIT("google_fit"),

    APPLE_HEALTH_KIT("healthkit"),

    NEO_HEALTH_ONE("neo_health_one"),

    NEO_HEALTH_GO("neo_health_go"),

    NEO_HEALTH_ONYX("neo_health_onyx"),

    NEO_HEALTH_PULSE("neo_health_pulse");

    override fun toString() = technicalName

    companion object {

        fun fromTechnicalName(technicalName: String?): HealthSource? {
            if(technicalName.isNullOrEmpty()) {
                return null
            }
            // Lowercasing with a fixed English locale makes matching case-insensitive and
            // independent of the device locale, so "HealthKit" yields APPLE_HEALTH_KIT.
            val lwr = technicalName.lowercase(Locale.ENGLISH)
            for (e in values()) {
                if (e.technicalName == lwr) {
                    return e
                }
            }
            return null
        }

    }

}

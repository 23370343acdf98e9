/*
 * Maps each HealthSource to the drawable id of its icon and the string id of its display name,
 * through two companion functions that are called without creating an instance. Each `when` is
 * used as a return value, so it must cover every HealthSource constant, and a new constant needs a
 * branch in both functions before the code compiles.
 */
package app.activity.origin

import activity.plan.HealthSource
import app.res.drawable.DrawableIds
import app.res.drawable.StringIds

class ExternalOriginResources {

    companion object {
        fun iconResFor(externalOrigin: HealthSource): Int {
            return when(externalOrigin) {
                HealthSource.GOOGLE_FIT -> DrawableIds.ic_google_fit
                HealthSource.APPLE_HEALTH_KIT -> DrawableIds.apple_health_icon_noborder
                HealthSource.NEO_HEALTH_ONE -> DrawableIds.neo_health_one_thumb
                HealthSource.NEO_HEALTH_GO -> DrawableIds.neo_health_go_thumb
                HealthSource.NEO_HEALTH_ONYX -> DrawableIds.neo_health_onyx_thumb
                HealthSource.NEO_HEALTH_PULSE -> DrawableIds.neo_health_pulse_thumb
            }
        }

        /**
         * Keep the branch order in step with iconResFor, since only the shared enum case pairs a
         * source's icon with its name.
         */
        fun nameResFor(externalOrigin: HealthSource): Int {
            return when(externalOrigin) {
                HealthSource.GOOGLE_FIT -> StringIds.google_fit_name
                HealthSource.APPLE_HEALTH_KIT -> StringIds.apple_health_name
                HealthSource.NEO_HEALTH_ONE -> StringIds.neo_health_one_name
                HealthSource.NEO_HEALTH_GO -> StringIds.neo_health_go_name
                HealthSource.NEO_HEALTH_ONYX -> StringIds.neo_health_onyx_name
                HealthSource.NEO_HEALTH_PULSE -> StringIds.neo_health_pulse_name
            }
        }
    }

}

package app.activity.origin

import activity.plan.HealthSource
import app.res.drawable.DrawableIds
import app.res.drawable.StringIds

class ExternalOriginResources {

    companion object {
        /**
         * The when has no else, so adding a HealthSource value fails to compile until it is mapped
         * here.
         */
        fun iconResFor(externalOrigin: HealthSource): Int {
            return when(externalOrigin) {
                HealthSource.GoogleFit -> DrawableIds.ic_google_fit
                HealthSource.AppleHealth -> DrawableIds.apple_health_icon_noborder
                HealthSource.NeoOne -> DrawableIds.neo_health_one_thumb
                HealthSource.NeoGo -> DrawableIds.neo_health_go_thumb
                HealthSource.NeoOnyx -> DrawableIds.neo_health_onyx_thumb
                HealthSource.NeoPulse -> DrawableIds.neo_health_pulse_thumb
            }
        }

        /**
         * Must cover the same HealthSource values as iconResFor so every origin has both an icon
         * and a name.
         */
        fun nameResFor(externalOrigin: HealthSource): Int {
            return when(externalOrigin) {
                HealthSource.GoogleFit -> StringIds.google_fit_name
                HealthSource.AppleHealth -> StringIds.apple_health_name
                HealthSource.NeoOne -> StringIds.neo_health_one_name
                HealthSource.NeoGo -> StringIds.neo_health_go_name
                HealthSource.NeoOnyx -> StringIds.neo_health_onyx_name
                HealthSource.NeoPulse -> StringIds.neo_health_pulse_name
            }
        }
    }

}

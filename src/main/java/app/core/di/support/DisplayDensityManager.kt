/*
 * Picks the display density for activity list items. A density id saved in app preferences wins.
 * Otherwise users with coaching features get ADVANCED and everyone else gets DEFAULT. The three
 * lateinit fields must be assigned before use.
 */
package app.core.di.support

import activity.plan.ActivityPlanner
import app.base2.BaseApplication
import app.common.di.ResourceResolver
import app.common.util.putIntPreference
import app.player.model.DisplayDensity
import app.userprofile.UserProfileManager

class DisplayDensityManager {

    lateinit var userDetails: UserProfileManager
    lateinit var resourceRetriever: ResourceResolver
    lateinit var activityFactory: ActivityPlanner

    fun getDisplayDensity(): DisplayDensity {
        return loadStoredDensity() ?: if (userDetails.hasCoachingFeatures()) {
            DisplayDensity.ADVANCED
        } else {
            DisplayDensity.DEFAULT
        }
    }

    fun loadStoredDensity(): DisplayDensity? {
        val id = BaseApplication.appPrefs.getOrPutInt("usersettings.activity_list_item_display_density_option", -1)
        // An id that matches no DisplayDensity, such as the -1 default, gives null, and
        // getDisplayDensity then falls back.
        return DisplayDensity.values().firstOrNull {
            it.id == id
        }
    }

    fun saveDisplayDensity(displayDensity: DisplayDensity) {
        BaseApplication.appPrefs.prefs.putIntPreference("usersettings.activity_list_item_display_density_option", displayDensity.id)
    }

    companion object
}

/*
 * Holds contact card state with no logic of its own: a listener, a nullable ContactCardData and
 * four collaborators.
 */
package app.club.detail.contact

import app.club.detail.contact.ContactType
import app.club.mapper.ClubFeatureFlags
import app.deeplink.Navigator as ActivityNavigator
import app.intent.IntentLauncher
import app.userprofile.UserProfileManager
import app.widget.card.navigation.item.NavigationCardItem

class ClubServiceState {
    lateinit var listener: Listener
    @JvmField
    var serviceState: ContactCardData? = null
    /**
     * Each lateinit field throws if it is read before a caller assigns it, and nothing in this
     * class assigns them.
     */
    lateinit var activityNavigator: ActivityNavigator
    lateinit var clubFeatureFlags: ClubFeatureFlags
    lateinit var intentLauncher: IntentLauncher
    lateinit var userProfileManager: UserProfileManager

    interface Listener {
        fun onServiceStatesLoaded(service: List<NavigationCardItem>)
        fun onClubServicesChanged(contactTypes: List<ContactType>)
    }

    companion object ContactCard
}

/*
 * Loads a member's profile through ProfileSocialRetriever and turns it into an ordered list of
 * header, stats and message rows for ProfileView. loadProfile starts the fetch, and showProfile
 * fills the sections map, sending the whole flattened list again after each section changes.
 * loadSocialUpdates later adds further pages of updates through SocialUpdatesAction. userProfile
 * is set by the first result, so loadSocialUpdates and trackScreen do nothing before then. All Rx
 * subscriptions are gathered in one CompositeSubscription.
 */
package app.profile.header.rx

import app.abuse.BlockedUserStore
import app.abuse.ReportDialogHelper
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.common.di.ResourceResolver
import app.core.list.ListItem
import app.deeplink.Navigator as ActivityNavigator
import app.profile.data.ProfileImageState
import app.profile.header.item.UserProfileItem
import app.profile.image.action.ProfileImageUploader
import app.profile.image.action.ProfileSocialRetriever
import app.profile.member.MemberProfile
import app.profile.model.ProfileData
import app.rx.ErrorLogger
import app.social.stream.ActivityFeedItem
import app.stream.item.NoContentItem
import app.stream.item.StreamItem
import app.analytics.AnalyticsTracker as Tracker
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject

class ProfilePresenter : LifecycleScopeActivity() {

    @Inject lateinit var profileInteractor: ProfileImageState
    @Inject lateinit var socialUpdatesInteractor: ProfileImageUploader
    @Inject lateinit var userDetails: UserProfileManager
    @Inject lateinit var retrieveInteractor: ProfileSocialRetriever
    @Inject lateinit var blockUserInteractor: BlockedUserStore
    @Inject lateinit var followInteractor: ReportDialogHelper
    @Inject lateinit var analyticsInteractor: AnalyticsTracker

    @Inject lateinit var view: ProfileView
    @Inject lateinit var navigator: ActivityNavigator
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var resourceRetriever: ResourceResolver

    /**
     * Set only by showProfile, so the isInitialized checks in loadSocialUpdates and trackScreen
     * skip any call made before the profile has loaded.
     */
    lateinit var userProfile: MemberProfile
    /**
     * Keeps insertion order. On the first load HEADER, STATS and MESSAGES are put in that order,
     * and a later put for an existing key keeps its place, so the flattened rows always stay in
     * that order.
     */
    private val sections = LinkedHashMap<Section, List<ListItem>>()

    /**
     * Holds every subscription started here, including the profile load and each page request.
     */
    private val subscriptions = rx.subscriptions.CompositeSubscription()

    /**
     * Calls the presenter makes on its screen; getUserId supplies the id that loadProfile fetches.
     */
    interface ProfileView {
        fun getUserId(): Int

        fun showLoading()
        fun showEmptyState()
        fun showLoadingError()
        fun hideContent()
        fun showBlockedState()
        fun showOtherUserState()
        fun showAvatar(imageId: String?)
        fun setName(name: String?)
        fun showActions()

        fun showFollowOption()
        fun showConnectOption()

        fun showSections(set: List<ListItem>)
        fun clearSocialUpdates()
    }


    enum class Section(val key: String) {
        HEADER("header"),
        STATS("stats"),
        MESSAGES("messages")
    }

    private fun showProfile(result: ProfileSocialRetriever.RetrieveResult) {
        val profile = result.userProfile
        if (profile != null) {
            // Must be assigned before any isBlocked call, because isBlocked reads the id from
            // userProfile.
            userProfile = profile

            // The blocked or other-user state and the actions are shown only when the profile does
            // not belong to the signed-in user.
            if (profile.userId != userDetails.userId) {
                if (isBlocked()) {
                    view.showBlockedState()
                } else {
                    view.showOtherUserState()
                }
                view.showActions()
            }
            view.showAvatar(profile.coverImageId)
            view.setName(profile.userDisplayname)

            // && binds tighter than ||, so the user's own profile gets the connect option. Another
            // user's profile gets it only when that user is neither active nor blocked; for
            // example, a blocked user who is not active gets the follow option.
            if (isCurrentUser(profile.userId) || !profile.isActive && !isBlocked()) {
                view.showConnectOption()
            } else {
                view.showFollowOption()
            }
            // The header is pushed at once, so it appears before the stats and message rows are
            // built.
            sections.put(Section.HEADER, listOf<ListItem>(ProfileData(profile, isBlocked())))
            refreshSections()

            // The stats row appears only when the profile is not active, the user is not blocked
            // and all four totals are present. Otherwise STATS is set to an empty list, which
            // clears any row left from an earlier load.
            if (!profile.isActive && profile.totalKcal != null && profile.fitnessPoints != null && profile.totalKm != null && profile.totalMinutes != null && !isBlocked()) {
                sections.put(Section.STATS, listOf<ListItem>(UserProfileItem(profile)))
            } else {
                sections.put(Section.STATS, ArrayList())
            }
            refreshSections()

            trackScreen()
        }

        // For the message section, a blocked user always gets the blocked row. Otherwise a profile
        // that is not active shows its first page of updates or an empty-content row, and an
        // active profile shows the private-profile row.
        if (isBlocked()) {
            val blockedMessage = resourceRetriever.getFormattedStringWithArg(R.string.user_is_blocked, userProfile.userDisplayname)
            sections.put(Section.MESSAGES, listOf<ListItem>(NoContentItem(blockedMessage, R.drawable.ic_no)))
            refreshSections()
        } else if (!profile.isActive) {
            val socialUpdates = result.socialUpdates
            if (!socialUpdates.isEmpty()) {
                // Page 1 makes this list replace any messages shown earlier.
                addSocialUpdates(1, socialUpdates)
            } else {
                sections.put(Section.MESSAGES, listOf<ListItem>(NoContentItem(R.string.user_profile_socail_updates_no_content, R.drawable.ic_empty_community)))
                refreshSections()
            }
        } else {
            sections.put(Section.MESSAGES, listOf<ListItem>(NoContentItem(R.string.user_profile_social_updates_private, R.drawable.ic_private_profile)))
            refreshSections()
        }
    }

    fun isCurrentUser(userId: Int): Boolean {
        return userId == userDetails.userId
    }

    private fun isBlocked(): Boolean {
        return blockUserInteractor.isBlocked(userProfile.userId)
    }

    /**
     * A page of 1 or lower replaces the MESSAGES rows, and any later page appends to them. For
     * example, page 2 with 30 items after page 1's 30 items gives 60 StreamItems.
     */
    private fun addSocialUpdates(page: Int, socialUpdates: List<ActivityFeedItem>) {
        // A copy of the messages so far (none before the first page has stored any), so a
        // read-only listOf placeholder is never added to.
        var updates = sections[Section.MESSAGES].orEmpty().toMutableList()
        // The first page replaces the messages shown so far
        if (page <= 1) {
            updates = ArrayList()
            view.clearSocialUpdates()
        }

        // The last flag is true when the update was posted by someone other than the profile's
        // owner.
        socialUpdates.forEach { update -> updates.add(StreamItem(
                update,
                true,
                false,
                update.userId != userProfile.userId)) }
        sections.put(Section.MESSAGES, updates)
        refreshSections()
    }

    /**
     * Does nothing until the profile has loaded, since the request needs userProfile. Any error
     * that reaches the subscriber goes to ErrorLogger.
     */
    fun loadSocialUpdates(page: Int) {
        if (::userProfile.isInitialized) {
            subscriptions.add(retrieveInteractor.retrieveSocialUpdatesPage(userProfile, page)
                    .subscribe(SocialUpdatesAction(page), ErrorLogger()))
        }
    }

    fun loadProfile() {
        // Fetches the profile and its first page of updates for the view's user id. Errors go to
        // ErrorAction, and showProfile is not called.
        subscriptions.add(retrieveInteractor.retrieveByRemoteId(view.getUserId()).subscribe({ result ->
            showProfile(result)
        }, ErrorAction()))
    }

    /**
     * Reports USER_PROFILE_ME for the signed-in user's own profile and USER_PROFILE otherwise.
     */
    fun trackScreen() {
        if (::userProfile.isInitialized) {
            val screen = if (isCurrentUser(userProfile.userId)) AnalyticsScreen.USER_PROFILE_ME else AnalyticsScreen.USER_PROFILE
            analyticsInteractor.trackScreen(screen)
        }
    }

    /**
     * Flattens all sections in map order and sends the full list every time, so the view always
     * receives every row, not just the section that changed.
     */
    private fun refreshSections() {
        val result = ArrayList<ListItem>()
        sections.values.forEach { list -> result.addAll(list) }
        view.showSections(result)
    }

    /**
     * Carries the requested page into the callback, so addSocialUpdates can tell a first page,
     * which replaces the rows, from a later one, which appends.
     */
    inner class SocialUpdatesAction(val page: Int) : rx.functions.Action1<List<ActivityFeedItem>> {
        override fun call(socialUpdates: List<ActivityFeedItem>) {
            addSocialUpdates(page, socialUpdates)
        }
    }

}

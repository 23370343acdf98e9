/*
 * Shows a member's profile as a header list and wires its ProfilePresenter by hand in onCreate. A
 * profile repository and an update feed repository are built and given to a
 * ProfileSocialRetriever, which the presenter loads through. The presenter then drives the screen
 * through the ProfileView callbacks here, which switch the progress bar, message text, list and
 * posting button and feed the adapter its sections. Two bus subscriptions on the presenter's
 * ProfileImageState hand its user and profile keys to actions built around the presenter, and
 * onDestroy unsubscribes them. One flag decides whether the rebuilt options menu has a find-people
 * item.
 */
package velrato.android.virtuagym.presentation.screen.profile.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base3.SystemUiActivity
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.di.component.AccessComponentImpl
import app.profile.header.adapter.ComposePostClickListener
import app.profile.header.adapter.ProfileHeaderAdapterDelegate
import app.profile.header.rx.BlockOrNavigateAction
import app.profile.header.rx.ProfilePresenter
import app.profile.header.rx.RefreshAction
import app.profile.data.ProfileImageState
import app.profile.model.ProfileData
import app.abuse.BlockedUserStore
import app.profile.image.action.ProfileSocialRetriever
import app.profile.member.UserSummaryMapper
import app.social.stream.RentaTorMapper
import app.social.update.RentaTorApi
import app.user.compact.response.UserCompactResponseParser
import app.user.profile.UserProfileRepository
import app.user.profile.response.UserProfileApiResponseParser
import user.compact.CompactUserMapper
import velrato.android.common.domain.update.feed.UpdateFeedRepository
import kotlinx.android.synthetic.main.activity_user_profile.*
import velrato.android.virtuagym.pro.pft.R

/**
 * A member's profile: picture, name, stats and social updates of the user given by
 * [EXTRA_USER_ID] (the signed-in user's own profile when it is their id).
 */
class UserProfileActivity : SystemUiActivity(), ProfilePresenter.ProfileView {

    lateinit var presenter: ProfilePresenter

    /**
     * Set in onCreate from the component; showAvatar loads the picture through it.
     */
    lateinit var imageLoader: ThumbnailLoader

    private val adapter = ProfileHeaderAdapterDelegate()

    /**
     * Stays false until showConnectOption runs, so the menu has no find-people item before the
     * presenter decides.
     */
    private var showsConnectOption = false

    /** The header's taps (picture, like) that the presenter takes from the profile bus. */
    private val busSubscriptions = rx.subscriptions.CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        imageLoader = component.createFileStorage()
        val profileRepository = UserProfileRepository()
        profileRepository.apiCallInterceptor = component.createApiCallInterceptor()
        profileRepository.userDetails = component.userDetails()
        profileRepository.apiResponseParser = UserProfileApiResponseParser()
        profileRepository.mapper = UserSummaryMapper().also { it.userProfileManager = component.userDetails() }
        profileRepository.userCompactApiResponseParser = UserCompactResponseParser()
        profileRepository.userCompactMapper = CompactUserMapper()
        val updateRepository = UpdateFeedRepository()
        updateRepository.apiCallInterceptor = component.createApiCallInterceptor()
        updateRepository.remoteSource = RentaTorApi()
        updateRepository.updateMapper = RentaTorMapper()
        val retriever = ProfileSocialRetriever()
        retriever.requester = profileRepository
        retriever.rentaTorRequester = updateRepository
        retriever.userDetails = component.userDetails()
        presenter = ProfilePresenter()
        presenter.lifecycle = component.lifecycleProvider.get()
        presenter.retrieveInteractor = retriever
        presenter.userDetails = component.userDetails()
        presenter.blockUserInteractor = BlockedUserStore()
        presenter.analyticsInteractor = component.preferenceStore()
        presenter.tracker = component.preferenceStore()
        presenter.navigator = component.httpClientProvider()
        presenter.resourceRetriever = component.createResourceRetriever()
        presenter.profileInteractor = ProfileImageState()
        // Both subscriptions go into busSubscriptions so that onDestroy can drop them with one
        // clear call.
        busSubscriptions.add(presenter.profileInteractor.subscribe(ProfileImageState.userKey, BlockOrNavigateAction<ProfileData>(presenter)))
        busSubscriptions.add(presenter.profileInteractor.subscribe(ProfileImageState.profileKey, RefreshAction<ProfileData>(presenter)))

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        compose_post_button.setOnClickListener(ComposePostClickListener(this))

        // The view is attached before loadProfile, so the show callbacks that loading triggers
        // have this activity to act on.
        presenter.view = this
        presenter.loadProfile()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one tracks it again.
        presenter.trackScreen()
    }

    /**
     * Without the extra, the id is 0.
     */
    override fun getUserId(): Int = intent.getIntExtra(EXTRA_USER_ID, 0)

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
        // Only the progress bar and the message switch here; the list keeps whatever visibility it
        // had.
        message_text.visibility = View.GONE
    }

    override fun showEmptyState() {
        progress_bar.visibility = View.GONE
        // A profile that was not found gets its text in the same view the network error uses; the
        // list is left as it is.
        message_text.setText(R.string.user_profile_not_found)
        message_text.visibility = View.VISIBLE
    }

    override fun showLoadingError() {
        progress_bar.visibility = View.GONE
        message_text.setText(R.string.error_action_requires_network)
        message_text.visibility = View.VISIBLE
    }

    override fun hideContent() {
        list.visibility = View.GONE
    }

    /** A blocked member's profile offers no posting. */
    override fun showBlockedState() {
        compose_post_button.visibility = View.GONE
    }

    override fun showOtherUserState() {
        list.visibility = View.VISIBLE
    }

    override fun showAvatar(imageId: String?) {
        // A failed load falls back to the gender-neutral drawable.
        imageLoader.loadThumbnail(imageId, ImageQuality.PROFILE_PICTURE_THUMB_220_220)
            .error(R.drawable.ic_gender_neutral)
            .into(avatar_image)
    }

    override fun setName(name: String?) {
        // The name becomes the action bar title; with no action bar, the safe call does nothing.
        supportActionBar?.title = name
    }

    override fun showActions() {
        compose_post_button.visibility = View.VISIBLE
    }

    /** Another member's profile: following is done from the header's own button. */
    override fun showFollowOption() {
        showsConnectOption = false
        // invalidateOptionsMenu makes Android rebuild the menu, so onCreateOptionsMenu sees the
        // new flag value and adds or leaves out the item.
        invalidateOptionsMenu()
    }

    /** The own profile (or an inactive one) offers finding people to connect with instead. */
    override fun showConnectOption() {
        showsConnectOption = true
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showsConnectOption) {
            // The item takes MENU_CONNECT as its id, which onOptionsItemSelected matches on.
            menu.add(Menu.NONE, MENU_CONNECT, Menu.NONE, R.string.user_profile_find_people)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_CONNECT) {
            // Handled here and reported as consumed; every other item goes to the superclass.
            presenter.navigator.openSearchUsers(false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showSections(set: List<ListItem>) {
        progress_bar.visibility = View.GONE
        list.visibility = View.VISIBLE
        // The progress bar is hidden and the list shown before the adapter gets its new sections.
        adapter.setItems(set)
    }

    override fun clearSocialUpdates() {
        // Only scrolls back to the top; the items stay until the next showSections.
        list.scrollToPosition(0)
    }

    override fun onDestroy() {
        // clear unsubscribes both bus subscriptions before the activity is torn down.
        busSubscriptions.clear()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish, so the exit plays these slide animations instead of the
        // default ones.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {
        /**
         * The key getUserId reads; whoever launches this screen puts the member id under it.
         */
        const val EXTRA_USER_ID = "extra_user_id"
        private const val MENU_CONNECT = 1
    }
}

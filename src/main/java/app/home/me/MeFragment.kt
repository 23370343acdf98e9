/*
 * Shows the user's Me home screen: a toolbar with a settings menu, a swipe-refresh scroll view and
 * a set of cards. An AccountPresenter handles profile-image picking, navigation and analytics.
 * onCreate builds the presenter and wires its dependencies from the AppComponent. onViewCreated
 * sets up the toolbar, the refresh listener and the progress card, then attaches the fragment as
 * the presenter's view. Each onResume subscribes the presenter to profile-picker signals, tracks
 * the screen and refreshes card visibility, and onPause releases those and the child cards'
 * subscriptions.
 */
package app.home.me

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.base3.SystemUiActivity
import app.common.bitmap.BitmapResizer
import ui.dialog.DialogFactory
import app.navigation.community.CommunityScreen
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.AppComponent
import g.a.b.a.a.f.d.account.AccountPresenter
import g.a.b.a.a.f.d.account.BitmapPickedListener
import g.a.b.a.a.f.d.account.ProfileUpdateAction
import g.a.b.a.f.capture.ImageCaptureAction
import app.image.signals.ImageSignals
import app.res.ViewIds
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.screen.home.me.view.pro.ProPromotionCard
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCard
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.loginmethodwarning.LoginMethodWarningCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
import velrato.android.virtuagym.pro.pft.R

class MeFragment : Fragment(), AccountPresenter.AccountView, CommunityScreen {

    /**
     * Readable from outside but assigned only here. It is set in onCreate, so reading it before
     * then throws.
     */
    lateinit var presenter: AccountPresenter
        private set

    private lateinit var dialogFactory: DialogFactory

    /**
     * Set true by onAttachedToView and false by setInactive, and reported through isActive.
     */
    private var active = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so the fragment receives onCreateOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true)

        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent
        presenter = AccountPresenter().apply {
            userProfileImageInteractor = appComponent.userProfileImageInteractorProvider.get()
            navigator = appComponent.provideActivityNavigator()
            // The picker bus is a fresh ImageSignals for each fragment, while the other
            // dependencies come from the app component.
            profilePickerBus = ImageSignals()
            photoCapture = appComponent.provideProfilePicker()
            bitmapResizer = BitmapResizer()
            analyticsInteractor = appComponent.provideAnalyticsInteractor()
            syncWorkerManager = appComponent.provideSyncWorkerManager()
        }
        dialogFactory = appComponent.provideDialogFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        (view.findViewById(ViewIds.swipe_refresh) as BrandAwareSwipeRefreshLayout)
                .setOnRefreshListener(SyncRefreshListener(this))

        (view.findViewById(ViewIds.progress_card) as ProgressCard)
                .setTargetDestination(ProgressCard.Destination.PROGRESS_OVERVIEW)

        // Assigned after the views have been set up, and before onPause calls
        // presenter.view.showLoading.
        presenter.view = this
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The settings menu is inflated into the toolbar itself rather than into the menu passed
        // in.
        requireView().findViewById<BrandAwareToolbar>(ViewIds.toolbar).inflateMenu(R.menu.menu_settings)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Titles pushed through this method are ignored; the toolbar title is set in setupToolbar.
     */
    override fun setTitle(title: String) {}

    override fun onResume() {
        super.onResume()
        // Subscribed on every resume and released by disposables.clear() in onPause, so the pair stays
        // balanced across visibility changes.
        presenter.disposables.add(presenter.profilePickerBus.subscribeIo(ImageSignals.voidSignal, ProfileUpdateAction<Any>(presenter)))

        presenter.trackHomeScreen()

        showContent()
    }

    override fun onPause() {
        super.onPause()
        // Clearing here balances the subscription added in onResume. The child cards'
        // subscriptions and the progress card are released below in the same way.
        presenter.disposables.clear()
        // showLoading only stops the refresh spinner, so a pull-to-refresh in progress is not left
        // spinning while paused.
        presenter.view.showLoading()
        requireView().findViewById<AccountClubView>(ViewIds.club_account_view).presenter.subscriptions.clear()
        requireView().findViewById<HomeMeProductsCard>(ViewIds.my_products_view).presenter.subscriptions.clear()
        requireView().findViewById<BodyCompositionCard>(ViewIds.body_composition_view).presenter.disposables.clear()
        requireView().findViewById<HistoryCard>(ViewIds.history_card).presenter.subscriptions.clear()
        requireView().findViewById<HomeMeHeaderView>(ViewIds.me_profile_header).presenter.subscriptions.clear()
        requireView().findViewById<ProgressCard>(ViewIds.progress_card).pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttachedToView() {
        setupToolbar()

        (activity as SystemUiActivity?)?.setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        active = true
        // The check avoids an UninitializedPropertyAccessException if this runs before onCreate
        // has built the presenter. In that case the screen is not tracked here.
        if (::presenter.isInitialized) {
            presenter.trackHomeScreen()
        }
    }

    override fun isActive() = active

    override fun setInactive() {
        active = false
    }

    private fun setupToolbar() {
        // With no attached activity there is no action bar to set, so the whole setup is skipped.
        if (activity != null) {
            (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(ViewIds.toolbar))
            (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.me)

            ViewUtils.applyStatusBarPadding(requireView().findViewById<BrandAwareToolbar>(ViewIds.toolbar))
        }
    }

    override fun showLoading() {
        view?.findViewById<BrandAwareSwipeRefreshLayout>(ViewIds.swipe_refresh)?.isRefreshing = false
    }

    override fun showContent() {
        // The let only checks that a view exists and contains the club card. The body then looks
        // up each card again with requireView and asks it to recompute its visibility.
        view?.findViewById<AccountClubView>(ViewIds.club_account_view)?.let {
            requireView().findViewById<AccountClubView>(ViewIds.club_account_view).refreshVisibility()
            requireView().findViewById<HomeMeProductsCard>(ViewIds.my_products_view).refreshVisibility()
            requireView().findViewById<HomeMeHeaderView>(ViewIds.me_profile_header).refreshVisibility()
            requireView().findViewById<BodyCompositionCard>(ViewIds.body_composition_view).refreshVisibility()
            requireView().findViewById<HistoryCard>(ViewIds.history_card).refreshVisibility()
            requireView().findViewById<AchievementCard>(ViewIds.achievement_card).refreshVisibility()
            requireView().findViewById<ProgressCard>(ViewIds.progress_card).refreshVisibility()
            requireView().findViewById<ProPromotionCard>(ViewIds.pro_promotion_card).refreshVisibility()
            requireView().findViewById<LoginMethodWarningCard>(ViewIds.login_method_warning_card).refreshVisibility()
        }
    }

    override fun hideProgress() {
        requireView().findViewById<HomeMeHeaderView>(ViewIds.me_profile_header).refreshVisibility()
    }

    override fun onProfileUpdated() {
        // In the resulting dialog, index 0 of image_pick_options starts the gallery picker. Any
        // other index requests the camera permission, with an ImageCaptureAction run as the
        // follow-up. The dialog is dismissed in both cases.
        val items = ArrayList(resources.getStringArray(R.array.image_pick_options).toList())
        dialogFactory.createListDialog(items, DialogInterface.OnClickListener { dialog, which ->
            if (which == 0) {
                // Launch a picker.
                presenter.photoCapture.pickImage(presenter)
            } else {
                // Capture.
                val captureAction = ImageCaptureAction(presenter.photoCapture, presenter)
                presenter.photoCapture.helper.requestPermission(Manifest.permission.CAMERA, captureAction)
            }
            dialog.dismiss()
        }, null).show()
    }

    override fun showImageError() {
        Toast.makeText(activity, R.string.upload_profile_image_error, Toast.LENGTH_SHORT).show()
    }

    override fun scrollToTop() {
        view?.findViewById<NestedScrollView>(ViewIds.scroll_view)?.run {
            // Jumps to the top first, then flings with a negative, that is upward, velocity of
            // 5000 pixels per second.
            scrollTo(0, 0)
            fling(-5000)
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                              ACTIVITY RESULTS
    // ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes that photoCapture recognises as its own are forwarded, with a
        // BitmapPickedListener wrapping the presenter to receive the result. All other results are
        // dropped without calling super.
        if (presenter.photoCapture.isImageRequest(requestCode)) {
            presenter.photoCapture.onActivityResult(requestCode, resultCode, data, BitmapPickedListener(presenter))
        }
    }

    /**
     * Both profile-image callbacks do nothing in this fragment.
     */
    override fun onProfileImageSet(profileImageId: Int) = Unit
    override fun onProfileImageError(errorCode: Int) = Unit

    /**
     * Returns true after opening settings to mark the item handled; other items fall through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.settings) {
        presenter.navigator.openSettings()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    companion object
}

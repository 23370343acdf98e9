/*
 * Shows a detail screen for one record, with a header (picture, name, gender, age, goal), a
 * five-page tabbed pager, a toolbar contact menu and a floating button that expands into
 * navigation cards. It implements the view interfaces of two injected presenters, so most UI
 * changes arrive as callbacks the presenters make, often through presenter.view, which is this
 * activity. onCreate injects the fields, builds the views, attaches both presenters and starts a
 * sync. onResume adds bus and database subscriptions, and onPause clears them. onActivityResult
 * routes image-picker results to the presenter, restarts the sync for request code 10 and forwards
 * every result to all hosted fragments.
 */
package app.elritec.detail

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.pro.pft.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_coach_client_detail.*

import app.coach.activation.CardEvents as ActivateClientBus
import app.coach.activation.model.ContactMethod
import app.coach.activation.presenter.ElriTecActivationPresenter
import app.coach.activation.presenter.ElriTecDetailPresenter
import app.coach.activation.presenter.ElriTecSetter
import app.coach.activation.presenter.PictureUploadCallback
import app.coach.activation.presenter.RefreshOnSyncAction
import app.coach.clientnotes.ElriTecNotesFragment
import app.coach.client.account.listener.ClientAccountFragment
import app.coach.performance.view.PerformanceFragment
import app.coach.plan.CoachPlanFragment
import app.base3.SystemUiActivity
import app.common.domain.branding.ColorItem
import app.common.domain.branding.ColorLabel
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.di.support.ComponentFactory as ComponentInjector
import app.di.component.AccessComponentImpl
import app.core.logging.Logger
import app.core.util.Gender
import app.core.view.ViewUtils
import app.diary.WeekDiaryBus
import app.dialog.base.BaseDialogFragment
import app.extensions.addTappableBottomMarginFromParent
import app.home.tabs.HomeTab
import app.navigation2.NavigationCardsView
import app.units.Timestamp
import app.ui.dialog3.ConfirmDialog.ConfirmListener
import app.ui.dialog.loading.LoadingDialog
import app.core.common.ui.widget.pager.EntryPagerAdapter
import app.core.common.ui.widget.pager.PageEntry
import activity.editable.FlowConfig
import coach.client.info.ClientInfoFragment
import ui.dialog.DialogFactory
import unnamed.MemberClickHandler
import unnamed.ViewUpdateAction

/**
 * Acts as the view for both presenters at once, so a callback from either one lands on the same
 * screen.
 */
class ElriTecDetailActivity :
    SystemUiActivity(),
    ElriTecDetailPresenter.ElriTecDetailView,
    ElriTecActivationPresenter.View {

    /**
     * Set by the injection in onCreate; it must run before any of these lateinit fields is read,
     * or the read throws.
     */
    @Inject
    lateinit var presenter: ElriTecDetailPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var primaryColor: ColorLabel

    @Inject
    lateinit var accentColor: ColorItem

    /**
     * Created at most once, by the first call to setClientDetails; the isInitialized check there
     * depends on this staying unassigned until then.
     */
    lateinit var clientInvitationDialog: ClientInvitationDialog

    /**
     * Read only in onPrepareOptionsMenu; once showNoContactOptions sets it to false, nothing in
     * this class sets it back to true.
     */
    var contactMenuVisible = true

    lateinit var tabAdapter: EntryPagerAdapter

    /**
     * Holds the loading dialog currently shown, if any; null until showProgressDialog runs for the
     * first time.
     */
    var progressDialog: LoadingDialog? = null

    @Inject
    lateinit var activateClientElriTecPresenter: ElriTecActivationPresenter

    @Inject
    lateinit var imageLoader: ThumbnailLoader

    /**
     * Returns false when the launching intent does not carry the extra.
     */
    override fun canEditClient(): Boolean =
        intent.getBooleanExtra("show_client_invitation_dialog", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach_client_detail)

        // Injection comes before every use of the injected fields below, such as primaryColor on
        // the tab indicator and the presenter attach.
        ComponentInjector.createActivityComponent<AccessComponentImpl>(this).inject(this)

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            // Uses the first title because the pager starts on page 0.
            setTitle(tabTitles[0])
        }

        ViewUtils.applyStatusBarPadding(toolbar)
        displayBackArrow(toolbar)

        // The icon's top margin grows by the status bar height, so it stays below the status bar
        // that the transparent system UI overlays.
        ViewUtils.setClickListener(toolbar_icon, ToolbarIconClickListener(this))

        (toolbar_icon.layoutParams as FrameLayout.LayoutParams).run {
            topMargin += statusBarHeight
            toolbar_icon.layoutParams = this
        }

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        setNavigationBarColor(R.color.white_fifty_percent_alpha, main_layout)

        tabAdapter = EntryPagerAdapter(supportFragmentManager)

        // Page order is fixed. The icon list, tabTitles and getCurrentState, which casts
        // fragments[0] to CoachPlanFragment, all rely on these positions.
        tabAdapter.addPages(
            arrayListOf(
                PageEntry("", CoachPlanFragment()),
                PageEntry("", PerformanceFragment()),
                PageEntry("", ElriTecNotesFragment()),
                PageEntry("", ClientInfoFragment()),
                PageEntry("", ClientAccountFragment())
            )
        )

        // With saving disabled, the pager does not restore its current page, so a recreated screen
        // opens on page 0 again, matching the title and tint set here.
        pager.isSaveEnabled = false
        pager.adapter = tabAdapter
        // Keeps up to three pages on each side alive. From page 0, pages 1 to 3 stay created and
        // page 4 does not; from page 2, all five pages stay created.
        pager.offscreenPageLimit = 3
        // getDimension returns a float, and toInt truncates any fractional pixel.
        pager.pageMargin = resources.getDimension(R.dimen.keyline1).toInt()
        pager.setPageMarginDrawable(R.color.bg_screen_secondary)
        tab_layout.setupWithViewPager(pager)

        tab_layout.setSelectedTabIndicatorColor(primaryColor.color)

        // Icons are matched to tabs by index, so this list must follow the page order above.
        listOf(
            R.drawable.ic_plan,
            R.drawable.ic_level,
            R.drawable.ic_note,
            R.drawable.ic_stopwatch,
            R.drawable.ic_person
        ).forEachIndexed { i, icon ->
            tab_layout.getTabAt(i)?.setIcon(icon)
        }

        (0..tab_layout.tabCount).forEach { index ->
            if (index == 0) {
                // Only the first tab starts in the primary color because it is the selected one;
                // the others start grey.
                tintTabIconPrimary(index)
            } else {
                tintTabIconGrey(index)
            }
        }

        // Both listeners receive this activity, so the tab and page changes they report are
        // handled through it.
        tab_layout.addOnTabSelectedListener(TabSelectedListener(this))
        pager.addOnPageChangeListener(PageChangeListener(this))

        // The two handlers differ only in the first argument: 0 for the picture and 1 for the info
        // box.
        client_picture.setOnClickListener(MemberClickHandler(0, this))
        client_info.setOnClickListener(MemberClickHandler(1, this))

        fab_button.isHapticFeedbackEnabled = true

        ViewUtils.setClickListener(fab_button, FabClickListener(this))

        fab_button.addTappableBottomMarginFromParent(main_content)

        collapsing_toolbar.layoutParams.run {
            // Grows the collapsing toolbar by the same status bar height that the toolbar received
            // as padding.
            height += statusBarHeight
        }

        // Attaching must come before the lines below, because they reach this activity through
        // presenter.view.
        presenter.attachView(this)

        presenter.navigationItems = presenter.navigationFabInteractor.getElriTecItems()

        // With no selected record, the floating button is hidden (showTabs sets it to GONE) and
        // the info box stops taking clicks.
        if (!presenter.userDetails.hasSelectedElriTec()) {
            presenter.view.showTabs()
            presenter.view.showRetryView()
        }

        // The sync starts only after the navigation items are set; the activation presenter is
        // attached last.
        presenter.startClientSync()
        activateClientElriTecPresenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates onto the toolbar itself rather than into the passed menu, and returns true so
        // the menu is displayed.
        toolbar.inflateMenu(R.menu.menu_coach_client)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_coach_client_contact) {
            // An empty list shows nothing, but the click is still consumed by returning true.
            if (presenter.contactMethods.size > 0) {
                presenter.view.showContactMethods(presenter.contactMethods)
            }
            return true
        }
        // Home triggers back handling and then still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clearing here and re-adding in onResume keeps one set of subscriptions for each time the
        // screen is in the foreground.
        presenter.subscriptions.clear()
        activateClientElriTecPresenter.subscriptions.clear()
        activateClientElriTecPresenter.syncSubscriptions.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.menu_coach_client_contact)
        // Applies the flag that showNoContactOptions may have changed.
        item.isVisible = contactMenuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Forces onPrepareOptionsMenu to run again, so the contact item reflects the current flag.
        invalidateOptionsMenu()

        // When the week diary bus reports a click on the empty state, RefreshOnSyncAction receives
        // it along with the presenter.
        presenter.subscribeToSync()
        presenter.subscriptions.add(presenter
            .weekDiaryBus
            .subscribe(WeekDiaryBus.emptyStateClicked, RefreshOnSyncAction<Any>(presenter))
        )
        presenter.loadGoals()
        presenter.trackTabSelected()

        // observe the selected coach client
        activateClientElriTecPresenter.run {
            // Database results for the selected record are delivered on the main thread and passed
            // to ElriTecSetter together with this presenter.
            subscriptions.add(
                ViewUtils.subscribe(
                    ViewUtils.observeOnMain(elriTecDao.findSelectedElriTec()),
                    ElriTecSetter(this)
                )
            )
        }

        // subscribe to invitation dialog events
        activateClientElriTecPresenter.subscriptions.add(
            activateClientElriTecPresenter.run {
                // The two bus handlers differ only in the first argument, 0 here and 1 below.
                activateClientBus.subscribe(ActivateClientBus.sSendInvitationClicked, ViewUpdateAction<Any>(0, this))
            }
        )

        // listen to manual activation
        activateClientElriTecPresenter.subscriptions.add(
            activateClientElriTecPresenter.run {
                activateClientBus.subscribe(ActivateClientBus.sActivateManuallyClicked, ViewUpdateAction<Any>(1, this))
            }
        )
    }

    override fun showContent() {
        // showContent and hideProgress behave the same way; neither clears the reference, and
        // calling dismiss again on a closed dialog does nothing.
        progressDialog?.dismiss()
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun showProgress() {
        showProgressDialog(R.string.dialog_coach_client_preparing_activation)
    }

    override fun showContactMethods(messageOptions: MutableList<ContactMethod>) {
        // Labels are built in the same order as messageOptions, so the clicked position indexes
        // both lists.
        val options = ArrayList<String>().apply {
            messageOptions.forEach {
                add(resources.getString(it.nameResId))
            }
        }

        dialogFactory.createListDialog(options, { dialogInterface, position ->
            dialogInterface.dismiss()
            presenter.run {
                when (messageOptions[position]) {
                    ContactMethod.CALL -> {
                        // TextUtils.isEmpty treats both null and "" as empty. For example, an
                        // empty city dials clubCode instead.
                        externalActionHandler.dial(
                            if (!TextUtils.isEmpty(elriTec.city)) {
                                elriTec.city
                            } else {
                                elriTec.clubCode
                            }
                        )
                    }

                    ContactMethod.EMAIL -> {
                        // Sends to the username with both remaining arguments null.
                        externalActionHandler.sendEmail(elriTec.username, null, null)
                    }

                    ContactMethod.TEXT -> {
                        val id = elriTec.city
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("sms:$id")
                        ).apply {
                            // The new-task flag allows startActivity from the handler's context
                            // even when that context is not an Activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // If no installed app handles the sms: URI, startActivity throws and a
                        // short toast is shown instead.
                        try {
                            externalActionHandler.context.startActivity(intent)
                        } catch (e: Exception) {
                            Toast.makeText(
                                externalActionHandler.context,
                                R.string.no_sms_supported_app_found,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    ContactMethod.WHATSAPP -> {
                        val intent = Intent(
                            Intent.ACTION_SENDTO,
                            Uri.parse("smsto:${elriTec.city}")
                        ).apply {
                            // setPackage limits the SENDTO intent to that single app package.
                            setPackage("com.whatsapp")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        externalActionHandler.context.startActivity(intent)
                    }
                }
            }
        }, null).show()
    }

    override fun showCallButton() {
        // hideCallButton makes these views invisible rather than gone, so they keep their space in
        // the layout.
        ViewUtils.show(pro_badge)
        ViewUtils.show(pro_circle)
    }

    override fun hideCallButton() {
        ViewUtils.invisible(pro_badge)
        ViewUtils.invisible(pro_circle)
    }

    override fun showMessage(goal: String) {
        ViewUtils.show(coach_client_goal)
        coach_client_goal.text = goal
    }

    override fun showLoadingFailed() {
        showProgressDialog(R.string.loading)
    }

    override fun refreshDetails() {
        // Option 0 picks an existing image. Any other index takes a picture, so extra array
        // entries would also take a picture.
        val options = ArrayList(listOf(*resources.getStringArray(R.array.image_pick_options)))
        // show dialog for the user to choose if they want to take a picture or select from gallery
        dialogFactory.createListDialog(
            options,
            DialogInterface.OnClickListener { dialogInterface, which ->
                if (which == 0) {
                    presenter.run {
                        imagePickerController.pickImage(this)
                    }
                } else {
                    presenter.run {
                        imagePickerController.takePicture(this)
                    }
                }
                dialogInterface.dismiss()
            },
            null
        ).show()
    }

    override fun setName(name: String) {
        coach_name.text = name
    }

    override fun setGender(gender: Gender) {
        coach_client_gender.setImageResource(gender.drawableResId)
        ViewUtils.show(coach_client_gender)

        // add a margin to the start of the age text
        coach_client_age.run {
            (layoutParams as ConstraintLayout.LayoutParams).run {
                // Spaces the age text away from the gender icon that has just become visible;
                // assigning layoutParams back makes the view lay out again.
                marginStart = resources.getDimensionPixelSize(R.dimen.content_spacing)

                layoutParams = this
            }
        }
    }

    override fun setAge(age: String) {
        coach_client_age.text = age
    }

    override fun showElriTecName(email: String) {
        // show a popup to the user
        val message = resources.getString(R.string.invite_email_sent_to)
        dialogFactory.createTextDialog(
            String.format(
                message,
                email
            )
        ).show()
    }

    override fun setClientDetails(gender: Gender?, firstname: String, email: String) {
        // only show invitation dialog once
        if (!::clientInvitationDialog.isInitialized) {
            Bundle().apply {
                // A null gender stores a null string under this key.
                putString("client_gender", gender?.initial)
                putString("client_name", firstname)
                putString("client_email", email)
            }.let {
                ClientInvitationDialog().apply {
                    arguments = it
                    clientInvitationDialog = this
                }
            }
            supportFragmentManager.beginTransaction().apply {
                // commitAllowingStateLoss does not throw if the state is already saved, but a
                // commit made after saving is not restored with the activity.
                replace(client_invitation_holder.id, clientInvitationDialog)
                commitAllowingStateLoss()
            }
            // make sure it's on top of the other elements
            client_invitation_holder.bringToFront()
            // listen to the dialog's buttons
            clientInvitationDialog.setListener(object : BaseDialogFragment.DialogListener {
                // Removing the fragment does not reset the field, so the dialog cannot reappear in
                // this activity instance.
                override fun dialogClosed() {
                    supportFragmentManager.beginTransaction().run {
                        remove(clientInvitationDialog)
                        commitAllowingStateLoss()
                    }
                }

                override fun onPositiveClicked() {
                    // Only the positive button acts, by refreshing the activation presenter.
                    activateClientElriTecPresenter.refresh()
                }

                override fun onNegativeClicked() {
                    // do nothing
                }

                override fun onNeutralClicked() {
                    // do nothing
                }
            })
        }
    }

    override fun setProfileImage(imageId: String) {
        // Loads a 220 by 220 profile thumbnail, center-cropped into the header picture.
        val request = imageLoader.loadThumbnail(imageId, ImageQuality.PROFILE_PICTURE_THUMB_220_220)
            .apply {
                centerCrop2()
            }
        request.into(client_picture)
    }

    override fun getCurrentState(): Timestamp? {
        // Returns null if page 0 has no fragment or view yet, or if its layout has no calendar
        // widget.
        return (tabAdapter.fragments[0] as CoachPlanFragment?)
            ?.view
            ?.findViewById<CalendarWidget>(R.id.calendar_widget)
            ?.selectedDay
    }

    override fun dismiss() {
        // Calls super.finish because finish below is overridden to ask the presenter first;
        // calling it here would route back through the presenter.
        super.finish()

        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun setNavigationItems(tabs: List<HomeTab>) {
        val cardsListener = object : NavigationCardsView.Listener {
            override fun onCardClick(tab: HomeTab) {
                presenter.run {
                    // Without a day selected on the plan page, zero days from today (that is,
                    // today) is used.
                    val currentState: Timestamp = view.getCurrentState() ?: Timestamp.ofDaysFromToday(0)

                    when (tab) {
                        HomeTab.SCHEDULE -> {
                            navigator.openSchedule(null, currentState)
                        }

                        HomeTab.ACTIVITIES -> {
                            navigator.openActivityBrowser(
                                FlowConfig(false, 0, true, true, false, true, false, currentState),
                                null
                            )
                        }

                        HomeTab.PROGRESS -> {
                            // The progress card navigates back instead of opening a screen.
                            navigator.onBack()
                        }

                        HomeTab.CHALLENGES -> {
                            navigator.openChallengeOverview(null)
                        }

                        else -> {
                            // Any other tab is only logged, but the cards still collapse below.
                            Logger.logBreadcrumb("The enum: $tab is unknown to the system")
                        }
                    }

                    // Runs after every card click, whichever branch was taken.
                    hideNavigationItems()
                }
            }

            override fun onHolderClick() {
                presenter.hideNavigationItems()
            }
        }

        // The button is attached to the parent layout before it shows the cards.
        fab_button.attachToParent(main_layout)
        fab_button.showNavigationItems(tabs, cardsListener)
    }

    override fun showMissingElriTec() {
        dialogFactory.createResourceDialog(
            R.string.error_no_member_email
        ).show()
    }

    override fun showRetryView() {
        // make sure the user is not able to click on the client info box
        client_info.isClickable = false
    }

    override fun hideLoader() {
        ViewUtils.hide(progress_loader)
    }

    override fun hideNavigationItems() {
        fab_button.collapseFab()
    }

    override fun finish() {
        // The first back or finish with the cards expanded only collapses them; the next one
        // closes the screen through dismiss.
        if (presenter.navigationItemsShown) {
            presenter.hideNavigationItems()
        } else {
            presenter.view.dismiss()
        }
    }

    override fun showSyncError() {
        client_info.isClickable = true
    }

    override fun showError() {
        ViewUtils.hide(coach_client_goal)
    }

    override fun showError(connectionError: Throwable) {
        dialogFactory.createResourceDialog(
            R.string.error_no_network_connection
        ).show()
    }

    override fun showNoContactOptions() {
        // hide menu option
        contactMenuVisible = false
        // Rebuilds the menu so that onPrepareOptionsMenu hides the contact item.
        invalidateOptionsMenu()
    }

    override fun updateSelection() {
        dialogFactory.createResourceDialog(R.string.error_action_requires_network).show()
    }

    override fun showTabs() {
        // showTabs and showToolbar only toggle the floating button, between GONE and VISIBLE.
        fab_button.visibility = View.GONE
    }

    override fun showToolbar() {
        fab_button.visibility = View.VISIBLE
    }

    override fun showRetry() {
        // Only confirming starts activation; both buttons dismiss the dialog.
        dialogFactory.createMessageButtonDialog(getString(R.string.activation_by_coach_warning)).apply {
            listener = object : ConfirmListener {
                override fun onCancel(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: Dialog?) {
                    activateClientElriTecPresenter.activate()
                    dialog?.dismiss()
                }
            }
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.run {
            // Image requests are checked first, so a picker request code never reaches the branch
            // for code 10.
            if (imagePickerController.isImageRequest(requestCode)) {
                imagePickerController.onActivityResult(requestCode, resultCode, data, PictureUploadCallback(this))
            } else if (resultCode == RESULT_OK && requestCode == 10) {
                // A successful result for code 10 shows the button, makes the info box clickable
                // again, shows a loading dialog and restarts the sync from fresh subscriptions.
                view.showToolbar()
                view.showSyncError()
                view.showLoadingFailed()
                subscriptions.clear()
                subscribeToSync()
                startClientSync()
            }
        }

        // pass the result on to all fragments
        val fragmentManager = supportFragmentManager
        fragmentManager.run {
            // Every result, including one handled above, is also given to each fragment attached
            // to the manager.
            fragments.forEach { fragment ->
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun showProgressDialog(@StringRes messageRes: Int) {
        // The dialog cannot be cancelled by the user, so it closes only through showContent or
        // hideProgress. A new call dismisses any dialog already showing before replacing the
        // reference.
        progressDialog?.dismiss()
        progressDialog = LoadingDialog(this, messageRes).apply {
            // The loading dialog takes the injected accent color.
            color = accentColor.color
            setCancelable(false)
            show()
        }
    }

    private fun tintTabIconPrimary(position: Int) {
        // Does nothing when the tab or its icon is absent.
        tab_layout.getTabAt(position)?.icon?.run {
            ViewUtils.tintDrawable(this, primaryColor.color)
        }
    }

    private fun tintTabIconGrey(position: Int) {
        tab_layout.getTabAt(position)?.icon?.run {
            ViewUtils.tintDrawable(this, ContextCompat.getColor(this@ElriTecDetailActivity, R.color.medium_grey))
        }
    }

    companion object {

        /**
         * Indexed by page position, in the same order as the pages and icons in onCreate.
         */
        val tabTitles = listOf(
            R.string.plan,
            R.string.performance,
            R.string.coach_client_tab_notes,
            R.string.note_type_coaching,
            R.string.account
        )
    }
}

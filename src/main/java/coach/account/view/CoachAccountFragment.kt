/*
 * Account tab for a coach: a toolbar with a settings menu, several cards, and profile picture
 * upload. onViewCreated creates ProfilePicturePresenter from the fragment component and sets
 * presenter.view last. onResume refreshes each card and subscribes NetworkCheckAction to
 * profilePickerBus for voidSignal, and onPause clears the subscriptions of three cards and the
 * presenter. When the presenter calls showUploadDialog, the user chooses between pickImage and a
 * camera permission request. The result returns through onActivityResult, where imageBus keeps
 * only its own request codes and routes them to PhotoPickListener.
 */
package coach.account.view

import android.app.Dialog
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
import androidx.fragment.app.Fragment
import app.core.di.support.ComponentFactory
import app.common.bitmap.BitmapResizer
import app.core.view.ViewUtils
import app.feedback.dialog.text.TextDialog
import app.image.signals.ImageSignals
import ui.dialog.DialogFactory
import app.ui.dialog3.OkButtonDialog
import coach.profile.photo.NetworkCheckAction
import coach.profile.photo.PhotoPickListener
import coach.profile.photo.ProfilePicturePresenter
import velrato.android.virtuagym.pro.pft.R
import g.a.b.a.f.capture.ImageCaptureAction
import kotlinx.android.synthetic.main.fragment_coach_home_account.*
import app.widget.searchbar.SearchBarPresenter.SearchBarView

class CoachAccountFragment : Fragment(), ProfilePicturePresenter.ProfilePictureView, SearchBarView {
    /**
     * Assigned in onViewCreated and unset until then, which is why onPickerOpened checks
     * isInitialized before tracking.
     */
    private lateinit var presenter: ProfilePicturePresenter
    private lateinit var dialogFactory: DialogFactory
    /**
     * Reported by isActive. onPickerVisible and onPickerOpened set it, and only onPickerClosed
     * clears it.
     */
    private var pickerOpen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_coach_home_account,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than in onCreate because setupToolbar below needs the inflated toolbar
        // and scroll_view.
        val component = ComponentFactory.createFragmentComponent<app.di.component.AppComponent>(this)

        presenter = ProfilePicturePresenter()
        presenter.navigator = component.navigator()
        presenter.networkDetector = component.networkDetector()
        presenter.imageBus = component.provideProfilePicker()
        presenter.bitmapResizer = BitmapResizer()
        presenter.userProfileImageInteractor = component.createProfileImageUploader()
        presenter.analyticsInteractor = component.analyticsInteractor()
        // Each created view gets a fresh ImageSignals, and onResume subscribes to it.
        presenter.profilePickerBus = ImageSignals()

        dialogFactory = component.dialogFactory()
        setupToolbar()
        // Set after every dependency so the presenter has all of them before it calls back into
        // this view.
        presenter.view = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // The menu is inflated into the toolbar view itself, not into the menu argument.
        toolbar.inflateMenu(R.menu.menu_settings)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is handled here, and every other item falls back to the default
        // handling.
        return if (item.itemId == R.id.settings) {
            presenter.navigator.openSettings()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPickerVisible() {
        pickerOpen = true
    }

    override fun onPause() {
        super.onPause()
        // The profile card only requires its presenter to be set
        user_profile_card.presenter
        // Each card keeps its own subscriptions, so they are cleared one by one alongside the
        // presenter's.
        club_account_card.presenter.subscriptions.clear()
        navigation_card.presenter.subscriptions.clear()
        fitnessapp_card.presenter.subscriptions.clear()
        // Drops the picker-bus subscription added in onResume, so each resume holds just one.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Every card re-evaluates its visibility each time the screen comes back.
        user_profile_card.refreshVisibility()
        club_account_card.refreshVisibility()
        navigation_card.refreshVisibility()
        fitnessapp_card.refreshVisibility()
        devices_card.refreshVisibility()

        presenter.trackAccountView()
        // Added fresh on each resume and cleared in onPause. When voidSignal fires,
        // NetworkCheckAction runs with the presenter.
        presenter.subscriptions.add(
            presenter.profilePickerBus
                .subscribe(ImageSignals.voidSignal, NetworkCheckAction<Any>(presenter))
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.imageBus.run {
            // Request codes the image bus did not issue are ignored here and are left to super.
            if (isImageRequest(requestCode)) {
                onActivityResult(requestCode, resultCode, data, PhotoPickListener(presenter))
            }
        }
    }

    override fun showUploadDialog() {
        val items = resources.getStringArray(R.array.image_pick_options).toList()
        dialogFactory.createListDialog(
            ArrayList(items),
            DialogInterface.OnClickListener { d, which ->
                if (which == 0) {
                    presenter.imageBus
                        .pickImage(presenter)
                } else {
                    presenter.imageBus.helper
                        .requestPermission(
                            android.Manifest.permission.CAMERA,
                            ImageCaptureAction(
                                presenter.imageBus,
                                presenter
                            )
                        )
                }
                // The list dialog is dismissed after either choice.
                d.dismiss()
            },
            null
        ).show()
    }

    fun setupToolbar() {
        // Skipped when the fragment has no activity. Inside the block, the host is cast to
        // AppCompatActivity, so it must be one.
        activity?.let {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar!!.setTitle(R.string.account)
            ViewUtils.attachToolbarScroll(scroll_view, toolbar)
        }
    }

    override fun showNetworkError() {
        val textDialog: TextDialog =
            dialogFactory.createTextDialog(
                resources.getString(R.string.error_action_requires_network)
            )
        // The OK button closes this dialog through DismissDialogListener.
        textDialog.listener = CoachAccountFragment.DismissDialogListener(textDialog)
        textDialog.show()
    }

    override fun showError() {
        val toast = Toast.makeText(
            context,
            resources
                .getString(
                    R.string.upload_profile_image_error
                ),
            Toast.LENGTH_LONG
        )
        toast.show()
    }

    /**
     * Holds the dialog it closes. onConfirm ignores its own nullable dialog argument and dismisses
     * this one.
     */
    class DismissDialogListener(
        val textDialog: TextDialog
    ) : OkButtonDialog.OkListener {
        override fun onConfirm(dialog: Dialog?) {
            textDialog.dismiss()
        }
    }

    override fun setScreenTitle(title: String) {
        // The title is set in setupToolbar()
    }

    override fun onPickerOpened() {
        pickerOpen = true
        // Re-binds the toolbar as the support action bar each time the picker opens.
        setupToolbar()
        if (::presenter.isInitialized) {
            presenter.trackAccountView()
        }
    }

    override fun onPickerClosed() {
        pickerOpen = false
    }

    override fun isActive(): Boolean {
        return pickerOpen
    }

    override fun onItemSelected(position: Int) {
        // no-op
    }

    override fun onItemDeselected(position: Int) {
        // no-op
    }

    /**
     * Only the profile card is refreshed when progress ends.
     */
    override fun hideProgress() {
        user_profile_card.refreshVisibility()
    }
}

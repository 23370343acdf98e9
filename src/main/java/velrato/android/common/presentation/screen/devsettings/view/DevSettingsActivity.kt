/*
 * Hosts a developer-settings screen with switches for acceptance and test environments and for
 * acting as another user, plus text fields for a user id, a test server id and a test account club
 * id. `onCreate` builds the presenter, sends every switch change and text edit to it, then
 * restores the stored preference values into the widgets. The restoring calls go through
 * `presenter.view`, which is this activity, and the `show*` overrides only set widget state. The
 * presenter must exist before the listeners are attached, and `view` must be set before the
 * restore calls.
 */
package velrato.android.common.presentation.screen.devsettings.view

import android.os.Bundle
import app.di.component.AccessComponentImpl
import app.base2.BaseApplication
import app.base3.SystemUiActivity
import app.devsettings.placeholder.Placeholder
import app.devsettings.model.DevSettingsModel as DevSettingsPresenter
import app.core.view.ViewUtils
import app.core.di.support.ComponentFactory
import app.devsettings.view.ActAsUserIdWatcher
import app.devsettings.view.TestAccountClubIdWatcher
import app.devsettings.view.TestServerIdWatcher
import velrato.android.resources.R
import kotlinx.android.synthetic.main.activity_dev_settings.*

class DevSettingsActivity : SystemUiActivity(), DevSettingsListener {

    // Assigned in `onCreate` before any listener is registered, because every switch listener
    // dereferences it.
    lateinit var presenter: DevSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dev_settings)

        // Build the presenter with its model and the user details from the activity component
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        // The presenter gets a `Placeholder` model and the user details from the activity
        // component; the profile checks below read those details.
        val devSettingsPresenter = DevSettingsPresenter()
        devSettingsPresenter.model = Placeholder()
        devSettingsPresenter.userDetails = component.userDetails()
        presenter = devSettingsPresenter

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.dev_settings)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)

        // Listeners are attached before the saved state is restored. Setting `isChecked` to a new
        // value fires the listener, so restoring a stored `true` also calls the matching presenter
        // handler.
        devsettings_use_acceptance.setOnCheckedChangeListener { _, isChecked -> presenter.onUseAcceptanceEnvironmentChanged(isChecked) }
        devsettings_use_test.setOnCheckedChangeListener { _, isChecked -> presenter.onUseTestEnvironmentChanged(isChecked) }
        devsettings_account_act_as_user.setOnCheckedChangeListener { _, isChecked -> presenter.onActAsUserChanged(isChecked) }
        // The watchers get this activity as their argument; the `setText` calls below run with the
        // watchers already attached.
        devsettings_act_as_user_id.addTextChangedListener(ActAsUserIdWatcher(this))
        devsettings_server_id.addTextChangedListener(TestServerIdWatcher(this))
        devsettings_test_account_club_id.addTextChangedListener(TestAccountClubIdWatcher(this))

        // Must come before the restore block, which reaches the widgets only through
        // `presenter.view`.
        presenter.view = this
        if (BaseApplication.appPrefs.getOrPutBoolean("dev.use_acceptance", false)) {
            presenter.view.showAcceptanceEnvironmentEnabled()
        } else {
            presenter.view.showAcceptanceEnvironmentDisabled()
        }

        if (BaseApplication.appPrefs.getOrPutBoolean("dev.usetest", false)) {
            presenter.view.showTestEnvironmentEnabled()
        } else {
            presenter.view.showTestEnvironmentDisabled()
        }

        // An absent id yields an empty string, so the field shows blank.
        val testServerId: String = BaseApplication.appPrefs.prefs.getString("dev.test_server_id", "")
        presenter.view.showCurrentTestServerId(testServerId)
        // Server selection and act-as-user options are shown only while the user's profile is not
        // complete.
        if (!presenter.userDetails.isProfileComplete()) {
            presenter.view.showServerSelectionOptions()
            presenter.view.showActAsUserOptions()
        }

        if (BaseApplication.appPrefs.getOrPutBoolean("dev.act_as_user", false)) {
            presenter.view.showActAsUserEnabled()
        } else {
            presenter.view.showActAsUserDisabled()
        }
        val userId = BaseApplication.appPrefs.getOrPutInt("dev.act_as_user_id", 0)
        // Zero means no id is stored and shows as blank; a stored 42 shows as "42".
        presenter.view.showCurrentActAsUserId(if (userId != 0) userId.toString() + "" else "")

        // The club id field is also shown only for an incomplete profile; a value of zero or below
        // shows as blank, and 15 shows as "15".
        if (!presenter.userDetails.isProfileComplete()) {
            presenter.view.showTestAccountClubIdOptions()
            val pref = BaseApplication.appPrefs.testAccountClubId
            presenter.view.showTestAccountClubId(if (pref.toLong() > 0) pref.toString() + "" else "")
        }
    }

    // Runs the closing slide animation after `super.finish()` on every exit path, including the
    // toolbar back arrow.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showCurrentActAsUserId(userIdText: String) {
        devsettings_act_as_user_id.setText(userIdText)
    }

    override fun showCurrentTestServerId(testServerId: String) {
        devsettings_server_id.setText(testServerId)
    }

    override fun showTestAccountClubId(clubIdText: String) {
        devsettings_test_account_club_id.setText(clubIdText)
    }

    override fun showAcceptanceEnvironmentEnabled() {
        devsettings_use_acceptance.isChecked = true
    }

    override fun showAcceptanceEnvironmentDisabled() {
        devsettings_use_acceptance.isChecked = false
    }

    override fun showTestEnvironmentEnabled() {
        devsettings_use_test.isChecked = true
    }

    override fun showTestEnvironmentDisabled() {
        devsettings_use_test.isChecked = false
    }

    override fun showActAsUserDisabled() {
        devsettings_account_act_as_user.isChecked = false
    }

    override fun showActAsUserEnabled() {
        devsettings_account_act_as_user.isChecked = true
    }

    // Each options group is revealed only through these calls, which `onCreate` makes when the
    // profile is incomplete.
    override fun showServerSelectionOptions() {
        ViewUtils.show(devsettings_server_selection)
    }

    override fun showActAsUserOptions() {
        ViewUtils.show(devsettings_act_as_user_options)
    }

    override fun showTestAccountClubIdOptions() {
        ViewUtils.show(devsettings_test_account_club_id_options)
    }

    companion object
}

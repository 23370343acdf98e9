/*
 * Shows a settings screen for a paired device. onCreate builds a SyncSettingsPresenter by hand
 * from an activity component, inflates the layout and routes each row tap to the presenter. The
 * presenter then calls back through the DialogView methods to fill in text, set the notification
 * switches and enable or disable the sync button. All wiring must finish before presenter.attach,
 * and onResume and onPause pass the lifecycle on to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle

import javax.inject.Inject

import app.common.domain.branding.ColorItem
import app.core.view.ViewUtils
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.sync.dialog.SyncSettingsPresenter
import app.neo.setup.view.DialogView
import app.di.component.AccessComponentImpl
import app.units2.DateFormatter
import app.zallafen.go.device.ZallaFenGoEvents
import velrato.android.virtuagym.pro.pft.R

import kotlinx.android.synthetic.main.activity_device_settings_neo_health_go.*

class ZallaFenGoSettingsActivity : SystemUiActivity(), DialogView {

    @Suppress("unused")
    companion object {}

    @Inject
    lateinit var presenter: SyncSettingsPresenter

    @Inject
    lateinit var accentColor: ColorItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter and accentColor are wired before any use; touching either lateinit
        // property earlier throws UninitializedPropertyAccessException.
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        // accentColor is assigned before the presenter is built because the apply block below
        // reads it as the presenter's colorResolver.
        accentColor = component.parentComponent.appSettings
        // Inside apply, plain `this` is the presenter, so the qualified
        // `this@ZallaFenGoSettingsActivity` is needed wherever a value must come from the activity
        // rather than from the presenter's own property of the same name.
        presenter = SyncSettingsPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            context = component.contextProvider.get()
            userManager = component.createConfigProvider()
            stepsRepository = component.createDeviceStore()
            settings = component.createDailyTargetSettings()
            deviceConnector = component.createGoNotificationSettings()
            bluetoothController = component.createSettings()
            stringProvider = component.parentComponent.databaseSettings
            colorResolver = this@ZallaFenGoSettingsActivity.accentColor
            dateFormatter = DateFormatter()
            packageManager = this@ZallaFenGoSettingsActivity.packageManager
            syncScheduler = ZallaFenGoEvents()
            navigator = component.createHttpClientProvider()
        }

        // The synthetic view properties used from here on (toolbar, scroll_view and the rest)
        // resolve against this layout, so they can only be touched after setContentView.
        setContentView(R.layout.activity_device_settings_neo_health_go)
        toolbar.setTitle(R.string.device_settings)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        ViewUtils.attachToolbarScroll(scroll_view, toolbar)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        device_setting_target_steps.setOnClickListener { presenter.onDailyTargetClicked() }
        device_setting_gender_container.setOnClickListener { presenter.onGenderClicked() }
        device_setting_height_container.setOnClickListener { presenter.onHeightClicked() }
        device_setting_birthday_container.setOnClickListener { presenter.onBirthdayClicked() }
        device_setting_max_heart_rate_container.setOnClickListener { presenter.onMaxHeartRateClicked() }
        device_sync_now.setOnClickListener { presenter.onSyncClicked() }
        // Tapping the row only flips the switch. The presenter hears the change only through the
        // checked-change listener that setCallNotificationSwitchChecked installs, so until the
        // presenter has called showCallNotificationEnabled or showCallNotificationDisabled, these
        // taps reach only the switch.
        device_setting_call_notifications_container.setOnClickListener {
            device_setting_call_notifications_switch.toggle()
        }
        device_setting_whatsapp_notifications_container.setOnClickListener {
            device_setting_whatsapp_notifications_switch.toggle()
        }
        // The sync button starts enabled; the presenter's later connection-state callbacks decide
        // whether it stays that way.
        ViewUtils.enable(device_sync_now)

        // attach comes last so that every view and click listener exists before the presenter
        // starts calling back into this view.
        presenter.attach(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun setDailyTarget(dailyTargetText: String) {
        device_setting_target_steps.text = dailyTargetText
    }

    override fun setMaxHeartRateValue(maxHeartRate: Int) {
        device_setting_max_heart_rate.text = maxHeartRate.toString()
    }

    override fun setHeight(height: String) {
        device_setting_height.text = height
    }

    override fun setGender(genderText: String) {
        device_setting_gender.text = genderText
    }

    override fun setBirthText(birthDay: String) {
        device_setting_birthday.text = birthDay
    }

    override fun setImage(drawableResId: Int) {
        image.setBackgroundResource(drawableResId)
    }

    // The listener is put back after the state is set, so from then on only the user's own flips
    // reach the presenter.
    private fun setCallNotificationSwitchChecked(isChecked: Boolean) {
        // Detach the listener so setting the state here doesn't notify the presenter.
        device_setting_call_notifications_switch.setOnCheckedChangeListener(null)
        device_setting_call_notifications_switch.isChecked = isChecked
        device_setting_call_notifications_switch.setOnCheckedChangeListener { _, isSwitchChecked ->
            presenter.onCallNotificationSwitchChanged(isSwitchChecked)
        }
    }

    private fun setWhatsappNotificationSwitchChecked(isChecked: Boolean) {
        // Detach the listener so setting the state here doesn't notify the presenter.
        device_setting_whatsapp_notifications_switch.setOnCheckedChangeListener(null)
        device_setting_whatsapp_notifications_switch.isChecked = isChecked
        device_setting_whatsapp_notifications_switch.setOnCheckedChangeListener { _, isSwitchChecked ->
            presenter.onWhatsappNotificationSwitchChanged(isSwitchChecked)
        }
    }

    // SRC_ATOP paints the colour only over the heart icon's opaque pixels, so its shape and
    // transparency are kept.
    override fun setHeartColor(color: Int) {
        heart.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    override fun showCallNotificationDisabled() {
        setCallNotificationSwitchChecked(false)
    }

    override fun hideNotificationOptions() {
        ViewUtils.hide(device_settings_notifications)
    }

    override fun showDialog(dialog: Dialog) {
        dialog.show()
    }

    override fun showWhatsappNotificationEnabled() {
        setWhatsappNotificationSwitchChecked(true)
    }

    override fun showWhatsappNotificationDisabled() {
        setWhatsappNotificationSwitchChecked(false)
    }

    override fun showCallNotificationEnabled() {
        setCallNotificationSwitchChecked(true)
    }

    // Enabling also re-tints the button with the accent colour, while disableSyncButton only
    // disables it and leaves the tint as it was.
    override fun enableSyncButton() {
        ViewUtils.enable(device_sync_now)
        ViewUtils.tint(device_sync_now, accentColor.color)
    }

    override fun disableSyncButton() {
        ViewUtils.disable(device_sync_now)
    }

    // The device setup contract's states, as this screen shows them.

    override fun setDeviceName(deviceName: String) {
        toolbar.subtitle = deviceName
    }

    override fun setDeviceNameLabel(label: String) {
        toolbar.title = label
    }

    // The date string is written into the birthday field.
    override fun setDate(date: String) = setBirthText(date)

    override fun setSteps(steps: String) = setDailyTarget(steps)

    // Overload resolution picks the view by argument type: setDailyTarget(String) writes the steps
    // field, while this Int overload writes the number into the max heart rate field.
    override fun setDailyTarget(goal: Int) = setMaxHeartRateValue(goal)

    // Connecting, searching, progress and not-ready states disable the sync button, and the
    // progress percent is ignored. Disconnected, error, hidden progress and ready states re-enable
    // it.
    override fun showConnecting() = disableSyncButton()

    override fun showSearching() = disableSyncButton()

    override fun showProgress(percent: Int) = disableSyncButton()

    override fun showDisconnected() = enableSyncButton()

    override fun showError() = enableSyncButton()

    override fun hideProgress() = enableSyncButton()

    override fun showReadyState() = enableSyncButton()

    override fun showNotReadyState() = disableSyncButton()

    // overridePendingTransition is called right after super.finish, so the exit uses the
    // push-out-to-right animation.
    override fun finish() {
        super.finish()
        overridePendingTransition(
                R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}

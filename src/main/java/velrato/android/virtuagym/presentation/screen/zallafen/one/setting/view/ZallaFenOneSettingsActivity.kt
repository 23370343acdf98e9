/*
 * Shows and edits a ZallaFen One device's name, gender, birthday, height and daily step target,
 * and offers a sync-now button. onCreate builds a ZallaFenOneSettingsPresenter and its
 * SyncPresenter by hand from the activity component, inflates the layout, gives each row a
 * ZallaFenSettingsClickListener, and fills the labels through presenter calls that come back into
 * this activity's SetupView methods. onResume subscribes the presenter to device events and to
 * PulseSettingsKeys value streams, and onPause clears them, so these updates reach the screen only
 * while it is resumed.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.one.setting.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.core.util.Gender
import app.analytics.AnalyticsScreen
import app.units.Height
import app.common.domain.branding.ColorItem
import app.units2.DateFormatter
import app.core.view.ViewUtils
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.subheader.BrandAwareSubHeaderView
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneEvents
import app.di.component.AccessComponentImpl
import app.sync.SyncProgressDialog
import app.zallafen.pulse.args.PulseSettingsKeys
import app.neo.setup.listeners.ZallaFenPresenter as ZallaFenOneSettingsPresenter
import app.neo.setup.editor.view.SetupView
import app.neo.sync.presenter.SyncPresenter
import velrato.android.virtuagym.pro.pft.R
import rx.functions.Action1
import java.util.Calendar

class ZallaFenOneSettingsActivity : SystemUiActivity(), SetupView {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, and
     * the click listener reads it through the activity at click time.
     */
    lateinit var presenter: ZallaFenOneSettingsPresenter
    /**
     * Filled from parentComponent.appSettings in onCreate, the same object handed to
     * presenter1.colorItem.
     */
    lateinit var accentColor: ColorItem

    /**
     * Enables the sync button and tints it with the brand accent color; relies on accentColor
     * having been set in onCreate.
     */
    override fun enableSyncButton() {
        // If the current layout has no view with this id, the cast to a non-null type throws
        // instead of returning null.
        val syncNowButton = findViewById<BrandAwareRoundedButton>(R.id.device_sync_now) as BrandAwareRoundedButton
        ViewUtils.enable(syncNowButton)
        ViewUtils.tint(syncNowButton, accentColor.color)
    }

    override fun setDeviceName(deviceName: String) {
        (findViewById<TextView>(R.id.device_setting_name)).text = deviceName
    }

    override fun showDialog(dialog: Dialog) {
        dialog.show()
    }

    /**
     * Overriding finish means every call to it, from any caller, plays the slide-out animation
     * after the activity is marked finishing.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun setHeight(height: String) {
        (findViewById<TextView>(R.id.device_setting_height)).text = height
    }

    override fun setGender(genderText: String) {
        (findViewById<TextView>(R.id.device_setting_gender)).text = genderText
    }

    override fun setDailyTarget(dailyTargetText: String) {
        (findViewById<TextView>(R.id.device_setting_target_steps)).text = dailyTargetText
    }

    /**
     * Only disables the button; the tint set by enableSyncButton is left unchanged.
     */
    override fun disableSyncButton() {
        val syncNowButton = findViewById<BrandAwareRoundedButton>(R.id.device_sync_now) as BrandAwareRoundedButton
        ViewUtils.disable(syncNowButton)
    }

    /**
     * The presenter is fully wired before setContentView, but presenter.view is set only after the
     * layout exists, because the view callbacks look up views in that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A ClassCastException is thrown here if the factory returns a component of another type.
        val component1 = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        val presenter1 = ZallaFenOneSettingsPresenter()
        presenter1.lifecycle = component1.lifecycleProvider.get()
        val syncPresenter1 = SyncPresenter()
        syncPresenter1.settingsModel = component1.createPackageInfoProvider()
        syncPresenter1.syncService = component1.createSyncService()
        syncPresenter1.bluetoothManager = component1.createSettings()
        syncPresenter1.userDetails = component1.createConfigProvider()
        syncPresenter1.healthProfile = component1.parentComponent.distanceUnit
        presenter1.syncPresenter = syncPresenter1
        presenter1.context = component1.contextProvider.get()
        presenter1.colorItem = component1.parentComponent.appSettings
        presenter1.colorLabel = component1.parentComponent.httpClient
        presenter1.zallaFenOneEvents = ZallaFenOneEvents()
        presenter1.pulseSettings = PulseSettingsKeys()
        presenter1.navigator = component1.createHttpClientProvider()
        presenter1.dateFormatter = DateFormatter()
        presenter1.resources = component1.parentComponent.databaseSettings
        presenter1.userDetails = component1.createConfigProvider()
        presenter1.analyticsTracker = component1.createPreferenceStore()
        presenter = presenter1

        // Must be set before anything calls enableSyncButton, which tints with this color.
        this.accentColor = component1.parentComponent.appSettings

        // Every findViewById below depends on this layout; before this call those lookups find
        // nothing.
        setContentView(R.layout.activity_device_settings_neo_health_one)

        (findViewById<BrandAwareToolbar>(R.id.toolbar)).setTitle(R.string.device_settings)
        setSupportActionBar(findViewById<BrandAwareToolbar>(R.id.toolbar) as BrandAwareToolbar)
        displayBackArrow(findViewById<BrandAwareToolbar>(R.id.toolbar))
        ViewUtils.applyStatusBarPadding(findViewById<BrandAwareToolbar>(R.id.toolbar))
        // The scroll view and toolbar are linked here, after the status bar padding is applied to
        // the toolbar.
        ViewUtils.attachToolbarScroll(findViewById<NestedScrollView>(R.id.scroll_view), findViewById<BrandAwareToolbar>(R.id.toolbar))

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<ConstraintLayout>(R.id.screen_container))

        (findViewById<RelativeLayout>(R.id.device_setting_name_container)).setOnClickListener(ZallaFenSettingsClickListener(0, this))
        (findViewById<RelativeLayout>(R.id.device_setting_gender_container)).setOnClickListener(ZallaFenSettingsClickListener(1, this))
        (findViewById<RelativeLayout>(R.id.device_setting_birthday_container)).setOnClickListener(ZallaFenSettingsClickListener(2, this))
        (findViewById<RelativeLayout>(R.id.device_setting_height_container)).setOnClickListener(ZallaFenSettingsClickListener(3, this))
        (findViewById<RelativeLayout>(R.id.device_setting_target_steps_container)).setOnClickListener(ZallaFenSettingsClickListener(4, this))
        (findViewById<BrandAwareRoundedButton>(R.id.device_sync_now)).setOnClickListener(ZallaFenSettingsClickListener(5, this))

        // The sync button starts enabled; later enableSyncButton or disableSyncButton calls from
        // the presenter change that state.
        ViewUtils.enable((findViewById<BrandAwareRoundedButton>(R.id.device_sync_now)))


        // Has to come before the presenter.view calls below, which would otherwise hit an unset
        // view.
        presenter.view = this
        setImage(R.drawable.neo_health_one_detail)

        // The header takes presenter.colorLabel's color, not accentColor.
        presenter.view.setHeaderColor(presenter.colorLabel.color)

        // The dialog is created with the presenter's context, and cancelling it is routed to
        // presenter.onDialogCancel.
        presenter.progressDialog = SyncProgressDialog(presenter.context)
        presenter.progressDialog.setOnCancelListener { dialog -> presenter.onDialogCancel(dialog) }

        // The name is first set straight from the SyncPresenter's settingsModel, and then
        // updateDeviceNameLabel is called.
        presenter.view.setDeviceName(presenter.syncPresenter.settingsModel.deviceName)
        presenter.updateDeviceNameLabel()
        presenter.updateDate()
        presenter.view.setHeight(presenter.userDetails.getFormattedHeight())
        presenter.updateSteps()

        // Called last, once every label has been filled.
        presenter.updateReadyState()
    }

    override fun onPause() {
        super.onPause()

        // Pairs with onResume, which adds eight subscriptions on every resume; clearing them here
        // keeps repeated pause and resume cycles from piling up duplicate handlers.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        val subscriptions = presenter.subscriptions
        val eventRunner = presenter.zallaFenOneEvents

        // Subscriptions are made in onResume, not onCreate, because onPause clears them; this
        // keeps exactly one live set per resumed screen.
        // rssiEvent carries the sync progress, connectEvent the end of a sync, resetEvent a
        // disconnect or a cleared queue.
        subscriptions.add(eventRunner.subscribeIo(ZallaFenOneEvents.rssiEvent, Action1<Int> { progress -> presenter.onProgress(progress) }))
        subscriptions.add(eventRunner.subscribeIo(ZallaFenOneEvents.connectEvent, Action1<Any?> { p -> presenter.onStepsClicked(p) }))
        subscriptions.add(eventRunner.subscribeIo(ZallaFenOneEvents.resetEvent, Action1<Any?> { _ -> presenter.showReadyAndDismiss() }))

        // Each PulseSettingsKeys stream feeds one presenter handler; for example, a Height emitted
        // on options goes to updateHeight, and a Calendar on date goes to onBirthdaySelected.
        val pulseRunner = presenter.pulseSettings

        subscriptions.add(pulseRunner.subscribeIo(PulseSettingsKeys.label, Action1<String> { label -> presenter.onNameChanged(label) }))
        subscriptions.add(pulseRunner.subscribeIo(PulseSettingsKeys.index, Action1<Int> { i -> presenter.onDailyTargetSelected(i) }))
        subscriptions.add(pulseRunner.subscribeIo(PulseSettingsKeys.options, Action1<Height> { h -> presenter.updateHeight(h) }))
        subscriptions.add(pulseRunner.subscribeIo(PulseSettingsKeys.config, Action1<Gender> { g -> presenter.onGenderSet(g) }))
        subscriptions.add(pulseRunner.subscribeIo(PulseSettingsKeys.date, Action1<Calendar> { date -> presenter.onBirthdaySelected(date) }))

        // Tracked on every resume, so coming back to this screen from another one records the
        // screen again.
        presenter.analyticsTracker.trackScreen(AnalyticsScreen.NEO_HEALTH_ONE_SETTINGS)
    }

    override fun setImage(imageResId: Int) {
        (findViewById<ImageView>(R.id.image)).setImageResource(imageResId)
    }

    override fun setBirthText(birthDay: String) {
        (findViewById<TextView>(R.id.device_setting_birthday)).text = birthDay
    }

    override fun setHeaderColor(color: Int) {
        (findViewById<BrandAwareSubHeaderView>(R.id.device_setting_header)).setTextColor(color)
    }


    companion object {}
}

/**
 * Maps one fixed row code to one presenter handler; it keeps the activity rather than the
 * presenter, so the presenter is read when the click happens.
 */
class ZallaFenSettingsClickListener(
    private val id: Int,
    private val activity: ZallaFenOneSettingsActivity
) : View.OnClickListener {

    /**
     * The clicked view is ignored and only the stored code decides the action, so one class serves
     * all six rows; code 5 starts a sync, and 0 to 4 open the row editors.
     */
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                activity.presenter.onNameSettingClicked()
            }
            1 -> {
                activity.presenter.onGenderSettingClicked()
            }
            2 -> {
                activity.presenter.onBirthdaySettingClicked()
            }
            3 -> {
                activity.presenter.onHeightSettingClicked()
            }
            4 -> {
                activity.presenter.onDailyTargetSettingClicked()
            }
            5 -> {
                activity.presenter.onSyncButtonClicked()
            }
        }
    }

}

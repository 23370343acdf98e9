package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import app.base2.BaseApplication
import app.base3.LifecycleScopeActivity
import app.ble.gatt.BluetoothController
import app.common.di.ResourceResolver
import app.common.domain.branding.ColorItem
import app.core.util.Gender
import app.rx.ErrorLogger
import app.sync.SyncProgressDialog
import app.sync.settings.DailyTargetSettings
import app.ui.dialog.MaxHeartRateDialog
import app.ui.dialog.TextInputDialog
import app.ui.dialog.gender.GenderDialog
import app.ui.dialog.height.HeightDialog
import app.ui.dialog3.ConfirmDialog
import app.units.Timestamp
import app.units2.DateFormatter
import app.userprofile.UserProfileManager
import app.zallafen.ZallaFenImages
import app.zallafen.go.device.ZallaFenGoDevice
import app.zallafen.go.device.ZallaFenGoEvents
import datepicker.dialog.DatePickerDialog
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.virtuagym.pro.pft.R
import zallafen.go.reminder.ZallaFenGoNotificationSettings

/**
 * The settings screen of the ZallaFen Go band: the user's profile values the band needs (daily
 * step target, gender, height, birthday, maximum heart rate), the call and WhatsApp alerts and a
 * manual sync. Each value is edited in its dialog and stored at once; the sync sends them to the
 * band.
 */
class ZallaFenGoSettingsPresenter : LifecycleScopeActivity() {

    interface View {
        fun setDailyTarget(dailyTargetText: String)
        fun setMaxHeartRateValue(maxHeartRate: Int)
        fun setHeight(height: String)
        fun setGender(genderText: String)
        fun setBirthText(birthDay: String)
        fun setImage(drawableResId: Int)
        fun setHeartColor(color: Int)
        fun showCallNotificationEnabled()
        fun showCallNotificationDisabled()
        fun showWhatsappNotificationEnabled()
        fun showWhatsappNotificationDisabled()
        fun hideNotificationOptions()
        fun showDialog(dialog: Dialog)
        fun enableSyncButton()
        fun disableSyncButton()
    }

    lateinit var view: View
    lateinit var context: Context
    lateinit var userDetails: UserProfileManager
    lateinit var device: ZallaFenGoDevice
    lateinit var syncSettings: DailyTargetSettings
    lateinit var notificationSettings: ZallaFenGoNotificationSettings
    lateinit var bluetoothController: BluetoothController
    lateinit var resourceRetriever: ResourceResolver
    lateinit var accentColor: ColorItem
    var dateFormatter = DateFormatter()

    val subscriptions = CompositeSubscription()
    private var syncDialog: SyncProgressDialog? = null

    fun attach(view: View) {
        this.view = view
        view.setImage(ZallaFenImages.neo_health_go_thumb)
        view.setHeartColor(accentColor.color)
        // The band only shows call and WhatsApp alerts of a phone.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            view.hideNotificationOptions()
        }
        showValues()
    }

    fun onResume() {
        showValues()
        subscriptions.add(syncSettings.syncController.subscribeIo(ZallaFenGoEvents.statusSubject, rx.functions.Action1<Int> { progress ->
            syncDialog?.updateProgress(progress)
        }))
        // disconnectSubject ends a sync (done or cleared).
        subscriptions.add(syncSettings.syncController.subscribeSyncDone(rx.functions.Action1<Any?> { onSyncDone() }))
    }

    fun onPause() {
        subscriptions.clear()
    }

    private fun showValues() {
        showDailyTarget()
        view.setMaxHeartRateValue(userDetails.maxHeartRate)
        view.setHeight(userDetails.getFormattedHeight())
        showGender()
        showBirthday()
        if (notificationSettings.isCallNotificationEnabled()) view.showCallNotificationEnabled() else view.showCallNotificationDisabled()
        if (notificationSettings.isWhatsAppNotificationEnabled()) view.showWhatsappNotificationEnabled() else view.showWhatsappNotificationDisabled()
        // The band needs a target, an age and a height before it can be synced.
        if (syncSettings.getDailyTarget() > 0 && userDetails.age > 0 && userDetails.heightMetric > 0) {
            view.enableSyncButton()
        } else {
            view.disableSyncButton()
        }
    }

    private fun showDailyTarget() {
        val target = syncSettings.getDailyTarget()
        view.setDailyTarget(if (target > 0) resourceRetriever.getFormattedStringWithInt(R.string.steps, target) else "-")
    }

    private fun showGender() {
        view.setGender(resourceRetriever.getString(userDetails.gender.getNameResId()))
    }

    private fun showBirthday() {
        val birthday = userDetails.birthdayDate
        view.setBirthText(String.format("%s (%s)",
            dateFormatter.formatDateLocalized(DateFormatter.DatePattern._1_01_1970_HYPHENATED, birthday), userDetails.age))
    }

    /** Closes a dialog after its value was taken; cancel only closes it. */
    private abstract class ValueListener : ConfirmDialog.ConfirmListener {
        override fun onCancel(dialog: Dialog) {
            dialog.cancel()
        }
    }

    fun onDailyTargetClicked() {
        val dialog = TextInputDialog(context, object : ValueListener() {
            override fun onConfirm(dialog: Dialog) {
                val target = (dialog as TextInputDialog).getInputText().toIntOrNull() ?: 0
                BaseApplication.appPrefs.prefs.edit().putInt("device.neo_health_go.daily_target", target).apply()
                dialog.dismiss()
                showValues()
            }
        })
        dialog.text = syncSettings.getDailyTarget().toString()
        // The band takes at most five digits; numeric input.
        dialog.maxLength = 5
        dialog.inputType = 2
        view.showDialog(dialog)
    }

    fun onGenderClicked() {
        view.showDialog(GenderDialog(context, userDetails.gender) { gender: Gender ->
            userDetails.setGender(gender)
            showGender()
        })
    }

    fun onHeightClicked() {
        val dialog = HeightDialog(context)
        dialog.setCallback(object : ValueListener() {
            override fun onConfirm(dialog: Dialog) {
                userDetails.setHeight((dialog as HeightDialog).getHeight())
                dialog.dismiss()
                showValues()
            }
        })
        view.showDialog(dialog)
    }

    fun onBirthdayClicked() {
        val dialog = DatePickerDialog(context, object : ValueListener() {
            override fun onConfirm(dialog: Dialog) {
                userDetails.setBirthday((dialog as DatePickerDialog).getCalendar())
                dialog.dismiss()
                showValues()
            }
        })
        val birthday = userDetails.birthdayDate
        dialog.setDate(birthday.run { calendar })
        view.showDialog(dialog)
    }

    fun onMaxHeartRateClicked() {
        val dialog = MaxHeartRateDialog(context)
        // The dialog stores the value itself; the screen shows it again.
        dialog.setCallback(object : ValueListener() {
            override fun onConfirm(dialog: Dialog) {
                view.setMaxHeartRateValue(userDetails.maxHeartRate)
                dialog.dismiss()
            }
        })
        view.showDialog(dialog)
    }

    /** Turns Bluetooth on, then sends the settings and the day requests to the band. */
    fun onSyncClicked() {
        view.disableSyncButton()
        val dialog = SyncProgressDialog(context)
        dialog.setOnCancelListener { onSyncDone() }
        syncDialog = dialog
        view.showDialog(dialog)
        subscriptions.add(bluetoothController.enableBluetooth()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ enabled -> if (enabled) syncSettings.sendDeviceSettings(true) else onSyncDone() }, ErrorLogger()))
    }

    private fun onSyncDone() {
        syncDialog?.dismiss()
        syncDialog = null
        device.setLastSyncTimestamp(Timestamp.now())
        showValues()
    }

    /** Call alerts need the phone and contacts permissions; without them the switch goes back off. */
    fun onCallNotificationSwitchChanged(isChecked: Boolean) {
        if (isChecked && !notificationSettings.enableCallNotification()) {
            view.showCallNotificationDisabled()
        } else if (!isChecked) {
            device.setCallNotificationEnabled(false)
        }
    }

    fun onWhatsappNotificationSwitchChanged(isChecked: Boolean) {
        device.setWhatsAppNotificationEnabled(isChecked)
    }
}

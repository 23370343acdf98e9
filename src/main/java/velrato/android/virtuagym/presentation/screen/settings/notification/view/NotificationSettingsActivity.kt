/*
 * Runs the notification settings screen, with a master push switch, a vibration switch, reminder
 * rows and schedule and social checkboxes, each forwarding its changes to the presenter. onCreate
 * builds the presenter and model by hand, attaches the listeners and then sets the presenter's
 * view to this activity, so every later presenter callback lands in the show/hide/set methods
 * here. Each onResume re-checks connectivity and system notification permission, then zips the
 * joined-events request with a user-settings fetch and hands the pair to ViewRenderer. onPause
 * uploads the model's settings, if any, and clears pending subscriptions. Device-local choices
 * such as vibration, the master switch and reminder times live in BaseApplication.appPrefs.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.view

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import com.facebook.FacebookSdk
import rx.Single
import app.base2.BaseApplication
import app.analytics.AnalyticsScreen
import app.account.data.CursorUtils
import app.usersettings.sync.UserSettingsSync
import user.settings.UserSettingsMapper
import app.core.view.applyNavigationBarPadding
import app.core.view.applySchedulers
import app.core.view.applyStatusBarMargin
import app.core.view.addToolbarOffset as applyToolbarOffset
import velrato.android.common.domain.util.extension.common.expandClickArea
import app.core.view.hide
import app.core.view.onClick
import app.core.view.show
import app.core.view.subscribeWith as subscribeTo
import app.base3.SystemUiActivity
import velrato.android.common.presentation.component.selection.SelectionDialog
import ui.dialog.DialogFactory
import app.ui.dialog3.RadioListDialog
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.device.registration.DeviceRegistration
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import app.reminder.model.NotificationSentLogger
import app.reminder.model.ReminderOffset as ReminderInAdvance
import app.reminder.model.ReminderSettingsModel
import app.reminder.model.ModelMapper as UserSettingsReceiver
import app.reminder.presenter.ErrorHandler
import app.reminder.presenter.ReminderSettingsPresenter as NotificationSettingsPresenter
import app.reminder.presenter.ViewStateUpdater as NotificationsToggledCallback
import app.reminder.presenter.SettingsCombiner
import app.reminder.presenter.ViewRenderer
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_notification_settings.*
import velrato.android.common.domain.util.extension.common.expandClickArea

/**
 * Acts as the presenter's NotificationSettingsView. Both lateinit fields are assigned only in
 * injectDependencies, so touching them before onCreate reaches that call throws
 * UninitializedPropertyAccessException.
 */
class NotificationSettingsActivity : SystemUiActivity(), NotificationSettingsView {
    lateinit var presenter: NotificationSettingsPresenter
    lateinit var dialogFactory: DialogFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)
        // Runs before any listener is attached, because every listener lambda below dereferences
        // the lateinit presenter.
        injectDependencies()
        toolbar.setTitle(R.string.notifications)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.applyStatusBarMargin()
        scroll_view.applyToolbarOffset(toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        scroll_view.applyNavigationBarPadding()
        vibrate_switch.setOnCheckedChangeListener { _, isChecked -> presenter.onVibrationEnabledChanged(isChecked) }
        // Reminder settings
        settings_checkbox_reminder_workout.expandClickArea()
        // The listeners are attached before the stored values are applied at the end of onCreate,
        // so applying a value that differs from the layout default fires this listener and echoes
        // the value back into the presenter.
        settings_checkbox_reminder_workout.setOnCheckedChangeListener { _, isChecked -> presenter.onWorkoutReminderSettingChanged(isChecked) }
        settings_checkbox_reminder_booked_events.expandClickArea()
        settings_checkbox_reminder_booked_events.setOnCheckedChangeListener { _, isChecked -> presenter.onBookedEventsReminderSettingChanged(isChecked) }
        // Schedule settings
        checkbox_schedule_event.setOnCheckedChangeListener { _, isChecked -> presenter.onEventBookingEnabledChanged(isChecked) }
        // Social settings
        checkbox_like.setOnCheckedChangeListener { _, isChecked -> presenter.onLikesEnabledChanged(isChecked) }
        checkbox_social_comments_group_messages.setOnCheckedChangeListener { _, isChecked -> presenter.onCommentOnGroupMessagesEnabledChanged(isChecked) }
        checkbox_social_comments_blog.setOnCheckedChangeListener { _, isChecked -> presenter.onCommentOnBlogsEnabledChanged(isChecked) }
        checkbox_social_comments_group_messages_comment.setOnCheckedChangeListener { _, isChecked -> presenter.onCommentOnGroupCommentEnabledChanged(isChecked) }
        checkbox_social_comments_blog_comment.setOnCheckedChangeListener { _, isChecked -> presenter.onCommentOnBlogCommentEnabledChanged(isChecked) }
        checkbox_social_private_message.setOnCheckedChangeListener { _, isChecked -> presenter.onPrivateMessageEnabledChanged(isChecked) }
        checkbox_social_new_group_message.setOnCheckedChangeListener { _, isChecked -> presenter.onNewGroupMessageEnabledChanged(isChecked) }
        checkbox_social_follower.setOnCheckedChangeListener { _, isChecked -> presenter.onNewFollowerEnabledChanged(isChecked) }
        checkbox_social_new_profile_message.setOnCheckedChangeListener { _, isChecked -> presenter.onNewMessageOnProfileEnabledChanged(isChecked) }
        checkbox_social_achievement.setOnCheckedChangeListener { _, isChecked -> presenter.onAchievementEnabledChanged(isChecked) }
        // Reminder options
        workout_reminder_container.setOnClickListener { presenter.onWorkoutReminderClicked() }
        joined_event_reminder_container.setOnClickListener { presenter.onJoinedEventReminderClicked() }
        notifications_disabled_text.onClick { presenter.onNotificationsDisabledErrorClicked() }
        // Connect the presenter to this view
        presenter.view = this
        if (!presenter.clubFeatures.isScheduleEnabled) {
            presenter.view.hideScheduleSettings()
        }
        presenter.view.setWorkoutReminderSetting(presenter.reminderNotificationController.isWorkoutReminderEnabled)
        // When the key is unset, the default of true shows the booked-events checkbox as checked.
        presenter.view.setBookedEventsReminderSetting(BaseApplication.appPrefs.prefs.getBoolean("usersettings.reminder.joined_events.enabled", true))
    }

    private fun injectDependencies() {
        // The component is created per activity, and everything the presenter and model need is
        // taken from it here.
        val applicationComponent = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        presenter = NotificationSettingsPresenter().apply {
            lifecycle = applicationComponent.lifecycleProviderProvider.get()
            model = ReminderSettingsModel().apply {
                userSettings = UserSettingsSync().apply {
                    apiCallInterceptor = applicationComponent.createApiCallInterceptor()
                    userSettingsMapper = UserSettingsMapper()
                    userDetails = applicationComponent.createConfigProvider()
                }
                deviceRegistrationDataMapper = DeviceRegistration()
                // The model and the presenter each receive the result of a separate
                // createReminderScheduler call.
                reminderNotificationController = applicationComponent.createReminderScheduler()
            }
            networkDetector = applicationComponent.createNetworkDetector()
            clubFeatures = applicationComponent.createClubFeatures()
            reminderNotificationController = applicationComponent.createReminderScheduler()
            analyticsInteractor = applicationComponent.createAnalyticsTracker()
            deviceSettings = applicationComponent.createIntentLauncher()
        }
        applicationComponent.createClubFeatures()
        dialogFactory = applicationComponent.createDialogFactory()
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the exit uses the slide-out-to-right animation instead of the
        // default transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onPause() {
        super.onPause()
        val model = presenter.model
        // Uploads only when the model holds non-null settings. The put is not added to
        // presenter.subscriptions, so the clear below does not cancel it.
        model.settings?.let {
            model.userSettings.putUserSettings(it).applySchedulers().subscribeTo(NotificationSentLogger.INSTANCE)
        }
        // Drops the in-flight fetch and any switch-toggle requests, so their callbacks do not
        // reach a paused view.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Every resume re-evaluates visibility, so regaining a connection while away shows the
        // settings again on return.
        if (presenter.networkDetector.isConnected()) {
            presenter.view.showAllNotificationSettings()
            presenter.view.hideNoConnection()
        } else {
            presenter.view.hideAllNotificationSettings()
            presenter.view.showNoConnection()
        }
        // Reflects whether the system allows this app to post notifications at all, which is
        // separate from the in-app master switch.
        if (NotificationManagerCompat.from(BaseApplication.instance.applicationContext).areNotificationsEnabled()) {
            presenter.view.hideNotificationsDisabledError()
        } else {
            presenter.view.showNotificationsDisabledError()
        }
        if (presenter.clubFeatures.isActivityCalendarEnabled) {
            presenter.view.showReminderSettings()
        } else {
            presenter.view.hideReminderSettings()
        }
        // Goes through setNotificationsEnabled, which detaches the switch listener first, so
        // restoring the state here does not unregister or refresh the device.
        presenter.view.setNotificationsEnabled(presenter.model.areNotificationsEnabled())
        presenter.view.setVibrationEnabled(BaseApplication.appPrefs.prefs.getBoolean("profile.vibrate_on_push", true))
        // The loader appears only when notifications are enabled. With them off, no spinner is
        // shown, although the fetch below still runs.
        if (presenter.model.areNotificationsEnabled()) {
            presenter.view.showLoading()
        }

        // Get the user's settings
        val provide = ErrorHandler<Throwable>(presenter)
        val joinedEventsRequest = presenter.reminderNotificationController.observeJoinedEventsEnabled()
        val model = presenter.model
        val userSettingsRequest = model.userSettings.fetchUserSettings()
            .map(UserSettingsReceiver<Any, Any>(model))

        // zip emits only after both Singles succeed, combining them with SettingsCombiner. If
        // either fails, ErrorHandler receives the error and ViewRenderer is not called. The
        // subscription is tracked so that onPause can cancel it.
        Single.zip(
            joinedEventsRequest,
            userSettingsRequest,
            SettingsCombiner.INSTANCE
        ).applySchedulers().subscribe(ViewRenderer<Any>(presenter), provide).also { presenter.subscriptions.add(it) }
        // Tracked on every resume, not only on first creation.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS_NOTFICATIONS)
    }

    override fun hideVibrateSettingOption() {
        vibrate_switch.hide()
    }

    override fun showPushNotificationsSettingOptions() {
        push_checkboxes.show()
    }

    override fun setVibrationEnabled(enabled: Boolean) {
        vibrate_switch.isChecked = enabled
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        // Removing the listener before setting isChecked keeps this programmatic update from
        // running the unregister/refresh logic below. The listener is reattached afterward for
        // user toggles.
        notifications_switch.setOnCheckedChangeListener(null)
        notifications_switch.isChecked = enabled
        notifications_switch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                val model = presenter.model
                // The local preference and the model are updated right away, before the network
                // request reports back.
                BaseApplication.appPrefs.prefs.edit().putBoolean("notifications_enabled", isChecked).apply()
                model.updateNotificationsEnabled(isChecked)
                // Turning the switch off unregisters the device, and turning it on refreshes the
                // registration. NotificationsToggledCallback receives isChecked so the presenter
                // knows which direction was requested.
                val request = if (!isChecked) {
                    model.deviceRegistrationDataMapper.unregisterAsync()
                } else {
                    model.deviceRegistrationDataMapper.refreshAsync()
                }
                val subscription = request.subscribeTo(NotificationsToggledCallback(presenter, isChecked))
                presenter.subscriptions.add(subscription)
            }
        })
    }

    override fun hidePushNotificationsSettingOptions() {
        push_checkboxes.hide()
    }

    override fun hideNotificationsDisabledError() {
        notifications_disabled_text.hide()
    }

    override fun showNotificationsDisabledError() {
        notifications_disabled_text.show()
    }

    override fun showAllNotificationSettings() {
        scroll_view.show()

    }

    override fun hideNoConnection() {
        no_connection.hide()
    }

    override fun showNoConnection() {
        no_connection.show()

    }

    override fun hideJoinedEventsReminder() {
        // The divider is hidden only while the workout row is visible. If the workout row is
        // already hidden, the divider is left as it is.
        if (workout_reminder_container.visibility == View.VISIBLE) {
            workout_reminder_divider.hide()
        }
        joined_event_reminder_container.hide()
    }

    override fun setWorkoutReminderSetting(enabledWorkoutReminder: Boolean) {
        settings_checkbox_reminder_workout.isChecked = enabledWorkoutReminder
    }

    override fun setBookedEventsReminderSetting(enabled: Boolean) {
        settings_checkbox_reminder_booked_events.isChecked = enabled
    }

    override fun setEventBookingEnabled(enabled: Boolean) {
        checkbox_schedule_event.isChecked = enabled
    }

    override fun setLikesEnabled(enabled: Boolean) {
        checkbox_like.isChecked = enabled
    }

    override fun setCommentOnGroupMessagesEnabled(enabled: Boolean) {
        checkbox_social_comments_group_messages.isChecked = enabled
    }

    override fun setCommentOnBlogsEnabled(enabled: Boolean) {
        checkbox_social_comments_blog.isChecked = enabled
    }

    override fun setCommentOnGroupCommentEnabled(enabled: Boolean) {
        checkbox_social_comments_group_messages_comment.isChecked = enabled
    }

    override fun setCommentOnBlogCommentEnabled(enabled: Boolean) {
        checkbox_social_comments_blog_comment.isChecked = enabled
    }

    override fun setPrivateMessageEnabled(enabled: Boolean) {
        checkbox_social_private_message.isChecked = enabled
    }

    override fun setNewGroupMessageEnabled(enabled: Boolean) {
        checkbox_social_new_group_message.isChecked = enabled
    }

    override fun setNewFollowerEnabled(enabled: Boolean) {
        checkbox_social_follower.isChecked = enabled
    }

    override fun setNewMessageOnProfileEnabled(enabled: Boolean) {
        checkbox_social_new_profile_message.isChecked = enabled
    }

    override fun setAchievementEnabled(enabled: Boolean) {
        checkbox_social_achievement.isChecked = enabled
    }

    /**
     * hour and minute only preselect the picker. Nothing is stored until the user confirms a time.
     */
    override fun showWorkoutReminderPopup(hour: Int, minute: Int) {
        val timePicker = TimePickerFragment()
        timePicker.hour = hour
        timePicker.minute = minute
        timePicker.listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            BaseApplication.appPrefs.prefs.edit().putInt("usersettings.reminder.workout.hourofday", hourOfDay).apply()
            BaseApplication.appPrefs.prefs.edit().putInt("usersettings.reminder.workout.minute", minute).apply()
            // The display follows the device's 24-hour setting, read from the Facebook SDK's
            // application context, so the same 19:05 may show in either style depending on
            // presenter.formatTime.
            val text = presenter.formatTime(hourOfDay, minute, DateFormat.is24HourFormat(FacebookSdk.getApplicationContext()))
            presenter.view.setWorkoutReminderText(text)
            // Rescheduling runs after the preferences are written, so the scheduler can pick up
            // the new time from them.
            presenter.reminderNotificationController.scheduleWorkoutReminder()
        }
        timePicker.show(supportFragmentManager, "timePicker")
    }

    override fun hideReminderSettings() {
        workout_reminder_container.hide()
        settings_header_reminders.hide()
    }

    override fun setBookedEventReminderText(bookedEventReminder: ReminderInAdvance) {
        // The label comes from the enum constant itself, the same text used for the options in
        // showJoinedEventsReminderDialog.
        settings_reminder_booked_events.text = bookedEventReminder.toDisplayableString(this)
    }

    override fun setWorkoutReminderText(text: String) {
        settings_reminder_workout_value.text = text
    }

    override fun hideAllNotificationSettings() {
        scroll_view.hide()
    }

    // The divider below the workout row is only shown when that row is visible, so a workout row
    // hidden by the club-feature check stays hidden.
    override fun showJoinedEventsReminder() {
        // The divider follows the workout row's visibility, mirroring hideJoinedEventsReminder.
        joined_event_reminder_container.show()
        if (workout_reminder_container.visibility == View.VISIBLE) {
            workout_reminder_divider.show()
        }
    }

    override fun showVibrateSettingOption() {
        vibrate_switch.show()
    }

    override fun showReminderSettings() {
        workout_reminder_container.show()
        settings_header_reminders.show()
    }

    override fun hideScheduleSettings() {
        notification_header_schedule.hide()
        checkbox_schedule_event.hide()
    }

    override fun hideLoading() {
        loader.hide()
    }

    override fun showLoading() {
        loader.show()
    }

    override fun showJoinedEventsReminderDialog(selectedReminder: ReminderInAdvance) {
        val title = getString(R.string.joined_event_reminder)
        // Options are listed in enum declaration order, so a list position equals the constant's
        // index in values(). For example, picking the third row maps to values()[2].
        val options = ReminderInAdvance.values().map { it.toDisplayableString(this@NotificationSettingsActivity) }
        val onItemSelectedListener = object : RadioListDialog.SelectionListener {
            override fun onItemSelected(index: Int) {
                val reminderInAdvance = ReminderInAdvance.values()[index]
                // Stores the chosen advance in seconds, taken from the constant's timeInSeconds.
                BaseApplication.appPrefs.prefs.edit()
                    .putLong("usersettings.reminder.joined_events.seconds_in_advance", reminderInAdvance.timeInSeconds)
                    .apply()
                val subscriptions = presenter.subscriptions
                val reminderNotificationController = presenter.reminderNotificationController
                // Cancels the existing AlarmReceiver alarm under the fixed code 192673 before
                // rescheduling, so earlier booked-event reminders do not stay armed next to the
                // new ones.
                reminderNotificationController.cancelAlarm(AlarmReceiver::class.java, 192673)
                CursorUtils.logBreadcrumb("Notification: all reminders for booked events cancelled")
                // The reschedule is added to presenter.subscriptions, so leaving the screen before
                // it completes cancels it.
                subscriptions.add(reminderNotificationController.scheduleJoinedEventsReminders(null).applySchedulers().subscribe())
                presenter.view.setBookedEventReminderText(reminderInAdvance)
            }
        }
        // selectedReminder is an enum constant, so indexOf always finds it, and the dialog opens
        // with that option preselected.
        val index = ReminderInAdvance.values().indexOf(selectedReminder)
        val activity = dialogFactory.activity
        SelectionDialog(activity, title, options, onItemSelectedListener, index).show()
    }

    /**
     * Hosts a TimePickerDialog as a DialogFragment. hour and minute default to 0, which means
     * midnight, when the caller does not set them. listener must be assigned before show, or
     * onCreateDialog throws when it reads the lateinit field.
     */
    class TimePickerFragment : DialogFragment() {
        var hour: Int = 0
        var minute: Int = 0
        lateinit var listener: TimePickerDialog.OnTimeSetListener

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The dialog uses a 24-hour or AM/PM layout based on the hosting activity's device
            // setting.
            return TimePickerDialog(context, listener, hour, minute, DateFormat.is24HourFormat(activity))
        }
    }

    companion object
}

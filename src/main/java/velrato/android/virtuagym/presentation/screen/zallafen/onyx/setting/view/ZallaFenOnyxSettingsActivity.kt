/*
 * Settings screen for a paired Onyx scale. onCreate builds the OnyxScale from the activity
 * component and the UserSettingsPresenter, whose SettingsLoader model is given that same scale
 * object. It then wires the rows to click handlers, shows the scale's name and last weighing, and
 * subscribes to the loaded settings. The presenter calls back through the SettingsView methods to
 * fill each row or open a picker. A pick goes back to the presenter through BirthdaySubscriber,
 * GenderSubscriber or HealthDataSubscriber. Disconnecting removes the stored pairing keys and
 * closes the screen.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.base2.BaseApplication
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.core.util.Gender
import app.core.view.ViewUtils
import app.di.component.AccessComponentImpl
import app.measurement.zallafen.settings.SettingsLoader
import app.measurement.zallafen.settings.UserSettings
import app.neo.profile.presenter.BirthdaySubscriber
import app.neo.profile.presenter.GenderSubscriber
import app.neo.profile.presenter.HealthDataSubscriber
import app.neo.profile.presenter.SaveSettingsFunction
import app.neo.profile.presenter.UserSettingsPresenter
import app.onyx.ble.scale.ActivityLevel
import app.onyx.ble.scale.OnyxScale
import app.units.Timestamp
import app.units2.LengthConverter
import unnamed.ZallaFenOnyxClickHandler
import velrato.android.virtuagym.pro.pft.R
import java.text.DateFormat
import java.util.Calendar

/**
 * Settings of the connected Neo Health Onyx scale: which scale it is and when it last weighed, the
 * profile its body composition is computed with (gender, birthday, height, activity level; shown
 * and edited through UserSettingsPresenter), measuring, and disconnecting it.
 */
class ZallaFenOnyxSettingsActivity : SystemUiActivity(), UserSettingsPresenter.SettingsView {

    @Suppress("unused")
    companion object {}

    /**
     * Set in onCreate before showScale reads its name and timestamp.
     */
    lateinit var scale: OnyxScale
    lateinit var presenter: UserSettingsPresenter
    private lateinit var addressText: TextView
    private lateinit var lastSyncText: TextView
    private lateinit var genderText: TextView
    private lateinit var birthdayText: TextView
    private lateinit var heightText: TextView
    private lateinit var activityLevelText: TextView
    private lateinit var loading: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        scale = OnyxScale().apply {
            packageManager = component.parentComponent.packageManager()
            appInfo = component.createConfigProvider()
            featureFlags = component.createClubFeatures()
            resources = component.parentComponent.resourceResolver()
        }
        presenter = UserSettingsPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            deviceManager = component.createNavigator()
            userDetails = component.createConfigProvider()
            preferences = component.createAnalyticsTracker()
            // The model gets the same scale object that showScale reads from.
            model = SettingsLoader().apply {
                userDetails = component.createConfigProvider()
                elriTecRepository = component.provideElriTecRepository()
                zallaFenOnyx = scale
                resourceRetriever = component.parentComponent.resourceResolver()
                lengthConverter = LengthConverter()
            }
            // The view is attached last, after the model and collaborators are in place.
            view = this@ZallaFenOnyxSettingsActivity
        }
        setTitle(R.string.onyx_settings_title)
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_neo_health_onyx_settings)
        addressText = findViewById(R.id.onyx_address)
        lastSyncText = findViewById(R.id.onyx_last_sync)
        genderText = findViewById(R.id.onyx_gender)
        birthdayText = findViewById(R.id.onyx_birthday)
        heightText = findViewById(R.id.onyx_height)
        activityLevelText = findViewById(R.id.onyx_activity_level)
        loading = findViewById(R.id.onyx_loading)
        // Each clickable view gets the same handler class, with a distinct first argument that
        // selects the action.
        genderText.setOnClickListener(ZallaFenOnyxClickHandler(0, this))
        birthdayText.setOnClickListener(ZallaFenOnyxClickHandler(1, this))
        loading.setOnClickListener(ZallaFenOnyxClickHandler(2, this))
        activityLevelText.setOnClickListener(ZallaFenOnyxClickHandler(3, this))
        findViewById<Button>(R.id.onyx_measure).setOnClickListener(ZallaFenOnyxClickHandler(4, this))
        // Disconnecting does not go through the presenter. It only edits preferences and finishes.
        findViewById<Button>(R.id.onyx_disconnect).setOnClickListener { disconnect() }
        // The scale rows come straight from the scale object. The loading view stays up until the
        // presenter answers.
        showScale()
        showLoading()
        // The settings load result goes to SaveSettingsFunction. The subscription is kept so that
        // onDestroy can clear it.
        presenter.subscriptions.add(ViewUtils.subscribe(presenter.model.loadSettings(), SaveSettingsFunction(presenter)))
    }

    override fun onDestroy() {
        presenter.subscriptions.clear()
        super.onDestroy()
    }

    private fun showScale() {
        val address = scale.name
        // A null or empty name shows the not-connected text instead of the name.
        addressText.text = if (address.isNullOrEmpty()) getString(R.string.onyx_settings_not_connected)
        else getString(R.string.onyx_settings_address, address)
        val lastSync = scale.timestamp
        // A timestamp of zero or below counts as never weighed.
        lastSyncText.text = if (lastSync.millis > 0) {
            getString(R.string.onyx_settings_last_sync, DateFormat.getDateTimeInstance().format(lastSync.date))
        } else {
            getString(R.string.onyx_settings_never_synced)
        }
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun showError() {
        // An error also ends loading, so the spinner does not stay up behind the toast.
        hideLoading()
        Toast.makeText(this, R.string.onyx_settings_error, Toast.LENGTH_LONG).show()
    }

    override fun showSettings(settings: UserSettings) {
        hideLoading()
        val birthday = settings.unitSystem
        // With no value, a dash fills the placeholder.
        birthdayText.text = getString(R.string.onyx_settings_birthday,
            if (birthday == null) "-" else DateFormat.getDateInstance().format(birthday.date))
    }

    /**
     * This resets the gender, birthday and height rows to dashes. It leaves the activity level row
     * as it is.
     */
    override fun showDefaults() {
        genderText.text = getString(R.string.onyx_settings_gender, "-")
        birthdayText.text = getString(R.string.onyx_settings_birthday, "-")
        heightText.text = getString(R.string.onyx_settings_height, "-")
    }

    /** The measure button with a setting missing: the settings stay as saved, no measuring. */
    override fun showSaved() {
        Toast.makeText(this, R.string.onyx_settings_incomplete, Toast.LENGTH_LONG).show()
    }

    /** The birthday row's click: picks a new birthday, starting at the current one. */
    override fun showUnits(imperial: Timestamp?) {
        val calendar = Calendar.getInstance()
        // Without a current birthday, the picker opens on today.
        if (imperial != null) calendar.time = imperial.date
        DatePickerDialog(this, { _, year, month, day ->
            val birthday = Calendar.getInstance()
            // The picker's month is zero-based, like Calendar's. The hour and minute keep the
            // current time of day from getInstance.
            birthday.set(year, month, day)
            BirthdaySubscriber<Any>(presenter).call(birthday)
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    override fun setHeightText(value: String?) {
        heightText.text = getString(R.string.onyx_settings_height, value ?: "-")
    }

    override fun setGender(gender: Gender?) {
        genderText.text = getString(R.string.onyx_settings_gender, if (gender == null) "-" else getString(gender.nameResId))
    }

    /** The gender row's click: picks the gender. */
    override fun showGenderDialog(gender: Gender?) {
        // If gender is null, indexOf returns -1, so the dialog opens with no item checked.
        val genders = Gender.values()
        AlertDialog.Builder(this)
            .setSingleChoiceItems(genders.map { getString(it.nameResId) }.toTypedArray(), genders.indexOf(gender)) { dialog, which ->
                GenderSubscriber<Any>(presenter).call(genders[which])
                dialog.dismiss()
            }
            .show()
    }

    override fun showUnitSelection(activityLevel: ActivityLevel?) {
        activityLevelText.text = getString(R.string.onyx_settings_activity_level,
            if (activityLevel == null) "-" else getString(activityLevel.activityLevelResId))
    }

    /** The activity level row's click: picks the level the body composition is computed with. */
    override fun showMeasurement(measurement: ActivityLevel) {
        // The dialog lists every level in declaration order and checks the current one.
        val levels = ActivityLevel.values()
        AlertDialog.Builder(this)
            .setSingleChoiceItems(levels.map { getString(it.activityLevelResId) }.toTypedArray(), levels.indexOf(measurement)) { dialog, which ->
                HealthDataSubscriber<Any>(presenter).call(levels[which])
                dialog.dismiss()
            }
            .show()
    }

    /** Forgets the scale: its stored name and address go, so it must be paired again. */
    private fun disconnect() {
        // apply writes the removal in the background, so finish does not wait for it.
        BaseApplication.appPrefs.prefs.edit()
            .remove("device.neo_health_onyx.name")
            .remove("device.neo_health_onyx.mac_address")
            .apply()
        finish()
    }
}

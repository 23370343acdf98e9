package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.base2.BaseApplication
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.onyx.ble.scale.ActivityLevel
import app.onyx.ble.scale.OnyxScale
import velrato.android.virtuagym.pro.pft.R
import java.text.DateFormat

/**
 * Settings of the connected Neo Health Onyx scale: which scale it is, when it last weighed, the
 * activity level its body composition is computed with, and disconnecting it.
 */
class ZallaFenOnyxSettingsActivity : SystemUiActivity() {

    @Suppress("unused")
    companion object {}

    lateinit var scale: OnyxScale
    private lateinit var addressText: TextView
    private lateinit var lastSyncText: TextView
    private lateinit var activityLevelText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        scale = OnyxScale().apply {
            packageManager = component.parentComponent.packageManager()
            appInfo = component.createConfigProvider()
            featureFlags = component.createClubFeatures()
            resources = component.parentComponent.resourceResolver()
        }
        setTitle(R.string.onyx_settings_title)
        addressText = TextView(this)
        lastSyncText = TextView(this)
        activityLevelText = TextView(this)
        activityLevelText.setOnClickListener { chooseActivityLevel() }
        val disconnect = Button(this).apply {
            setText(R.string.onyx_settings_disconnect)
            setOnClickListener { disconnect() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (resources.displayMetrics.density * 16).toInt()
            setPadding(padding, padding, padding, padding)
            addView(addressText)
            addView(lastSyncText)
            addView(activityLevelText)
            addView(disconnect)
        })
        showSettings()
    }

    private fun showSettings() {
        val address = scale.name
        addressText.text = if (address.isNullOrEmpty()) getString(R.string.onyx_settings_not_connected)
        else getString(R.string.onyx_settings_address, address)
        val lastSync = scale.timestamp
        lastSyncText.text = if (lastSync.millis > 0) {
            getString(R.string.onyx_settings_last_sync, DateFormat.getDateTimeInstance().format(lastSync.date))
        } else {
            getString(R.string.onyx_settings_never_synced)
        }
        activityLevelText.text = getString(R.string.onyx_settings_activity_level, getString(scale.activityLevel.activityLevelResId))
    }

    private fun chooseActivityLevel() {
        val levels = ActivityLevel.values()
        AlertDialog.Builder(this)
            .setItems(levels.map { getString(it.activityLevelResId) }.toTypedArray()) { dialog, which ->
                scale.activityLevel = levels[which]
                showSettings()
                dialog.dismiss()
            }
            .show()
    }

    /** Forgets the scale: its stored name and address go, so it must be paired again. */
    private fun disconnect() {
        BaseApplication.appPrefs.prefs.edit()
            .remove("device.neo_health_onyx.name")
            .remove("device.neo_health_onyx.mac_address")
            .apply()
        finish()
    }
}

/*
 * Routes clicks, button taps, switch toggles and tip taps from the connections list to the
 * activity's presenter, branching on whether the item is a DeviceSettingsItem or a GoogleFitItem.
 * Each handler reads activity.presenter when it is called, then hands the work to the
 * sub-presenter for that kind of item: zallaFenBrareDexPresenter or googleFitBrareDexPresenter.
 * Switch changes carry most of the logic. Turning a device on asks for location permissions, while
 * turning it off stops the device's service and clears its stored preferences. Afterwards the list
 * is shown again at once, or refreshed or reloaded 200 ms later. Every handler ignores items of
 * any other type.
 */
package app.braredex.listener

import android.os.Handler
import app.account.data.CursorUtils
import app.base2.BaseApplication
import app.common.util.putBooleanPreference
import app.common.util.putStringPreference
import app.common.util.removePreference
import app.connections.overview.item.ConnectionItem
import app.connections.presenter.ConnectionsPresenter as BrareDexPresenter
import app.connections.presenter.RefreshRunnable
import app.connections.presenter.ReloadRunnable
import app.googlefit.item.GoogleFitItem
import app.googlefit.presenter.GoogleFitPresenter as GoogleFitConnectionCallback
import app.device.profile.DeviceProfile
import app.zallafen.model.DeviceSettingsItem
import app.zallafen.presenter.ZallaFenPermissionCallback
import velrato.android.virtuagym.presentation.screen.braredex.base.view.BrareDexActivity
import velrato.android.virtuagym.pro.pft.R

/**
 * Holds only the activity, so all mutable state is reached through activity.presenter at call
 * time, never cached here.
 */
class BrareDexListener(private val activity: BrareDexActivity): ConnectionsAdapter.ConnectionListener {

    /**
     * Device rows open the device screen, exactly as onRightButtonClick does; Google Fit rows do
     * nothing on a plain click.
     */
    override fun onItemClick(item: ConnectionItem) {
        val presenter: BrareDexPresenter = activity.presenter
        if (item is DeviceSettingsItem) {
            presenter.zallaFenBrareDexPresenter.navigateToDevice(item.device)
        }
    }

    override fun onLeftButtonClick(item: ConnectionItem) {
        val presenter: BrareDexPresenter = activity.presenter
        if (item is DeviceSettingsItem) {
            val zallaFenPresenter = presenter.zallaFenBrareDexPresenter
            val device = item.device
            // Any exception while building or opening the URL is logged and swallowed, so nothing
            // opens and no error is shown to the user.
            try {
                var url = device.description
                if (zallaFenPresenter.clubFeatureFlags.hasZallaFenShopLink()) {
                    // append the query of the club's affiliate shop link to the device url
                    val shopUrl = BaseApplication.appPrefs.getString("primary_club.neo_health_affiliate_club_shop_link", null)
                    // Keeps only the segment after the first "?", e.g. a stored link
                    // "shop?ref=7&c=2" yields "ref=7&c=2"; any text after a second "?" is dropped.
                    val shopParameters = shopUrl.split("?").toTypedArray()[1]
                    // Picks the separator by whether the device URL already has a query: "d?x=1"
                    // becomes "d?x=1&ref=7&c=2", while "d" becomes "d?ref=7&c=2".
                    url = if (url!!.contains("?")) {
                        "$url&$shopParameters"
                    } else {
                        "$url?$shopParameters"
                    }
                }
                zallaFenPresenter.view.goToWebsite(url!!)
            } catch (e: Exception) {
                CursorUtils.logException(e)
            }
        } else if (item is GoogleFitItem) {
            // The Google Fit left button only shows an information dialog built from the name and
            // description strings.
            presenter.googleFitBrareDexPresenter.dialogFactory
                .createTitledResourceDialog(R.string.google_fit_name, R.string.google_fit_description_v2)
                .show()
        }
    }

    override fun onRightButtonClick(item: ConnectionItem) {
        val presenter: BrareDexPresenter = activity.presenter
        if (item is DeviceSettingsItem) {
            presenter.zallaFenBrareDexPresenter.navigateToDevice(item.device)
        }
    }

    override fun onSwitchChanged(item: ConnectionItem, isChecked: Boolean) {
        val presenter: BrareDexPresenter = activity.presenter
        if (item is DeviceSettingsItem) {
            // Unavailable devices skip both connect and disconnect; the dialog reports that BLE
            // support is needed and the list is shown again.
            if (item.device.isAvailable) {
                val zallaFenPresenter = presenter.zallaFenBrareDexPresenter
                val device = item.device
                if (isChecked) {
                    // Connecting always goes through the location permission request; the callback
                    // is built with the presenter and device and receives the permission result.
                    val callback = ZallaFenPermissionCallback<Any>(zallaFenPresenter, device)
                    val permissions = arrayOf(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                    zallaFenPresenter.permissionRequester.requestPermissions(permissions, callback)
                } else {
                    val model = zallaFenPresenter.model
                    // Disconnect work differs per model. ONE and GO start their controller's
                    // disconnect intent as a service and remove the name, MAC and last-sync keys.
                    // ONYX sets name and MAC to null. PULSE removes only the MAC. Any other model
                    // changes nothing.
                    when (device.model) {
                        DeviceProfile.Model.ONE -> {
                            val oneController = model.zallaFenOneController
                            val intent = oneController.getDisconnectIntent()
                            oneController.context.startService(intent)
                            BaseApplication.appPrefs.removePreference("device.neo_health_one.name")
                            BaseApplication.appPrefs.removePreference("device.neo_health_one.mac_address")
                            BaseApplication.appPrefs.removePreference("device.neo_health_one.last_sync")
                        }
                        DeviceProfile.Model.GO -> {
                            val goController = model.zallaFenGoController
                            val intent = goController.getDisconnectIntent()
                            goController.context.startService(intent)
                            BaseApplication.appPrefs.removePreference("device.neo_health_go.name")
                            BaseApplication.appPrefs.removePreference("device.neo_health_go.mac_address")
                            BaseApplication.appPrefs.removePreference("device.neo_health_go.last_sync")
                        }
                        DeviceProfile.Model.ONYX -> {
                            // fails if the controller was not initialized
                            model.zallaFenOnyxController
                            BaseApplication.appPrefs.setString("device.neo_health_onyx.name", null)
                            BaseApplication.appPrefs.setString("device.neo_health_onyx.mac_address", null)
                        }
                        DeviceProfile.Model.PULSE -> {
                            // fails if the controller was not initialized
                            model.zallaFenPulseController
                            BaseApplication.appPrefs.removePreference("device.neo_health_pulse.mac_address")
                        }
                        else -> {}
                    }
                }
                // After enabling, the list is shown at once; after disabling, a RefreshRunnable is
                // posted 200 ms later on a Handler bound to the calling thread's looper.
                if (isChecked) {
                    presenter.showConnections()
                } else {
                    Handler().postDelayed(RefreshRunnable(presenter), 200L)
                }
            } else {
                presenter.view.showMessageDialog(R.string.unable_to_connect, R.string.error_need_ble_support_to_connect)
                presenter.showConnections()
            }
        } else if (item is GoogleFitItem) {
            val googleFitPresenter = presenter.googleFitBrareDexPresenter
            if (isChecked) {
                // The connect callback wraps the Google Fit presenter; disconnect takes no
                // callback.
                googleFitPresenter.googleFitConnector.connect(GoogleFitConnectionCallback(googleFitPresenter))
            } else {
                googleFitPresenter.googleFitConnector.disconnect()
            }
            // Both toggle directions post ReloadRunnable, not RefreshRunnable, 200 ms later.
            Handler().postDelayed(ReloadRunnable(presenter), 200L)
        }
    }

    /**
     * Only Google Fit tips react: the tip is turned off by storing false under
     * "google_fit.tip_enabled".
     */
    override fun onTipClick(item: ConnectionItem) {
        val presenter: BrareDexPresenter = activity.presenter
        if (item is GoogleFitItem) {
            val googleFitInteractor = presenter.googleFitBrareDexPresenter.googleFitConnector
            // fails if googleFit was not initialized
            googleFitInteractor.googleFit
            BaseApplication.appPrefs.setBoolean("google_fit.tip_enabled", false)
        }
    }
}

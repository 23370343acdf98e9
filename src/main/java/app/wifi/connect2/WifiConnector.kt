/*
 * Connects the device to a Wi-Fi network given an SSID, a WPA key and a hidden flag, and reports
 * the outcome through a WifiListener. Below API 29, connect waits for a location-permission
 * Single, switches Wi-Fi on, polls until it is enabled and then hands off to UpdateNetworkAction.
 * enableNetwork selects the matching saved configuration and starts a 250 ms polling loop. That
 * loop ends in onConnected, in onFailed after 30 seconds, or in a retry when another SSID is
 * active. From API 29, connect adds a network suggestion and registers a receiver for the
 * post-connection broadcast.
 */
package app.wifi.connect2

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import app.core.logging.logError
import app.core.logging.logRequest
import app.core.view.subscribeSingle
import app.location.settings.LocationState as LocationSettingsController
import app.location.settings.PermissionSubscriber
import java.lang.System.currentTimeMillis
import app.wifi.connect2.WifiSuggestionReceiver as SuggestionConnectionReceiver

/**
 * Handler() binds to the current thread's Looper, so instances must be created on a thread that
 * has one.
 */
@Suppress("DEPRECATION")
class WifiConnector {

    /**
     * Kept without quotes; comparisons against WifiInfo.getSSID wrap it in double quotes, because
     * that call returns UTF-8 SSIDs quoted.
     */
    @JvmField var ssid: String = ""
    @JvmField var hiddenSsid: Boolean = false
    @JvmField var wpaKey: String = ""
    /**
     * Set only by isConnectedToSsid when it finds a match, and cleared by reset; the success paths
     * read it with !!, right after that match.
     */
    private var network: Network? = null
    @JvmField var listener: WifiListener? = null
    /**
     * Holds the location-permission subscription; clearing it in connect or reset drops a pending
     * callback.
     */
    private val disposables = rx.subscriptions.CompositeSubscription()

    lateinit var wifiManager: WifiManager
    lateinit var context: Context
    lateinit var connectivityManager: ConnectivityManager
    lateinit var locationSettingsController: LocationSettingsController

    /**
     * Placeholder so pendingRunnable is non-null and handler.removeCallbacks has something
     * harmless to remove before the first real task exists.
     */
    object NoOpRunnable : Runnable {
        override fun run() {
            // do nothing
        }
    }

    companion object {
        private const val TAG: String = "WIFI"
        /**
         * Delay between connection checks, in milliseconds.
         */
        private const val WIFI_CONNECTING_CHECK_INTERVAL = 250L
        /**
         * A check started at time 1000 fails once currentTimeMillis passes 31000, which allows
         * roughly 120 checks at the 250 ms interval.
         */
        private const val WIFI_CONNECTING_CHECK_MAX_TIME = 30 * 1000
    }

    /**
     * Callbacks run on the thread of the handler or receiver that triggers them.
     */
    interface WifiListener {

        fun onStarted()

        fun onFailed()

        fun onCancelled()

        fun onUnsupported()

        fun onWifiDisabled()

        fun onSuggestionAdded()

        fun onConnected(network: Network)
    }

    @JvmField var handler: Handler = Handler()
    private val delayHandler = Handler()
    /**
     * The Wi-Fi enable poll currently queued on handler; it is replaced on each enableWifi run so
     * that only one poll is active.
     */
    @JvmField var pendingRunnable: Runnable = NoOpRunnable
    @JvmField var connecting = false

    /**
     * Created once per attempt and posted again after each check; reset nulls it so the next
     * attempt builds a fresh one.
     */
    private var checkRunnable: Runnable? = null

    /**
     * time is captured only when the runnable is first built, so later calls while checkRunnable
     * exists re-post it with the original start time still in force.
     */
    private fun scheduleConnectionCheck(time: Long) {
        if (checkRunnable == null) {
            checkRunnable = Runnable {
                logRequest(TAG, "Wifi" + " : " + "..." + "")
                if ((!isConnectedToSsid())) {
                    if (((currentTimeMillis()) > (time + (WIFI_CONNECTING_CHECK_MAX_TIME)))) {
                        //timeout reached
                        logRequest(TAG, "Wifi" + " : " + "timeout reached" + "")
                        reset()
                        listener?.onFailed()
                        return@Runnable
                    }
                    var connectedToDifferentSsid = false
                    // Only the first network with Wi-Fi transport is examined, because the loop
                    // breaks after it whether or not the SSID matched.
                    for (n in connectivityManager.getAllNetworks()) {
                        var nc: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(n)
                        if ((nc == null)) {
                            continue
                        }
                        if ((!nc.hasTransport(TRANSPORT_WIFI))) {
                            continue
                        }
                        val wifiInfo: WifiInfo = wifiManager.getConnectionInfo()
                        val connectedSsid: String = wifiInfo.getSSID()
                        // A mismatch means the device joined some other access point, so the saved
                        // configuration is forced again rather than waiting.
                        if ((connectedSsid != ((("\"") + ssid) + ("\"")))) {
                            logRequest(TAG, "Wifi" + " : " + (("trying to connect to : ") + connectedSsid) + "")
                            connectedToDifferentSsid = true
                        }
                        break
                    }
                    if ((connectedToDifferentSsid)) {
                        logRequest(TAG, "Wifi" + " : " + "retry connecting to wifi" + "")
                        // enableNetwork disconnects, re-enables the configuration and calls
                        // scheduleConnectionCheck, which re-posts this same runnable.
                        enableNetwork()
                    } else {
                        scheduleConnectionCheck(time)
                    }
                    return@Runnable
                }
                logRequest(TAG, "Wifi" + " : " + "CONNECTION SUCCESSFUL!" + "")
                listener?.onConnected(network!!)
                reset()
            }
        }

        checkRunnable?.let {
            delayHandler.postDelayed(it, WIFI_CONNECTING_CHECK_INTERVAL)
        }
    }

    /**
     * Stores the request in fields before branching, because the check runnable and the receiver
     * read ssid, wpaKey and listener later.
     */
    fun connect(ssid: String, key: String, isHidden: Boolean, listener: WifiListener) {
        val previousSsid = this.ssid
        this.ssid = ssid
        this.hiddenSsid = isHidden
        this.wpaKey = key
        this.listener = listener

        when {
            (SDK_INT < 29) -> {
                run {
                    // Leaves an in-progress attempt untouched only when it targets the same SSID;
                    // otherwise stale checks and subscriptions are dropped.
                    if (!connecting || ssid != previousSsid) reset()

                    //check if already connected
                    if (isConnectedToSsid()) {
                        logRequest(TAG, "Wifi" + " : " + "CONNECTION SUCCESSFUL!" + "")
                        this.listener?.onConnected(network!!)
                        reset()
                        return@run
                    }

                    // Runs only after LocationEnabledCallback fires, because the SSID checks
                    // depend on location access.
                    val enableWifi = {
                        val addWifiConfigAndConnect = UpdateNetworkAction(this)

                        // Enable Wi-Fi
                        logRequest(TAG, "Wifi" + " : " + "enabling wifi" + "")
                        wifiManager.isWifiEnabled = true

                        var tries = 0
                        handler.removeCallbacks(pendingRunnable)
                        pendingRunnable = object : Runnable {
                            override fun run() {
                                if ((!locationSettingsController.isLocationSettingsOn())) {
                                    listener?.onWifiDisabled()
                                    return
                                }
                                if ((wifiManager.isWifiEnabled())) {
                                    addWifiConfigAndConnect()
                                    return
                                }
                                // The first run happens immediately; runs one to nine re-post
                                // after 50 ms, and the tenth run reports onWifiDisabled, about 450
                                // ms later.
                                tries++;
                                if ((tries < 10)) {
                                    handler.postDelayed(this, 50)
                                } else {
                                    listener?.onWifiDisabled()
                                }
                            }
                        }
                        handler.post(pendingRunnable)
                    }

                    // Skips a second permission request while an attempt is marked as connecting.
                    if ((!connecting)) {
                        disposables.clear();
                        logRequest(TAG, "Wifi" + " : " + "enabling location" + "")

                        disposables.add(
                            subscribeSingle(
                                rx.Single.create<Boolean>(PermissionSubscriber<Boolean>(locationSettingsController) as rx.Single.OnSubscribe<Boolean>),
                                LocationEnabledCallback(
                                    enableWifi
                                )
                            )
                        )
                    }
                }
            }
            (SDK_INT >= 29) -> {
                // On these versions the app does not toggle Wi-Fi itself, so a disabled radio is
                // reported straight away.
                if ((!wifiManager.isWifiEnabled())) {
                    listener.onWifiDisabled()
                    return
                }

                // setIsAppInteractionRequired makes the system send the post-connection broadcast
                // that the receiver below listens for.
                val suggestion: WifiNetworkSuggestion = WifiNetworkSuggestion.Builder()
                    .setIsHiddenSsid(hiddenSsid)
                    .setSsid(this.ssid)
                    .setWpa2Passphrase(wpaKey)
                    .setIsAppInteractionRequired(true)
                    .build()

                val result = wifiManager.addNetworkSuggestions(listOf(suggestion))
                // The status code is sent through the error logger wrapped in a WifiException,
                // whatever its value.
                logError(WifiException("WifiManager addNetworkSuggestions result: " + result))
                this.listener?.onSuggestionAdded()

                // notified once the system connects to the suggested network
                val filter = IntentFilter("android.net.wifi.action.WIFI_NETWORK_SUGGESTION_POST_CONNECTION")
                // A new receiver is registered on each call on this path.
                context.registerReceiver(SuggestionConnectionReceiver(this), filter)
            }
            else -> {
                listener.onUnsupported()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun findConfiguredNetwork(): WifiConfiguration? {
        // Returns null when the platform gives no list, for example without the needed permission.
        val configuredNetworks = wifiManager.configuredNetworks
        if ((configuredNetworks == null)) return null
        for (config in configuredNetworks) {
            if ((config.SSID == null)) {
                continue
            }
            // Saved SSIDs may be stored bare or quoted, so both forms are accepted; the first
            // match wins.
            if (((config.SSID == ssid) || ((config.SSID == ((("\"") + ssid) + ("\"")))))) return config
        }
        return null
    }

    @SuppressLint("MissingPermission")
    fun enableNetwork() {
        val config = findConfiguredNetwork()
        if ((config != null)) {
            logRequest(TAG, "Wifi" + " : " + (("enable network ") + config.SSID) + "")
            // Disconnecting first makes the enableNetwork call with disableOthers true switch
            // networks instead of staying on the current one.
            wifiManager.disconnect()
            wifiManager.enableNetwork(config.networkId, true)
            logRequest(TAG, "Wifi" + " : " + "start interval check for connection" + "")
            scheduleConnectionCheck(currentTimeMillis())
        } else {
            logRequest(TAG, "Wifi" + " : " + "no config found" + "")
            listener?.onFailed()
        }
    }

    /**
     * Leaves handler's pendingRunnable queued; only the subscription, the connection check, the
     * connecting flag and the saved network are cleared.
     */
    fun reset() {
        disposables.clear()
        checkRunnable?.let {
            delayHandler.removeCallbacks(it)
            checkRunnable = null
        }
        connecting = false
        network = null
    }

    @SuppressLint("MissingPermission")
    private fun isConnectedToSsid(): Boolean {
        logRequest(TAG, "Wifi" + " : " + "-----------------------" + "")
        // With Wi-Fi off, every network is skipped and the result is false.
        if ((wifiManager.isWifiEnabled)) {
            for (network in connectivityManager.allNetworks) {
                val networkCapabilities: NetworkCapabilities? =
                    connectivityManager.getNetworkCapabilities(network)
                if (((networkCapabilities != null)
                            && networkCapabilities.hasTransport(TRANSPORT_WIFI))
                ) {
                    // we are on a wifi network
                    val wifiInfo: WifiInfo = wifiManager.connectionInfo
                    val currentSsid: String = wifiInfo.ssid
                    logRequest(TAG, "Wifi" + " : " + (("ssid : ") + currentSsid) + "")
                    // On a match, the network from this loop iteration is the one later passed to
                    // onConnected.
                    if ((currentSsid == ("\"" + ssid + ("\""))))
                    {
                        this.network = network
                        return true
                    }
                    logRequest(TAG, "Wifi" + " : " + "connected to different network" + "")
                    return false
                }
            }
        }
        logRequest(TAG, "Wifi" + " : " + "no active wifi connection" + "")
        return false
    }

    /**
     * Overrides message with a non-null String so callers get the text without a null check.
     */
    class WifiException(message: String) : Throwable(message) {

        val errorMessage: String = message

        override val message: String
            get() = errorMessage
    }

}

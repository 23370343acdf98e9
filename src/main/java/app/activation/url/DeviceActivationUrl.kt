package app.activation.url

import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.base2.BaseApplication
import app.core.util.NamedValue
import app.prefs.InstallIdProvider
import app.user.request.UserUrlRequest

/**
 * Url for activating this device, with club id, install guid and device name as query parameters.
 */
open class DeviceActivationUrl(
    appPackage: NamedValue,
    var brandedAppClubId: Int,
    val deactivateInstallGuid: String? = null
) : UserUrlRequest(appPackage) {

    private val installGuidProvider = InstallIdProvider()

    override fun urlPath(): String {
        val url = super.urlPath()

        // club id 24831 is sent as 24544
        if (brandedAppClubId == 24831) {
            // This overwrites the property itself, so later reads of brandedAppClubId also see
            // 24544.
            brandedAppClubId = 24544
        }

        //append branded app club id and install guid to the query
        val uriBuilder = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("branded_app_club_id", brandedAppClubId.toString())
            .appendQueryParameter("install_guid", installGuidProvider.installId)

        //Get the bluetooth name if available, else the device model
        var deviceName = Settings.Secure.getString(
            BaseApplication.instance.contentResolver,
            "bluetooth_name"
        )
        // The setting may be missing or blank on some devices, so the model name is the fallback
        // and device_name is always sent.
        if (deviceName.isNullOrEmpty()) {
            deviceName = Build.MODEL
        }
        uriBuilder.appendQueryParameter("device_name", deviceName)

        // if we have an old install guid to deactivate, append it in the query
        if (deactivateInstallGuid != null) {
            uriBuilder.appendQueryParameter("deactivate_install_guid", deactivateInstallGuid)
        }

        return uriBuilder.build().toString()
    }
}

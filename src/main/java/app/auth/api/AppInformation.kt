/*
 * Mutable holder for app version, app ID, install ID, phone model and OS version.
 */
package app.auth.api

data class AppInformation(
    var appVersion: String? = null,
    var appId: String? = null,
    var appPhoneModel: String? = null,
    var appOSVersion: String? = null,
    var appInstallId: String? = null
)

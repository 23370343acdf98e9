package app.auth.api

/** Version, id, device and install of the app, sent along with each request. */
interface AppInformationProvider {
    fun getAppInformation(): AppInformation
}

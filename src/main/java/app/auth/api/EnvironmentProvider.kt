package app.auth.api

/** Which server environment the requests go to: acceptance or test instead of live. */
interface EnvironmentProvider {
    fun useAcceptance(): Boolean
    fun useTest(): Boolean
}

package app.auth.token

/** Told when the tokens could not be refreshed. */
interface TokenRefreshCallback {
    fun refreshToken()
}

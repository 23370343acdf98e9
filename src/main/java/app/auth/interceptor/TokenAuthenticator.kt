package app.auth.interceptor

import app.auth.token.AuthTokenInteractor
import app.auth.token.refresh.TokenRefreshInteractor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of the micro services by refreshing the tokens once and repeating the request with
 * the new access token; a request that already failed with a refreshed token is given up.
 */
class TokenAuthenticator(
    private val tokenStore: AuthTokenInteractor,
    private val tokenRefreshInteractor: TokenRefreshInteractor
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse() != null) {
            return null
        }
        if (!tokenRefreshInteractor.refreshTokens()) {
            return null
        }
        return response.request().newBuilder()
            .header("Authorization", "Bearer " + tokenStore.accessToken)
            .build()
    }
}

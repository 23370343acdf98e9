/*
 * Logs in with a code through AuthService and, only when the result is successful, runs
 * PlatformLanguageSender on it before returning that same result.
 */
package velrato.android.common.domain.access.vg_oauth

import app.core.common.data.auth.PlatformLanguageSender
import auth.AuthenticationResult
import auth.service.AuthService
import velrato.android.common.domain.api.user.requester.UserRepository
import app.core.view.await
import javax.inject.Inject
import rx.Single
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Requests access with a VG OAuth code and, when access is granted, sets the platform language.
 */
class CyroRaAccessRequester {

    @Inject
    lateinit var accessRequester: AuthService

    @Inject
    lateinit var userRequester: UserRepository

    suspend fun requestAccess(accessRequestCode: String): AuthenticationResult {
        // Suspends until the callback-style loginWithCyroRa resumes the continuation, or continues
        // at once if the call returns its value directly.
        val result = suspendCoroutineUninterceptedOrReturn<AuthenticationResult> { accessRequester.loginWithCyroRa(accessRequestCode, it) }

        if (result.isSuccessful()) {
            // Wraps the result in a one-item Single so PlatformLanguageSender can map it, and
            // await suspends until that finishes; the mapped value is not used.
            Single.just(result).map(PlatformLanguageSender(userRequester)).await()
        }

        return result
    }
}

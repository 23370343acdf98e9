package app.auth.status

import retrofit2.Response

/**
 * Status rules for answers of the app's API.
 */
object ApiStatus {

    /**
     * An answer is fatal when sending the same request again can't succeed: 404 (the item is gone
     * on the server) or 420 (refused), the same codes as ApiException2.isMissingOrThrottled.
     */
    @JvmStatic
    fun isFatalError(response: Response<*>): Boolean {
        return response.code() == 404 || response.code() == 420
    }
}

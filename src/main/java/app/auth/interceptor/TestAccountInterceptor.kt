/*
 * When the test account setting is on, this blocks write requests locally and points read requests
 * at the test club. Otherwise requests pass through unchanged.
 */
package app.auth.interceptor

import app.auth.api.TestAccountSettings
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class TestAccountInterceptor(
    private val testAccountProvider: TestAccountSettings
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = if (testAccountProvider.isTestAccountEnabled()) {
            // Only the exact methods PUT, POST and DELETE are stopped. They get a made-up 499
            // response with the settings' error message and an empty body, and never reach the
            // network.
            if (original.method().matches(Regex("PUT|POST|DELETE"))) {
                return Response.Builder()
                    .code(499)
                    .protocol(Protocol.HTTP_1_1)
                    .message(testAccountProvider.getErrorMessage())
                    .body(ResponseBody.create(null, ""))
                    .request(chain.request())
                    .build()
            }

            val clubId = testAccountProvider.getTestAccountClubId().toString()
            val oldUrl = original.url()
            // act_as_club is dropped so that only the test club id is sent.
            val url = oldUrl.newBuilder()
                .removeAllQueryParameters("act_as_club")
                .addQueryParameter("apple_test_club_id", clubId)
                .build()
            chain.request().newBuilder().url(url).build()
        } else {
            original
        }

        return chain.proceed(request)
    }
}

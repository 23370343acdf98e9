/*
 * Rewrites each outgoing request before passing it down the chain. It always sets a JSON content
 * type. Then, depending on which login checks on the provider's credentials succeed, it adds Basic
 * authentication, Facebook token query parameters or a private club group id. The credentials are
 * read once per request, so all three checks see the same snapshot.
 */
package app.auth.interceptor

import android.util.Base64
import app.auth.api.CredentialsProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the JSON content type and the current user's credentials to every request.
 */
class CredentialsInterceptor(
    private val credentialsProvider: CredentialsProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val credentials = credentialsProvider.getCredentials()
        val original = chain.request()

        val request = original.newBuilder()
            .header("Content-Type", "application/json")
            .apply {
                if (credentials.isLoggedInWithEmail()) {
                    val credentialsString = "${credentials.username}:${credentials.password}"
                    // NO_WRAP keeps the encoding on one line, as a header value needs. For
                    // username a and password b, the string a:b encodes to YTpi and the header
                    // becomes Basic YTpi.
                    val encodedCredentialsString = Base64.encodeToString(credentialsString.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                    val encodedCredentialsStringWithPrefix = String.format("Basic %s", encodedCredentialsString)
                    header("Authorization", encodedCredentialsStringWithPrefix)
                }
            }
            .apply {
                if (credentials.isLoggedInWithFacebook()) {
                    val oldUrl = original.url()
                    // Whatever auth_type values the request carried, the URL ends up with the
                    // single value facebook.
                    val url = oldUrl.newBuilder()
                        .removeAllQueryParameters("auth_type")
                        .setQueryParameter("auth_type", "facebook")
                        .addQueryParameter("fb_access_token", credentials.fbAccessToken)
                        .addQueryParameter("expires", credentials.fbAccessTokenExpirationTime)
                        .build()
                    url(url)
                }
            }
            .apply {
                if (credentials.isLoggedInDataSegregatedClub()) {
                    // Throws if the club login check passes while the id is null.
                    val privateClubGroupId = credentials.dataSegregatedClubId!!
                    val oldUrl = original.url()
                    val url = oldUrl.newBuilder()
                        .addQueryParameter("private_club_group_id", privateClubGroupId.toString())
                        .build()
                    url(url)
                }
            }
            .build()

        return chain.proceed(request)
    }
}

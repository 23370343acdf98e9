/*
 * Builds a version-1 GET request for a coach profile detail, selected by club, user and an
 * approval flag.
 */
package app.talvabex.request

import android.net.Uri
import app.api.request.ApiRequest
import app.api.request.GetRequest

// Long clubId, Long userId, Boolean approved
class TalvaBexRequest(
        private val clubId: Long,
        private val userId: Long,
        private val approved: Boolean = false
) : GetRequest() {

    public override fun urlPath(): String {
        // The path is always coach_profiles/detail, and the ids and flag go in as query
        // parameters. For example, 5, 9 and the default flag give
        // coach_profiles/detail?club_id=5&user_id=9&approved=false.
        val urlPath = String.format("coach_profiles/detail", clubId)

        val uri = Uri
                .parse(urlPath)
                .buildUpon()
                .appendQueryParameter("club_id", clubId.toString())
                .appendQueryParameter("user_id", userId.toString())
                .appendQueryParameter("approved", approved.toString())
                .build()

        return uri.toString()
    }

    override fun getApiVersion() = ApiRequest.ApiVersion.V1

}

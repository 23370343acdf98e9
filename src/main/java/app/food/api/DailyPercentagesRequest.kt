/*
 * Builds the GET path food/daily_percentages with begin_date and end_date written in yyyy-MM-dd
 * form. The optional acting user and club ids are added as query parameters.
 */
package app.food.api

import android.net.Uri
import app.api.request.ApiRequest
import app.api.request.GetRequest
import app.units.Timestamp
import java.text.SimpleDateFormat

class DailyPercentagesRequest(
    private val startDate: Timestamp,
    private val endDate: Timestamp,
    private val actAsUser: Int = 0,
    private val actAsClub: Int = 0
) : GetRequest() {
    override fun urlPath(): String {
        val beginDate = startDate.format(SimpleDateFormat("yyyy-MM-dd"))
        val finishDate = endDate.format(SimpleDateFormat("yyyy-MM-dd"))
        val uriBuilder = Uri.parse("food/daily_percentages").buildUpon().appendQueryParameter("begin_date", beginDate).appendQueryParameter("end_date", finishDate)

        // Only positive ids are sent. For example, an actAsUser of 5 adds act_as_user=5, while the
        // default 0 leaves the parameter out, and the same holds for actAsClub.
        if (actAsUser > 0) {
            uriBuilder.appendQueryParameter("act_as_user", actAsUser.toString())
        }

        if (actAsClub > 0) {
            uriBuilder.appendQueryParameter("act_as_club", actAsClub.toString())
        }

        return uriBuilder.build().toString()
    }

    override fun getApiVersion() = ApiRequest.ApiVersion.V0
}

/*
 * Builds the relative GET path for one event and pairs it with API version V0. With a date, the
 * path addresses the event on that formatted day; without one, it addresses the details path keyed
 * by eventGuid. In both cases an optional schedule_id query parameter is appended before the path
 * is returned as a string.
 */
package app.event.api

import android.annotation.SuppressLint
import android.net.Uri
import app.api.request.ApiRequest
import app.api.request.GetRequest
import app.units.Timestamp
import app.units2.DateFormatter
import java.text.SimpleDateFormat
import java.util.Locale

class EventUriRequest internal constructor(private val eventId: Long, //This is the ID, which is a regular Long
                                           private val date: Timestamp? = null,
                                           private val scheduleId: Long? = null,
                                           private val eventGuid: String? = null
) : GetRequest() {

    override fun urlPath(): String {
        val uriBuilder: Uri.Builder

        if (date != null) {
            val dateFormat = DateFormatter.DatePattern._1970_01_01_SLASHED
            @SuppressLint("SimpleDateFormat")
            val simpleDateFormat = SimpleDateFormat(dateFormat.format, Locale.ENGLISH)
            val formattedDate = simpleDateFormat.format(date.millis)

            // The %s placeholder prints eventId in decimal, so eventId 42 gives
            // "club/42/event/<formatted date>". buildUpon lets the query parameter be added
            // afterwards.
            uriBuilder = Uri.parse(String.format("club/%s/event/%s", eventId, formattedDate)).buildUpon()
        } else {
            // Without a date, the event details are requested by its guid
            uriBuilder = Uri.parse(String.format("club/%s/event/%s/details", eventId, eventGuid)).buildUpon()
        }


        // This is skipped when scheduleId is null. For example, a scheduleId of 7 adds
        // "?schedule_id=7".
        if (scheduleId != null) {
            uriBuilder.appendQueryParameter("schedule_id", scheduleId.toString())
        }

        return uriBuilder.build().toString()
    }

    override fun getApiVersion() = ApiRequest.ApiVersion.V0
}

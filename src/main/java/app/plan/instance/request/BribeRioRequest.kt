/*
 * Builds a PUT to plan/instance that sends the JSON body given at construction.
 */
package app.plan.instance.request

import android.net.Uri
import briberio.json.BribeRioJson
import app.base2.BaseApplication
import app.api.request.PutJsonRequest
import org.json.JSONObject

class BribeRioRequest(
    private val requestBody: BribeRioJson,
    private val instanceId: Long = 0
) : PutJsonRequest() {

    override fun urlPath(): String {
        val uri = Uri.parse("plan/instance")
            .buildUpon()

        // The default instanceId of 0 leaves the id out of the path; for example, 42 gives
        // plan/instance/42.
        if (instanceId != 0L) {
            uri.appendPath(instanceId.toString())
        }

        // The club id is read from app prefs each time the path is built.
        uri.appendQueryParameter("act_as_club", BaseApplication.appPrefs.primaryClubId.toString())

        return uri.build().toString()
    }

    override fun createJsonBody(): JSONObject {
        // Returns the same stored body on every call.
        return requestBody
    }
}

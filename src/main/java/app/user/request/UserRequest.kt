/*
 * Sends the given login body with a PUT to "user"; when sendWelcomeEmail is false the path becomes
 * "user?send_welcome_email=0".
 */
package app.user.request

import android.net.Uri
import app.api.request.PutJsonRequest
import g.a.d.d.c.user.profile.LoginRequest
import org.json.JSONObject

open class UserRequest(val requestBody: LoginRequest, val sendWelcomeEmail: Boolean = true) : PutJsonRequest() {
    override fun urlPath(): String {
        val builder = Uri.parse("user").buildUpon()
        if (!sendWelcomeEmail) {
            builder.appendQueryParameter("send_welcome_email", "0")
        }
        return builder.build().toString()
    }

    override fun createJsonBody(): JSONObject {
        return requestBody
    }
}

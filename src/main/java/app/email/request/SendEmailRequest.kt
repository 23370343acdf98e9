/*
 * JSON body with send_email set to 1, and reason only when non-null.
 */
package app.email.request

import app.core.common.data.api.SafeJsonObject

internal class SendEmailRequest(reason: String? = null) : SafeJsonObject() {
    init {
        put("send_email", 1)
        if (reason != null) {
            put("reason", reason)
        }
    }
}

/*
 * Builds the sign-up body in two layers: the account fields go into an inner JSON object, which is
 * turned into a string and passed through the cipher helper along with a checksum made from the
 * timestamp. The result is stored under "data" on this object.
 */
package account.request

import app.member.identifier.MemberIdentifier
import app.security.crypto.AesCipherHelper
import app.core.common.data.api.SafeJsonObject
import org.json.JSONArray
import java.util.TimeZone

class SignUpRequest(timestamp: Long,
                    encrypter: AesCipherHelper,
                    email: String? = null,
                    password: String? = null,
                    memberIdentifiers: List<MemberIdentifier> = emptyList(),
                    connectToExisting: Boolean = false,
                    ipAddress: String?) : SafeJsonObject() {

    init {
        val jsonObject = SafeJsonObject().apply {

            // Each identifier becomes its own object with its type as text plus its value, so an
            // empty list still sends an empty array.
            val arrayElements = memberIdentifiers.map {
                SafeJsonObject().apply {
                    put("type", it.type.toString())
                    put("value", it.value)
                }
            }

            put("email", email)
            put("password", password)
            put("member_identifier", JSONArray(arrayElements))
            put("connect_to_existing", connectToExisting)
            putStringIfNotEmpty("ip_address", ipAddress)
            put("origin", "android")
            // The device's default timezone id is read when the request is built.
            put("timezone", TimeZone.getDefault().id)
        }

        val checksum = encrypter.computeChecksum(timestamp)
        put("data", encrypter.transform(jsonObject.toString(), checksum))
    }
}

/*
 * Turns a scanned QR string into a QRCodeContent holding a type plus either a numeric id or a text
 * result, or returns null when nothing matches. URIs with the custom scheme are dispatched on
 * their host, and two known web hosts pass through unchanged. Everything else goes to the mapping
 * API, which resolves only activities. After a failed API response, http links become regular
 * links.
 */
package qrcode

import android.net.Uri
import app.account.data.CursorUtils
import mapping.api.MappingApi
import retrofit2.Response
import velrato.android.common.domain.api.mapping.response.MappingGetResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object QRCodeParser {

    data class QRCodeContent(var type: String, var id: Long = 1, var result: String? = null)

    /**
     * Drops the first character and reads the rest as a number, so "/42" gives 42. Null paths,
     * paths under two characters such as "/", and non-numeric paths give 0, and parse failures are
     * logged.
     */
    fun parseTrailingId(path: String?): Long {
        return if (path == null || path.length < 2) {
            0
        } else try {
            path.substring(1).toLong()
        } catch (e: NumberFormatException) {
            CursorUtils.logException(e)
            0
        }
    }

    suspend fun parse(url: String?, mappingApi: MappingApi): QRCodeContent? {
        url ?: return null

        val uri = Uri.parse(url)
        val scheme = uri.scheme

        val isVirtuagym = "virtuagym" == scheme
        // Matches only when the host text appears together with an l query parameter, either first
        // (?l=) or later (&l=). The next line applies the same test with t.
        val isLfconnect = url.contains("lfconnect.com") && (url.contains("&l=") || url.contains("?l="))
        val isHalo = url.contains("halo.fitness") && (url.contains("&t=") || url.contains("?t="))

        return if (isVirtuagym) {
            when (uri.host) {
                "activity" -> {
                    QRCodeContent("activity", parseTrailingId(uri.path))
                }
                "plan" -> {
                    QRCodeContent("plan", parseTrailingId(uri.path))
                }
                "bodymeasurement" -> {
                    // No id is passed, so id keeps its default of 1.
                    QRCodeContent("neo_health_scale_measurement", result = uri.lastPathSegment)
                }
                else -> {
                    val uriToString = uri.toString()
                    if (uriToString.contains("qrcontent/json")) {
                        QRCodeContent("/qrcontent/json/", result = uri.lastPathSegment)
                    } else {
                        QRCodeContent("deeplink", result = uri.path)
                    }
                }
            }
        } else if (isLfconnect || isHalo) {
            QRCodeContent("lfconnect", result = url)
        } else {
            // Try to parse it as a deeplink via the API...
            // MappingApi is a Java interface, so its suspend getMapping takes the continuation
            // explicitly.
            val mapping = suspendCoroutineUninterceptedOrReturn<Response<MappingGetResponse>> { mappingApi.getMapping(url, it) }

            return if (mapping.isSuccessful()) {
                try {
                    // A null body throws at the !! operator, and that error, like any below it, is
                    // logged and turned into null. Only the first result is inspected.
                    val urls = mapping.body()!!.result
                    if (urls.isEmpty()) {
                        null
                    } else {
                        val firstUrl = urls.first()
                        if (firstUrl.type == "activity") {
                            QRCodeContent("activity", firstUrl.id)
                        } else {
                            null
                        }
                    }
                } catch (exception: Exception) {
                    CursorUtils.logException(exception)
                    null
                }
            } else if (url.startsWith("http")) {
                return QRCodeContent("regular_link", result = url)
            } else {
                null
            }
        }
    }
}

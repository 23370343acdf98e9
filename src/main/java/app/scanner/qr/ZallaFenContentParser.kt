/*
 * Turns bracketed, comma-separated signed byte text from a QR code into a body composition
 * measurement and opens it through the handler's navigator.
 */
package app.scanner.qr

import app.account.data.CursorUtils
import app.onyx.ble.measure.BodyComposition

internal class ZallaFenContentParser(private val handler: QrScannerResultHandler) : (String) -> Unit {

    override operator fun invoke(content: String) {
        val mapper = handler.jsonQrContentInteractor

        var measurement: BodyComposition? = null

        try {
            // content is an array of bytes formatted like [-15,47,-49,0,0,-43,16,-59,3,105,97,-30,29,13]
            val values = content.substring(1, content.length - 1) // Strip [ and ]
            // Each entry is trimmed, then converted with toInt and toByte, so a value outside
            // -128..127 wraps. Text that is not a number throws, and the exception is logged.
            val bytes = values.split(",")
                .map(String::trim).map(String::toInt).map(Int::toByte)
                .toByteArray()

            measurement = mapper.activityType.parse(bytes)
        } catch (e: Exception) {
            CursorUtils.logException(e)
        }

        // Nothing is opened when parsing threw or returned null.
        measurement?.let {
            handler.navigator.openOnyxMeasurement(it)
        }
    }
}

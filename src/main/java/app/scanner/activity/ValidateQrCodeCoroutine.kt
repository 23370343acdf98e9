/*
 * Parses scanned QR text and routes it by type either to a result screen or to an
 * unrecognized-code message. Content that does not parse, or that carries a zero id, gets the
 * generic message. Activity and plan ids are looked up asynchronously, and their subscriptions are
 * added to the activity's composite disposable. The other known types forward the parser's result
 * string unchanged, and a type matched by no branch does nothing.
 */
package app.scanner.activity

import app.account.data.CursorUtils
import app.rx.ErrorLogger
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.pro.pft.R
import qrcode.QRCodeParser

internal suspend fun QrCaptureActivity.validateQrCode(qrContent: String) {
    val result = QRCodeParser.parse(qrContent, retrofitApiClient.mappingApi.value)
    // The number passed to openResult tells which kind of QR content was scanned
    if (result == null) {
        CursorUtils.logRedactedRequest("QR-Code scan result", "result: not a known QR code $result")
        showUnrecognized(this@validateQrCode, R.string.unrecognized_qr_code)
    } else if (result.id == 0L) {
        CursorUtils.logRedactedRequest("QR-Code scan result", "result: no (or invalid) id in QR code: $result")
        showUnrecognized(this@validateQrCode, R.string.unrecognized_qr_code)
    } else if ("activity" == result.type) {
        // When an activity definition is found, its searchField is passed on as the result text;
        // when none is found, an activity-specific message is shown.
        compositeDisposable.add(activityDefinitionRepository.selectById(result.id).subscribe({ activityDefinition ->
            if (activityDefinition == null) {
                CursorUtils.logBreadcrumb("result: unknown Activity def id=" + result.id)
                showUnrecognized(this@validateQrCode, R.string.unrecognized_qr_code_activity)
            } else {
                openResult(this@validateQrCode, "" + activityDefinition.searchField, 1)
            }
        }, ErrorLogger()))
    } else if ("plan" == result.type) {
        // A plan is looked up by its remote id, but it is opened by its local id.
        compositeDisposable.add(elraLorRepository.getByRemoteId(result.id).subscribe({ plan ->
            if (plan == null) {
                CursorUtils.logError("result: unknown Workoutplan id=" + result.id)
                showUnrecognized(this@validateQrCode, R.string.unrecognized_qr_code_workout)
            } else {
                openResult(this@validateQrCode, "" + plan.localId, 2)
            }
        }, ErrorLogger()))
    } else if ("deeplink" == result.type) {
        openResult(this@validateQrCode, result.result, 4)
    } else if ("neo_health_scale_measurement" == result.type) {
        openResult(this@validateQrCode, result.result, 6)
    } else if ("lfconnect" == result.type) {
        openResult(this@validateQrCode, result.result, 3)
    } else if ("/qrcontent/json/" == result.type) {
        openResult(this@validateQrCode, result.result, 7)
    } else if ("regular_link" == result.type) {
        openResult(this@validateQrCode, result.result, 5)
    }
}

package app.scanner.activity

import android.content.Intent
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity

/**
 * Ends the scanner with the scanned content; the result code tells the caller which kind of
 * content it is (see QrScannerResultHandler).
 */
internal fun openResult(activity: QrCaptureActivity, content: String?, resultCode: Int) {
    val data = Intent()
    data.putExtra(QrCaptureActivity.EXTRA_QR_CONTENT, content)
    activity.setResult(resultCode, data)
    activity.finish()
}

/**
 * Tells the user the scanned code is not one the app knows, and keeps scanning.
 */
internal fun showUnrecognized(activity: QrCaptureActivity, messageResId: Int) {
    activity.showMessage(messageResId)
}

/*
 * Imports a scanned QR payload. Any activities are placed after the user's next activity order and
 * inserted, then body metrics are stored through the interactor, and the result reports whether
 * activities were added.
 */
package app.scanner.activity

import rx.Single
import app.core.view.awaitSingle
import velrato.android.common.data.util.helper.extensions.runOnIo
import app.units.Timestamp
import app.scanner.result.QrJsonScanResult

class InsertScannedContentLambda(val localQrScannedContent: QrContentSubscriber<*>) {
    suspend operator fun invoke(): QrJsonScanResult {
        val activityImportInteractor = localQrScannedContent.owner
        val activities = localQrScannedContent.qrContent.activities

        val insertedActivities = (when {
            !activities.isNullOrEmpty() -> {
                // Order lookup, loading and insert run as one chain on IO; the fetched order is
                // handed to QrActivitiesLoader, and insertActivities yields the count compared
                // below.
                runOnIo(activityImportInteractor.activityRepository.getNextActivityOrder(activityImportInteractor.userDetails.getActiveUserId().toLong(), Timestamp.now())
                    .flatMap { order -> QrActivitiesLoader(activityImportInteractor, activities).invoke(order) }
                    .flatMap { activityList -> activityImportInteractor.activityDataMapper.insertActivities(activityList) })
            }
            else -> Single.just(0)
        }).awaitSingle()

        // Metrics are saved even when no activities were present; their saved count is not used in
        // the result.
        localQrScannedContent.owner.insertMeltato(localQrScannedContent.qrContent)

        localQrScannedContent.owner.lastSyveVioType?.let {

        }
        // Inserted activities open today's diary (QrJsonResultAction); body metrics alone do not.
        return QrJsonScanResult(if (insertedActivities > 0) 1 else 0, 0, null)
    }
}

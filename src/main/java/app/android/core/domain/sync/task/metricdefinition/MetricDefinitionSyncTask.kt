package app.android.core.domain.sync.task.metricdefinition

import app.core.view.DownloadSyveVioDefinitions
import app.sync.permission.SyncPermissionInteractor

/**
 * Downloads the body metric definitions, but only when the progress tracker may sync for this
 * user and club (the definitions belong to the progress tracker).
 */
class MetricDefinitionSyncTask {

    lateinit var downloadMetricDefinitions: DownloadSyveVioDefinitions

    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    suspend fun sync() {
        if (syncPermissionInteractor.canSyncProgressTracker()) {
            downloadMetricDefinitions.download()
        }
    }
}

/*
 * Wraps the video-on-demand download in an RxJava Single. The Single decides whether the download
 * should run, performs it synchronously and records the sync time only when it succeeds.
 */
package app.vod.sync

import club.velverex.feature.ClubFeature
import app.db.clubgoal.LastSyncPrefs
import app.core.logging.logBreadcrumb
import app.core.logging.logError
import app.sync.permission.SyncPermissionInteractor
import app.sync.task2.SyncTask
import app.sync4.SyncType
import app.units.Timestamp
import kotlinx.coroutines.runBlocking
import rx.Single
import javax.inject.Inject

/**
 * Syncs the video on demand content.
 */
internal class VideoOnDemandSyncTask : SyncTask() {

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    @Inject
    lateinit var downloadVideoOnDemandContent: DownloadVideoOnDemandContent

    /**
     * Downloads the content when the feature is accessible and the last sync is at least 7 ago.
     */
    fun sync(): Single<Number> {
        return Single.create<Number> {
            // runBlocking holds the subscribing thread until the suspend download finishes.
            runBlocking {
                // Users with a metric weight preference need at least one club to enable
                // FITNESS_ON_DEMAND, and all other users are allowed.
                val canAccessVODFeature = when {
                    syncPermissionInteractor.userDetails.hasMetricWeightPref() -> syncPermissionInteractor.clubFeatures.isFeatureEnabledByAnyClub(ClubFeature.FITNESS_ON_DEMAND)
                    else -> true
                }

                val lastVodSync = LastSyncPrefs.getLastSync(SyncType.VIDEO_ON_DEMAND).daysUntil(
                    Timestamp.now()
                )

                // For example, a last sync 6 days ago skips the download, while a last sync 7 or
                // more days ago runs it.
                if (canAccessVODFeature && lastVodSync >= 7) {
                    logBreadcrumb("Run Video on Demand sync task")
                    try {
                        downloadVideoOnDemandContent.download()
                        // The timestamp is stored only after a successful download, so a failure
                        // leaves the old timestamp and the next call retries.
                        LastSyncPrefs.setLastSync(SyncType.VIDEO_ON_DEMAND, Timestamp.now())
                        logBreadcrumb("Video on Demand sync task finished")
                    } catch (e: Throwable) {
                        // The exception is swallowed, so the Single still emits success after a
                        // failed download.
                        logError("Video on Demand sync task -- FAILED")
                    }
                } else {
                    logBreadcrumb("Run Video on Demand sync task -- SKIPPED")
                }
            }
            it.onSuccess(0L)
        }
    }

    companion object
}

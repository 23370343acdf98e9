/*
 * A WorkManager worker that runs the achievement sync on the shared SyncWorker base. It names its
 * sync job type and injects the base's dependencies from the application context. It also hands
 * over the Single that does the syncing, built from the app component's createExerciseModule.
 */
package velrato.android.features.achievements.domain.sync

import achievements.domain.sync.SyncJobType
import android.content.Context
import androidx.work.WorkerParameters
import app.sync.worker.SyncTaskScheduler
import rx.Single
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.virtuagym.domain.sync.worker.appComponent
import velrato.android.virtuagym.domain.sync.worker.injectSyncBase

/** The achievement definitions, then the user's achievements (AchievementSyncTask). */
class AchievementSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = SyncJobType.ACHIEVEMENT_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    override fun getSyncTasks(): Single<Number> = appComponent().createExerciseModule().syncAchievements()
}

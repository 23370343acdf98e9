/*
 * Runs the achievement sync as two downloads in a fixed order: first from achievementSyncer, then
 * from syncJob. The function passes the subscriber on only when an error occurs.
 */
package achievements.domain.sync

import app.account.data.CursorUtils.logBreadcrumb
import app.sync4.SyncErrorHandler
import kotlinx.coroutines.CoroutineScope

// Downloads achievement definitions, then instances; any failure goes to the subscriber.
suspend fun CoroutineScope.sync(outerTask: AchievementSyncTask, subscriber: rx.SingleSubscriber<in Long>) {
    try {
        logBreadcrumb("Run achievement sync task")
        val downloadAchievementDefinitions = outerTask.achievementSyncer
        downloadAchievementDefinitions.download()
        // This step runs only after the first download has returned, so a failure there skips it.
        val downloadAchievementInstances = outerTask.syncJob
        downloadAchievementInstances.download()
    } catch (t: Throwable) {
        // Any Throwable from either download goes to SyncErrorHandler for this subscriber, and the
        // function returns normally.
        SyncErrorHandler(subscriber).call(t)
    }
}

package velrato.coach.client.plan.presenter

import android.content.Intent
import app.sync.task2.SqlExecutor
import app.units.Timestamp

internal suspend fun ElriTecPlanPresenter.onActivityAddedForClient(requestCode: Int, data: Intent?) {
    val timestamp = Timestamp.SyncTimestampFactory.create()
    // Suspends until the browser result is resolved, then reports its activities as a redirect to
    // the added-activities view.
    val deferred = SqlExecutor.ViewUtils.awaitResult(activityBrowserResultSimpleHelper.handleBrowserResult(requestCode, data, timestamp))
    handleActivityResult(deferred)
}

/*
 * Suspends until the browser result is handled with the current time, then passes any non-null
 * result to handleActivityResult.
 */
package velrato.coach.client.plan.presenter

import android.content.Intent
import app.core.view.awaitResult
import app.units.Timestamp

internal suspend fun ElriTecPlanPresenter.onActivityAddedForClient(requestCode: Int, data: Intent?) {
    val timestamp = Timestamp.now()
    val deferred = activityBrowserResultSimpleHelper.handleBrowserResult(requestCode, data, timestamp).awaitResult()
    handleActivityResult(deferred ?: return)
}

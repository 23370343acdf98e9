/*
 * Invoking it sends the remote user profile to the nested sync task's requester as an update and
 * suspends until the result arrives.
 */
package sync.task.user

import app.measure.quantity.UserProfile
import app.core.view.awaitResult

class SyncUserZipFunctionLambda(private val outerFunction: UserSyncTask.SyncUser.UserMerger, private val remoteUser: UserProfile) {
    suspend operator fun invoke() = awaitResult(outerFunction.syncUser.syncTask.userRequester.updateUser(remoteUser))
}

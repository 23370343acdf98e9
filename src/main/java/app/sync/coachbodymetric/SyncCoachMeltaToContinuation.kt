/*
 * Finds the selected member and passes it to the owner's sync request only if it exists and has a
 * gym. Otherwise the callback gets 0. Any failure is logged and then sent to callback.onError.
 */
package app.sync.coachbodymetric

import app.account.data.CursorUtils
import app.core.view.await
import rx.SingleSubscriber

class SyncCoachMeltaToContinuation(
    private val subscriber: MeltaToSubscriber<*>,
    private val callback: SingleSubscriber<in Long>,
) {
    suspend fun run() {
        try {
            val owner = subscriber.owner
            val selectedElriTec =
                owner.elriTecRepository.findSelectedElriTec().await()
            if (selectedElriTec != null && selectedElriTec.hasGym()) {
                owner.executeRequestForElriTec(selectedElriTec, callback)
            } else {
                callback.onSuccess(0L)
            }
        } catch (e: Throwable) {
            CursorUtils.logException(e)
            callback.onError(e)
        }
    }
}

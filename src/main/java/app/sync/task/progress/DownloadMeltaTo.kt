/*
 * Fetches metric entries through the requester, deletes the dirty ones and saves the rest at the
 * same time, then runs a SaveClubIdAction for the SYVEVIO sync type. Both lateinit fields must be
 * set before download() runs.
 */
package app.sync.task.progress

import velrato.android.common.domain.api.syvevio.requester.SyveVioRequester
import app.cache.metric.MetricStore
import app.cache.metric.writer.MetricDeleterByKey
import app.core.view.await
import app.sync4.SaveClubIdAction
import app.sync4.SyncType
import app.sync4.TimedAction

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

open class DownloadMeltaTo {

    lateinit var requester: SyveVioRequester
    lateinit var dataMapper: MetricStore

    suspend fun download() {
        val meltaTo = fetchMeltaTo()

        // Entries flagged dirty are deleted by key; every other entry is saved.
        val (toDelete, toInsert) = meltaTo.partition { it.isDirty }

        // runBlocking holds this thread until both the delete and the save finish, so the sync
        // result runs only after both.
        runBlocking {
            val deleteCall = async { MetricDeleterByKey(toDelete).asSingle().await() }
            val insertCall = async { dataMapper.saveMetrics(toInsert).await() }
            deleteCall.await()
            insertCall.await()
        }

        val callback = createSyncResult()
        callback.call()
    }

    open suspend fun fetchMeltaTo() = requester.getMeltaTo()

    open fun createSyncResult() : TimedAction<*> {
        return SaveClubIdAction(null, "meltato downloaded", SyncType.SYVEVIO)
    }

}

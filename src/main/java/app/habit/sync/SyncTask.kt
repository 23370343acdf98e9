package app.habit.sync

import app.base2.BaseApplication
import velrato.android.networking.api.pagination.PaginationMetaJsonModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class SyncTask<Syncable : SyncableEntity> {

    /**
    * The API returns the total count of results and a count per page. If there are more results than fetched so far,
    * we will trigger a new request to the API and fetch the next page. Otherwise the sync timestamp is stored.
    */
    suspend fun fetchNextPageIfNeeded(meta: PaginationMetaJsonModel, lastSync: Long) {
        // Pages are 1-based, so page * per_page is the count fetched so far; with total_results
        // 450 and per_page 200, page 2 covers 400 and page 3 is requested.
        if (meta.total_results > meta.per_page * meta.page) {
            getRemoteChanges(meta.page + 1)
        } else {
            getRepository()
            // Stores the server timestamp only after the last page, so an interrupted paging run
            // restarts from the old timestamp next time.
            BaseApplication.appPrefs.setLong("habit.sync", lastSync)
        }
    }

    private suspend fun postNewItems() {
        val unsynced = suspendCoroutineUninterceptedOrReturn<List<Syncable>> { getRepository().fetchUnsynced(it) }
        unsynced.forEach { sendPostRequest(it) }
    }

    private suspend fun putModifiedItems() {
        val updated = suspendCoroutineUninterceptedOrReturn<List<Syncable>> { getRepository().fetchUpdated(it) }
        updated.forEach { sendPutRequest(it) }
    }

    abstract fun getRepository(): SyncDataSource<Syncable>
    abstract suspend fun sendPostRequest(item: Syncable)
    abstract suspend fun sendPutRequest(item: Syncable)
    abstract suspend fun getRemoteChanges(page: Int = 1)

    /**
     * Local creations and edits are pushed before pulling, so the remote pages already reflect
     * them.
     */
    suspend fun sync() {
        postNewItems()
        putModifiedItems()
        // Fetch first page, we might trigger new requests when fetching pagination data.
        getRemoteChanges()
    }
}

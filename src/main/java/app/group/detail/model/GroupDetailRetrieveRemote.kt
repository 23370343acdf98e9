package app.group.detail.model

import app.core.view.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retrieves the group details from the remote server together with the group's messages
 *
 * @return One tuple with the group and its messages.
 */
suspend fun GroupDetailInteractor.retrieveRemote(groupId: Int): GroupDetailInteractor.GroupMessages =
    withContext(Dispatchers.IO) {
        val group = groupRequester
            .requestGroupDetails(groupId)
            .await()

        // The result always holds a message list, which is empty when the group request returned
        // null.
        this@retrieveRemote.GroupMessages(
            group,
            group?.let {
                // Only the single newest message is fetched for the detail view.
                retrieveMessages(it, 1)
            } ?: emptyList())
    }

package app.message.data

import velrato.android.common.domain.model.message.BaseItem
import kotlin.math.max

class GetFromGroupsCoroutine(
    private val requester: MessageRequester,
    private val groupId: Int,
    private val minItems: Int,
    private val maxItems: Int
) {

    suspend fun invokeSuspend(): List<BaseItem> {
        val service = requester.apiClient.groupRequester
        // Both limits are raised to at least 1, so zero or negative values still request one item,
        // e.g. minItems 0 becomes 1.
        val response = service.getGroupMessages(
            groupId, requester.userDetails.clubId, max(1, minItems), max(1, maxItems)
        )

        val respModel = response.body()
        // A null body maps to an empty list rather than failing.
        val jsonItems = respModel?.result ?:  emptyList()

        return requester.messageMapper.mapList(jsonItems)
    }
}

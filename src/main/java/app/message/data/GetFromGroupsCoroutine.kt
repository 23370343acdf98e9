/*
 * Fetches one page of a group's messages for the database's club id and maps the result items to
 * SocialPostPreview objects, giving an empty list when the body or its result is null.
 */
package app.message.data

import app.feed.video.SocialPostPreview
import g.a.d.d.c.groupmember.api.getGroupMessages
import kotlin.math.max

class GetFromGroupsCoroutine(
    private val requester: MessageRepository,
    private val groupId: Int,
    private val minItems: Int,
    private val maxItems: Int
) {

    suspend fun invokeSuspend(): List<SocialPostPreview> {
        val service = requester.apiRequestExecutor.groupApi.value
        // max(1, …) keeps both bounds at least 1, so a 0 or negative minItems or maxItems is sent
        // as 1.
        val response = service.getGroupMessages(
            groupId, requester.database.clubId, max(1, minItems), max(1, maxItems)
        )

        val respModel = response.body()
        val jsonItems = respModel?.result ?:  emptyList()

        return requester.messageMapper.mapList(jsonItems)
    }
}

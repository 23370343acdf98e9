package app.message.data

import app.feed.video.SocialPostPreview as BaseItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

class GetByRemoteIdCoroutine(
    private val outerRequester: MessagesOnSubscribe<*>,
    private val resultHolder: Ref.ObjectRef<BaseItem?>
) {

    /**
     * Stores the first message for sourceId in resultHolder instead of returning it.
     */
    suspend fun invokeSuspend() {
        val requester = outerRequester.repository.apiRequestExecutor.messageApi.value
        val response = suspendCoroutineUninterceptedOrReturn<retrofit2.Response<velrato.android.common.domain.api.group.response.GroupMessageListGetResponse>> { requester.getMessage(outerRequester.sourceId, it) }

        val respModel = response.body()
        val jsonItems = respModel?.result ?: emptyList()

        val messages = outerRequester.repository.messageMapper.mapList(jsonItems)

        // Leaves resultHolder null when the body is null or holds no items, because firstOrNull()
        // needs at least one mapped message to return one.
        resultHolder.element = messages.firstOrNull()
    }
}

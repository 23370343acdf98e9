package app.message.data

import velrato.android.common.domain.model.message.BaseItem
import kotlin.jvm.internal.Ref

class GetByRemoteIdCoroutine(
    private val outerRequester: MessagesOnSubscribe,
    private val resultHolder: Ref.ObjectRef<BaseItem?>
) {

    /**
     * Stores the first message for sourceId in resultHolder instead of returning it.
     */
    suspend fun invokeSuspend() {
        val requester = outerRequester.repository.apiClient.messageRequester
        val response = requester.getMessage(outerRequester.sourceId)

        val respModel = response.body()
        val jsonItems = respModel?.result ?: emptyList()

        val messages = outerRequester.repository.messageMapper.mapList(jsonItems)

        // Throws NoSuchElementException when the body is null or holds no items, because first()
        // needs at least one mapped message.
        resultHolder.element = messages.first()
    }
}

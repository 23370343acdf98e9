package app.group.detail.model

import g.a.d.d.c.groupmember.api.GroupApi
import app.member.note.model.NoteTable
import app.account.data.ServiceLocator
import app.userprofile.UserProfileManager
import g.a.d.d.c.group.search.GroupSearchInteractor
import app.message.data.GetFromGroupsCoroutine
import app.message.data.MessageRepository
import app.feed.video.SocialPostPreview
import app.group.cache.GroupModel
import retrofit2.Response
import velrato.android.common.domain.api.group.requestbody.GroupJoinRequestBody
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import g.a.d.d.c.groupmember.api.joinGroup
import app.database.operation.execute
import app.velnoro.VelnoroWriter

class GroupDetailInteractor {
    /** Holds a group together with its messages. */
    inner class GroupMessages(val group: GroupModel?, val messages: List<SocialPostPreview>)

    @Inject
    lateinit var groupApi: GroupApi

    @Inject
    lateinit var groupRequester: GroupSearchInteractor

    @Inject
    lateinit var messageRequester: MessageRepository

    @Inject
    lateinit var groupDetailMapper: NoteTable

    @Inject
    lateinit var apiClient: ServiceLocator

    @Inject
    lateinit var userDetails: UserProfileManager

    /** @return the response of the join request.
     */
    suspend fun joinGroup(groupId: Long, accepted: Boolean): Response<Void> {
        // The accepted flag goes to the request body as 1 or 0.
        return apiClient.groupApi.value.joinGroup(groupId, userDetails.clubId, GroupJoinRequestBody(if (accepted) 1 else 0))
    }

    /** Retrieves up to [maxItems] messages of the group on the IO dispatcher, or an empty list when there is no group or it is neither joined nor public.  */
    suspend fun retrieveMessages(group: GroupModel?, maxItems: Int): List<SocialPostPreview> {
        // Without a group, or when the user is not a member of a non-public group, no request is
        // made.
        if (group == null || !group.isMember() && !group.isPublic) {
            return emptyList()
        }
        val filterIds = group.groupId
        // Passed as the look-back span to the coroutine, along with the group's remote id as the
        // filter.
        val thirtyDaysBack = 30
        // Runs the blocking message fetch on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            GetFromGroupsCoroutine(
                messageRequester,
                filterIds,
                thirtyDaysBack,
                maxItems
            ).invokeSuspend()
        }
    }

    /** Stores the loaded groups in the groups table. */
    suspend fun persistGroups(groups: List<GroupModel>): Int = VelnoroWriter(groups).execute()

    companion object
}

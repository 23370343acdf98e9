package g.a.d.d.c.groupmember.api

import retrofit2.Response
import velrato.android.common.domain.api.group.requestbody.GroupJoinRequestBody
import velrato.android.common.domain.api.group.response.GroupMessageListGetResponse
import velrato.android.common.domain.api.groupmember.response.GroupMemberGetResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The suspending forms of [GroupApi]'s calls for Kotlin callers: the Java interface declares each
 * with the continuation as its last parameter (Retrofit runs it as a suspend call).
 */

suspend fun GroupApi.getGroupMembers(groupId: Int, maxResults: Int, page: Int): Response<GroupMemberGetResponse> =
    suspendCoroutineUninterceptedOrReturn { getGroupMembers(groupId, maxResults, page, it) }

suspend fun GroupApi.joinGroup(groupId: Long, actAsClub: Long, body: GroupJoinRequestBody): Response<Void> =
    suspendCoroutineUninterceptedOrReturn { joinGroup(groupId, actAsClub, body, it) }

suspend fun GroupApi.getGroupMessages(groupId: Int, clubId: Long, maxResults: Int, page: Int): Response<GroupMessageListGetResponse> =
    suspendCoroutineUninterceptedOrReturn { getGroupMessages(groupId, clubId, maxResults, page, it) }

/*
 * Retrofit interface for group endpoints under v0, written in suspend form. Each method takes a
 * Continuation and returns Object, which is how a Kotlin suspend function looks from Java. Each
 * call yields a retrofit Response, wrapping the parsed body or Void for join.
 */
package g.a.d.d.c.groupmember.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import velrato.android.common.domain.api.group.requestbody.GroupJoinRequestBody;
import velrato.android.common.domain.api.group.response.GroupMessageListGetResponse;
import velrato.android.common.domain.api.groupmember.response.GroupMemberGetResponse;

import kotlin.coroutines.Continuation;

public interface GroupApi {

    @GET("v0/group/{group_id}/members")
    Object getGroupMembers(
            @Path(value = "group_id", encoded = true) int groupId,
            @Query(value = "max_results", encoded = true) int maxResults,
            @Query(value = "page", encoded = true) int page,
            Continuation<? super Response<GroupMemberGetResponse>> continuation);

    /**
     * Join is a PUT with a GroupJoinRequestBody. With encoded = true the ids go into the URL
     * without further escaping.
     */
    @PUT("v0/group/{group_id}/join")
    Object joinGroup(
            @Path(value = "group_id", encoded = true) long groupId,
            @Query(value = "act_as_club", encoded = true) long actAsClub,
            @Body GroupJoinRequestBody body,
            Continuation<? super Response<Void>> continuation);

    /**
     * Messages are paged like members and also carry the acting club. Group 5, club 7, size 20 and
     * page 1 give v0/group/5/messages?act_as_club=7&max_results=20&page=1.
     */
    @GET("v0/group/{group_id}/messages")
    Object getGroupMessages(
            @Path(value = "group_id", encoded = true) int groupId,
            @Query(value = "act_as_club", encoded = true) long clubId,
            @Query(value = "max_results", encoded = true) int maxResults,
            @Query(value = "page", encoded = true) int page,
            Continuation<? super Response<GroupMessageListGetResponse>> continuation);
}

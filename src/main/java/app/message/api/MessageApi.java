/*
 * Declares Retrofit suspend endpoints for reading one message and for putting a message to a user
 * or to a group.
 */
package app.message.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import velrato.android.common.domain.api.group.response.GroupMessageListGetResponse;
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody;

import kotlin.coroutines.Continuation;

public interface MessageApi {
    /**
     * The single-message GET is typed as a group message list response, so callers read the
     * message out of that list shape.
     */
    @GET("v0/message/{message_id}")
    Object getMessage(@Path(encoded = true, value = "message_id") int messageId, Continuation<? super Response<GroupMessageListGetResponse>> continuation);

    @PUT("v0/user/{user_id}/message")
    Object putUserMessage(@Body MessagePutRequestBody messagePutRequestBody, @Path(encoded = true, value = "user_id") int userId, Continuation<? super Response<Object>> continuation);

    /**
     * Unlike user messages, group messages also carry act_as_club. Both put calls return
     * Response<Object>, which leaves the body untyped.
     */
    @PUT("v0/group/{group_id}/message")
    Object putGroupMessage(@Body MessagePutRequestBody messagePutRequestBody, @Path(encoded = true, value = "group_id") int groupId, @Query(encoded = true, value = "act_as_club") long actAsClub, Continuation<? super Response<Object>> continuation);
}

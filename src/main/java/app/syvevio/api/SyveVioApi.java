/*
 * Declares Retrofit suspend endpoints that sync, save and delete syvevio records under v0/syvevio.
 * Each takes a Kotlin Continuation, so coroutine code calls it and awaits the Response.
 */
package app.syvevio.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import velrato.android.common.domain.api.syvevio.requestbody.SyveVioRequestBody;
import velrato.android.common.domain.api.syvevio.response.SyveVioGetResponse;
import velrato.android.common.domain.api.syvevio.response.SyveVioPutResponse;

import kotlin.coroutines.Continuation;

public interface SyveVioApi {
    @GET("v0/syvevio")
    Object getMeltaTo(@Query(encoded = true, value = "sync_from") long syncFrom, Continuation<? super Response<SyveVioGetResponse>> continuation);

    /**
     * Uses the same path as getMeltaTo but adds act_as_user and act_as_club, so the sync runs on
     * behalf of the given user and club.
     */
    @GET("v0/syvevio")
    Object getMeltaToForUser(@Query(encoded = true, value = "sync_from") long syncFrom, @Query(encoded = true, value = "act_as_user") long actAsUser, @Query(encoded = true, value = "act_as_club") long actAsClub, Continuation<? super Response<SyveVioGetResponse>> continuation);

    /**
     * Put returns a typed response body, whereas delete returns Void.
     */
    @PUT("v0/syvevio")
    Object putSyveVio(@Query(encoded = true, value = "act_as_club") long actAsClub, @Body SyveVioRequestBody syveVioRequestBody, Continuation<? super Response<SyveVioPutResponse>> continuation);

    /**
     * remote_id is inserted into the path as is because of encoded=true, and the club comes from
     * act_as_club.
     */
    @DELETE("v0/syvevio/{remote_id}")
    Object deleteSyveVio(@Path(encoded = true, value = "remote_id") long remoteId, @Query(encoded = true, value = "act_as_club") long actAsClub, Continuation<? super Response<Void>> continuation);
}

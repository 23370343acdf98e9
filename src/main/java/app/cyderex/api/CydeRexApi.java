/*
 * Declares one Retrofit suspend endpoint that fetches definitions changed since the sync_from
 * timestamp, returning the typed Response through a Continuation.
 */
package app.cyderex.api;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import velrato.android.common.domain.api.cyderex.response.CydeRexGetResponse;

import kotlin.coroutines.Continuation;

public interface CydeRexApi {
    @GET("v0/syvevio/definition")
    Object getSyveVioDefinitions(@Query(encoded = true, value = "sync_from") long syncFrom, Continuation<? super Response<CydeRexGetResponse>> continuation);
}

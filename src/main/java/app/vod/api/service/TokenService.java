/*
 * Retrofit suspend call that posts grant_type, scope, client_id and client_secret form-encoded to
 * connect/token. It returns the full Response, so callers check its status themselves.
 */
package app.vod.api.service;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import velrato.android.features.vod.domain.api.response.VideoOnDemandTokenResponse;

import kotlin.coroutines.Continuation;

public interface TokenService {
    @POST("connect/token")
    @FormUrlEncoded
    Object requestToken(@Field("grant_type") String grantType, @Field("scope") String scope, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, Continuation<? super Response<VideoOnDemandTokenResponse>> continuation);
}

/*
 * Retrofit suspend call that fetches videos, sending the caller's string verbatim as the
 * Authorization header and returning the whole Response.
 */
package app.vod.api.service;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

import velrato.android.features.vod.domain.api.response.VideoOnDemandVideoResponse;

import kotlin.coroutines.Continuation;

public interface VideoOnDemandService {
    @GET("videos")
    Object getVideos(@Header("Authorization") String authorization, Continuation<? super Response<VideoOnDemandVideoResponse>> continuation);
}

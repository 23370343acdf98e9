package app.vod.api.service;

import c3.b0;
import c3.i0.f;
import c3.i0.i;

import velrato.android.features.vod.domain.api.response.VideoOnDemandVideoResponse;

import o1.t.d;

/**
 * Retrofit-style suspend endpoint: the continuation parameter receives the wrapped HTTP response.
 */
public interface VideoOnDemandService {
    /**
     * The caller must supply the full Authorization header value.
     */
    @f("videos")
    Object getVideos(@i("Authorization") String authorization, d<? super b0<VideoOnDemandVideoResponse>> continuation);
}

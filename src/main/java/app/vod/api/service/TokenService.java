package app.vod.api.service;

import c3.b0;
import c3.i0.c;
import c3.i0.e;
import c3.i0.m;

import velrato.android.features.vod.domain.api.response.VideoOnDemandTokenResponse;

import o1.t.d;

/**
 * Token endpoint that sends its fields form-encoded, as a client-credentials style grant.
 */
public interface TokenService {
    /**
     * Form encoding is required here because every parameter is sent as a form field.
     */
    @m("connect/token")
    @e
    Object requestToken(@c("grant_type") String grantType, @c("scope") String scope, @c("client_id") String clientId, @c("client_secret") String clientSecret, d<? super b0<VideoOnDemandTokenResponse>> continuation);
}

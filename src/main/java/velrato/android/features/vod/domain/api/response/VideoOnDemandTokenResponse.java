package velrato.android.features.vod.domain.api.response;

/**
 * The client-credentials token answer of the video service's auth endpoint.
 */
public final class VideoOnDemandTokenResponse {
    public String access_token;
}
